/*
 * Runs a job on the cached pool, then removes its tag from TaskManager's list.
 */
package app.task;

final class JobRunnable implements Runnable {
    private final Job job;

    JobRunnable(Job job) {
        this.job = job;
    }

    @Override
    public final void run() {
        job.getRunnable().run();
        TaskManager.getInstance().removeTaskFromList(job.getTag());
    }
}
