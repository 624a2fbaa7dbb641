/*
 * Requests the news list at a given offset from the view model's repository.
 */
package app.seeall.viewmodel

class LoadNewsCoroutine(
    private val viewModel: SeeAllViewModel,
    private val offset: Int,
    private val challenge: Boolean
) {

    suspend fun load() {
        val repository = viewModel.repository
        repository.getNewsList(offset)
    }
}
