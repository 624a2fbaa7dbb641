/*
 * Runs a Work on the cached pool and logs any exception it throws; Work has no tag, so
 * TaskManager's list is untouched.
 */
package app.task;

import app.log.queue.Logger;

final class WorkRunnable implements Runnable {
  private final Work work;

  private final TaskExecutors executors;

  WorkRunnable(TaskExecutors executors, Work work) {
    this.executors = executors;
    this.work = work;
  }

  @Override
  public final void run() {
    try {
      work.run();
    } catch (Exception e) {
      Logger.error(executors.tag + " runWork() : ", e);
    }
  }
}
