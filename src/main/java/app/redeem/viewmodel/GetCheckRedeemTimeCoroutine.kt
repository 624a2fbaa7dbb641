/*
 * Suspends while the view model's repository checks redeem time for the encrypted value.
 */
package app.redeem.viewmodel

suspend fun GetCheckRedeemTimeCoroutine(
    viewModel: RedeemViewModel,
    encrypted:String)
{
    viewModel.repository.getCheckRedeemTime(encrypted)
}
