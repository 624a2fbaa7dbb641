// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.callback;

/** Told when the gateway's redirect page has finished, to ask for the transaction's status. */
public interface PGWWebViewTransactionStatusCallback {
    void onInquiry(String paymentToken);
}
