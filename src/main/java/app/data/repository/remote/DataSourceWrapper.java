package app.data.repository.remote;

import app.push.data.payload.DeviceAddPayload;

/** The SDK's remote data source, over its HTTP adapter (the data tracking service). */
public final class DataSourceWrapper {

    public final HttpAdapter adapter;

    public DataSourceWrapper(HttpAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns what the adapter reports for the request; there is no retry here.
     */
    public boolean deviceAdd(DeviceAddPayload payload) {
        return adapter.deviceAdd(payload);
    }
}
