// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.enums;

/**
 * The gateway environment. Its address is the setting "<name>_url" of pgw-sdk.properties on the
 * class path (stubs/resources), which points at this machine; without it no request is sent.
 */
public enum APIEnvironment {
    Production
}
