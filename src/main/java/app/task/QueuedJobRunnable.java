/*
 * Runs a job on the single-thread queue; its tag is cleared after the runnable returns.
 */
package app.task;

final class QueuedJobRunnable implements Runnable {
  private final Job job;

  QueuedJobRunnable(Job job) {
    this.job = job;
  }

  @Override
  public final void run() {
    job.getRunnable().run();
    TaskManager.getInstance().removeTaskFromList(job.getTag());
  }
}
