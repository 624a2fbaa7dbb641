/*
 * Suspends while the view model's repository fetches the card for the encrypted value.
 */
package app.redeem.viewmodel

suspend fun GetMyCardCoroutine(
    viewModel: RedeemViewModel,encrypted: String){
    viewModel.repository.getMyCard(encrypted)
}
