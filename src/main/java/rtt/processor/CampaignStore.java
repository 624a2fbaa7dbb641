/*
 * Lazily builds the one RTT campaign repository from remote and local repositories, a
 * trigger-event cache and the shared SDK config, using double-checked locking.
 */
package rtt.processor;

import android.content.Context;

import app.push.config.SdkConfig;
import app.rtt.campaign.repository.CampaignRepository;
import app.rtt.campaign.repository.TriggerEventCache;
import app.sdk.rtt.internal.repository.local.LocalRepositoryImpl;
import app.sdk.rtt.internal.repository.remote.ApiManager;
import app.sdk.rtt.internal.repository.remote.RemoteRepositoryImpl;

/** Holds the RTT module's one campaign repository, built on first use. */
public final class CampaignStore {

    /**
     * Volatile so a thread reading it outside the lock sees a fully built repository; public so
     * test reset code can clear it.
     */
    public static volatile CampaignRepository instance;

    private CampaignStore() {
    }

    public static CampaignRepository getRepository(Context context) {
        if (instance == null) {
            synchronized (CampaignStore.class) {
                // Checked again under the lock because another thread may have built it while this
                // one waited.
                if (instance == null) {
                    SdkConfig config = SdkConfig.getInstance();
                    instance = new CampaignRepository(new RemoteRepositoryImpl(new ApiManager()),
                            new LocalRepositoryImpl(context, config), new TriggerEventCache(), config);
                }
            }
        }
        return instance;
    }
}
