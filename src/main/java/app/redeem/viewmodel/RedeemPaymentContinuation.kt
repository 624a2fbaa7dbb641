/*
 * Suspending extension that hands payment-channel loading to the repository.
 */
package app.redeem.viewmodel

suspend fun RedeemViewModel.getPayment() {
    repository.getPaymentChanel()
}
