/*
 * Passes a token on to the view model's loader for login.
 */
package app.main

suspend fun setTokenCoroutine(mainViewModel: MainViewModel, token: String) {
    mainViewModel.loader.setToken(token)
}
