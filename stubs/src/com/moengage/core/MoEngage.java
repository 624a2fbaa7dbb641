// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: com.moengage.core.MoEngage.
package com.moengage.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.push.config.SdkConfig;
import app.push.config.settings.FcmConfig;
import app.push.config.settings.InAppConfig;
import app.push.config.settings.LogConfig;
import app.push.config.settings.NotificationConfig;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.internal.lifecycle.MoEActivityLifecycleCallbacks;
import com.moengage.core.internal.lifecycle.MoELifeCycleObserver;

/**
 * Starts the SDK with the app's configuration. The configuration goes into the app's own
 * SdkConfig, which the SDK code kept in the app reads; the activity and process lifecycle
 * observers are registered with the application.
 */
public final class MoEngage {

    public final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    /** True while an activity of the app is started. */
    public static boolean isAppForeground() {
        return MoELifeCycleObserver.appForeground;
    }

    public static void initialise(MoEngage moEngage) {
        Builder builder = moEngage.builder;
        SdkConfig config = SdkConfig.getInstance();
        config.appId = builder.appId;
        if (builder.logConfig != null) {
            config.logConfig = builder.logConfig;
        }
        if (builder.inAppConfig != null) {
            config.inAppConfig = builder.inAppConfig;
        }
        if (builder.notificationConfig != null) {
            config.pushConfig.meta = builder.notificationConfig;
        }
        if (builder.fcmConfig != null) {
            config.pushConfig.fcm = builder.fcmConfig;
        }
        Log.i("MoEngageStandIn", "MoEngage initialise() : " + config);

        Application application = builder.application;
        final MoELifeCycleObserver observer = new MoELifeCycleObserver();
        MoEHelper.getInstance(application).lifecycleObserver = observer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
            }
        });
        application.registerActivityLifecycleCallbacks(new MoEActivityLifecycleCallbacks());
    }

    public static final class Builder {
        final Application application;
        final String appId;
        LogConfig logConfig;
        InAppConfig inAppConfig;
        NotificationConfig notificationConfig;
        FcmConfig fcmConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureLogs(LogConfig config) {
            this.logConfig = config;
            return this;
        }

        public Builder configureInApp(InAppConfig config) {
            this.inAppConfig = config;
            return this;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder configureFcm(FcmConfig config) {
            this.fcmConfig = config;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
