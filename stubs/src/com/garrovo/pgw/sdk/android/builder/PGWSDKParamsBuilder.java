// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.builder;

import android.content.Context;

import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams;

public class PGWSDKParamsBuilder {
    private final Context context;
    private final APIEnvironment apiEnvironment;

    public PGWSDKParamsBuilder(Context context, APIEnvironment apiEnvironment) {
        this.context = context;
        this.apiEnvironment = apiEnvironment;
    }

    public PGWSDKParams build() {
        return new PGWSDKParams(context, apiEnvironment);
    }
}
