/*
 * Keeps the app's current analytics session in memory and in the repository of the shared
 * AnalyticsComponent, and decides when a new session starts. Activity starts and notification
 * clicks both feed a TrafficSource into updateSessionIfRequired. Under sessionLock it either
 * creates a first session, attaches the source to a session started moments ago, or, when the
 * session has timed out or its source changed, batches pending data through BatchManager and then
 * creates and persists a fresh session. The component is built lazily on first use and reused
 * through ComponentHolder, and the singleton keeps the Context from the first getInstance call.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.push.config.SdkConfig;
import app.sdk.core.internal.SessionTimer;
import app.status.AppStatusHolder;
import app.data.ComponentHolder;
import app.data.repository.AnalyticsComponent;
import app.data.repository.local.LocalDataStore;
import app.data.repository.remote.DataSourceWrapper;
import app.data.repository.remote.HttpAdapter;
import app.log.queue.Logger;
import app.sdk.core.internal.model.Session;
import app.sdk.core.internal.model.TrafficSource;
import app.sdk.core.internal.tasks.batch.BatchManager;
import app.sdk.core.internal.utils.DateUtils;

import java.util.Date;
import java.util.Set;
import java.util.UUID;

public class SessionManager {

    /**
     * Guards session replacement; updateSessionIfRequired calls
     * batchPreviousDataAndCreateNewSession while holding it, which works because Java monitors are
     * reentrant.
     */
    public final Object sessionLock;

    public static SessionManager instance;

    /**
     * Starts as whatever the repository last stored; clearSessionData sets it to null, which makes
     * the next update create a new session.
     */
    public Session currentSession;

    public SessionTimer sessionTimer;

    public Context context;

    /**
     * Set once onActivityStart gets past the SDK check, so later activity starts on this instance
     * are ignored.
     */
    public boolean appOpenProcessed;

    /**
     * Creates the process-wide instance with double-checked locking; the context passed on any
     * later call is ignored.
     */
    public static SessionManager getInstance(final Context context) {
        // Double check idiom
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager(context);
                }
            }
        }
        return instance;
    }

    public SessionManager(
            final Context context) {

        this.sessionLock = new Object();
        this.context = context;
        currentSession = getComponent(context, SdkConfig.getInstance()).repository.getUserSession();
        sessionTimer = new SessionTimer();
    }

    public final Session createAndPersistNewSession(Context context, final TrafficSource source) {

        // One timestamp feeds both the formatted start date and the Session's numeric field, so
        // the two agree.
        final long currentSystemTime = System.currentTimeMillis();
        final String sessionId = UUID.randomUUID().toString();

        final Date sessionDate = new Date();
        sessionDate.setTime(currentSystemTime);
        final String sessionDateInString = DateUtils.formatDate(sessionDate);

        currentSession = new Session(sessionId, sessionDateInString, source, currentSystemTime);
        Logger.debug("Core_AnalyticsHelper createAndPersistNewSession() : New session: " + currentSession.toString());

        // persist the new session.
        persistSession(context, currentSession);
        return currentSession;
    }

    public final void persistSession(final Context context, final Session session) {

        // A null session is ignored rather than handed to the repository.
        if (session == null) {
            return;
        }
        getComponent(context, SdkConfig.getInstance()).repository.storeUserSession(session);
    }

    public void onNotificationClicked(Context context, TrafficSource source) {
        try {
            Logger.debug("Core_AnalyticsHelper onNotificationClicked() : Source " + source);
            // With the SDK disabled the click leaves the session untouched; any exception is
            // logged and not rethrown.
            final boolean sdkEnabled = getComponent(context, SdkConfig.getInstance()).getSdkStatus().isEnabled;
            if (!sdkEnabled) {
                Logger.debug("Core_AnalyticsHelper onNotificationClicked() : SDK disabled");
                return;
            }
            updateSessionIfRequired(context, source);

        } catch (Exception e) {
            Logger.error("Core_AnalyticsHelper onNotificationClicked() : ", e);
        }
    }

    /**
     * Checks four cases in order: with no session it creates one; a sourceless session about three
     * seconds old or less adopts the new source in place; an expired session is replaced;
     * otherwise it is replaced only if the source changed. The in-place source update is not
     * persisted here.
     */
    public final void updateSessionIfRequired(Context context, TrafficSource notificationPrioritySource) {
        synchronized (sessionLock) {
            Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : New source: " + notificationPrioritySource);

            // Case: No session currently available.
            if (currentSession == null) {
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : No saved session for user will create a new session.");
                batchPreviousDataAndCreateNewSession(context, notificationPrioritySource);
                return;
            }

            Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Current Session: " + currentSession);

            // Case: The session has no source yet and was started at most three seconds ago.
            final Session session = currentSession;
            final long currentTime = System.currentTimeMillis();
            // Integer division truncates, so an age of 3999 ms gives 3 and still qualifies, while
            // 4000 ms gives 4 and does not.
            if (session != null && TrafficSource.isEmpty(session.source)
                    && (currentTime - DateUtils.parseDate(session.startTime).getTime()) / 1000L <= 3L) {
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Updating Traffic source.");
                this.currentSession.source = notificationPrioritySource;
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Updated session: " + currentSession);
                return;
            }

            // Case: The existing session cannot be updated; check whether it has expired.
            Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Cannot update existing session, will create a new session if required.");
            final long currentSystemTime = System.currentTimeMillis();
            // SessionTimer judges expiry from the last interaction time against the configured
            // session timeout and the current time.
            if (sessionTimer.hasSessionExpired(currentSession.lastInteractionTime,
                    AppStatusHolder.config.sessionTimeout, currentSystemTime)) {
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Previous session has expired. Will create a new session");
                batchPreviousDataAndCreateNewSession(context, notificationPrioritySource);
                return;
            }

            // Check whether the source changed; if so, create a new session.
            final TrafficSource previousTrafficSource = this.currentSession.source;
            // If both sources are empty there is no change, and an empty old source with a set new
            // one is a change. A set old source with an empty new one is no change, and when both
            // are set it is a change only if they are not equal.
            boolean sourceChanged = true;
            if (!TrafficSource.isEmpty(previousTrafficSource) || !TrafficSource.isEmpty(notificationPrioritySource)) {
                if (!TrafficSource.isEmpty(previousTrafficSource) || TrafficSource.isEmpty(notificationPrioritySource)) {
                    if (TrafficSource.isEmpty(previousTrafficSource) || !TrafficSource.isEmpty(notificationPrioritySource)) {
                        // Reached only when TrafficSource.isEmpty reports both sources as
                        // non-empty.
                        sourceChanged = !previousTrafficSource.equals(notificationPrioritySource);
                    } else {
                        // a new empty source does not replace an existing one
                        sourceChanged = false;
                    }
                }
            } else {
                sourceChanged = false;
            }
            // An unchanged source on an unexpired session keeps the current session as it is.
            if (sourceChanged) {
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Source changed. will create a new session");
                batchPreviousDataAndCreateNewSession(context, notificationPrioritySource);
            }
        }
    }

    public final void batchPreviousDataAndCreateNewSession(Context context, TrafficSource notificationPrioritySource) {
        synchronized (sessionLock) {
            Logger.debug("Core_AnalyticsHelper batchPreviousDataAndCreateNewSession() : " + "Will try to batch data and create new session");
            // Batching runs before the new session is created, while currentSession still refers
            // to the old one.
            BatchManager.getInstance().batchData(context);

            // save new session and persist it.
            createAndPersistNewSession(context, notificationPrioritySource);
        }
    }

    public void clearSessionData() {

        // Memory is cleared before the stored copy, and the next updateSessionIfRequired then sees
        // null and creates a session.
        currentSession = null;
        getComponent(context, SdkConfig.getInstance()).repository.clearUserSession();
    }

    // Lazily creates the shared component on first use.
    private AnalyticsComponent getComponent(final Context context, final SdkConfig config) {
        AnalyticsComponent component = ComponentHolder.component;
        // The outer read skips locking once a component exists, and the inner read stops a second
        // thread from building another one.
        if (component == null) {
            synchronized (ComponentHolder.class) {
                component = ComponentHolder.component;
                if (component == null) {
                    component = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
                            new LocalDataStore(context, config), config);
                }
                ComponentHolder.component = component;
            }
        }
        return component;
    }

    public void onActivityStart(final Activity activity) {
        Logger.debug("Core_AnalyticsHelper onActivityStart() : Will try to process traffic information.");
        if (currentSession != null) {
            Logger.debug("Core_AnalyticsHelper onActivityStart() : Existing Session " + currentSession.toString());
        }

        // The application context, not the activity, is what the repository and session code
        // receive.
        final Context context = activity.getApplicationContext();
        final boolean sdkEnabled = getComponent(context, SdkConfig.getInstance()).getSdkStatus().isEnabled;
        if (!sdkEnabled) {
            Logger.debug("Core_AnalyticsHelper onActivityStart() : SDK Disabled.");
            return;
        }

        if (appOpenProcessed) {
            Logger.debug("Core_AnalyticsHelper onActivityStart() : App Open already processed. Ignoring");
            return;
        }

        try {

            // update user session
            Logger.debug("Core_AnalyticsHelper updateUserSessionIfRequired() : ");
            final Context applicationContext = activity.getApplicationContext();
            final SourceProcessor sourceProcessor = new SourceProcessor();
            final Set<String> sourceIdentifiers = AppStatusHolder.config.sourceIdentifiers;
            final Intent intent = activity.getIntent();
            // A non-empty source from the intent's data URI wins, then one from its extras, else
            // an empty TrafficSource; with no intent at all, null is passed on.
            TrafficSource latestSource = null;
            if (intent != null) {
                final Uri data = intent.getData();
                final Bundle extras = intent.getExtras();
                if (data != null) {
                    final TrafficSource urlSource = sourceProcessor.getTrafficSourceFromUrl(data, sourceIdentifiers);
                    if (!TrafficSource.isEmpty(urlSource)) {
                        latestSource = urlSource;
                    }
                }
                if (latestSource == null && extras != null) {
                    final TrafficSource extrasSource = sourceProcessor.getTrafficSourceFromExtras(extras, sourceIdentifiers);
                    if (!TrafficSource.isEmpty(extrasSource)) {
                        latestSource = extrasSource;
                    }
                }
                if (latestSource == null) {
                    latestSource = new TrafficSource();
                }
            }
            Logger.debug("Core_AnalyticsHelper updateUserSessionIfRequired() : Computed Source " + latestSource);
            updateSessionIfRequired(applicationContext, latestSource);
        } catch (Exception e) {
            Logger.error("Core_AnalyticsHelper onAppOpen() : Exception: ", e);
        }
        // Set even when processing threw, so a failed start is not retried on the next activity.
        appOpenProcessed = true;
    }
}
