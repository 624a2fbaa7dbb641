package app.task;

import androidx.annotation.NonNull;
import app.log.queue.Logger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is used by the SDK to run tasks in background in queue. Use the methods of this class
 * in case you want to run a task in background.
 */
public final class TaskManager {
  private static TaskManager instance;

  private final String tag = "Core_TaskManager";

  /**
   * Tags of tasks and jobs that were accepted and have not yet finished. A tag is added once per
   * accepted submission and removed when the task or job completes.
   */
  private final Set<String> taskTags;

  private final TaskExecutors executors;

  @NonNull
  public static TaskManager getInstance() {
    // Double-checked lazy initialisation: the lock is taken only while no instance exists yet.
    if (instance == null) {
      synchronized (TaskManager.class) {
        if (instance == null) {
          instance = new TaskManager();
        }
      }
    }
    return instance;
  }

  private TaskManager() {
    taskTags = Collections.synchronizedSet(new HashSet<>());
    executors = new TaskExecutors();
  }

  /**
   * Method used to start a task in background. The task run immediately in the interface of
   * executing the task. In case you want it to queue the task use {@link
   * TaskManager#submitTask(Task)} instead.
   *
   * @param task - the Task instance to get executed in background.
   * @return true if task was added successfully in the background pool else false.
   */
  public boolean executeTask(@NonNull Task task) {
    try {
      Logger.log(tag + " execute() : Try to start task " + task.getTaskTag());

      if (isTaskAllowed(task)) {
        Logger.log(tag + " execute() : " + task.getTaskTag() + " added a task.");
        // The tag is recorded before handing off, so it is already listed when the pool thread
        // later removes it.
        taskTags.add(task.getTaskTag());
        executors.executeTask(task);
        return true;
      }

      Logger.log(
          tag
              + " execute() : Cannot start task. Task is already in progress or queued. "
              + task.getTaskTag());

    } catch (Exception e) {
      Logger.error(tag + " execute() : ", e);
    }
    return false;
  }

  /**
   * Evaluates if the task is allowed in the current context. A unique task is rejected while a
   * task with the same tag is still in the list.
   *
   * @param task the task to check
   * @return True if task is allowed in current context
   */
  private boolean isTaskAllowed(@NonNull Task task) {
    // Non-unique tasks are always allowed, even if their tag is already listed.
    return !(task.isUnique() && taskTags.contains(task.getTaskTag()));
  }

  public void removeTaskFromList(@NonNull String tag) {
    Logger.log(this.tag + " removeTaskFromList() : Removing tag from list: " + tag);
    // Removing a tag that is not present has no effect. Since the set holds one entry per tag,
    // completing one of two non-unique tasks with the same tag clears it for both.
    taskTags.remove(tag);
  }

  /**
   * Method used to enqueue the task on the background thread. This means that if there are other
   * tasks running currently, this task gets queued and executes later. In case you want to replace
   * this behaviour and want the task to execute immediately on the interface of pushing the task,
   * use {@link TaskManager#executeTask(Task)}.
   *
   * @param task - the Task instance to get queued on the background queue.
   * @return true if task was added successfully on the pool else false.
   */
  public boolean submitTask(@NonNull Task task) {
    try {
      Logger.log(tag + " submit() Trying to add " + task.getTaskTag() + " to the queue");

      if (isTaskAllowed(task)) {
        Logger.log(tag + " submit() : " + task.getTaskTag() + " added to queue");
        // Added before queueing, so a second unique submission with the same tag is refused while
        // this one waits in the queue.
        taskTags.add(task.getTaskTag());
        executors.queueTask(task);
        return true;
      }

      Logger.log(
          tag
              + " submit() Task is already queued. "
              + "Cannot add it to queue. Task : "
              + task.getTaskTag());
    } catch (Exception e) {
      Logger.error(tag + " submit() : ", e);
    }
    return false;
  }

  /**
   * Use this method to submit a job to the task manager. The user can set whether the job is
   * unique i.e the user cannot submit a job with that tag twice at any given moment
   *
   * @param job the job to execute
   * @return true if task submitted for execution
   */
  public boolean submitJob(@NonNull Job job) {
    // Unlike the other submit and execute methods, this one has no try/catch, so an exception from
    // queueing reaches the caller.
    boolean isTaskAdded;
    if (isJobAllowed(job)) {
      Logger.log(tag + " submit() : Job with tag " + job.getTag() + " added to queue");
      // The tag is added before queueing, so it is already listed when the job finishes and
      // removes it.
      taskTags.add(job.getTag());
      executors.queueTask(job);
      isTaskAdded = true;
    } else {
      Logger.log(tag + " submit() : Job with tag " + job.getTag() + " cannot be added to queue");
      isTaskAdded = false;
    }

    return isTaskAdded;
  }

  /**
   * run the job immediately on a cached thread pool
   *
   * @param job the job to be executed
   * @return true if the job was added else false
   */
  public boolean executeJob(@NonNull Job job) {
    boolean isTaskAdded;

    try {
      if (isJobAllowed(job)) {
        isTaskAdded = true;
        Logger.log(tag + " execute() : Job with tag " + job.getTag() + " added to queue");
        taskTags.add(job.getTag());
        executors.executeTask(job);
      } else {
        Logger.log(tag + " execute() : Job with tag " + job.getTag() + " cannot be added to queue");
        isTaskAdded = false;
      }
    } catch (Exception e) {
      Logger.error(tag + " execute() : ", e);
      isTaskAdded = false;
    }

    return isTaskAdded;
  }

  /**
   * Evaluates if the job is allowed. A unique job is rejected while a job with the same tag is
   * still in the list.
   *
   * @param job the job to check
   * @return true if the job is allowed else false
   */
  private boolean isJobAllowed(@NonNull Job job) {
    // Same rule as isTaskAllowed: only a unique job is rejected when its tag is already listed.
    return !(job.isUnique() && taskTags.contains(job.getTag()));
  }

  /** run on cached thread pool. */
  public void executeWork(@NonNull Work work) {
    try {
      executors.runWork(work);
    } catch (Exception e) {
      Logger.error(tag + " execute() : ", e);
    }
  }
}
