/*
 * Passes the encrypted value to the view model's repository for an insert-status expiry check,
 * suspending until that call completes.
 */
package app.redeem.viewmodel

suspend fun GetCheckInsertTimeCoroutine(
    viewModel : RedeemViewModel,
    encrypted:String)
{
    viewModel.repository.getMyRewardInsertStatusExpiry(encrypted)
}
