/*
 * Uploads in-app statistics when allowed. The shared repository is created on first use, then
 * OrientationUtils.canUploadStats decides whether anything happens. If it allows the upload, the
 * shared CampaignStateLogger in StatsHolder logs state with the current SdkConfig before the
 * repository uploads. Exceptions are logged under the UploadStats tag.
 */
package app.inapp.display;

import android.content.Context;

import app.sdk.inapp.display.repository.InAppCache;
import app.sdk.inapp.display.repository.InAppRepository;
import app.sdk.inapp.display.repository.local.LocalRepository;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import app.push.config.SdkConfig;
import com.moengage.inapp.internal.tasks.UploadStats;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class UploadStatsTask implements Runnable {
    public final Context context;

    public UploadStatsTask(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // UploadStats is used only for its context and log tag.
        UploadStats uploadStats = new UploadStats(this.context);
        try {
            Context context = uploadStats.context;
            SdkConfig sdkConfig = SdkConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(sdkConfig, "SdkConfig.getConfig()");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
            // The repository is built before the upload gate, so it exists even when no upload
            // happens.
            InAppRepository repository = ControllerHolder.repository;
            // Lazily create the shared in-app repository.
            if (repository == null) {
                synchronized (ControllerHolder.class) {
                    repository = ControllerHolder.repository;
                    if (repository == null) {
                        repository = new InAppRepository(new LocalRepository(context, sdkConfig), new RemoteRepository(), new InAppCache());
                    }
                    ControllerHolder.repository = repository;
                }
            }
            if (OrientationUtils.canUploadStats(uploadStats.context)) {
                // Same double-checked pattern as the repository: the locked re-read keeps
                // concurrent runs from creating two loggers.
                CampaignStateLogger logger = StatsHolder.instance;
                // Lazily create the shared stats logger.
                if (logger == null) {
                    synchronized (StatsHolder.class) {
                        logger = StatsHolder.instance;
                        if (logger == null) {
                            logger = new CampaignStateLogger();
                        }
                        StatsHolder.instance = logger;
                    }
                }
                Context statsContext = uploadStats.context;
                // SdkConfig is fetched again here rather than reusing the earlier local; both come
                // from getInstance.
                SdkConfig currentConfig = SdkConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(currentConfig, "SdkConfig.getConfig()");
                // The logger runs first and the upload second, so a throw from logState skips the
                // upload.
                logger.logState(statsContext, currentConfig);
                repository.uploadStats();
            }
        } catch (Exception e) {
            Strings.logError(new StringBuilder(), uploadStats.tag, " upload() : ", e);
        }
    }
}
