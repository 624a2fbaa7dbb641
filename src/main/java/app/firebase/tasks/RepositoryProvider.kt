/*
 * Lazily builds one DelegatingRepository around an SdkTokenRepository and returns that same
 * instance on every call, using double-checked locking on a private lock.
 */
package app.firebase.tasks

import android.content.Context
import app.push.config.SdkConfig
import push.token.DelegatingRepository
import push.token.SdkTokenRepository

internal object RepositoryProvider {

    private var repository: DelegatingRepository? = null
    private val lock = Any()

    /**
     * Only the context from the first call is used; later calls get the cached instance whatever
     * context they pass.
     */
    fun getRepository(context: Context): DelegatingRepository {
        if (repository == null) {
            synchronized(lock) {
                // Checked again inside the lock because another thread may have built the
                // repository while this one waited.
                if (repository == null) {
                    val config = SdkConfig.getInstance()
                    val fcmTokenRepository = SdkTokenRepository(context, config)
                    repository = DelegatingRepository(fcmTokenRepository)
                }
            }
        }
        return repository as DelegatingRepository
    }
}
