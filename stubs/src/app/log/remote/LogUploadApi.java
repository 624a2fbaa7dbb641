// Stand-in for the marketing service's log upload API (MoEngage core 11.4.0's server), which is
// not served: it keeps each batch it is sent, for tests to read, and answers success.
package app.log.remote;

import app.log.queue.LogEntry;
import app.sdk.core.internal.network.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogUploadApi {

    public static final List<List<LogEntry>> batches = Collections.synchronizedList(new ArrayList<List<LogEntry>>());

    /**
     * Always true and sends nothing; a real upload can fail.
     */
    public boolean upload(BaseRequest request, List<LogEntry> logs) {
        batches.add(new ArrayList<>(logs));
        return true;
    }
}
