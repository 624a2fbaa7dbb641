/*
 * Holds the two executors behind TaskManager: a single-thread executor that runs queued tasks and
 * jobs one at a time in submission order, and a cached pool that starts executed tasks, jobs and
 * Work at once.
 */
package app.task;

import androidx.annotation.NonNull;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manager class to submit the tasks to executors.
 */
final class TaskExecutors {
  /**
   * Read by WorkRunnable as its log prefix.
   */
  final String tag = "Core_AsyncHandler";

  private final ExecutorService cachedPool = Executors.newCachedThreadPool();

  private final ExecutorService singlePool = Executors.newSingleThreadExecutor();

  TaskExecutors() {}

  void queueTask(@NonNull Task task) {
    singlePool.submit(new QueuedTaskRunnable(task));
  }

  void queueTask(@NonNull Job job) {
    singlePool.submit(new QueuedJobRunnable(job));
  }

  void executeTask(@NonNull Job job) {
    cachedPool.execute(new JobRunnable(job));
  }

  void executeTask(@NonNull Task task) {
    cachedPool.execute(new TaskRunnable(task));
  }

  void runWork(@NonNull Work work) {
    cachedPool.execute(new WorkRunnable(this, work));
  }
}
