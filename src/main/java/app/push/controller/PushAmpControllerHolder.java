/*
 * Lazily creates one process-wide holder and, through it, one PushAmpController wired to local and
 * remote repositories that share SdkConfig.
 */
package app.push.controller;

import android.content.Context;

import app.push.config.SdkConfig;
import app.push.repository.PushAmpRepository;
import app.push.repository.local.LocalRepository;
import app.push.repository.local.LocalRepositoryImpl;
import app.sdk.push.amp.repository.remote.RemoteRepository;
import app.sdk.push.amp.repository.remote.RemoteRepositoryImpl;

public class PushAmpControllerHolder {
    public static PushAmpControllerHolder instance;
    public PushAmpController controller;

    /**
     * Checks instance before and after taking the class lock, so only the first caller constructs
     * the holder.
     */
    public static PushAmpControllerHolder getInstance() {
        if (instance == null) {
            synchronized (PushAmpControllerHolder.class) {
                if (instance == null) {
                    instance = new PushAmpControllerHolder();
                }
            }
        }
        return instance;
    }

    /**
     * The context from the first call stays inside LocalRepositoryImpl. Later calls return the
     * cached controller and ignore their context, which also limits listener registration to one
     * controller.
     */
    public PushAmpController getController(Context context) {
        if (controller == null) {
            LocalRepository localRepository = new LocalRepositoryImpl(context, SdkConfig.getInstance());
            RemoteRepository remoteRepository = new RemoteRepositoryImpl();
            PushAmpRepository repository = new PushAmpRepository(localRepository, remoteRepository, SdkConfig.getInstance());
            controller = new PushAmpController(repository);
        }
        return controller;
    }
}
