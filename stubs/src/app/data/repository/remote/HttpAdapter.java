// Stand-in for the marketing service's data tracking API (MoEngage core 11.4.0's server calls),
// which is not served: it keeps what it is sent, for tests to read, and answers success.
package app.data.repository.remote;

import app.push.data.payload.DeviceAddPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The data tracking API: device add calls; each call is kept in {@link #deviceAdds}. */
public final class HttpAdapter {

    public static final List<DeviceAddPayload> deviceAdds = Collections.synchronizedList(new ArrayList<DeviceAddPayload>());

    /**
     * Always true and sends nothing; a real server call can fail.
     */
    public boolean deviceAdd(DeviceAddPayload payload) {
        deviceAdds.add(payload);
        return true;
    }
}
