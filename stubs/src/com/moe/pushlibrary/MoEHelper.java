// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: com.moe.pushlibrary.MoEHelper.
package com.moe.pushlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.inapp.InAppManager;
import app.push.config.EventProperties;
import app.sdk.core.internal.tasks.batch.BatchManager;
import app.task.TaskManager;

import com.moengage.core.MoECoreHelper;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.lifecycle.MoELifeCycleObserver;
import com.moengage.core.listeners.OnLogoutCompleteListener;
import com.moengage.core.model.AppStatus;

import app.sdk.core.internal.tasks.TrackInstallUpdateTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import sdk.analytics.tracker.EventTracker;

/**
 * The SDK's entry point for what the app reports: events with their properties, user attributes,
 * the unique id, logout and the install/update status. The stand-in sends nothing anywhere: it
 * keeps each call in {@link #record} (one record for the process, for tests to read) and logs it.
 * Events go on to the SDK core's event handling and the install/update status to its task, which
 * the app keeps in its own packages.
 */
public class MoEHelper {

    static final String TAG = "MoEngageStandIn";

    /** Everything the app has reported to the stand-in. */
    public static final Record record = new Record();

    private static MoEHelper instance;

    public final Context context;

    /** Names of the screen contexts the app is in, for in-app targeting; set by the screens. */
    public List<String> appContext;

    /** Observer of the process lifecycle, set up by MoEngage.initialise. */
    public MoELifeCycleObserver lifecycleObserver;

    private MoEHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The helper of the application (a new one when the application is new, as in tests). */
    public static synchronized MoEHelper getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new helper is made whenever the application context differs, so each Robolectric test
        // application gets its own. The MoEngage SDK's MoEHelper keeps its first instance for the
        // whole process.
        if (instance == null || instance.context != application) {
            instance = new MoEHelper(context);
        }
        return instance;
    }

    public void trackEvent(String eventName, EventProperties properties) {
        Map<String, Object> attributes = properties != null
                ? new LinkedHashMap<>(properties.attributes) : new LinkedHashMap<>();
        boolean interactive = properties == null || properties.isInteractive;
        record.events.add(new TrackedEvent(eventName, attributes, interactive));
        Log.i(TAG, "trackEvent() : " + eventName + " " + attributes + (interactive ? "" : " (non-interactive)"));
        // The core's event handling is the app's own EventTracker (sdk.analytics.tracker).
        JSONObject json = properties != null ? properties.build() : new JSONObject();
        eventTracker.trackEvent2(context, new Event(eventName, json, interactive));
    }

    private final EventTracker eventTracker = new EventTracker();

    public void setUserAttribute(String name, String value) {
        putUserAttribute(name, value);
    }

    public void setUserAttribute(String name, Date value) {
        putUserAttribute(name, value);
    }

    private void putUserAttribute(String name, Object value) {
        if (name == null || name.trim().isEmpty()) {
            Log.w(TAG, "setUserAttribute() : User attribute name cannot be empty");
            return;
        }
        record.userAttributes.put(name, value);
        Log.i(TAG, "setUserAttribute() : " + name + " = " + value);
    }

    public void setUniqueId(String uniqueId) {
        record.uniqueId = uniqueId;
        Log.i(TAG, "setUniqueId() : " + uniqueId);
    }

    public void setAppStatus(AppStatus status) {
        record.appStatus = status;
        Log.i(TAG, "setAppStatus() : " + status);
        // Tracking INSTALL or UPDATE is the app's own TrackInstallUpdateTask, run by its TaskManager.
        TaskManager.getInstance().submitTask(new TrackInstallUpdateTask(context, status));
    }

    /**
     * Sends the data tracked so far at once instead of at the next batch (counted here): the
     * cached events become a batch in the app's own BatchManager, and the counter starts over.
     */
    public void syncInteractionDataNow() {
        record.syncCount++;
        Log.i(TAG, "syncInteractionDataNow()");
        BatchManager.getInstance().batchData(context);
    }

    /**
     * Ends the user's session: the unique id and user attributes are dropped, the in-app module
     * drops its campaign data, and the logout listeners are told on the main thread.
     */
    public void logoutUser() {
        record.logoutCount++;
        record.uniqueId = null;
        record.userAttributes.clear();
        InAppManager.getInstance().handler.onLogout(context);
        Log.i(TAG, "logoutUser()");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnLogoutCompleteListener listener : MoECoreHelper.getInstance().logoutListeners) {
                    listener.logoutComplete();
                }
            }
        });
    }

    /** One event as the app tracked it. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> attributes;
        public final boolean isInteractive;

        TrackedEvent(String name, Map<String, Object> attributes, boolean isInteractive) {
            this.name = name;
            this.attributes = Collections.unmodifiableMap(attributes);
            this.isInteractive = isInteractive;
        }

        @Override
        public String toString() {
            return name + attributes + (isInteractive ? "" : " (non-interactive)");
        }
    }

    /** What the app has reported: events in order, current attributes, id, logouts, status, token. */
    public static final class Record {
        public final List<TrackedEvent> events = Collections.synchronizedList(new ArrayList<TrackedEvent>());
        public final Map<String, Object> userAttributes = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
        public volatile String uniqueId;
        public volatile int logoutCount;
        public volatile AppStatus appStatus;
        public volatile String pushToken;
        public volatile int syncCount;

        /** The last tracked event of this name, or null. */
        public TrackedEvent lastEvent(String name) {
            synchronized (events) {
                for (int i = events.size() - 1; i >= 0; i--) {
                    if (events.get(i).name.equals(name)) {
                        return events.get(i);
                    }
                }
            }
            return null;
        }

        public void clear() {
            events.clear();
            userAttributes.clear();
            uniqueId = null;
            logoutCount = 0;
            appStatus = null;
            pushToken = null;
            syncCount = 0;
        }
    }
}
