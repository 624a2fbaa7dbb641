/*
 * Suspends while the view model's repository sets the payment token, passing the activity and the
 * encrypted value.
 */
package payment.viewmodel

import app.core.base.ToolbarActivity

suspend fun GetPaymentTokenCoroutine(
    viewModel: PaymentViewModel,
    activity: ToolbarActivity,
    encrypted: String){
    viewModel.repository.setPaymentToken(activity,encrypted)
}
