/*
 * Suspends while the payment view model's repository creates the reward payment order for the
 * encrypted value.
 */
package payment.viewmodel

suspend fun GetExecuteForRedeemCoroutine(
   viewModel: PaymentViewModel,
    encrypted:String)
{
    viewModel. repository.getCreateOrderPaymentReward(encrypted)
}
