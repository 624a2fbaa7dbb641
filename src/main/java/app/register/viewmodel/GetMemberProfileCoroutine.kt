/*
 * Suspends until helper.getMemberProfile finishes for the given member.
 */
package app.register.viewmodel

suspend fun RegisterViewModel.getMemberProfile(memberId: String) {
    helper.getMemberProfile(memberId)
}
