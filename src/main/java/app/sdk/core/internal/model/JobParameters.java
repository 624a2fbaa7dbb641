package app.sdk.core.internal.model;

/** A scheduled job's parameters and the listener told when its work is done. */
public final class JobParameters {

    public final android.app.job.JobParameters params;
    public final JobCompleteListener jobCompleteListener;

    public JobParameters(android.app.job.JobParameters params, JobCompleteListener jobCompleteListener) {
        this.params = params;
        this.jobCompleteListener = jobCompleteListener;
    }

    /**
     * Receives the whole wrapper, giving access to both params and the listener.
     */
    public interface JobCompleteListener {
        void jobComplete(JobParameters parameters);
    }
}
