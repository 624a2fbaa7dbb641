/*
 * Runs a Task on the single-thread queue through getResult, then removes its tag so a unique task
 * can be submitted again.
 */
package app.task;

final class QueuedTaskRunnable implements Runnable {
    private final Task task;

    QueuedTaskRunnable(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TaskResult taskResult = task.getResult();
        TaskManager.getInstance().removeTaskFromList(task.getTaskTag());
    }
}
