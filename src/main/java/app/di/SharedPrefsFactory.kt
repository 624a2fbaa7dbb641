/*
 * Builds the PrefsManager for Koin by resolving a Context from the scope and passing it to
 * PrefsManager.getInstance.
 */
package app.di

import android.content.Context

import app.common.PrefsManager

import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory that builds PrefsManager from the Context registered in the scope.
 */
object SharedPrefsFactory : Function2<Scope, DefinitionParameters, PrefsManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrefsManager {
        return PrefsManager.getInstance(
            try {
                // Any failure while resolving the Context is rethrown as
                // MissingAndroidContextException, and the original exception is not attached to
                // it.
                scope.get(Context::class, null, null) as Context
            } catch (e: Exception) {
                throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
            },
        )
    }
}
