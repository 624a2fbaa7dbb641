/*
 * Suspends while the repository loads news item id, also passing the view model's activity.
 */
package app.redeem.viewmodel

suspend fun GetNewsDetailCoroutine(
    viewModel: RedeemViewModel,
    encrypted: String,id: Int)
{
    viewModel.repository.getNewsDetail(viewModel.activity,encrypted,id)
}
