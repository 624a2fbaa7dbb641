/*
 * Runs a Task on the cached pool through getResult, then removes its tag from TaskManager's list
 * so it can run again.
 */
package app.task;

final class TaskRunnable implements Runnable {
    private final Task task;

    TaskRunnable(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TaskResult taskResult = task.getResult();
        TaskManager.getInstance().removeTaskFromList(task.getTaskTag());
    }
}
