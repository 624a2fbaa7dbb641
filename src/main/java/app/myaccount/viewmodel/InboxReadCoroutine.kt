/*
 * Runs the repository's inbox-read call for one message id; activity must already be set.
 */
package app.myaccount.viewmodel

/** Suspend body launched by InBoxViewModel.getRead. */
class InboxReadCoroutine(private val viewModel: InBoxViewModel, private val messageId: String) {
    suspend operator fun invoke() {
        viewModel.repository.getInboxRead(viewModel.activity, messageId)
    }
}
