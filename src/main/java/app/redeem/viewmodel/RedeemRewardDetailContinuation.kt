/*
 * Suspending extension that passes activity, reward code, type and quantity to the repository.
 */
package app.redeem.viewmodel

suspend fun RedeemViewModel.getRewardDetail(
    rewardCode: String,
    rewardType: String,
    quantity: Int
) {
    repository.getRewardsDetail(activity, rewardCode, rewardType, quantity)
}
