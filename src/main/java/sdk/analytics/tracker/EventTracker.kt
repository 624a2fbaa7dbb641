/*
 * Records analytics events. trackEvent2 filters an event by SDK status and the configured allow
 * and deny lists. It then updates the session and in-app and real-time triggers through
 * onEventTracked2. Next it caches the event in the shared tracking handler, syncing early for
 * flush events or when the cache count reaches the batch size. Both methods create shared
 * singletons lazily under a class lock and keep them in holder objects for later calls.
 * trackEvent2 catches and logs any Exception, so it does not reach its caller.
 */
package sdk.analytics.tracker

import android.content.Context
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.rtt.RttManager
import app.log.queue.Logger
import com.moengage.core.internal.model.Event
import app.data.ComponentHolder
import app.data.repository.AnalyticsComponent
import app.data.repository.local.LocalDataStore
import app.data.repository.remote.DataSourceWrapper
import app.data.repository.remote.HttpAdapter
import app.inapp.InAppManager
import app.push.config.SdkConfig
import app.push.data.DataTrackingProvider
import app.sdk.core.internal.model.DataEvent
import app.session.SessionManager
import app.status.AppStatusHolder

class EventTracker {

    /**
     * For each event it offers the event to the in-app manager when showing is allowed, then
     * refreshes or replaces the session. Last, it hands the event to the real-time trigger handler
     * when the name, the attributes and the handler are all present.
     */
    fun onEventTracked2(context: Context, event: Event) {
        val inAppManager = InAppManager.getInstance()
        if (inAppManager.canShowInApp(context)) inAppManager.handler.initialise(context, DataEvent(event.name, event.attributes))
        val sessionManager = SessionManager.getInstance(context)
        // updates the last interaction time or starts a new session
        run updateSession@{
            try {
                Logger.debug("Core_AnalyticsHelper onEventTracked() : Will update last interaction time if required. Event: " + event.details)
                val sdkConfig = SdkConfig.getInstance()

                // Double-checked lazy creation: the unlocked read skips locking once the component
                // exists, and the second read inside the lock stops two threads from each building
                // one.
                var analyticsComponent = ComponentHolder.component
                if (analyticsComponent == null) {
                    synchronized(ComponentHolder::class.java) {
                        analyticsComponent = ComponentHolder.component
                        if (analyticsComponent == null) {
                            analyticsComponent = AnalyticsComponent(
                                DataSourceWrapper(HttpAdapter()),
                                LocalDataStore(context, sdkConfig), sdkConfig
                            )
                        }
                        ComponentHolder.component = analyticsComponent
                    }
                }
                // The checks run in order: a disabled SDK, a non-interactive event or the user
                // attribute event each skip the session update, and only other interactive events
                // reach it.
                if (!analyticsComponent!!.getSdkStatus().isEnabled) {
                    Logger.debug("Core_AnalyticsHelper onEventTracked() : SDK disabled")
                } else if (!event.isInteractiveEvent) {
                    Logger.debug("Core_AnalyticsHelper onEventTracked() : No operation required. Tracked event is non-interactive")
                } else if ("EVENT_ACTION_USER_ATTRIBUTE" != event.name) {
                    // When appOpenProcessed is false, an expired session is replaced and the rest of the
                    // session step is skipped.
                    if (!sessionManager.appOpenProcessed) {
                        val sessionTimer = sessionManager.sessionTimer
                        val session = sessionManager.currentSession
                        // Without a current session, 0 is passed to the expiry check as the last
                        // interaction time.
                        val lastInteractionTime = session?.lastInteractionTime ?: 0L
                        val appStatusHolder = AppStatusHolder.INSTANCE
                        val sessionTimeout = AppStatusHolder.config.sessionTimeout
                        if (sessionTimer.hasSessionExpired(lastInteractionTime, sessionTimeout, System.currentTimeMillis())) {
                            Logger.debug("Core_AnalyticsHelper onEventTracked() : Source not processed yet. Will create new session")
                            sessionManager.createAndPersistNewSession(context, null)
                            // Leaves only the labelled updateSession block, so the real-time
                            // trigger check after it still runs.
                            return@updateSession
                        }
                    }
                    // In the foreground nothing changes here. In the background an unexpired
                    // session has its last interaction time set to now, while a missing or expired
                    // one is replaced.
                    if (MoEngage.isAppForeground()) {
                        Logger.debug("Core_AnalyticsHelper updateSession() : App is in foreground no action required.")
                    } else {
                        val session = sessionManager.currentSession
                        if (session == null) {
                            Logger.debug("Core_AnalyticsHelper onEventTracked() : No previous session. Will create a new session")
                            sessionManager.createAndPersistNewSession(context, null)
                        } else {
                            val sessionTimer = sessionManager.sessionTimer
                            val lastInteractionTime = session.lastInteractionTime
                            val appStatusHolder = AppStatusHolder.INSTANCE
                            val sessionTimeout = AppStatusHolder.config.sessionTimeout
                            if (!sessionTimer.hasSessionExpired(lastInteractionTime, sessionTimeout, System.currentTimeMillis())) {
                                // Reads the clock and currentSession again, so the timestamp lands
                                // on whichever session is current at this point.
                                val currentTimeMillis = System.currentTimeMillis()
                                val currentSession = sessionManager.currentSession
                                if (currentSession != null) {
                                    currentSession.lastInteractionTime = currentTimeMillis
                                }
                            } else {
                                Logger.debug("Core_AnalyticsHelper onEventTracked() : Session has expired.")
                                sessionManager.createAndPersistNewSession(context, null)
                            }
                        }
                    }
                } else {
                    Logger.debug("Core_AnalyticsHelper updateSession() : Need not update session info since user attribute is tracked.")
                }
            } catch (e: Exception) {
                // An exception in the session step is logged and swallowed, so the real-time
                // trigger check below still runs.
                Logger.error("Core_AnalyticsHelper onEventTracked() : Exception: ", e)
            }
        }

        val rttHandler = RttManager.getInstance().getHandler(context)
        val eventName = event.name
        val eventData = event.attributes

        // The trigger is shown only when the event has a name and attributes and a handler exists
        // for this context.
        if (eventName != null && eventData != null && rttHandler != null) {
            rttHandler.showTrigger(context, event)
        }
    }

    /**
     * The entry point for tracking one event; each early return below drops the event before it is
     * cached.
     */
    fun trackEvent2(context: Context, event: Event) {
        try {
            Logger.debug("Core_EventHandler trackEvent() : ${event}")
            // Events without a name are dropped before any component is created.
            if (event.name == null) {
                return
            }
            val sdkConfig = SdkConfig.getInstance()

            // Same double-checked creation as in onEventTracked2, sharing ComponentHolder, so
            // whichever method runs first builds the component.
            var dataController = ComponentHolder.component
            if (dataController == null) {
                synchronized(ComponentHolder::class.java) {
                    dataController = ComponentHolder.component
                    if (dataController == null) {
                        dataController = AnalyticsComponent(
                            DataSourceWrapper(HttpAdapter()),
                            LocalDataStore(context, sdkConfig), sdkConfig
                        )
                    }
                    ComponentHolder.component = dataController
                }
            }
            if (!dataController!!.getSdkStatus().isEnabled) {
                Logger.debug("Core_EventHandler trackEvent() : Sdk disabled")
                return
            }

            val appStatusHolder = AppStatusHolder.INSTANCE
            val config = AppStatusHolder.config

            // With data tracking opted out, only whitelisted names pass; otherwise every name except
            // the blacklisted ones. Example: whitelist {"A"} rejects "B".
            val gdprEnabled = dataController!!.isDataTrackingOptedOut()
            val whitelistEventList = config.whitelistEvents
            val blacklistEventList = config.blacklistEvents
            val eventName = event.name
            val isEventValid = if (gdprEnabled) whitelistEventList.contains(
                eventName
            ) else !blacklistEventList.contains(eventName)
            if (!isEventValid) {
                Logger.info("Core_EventHandler trackEvent() Cannot track event ${event.name}")
                return
            }

            // Session and trigger handling run before the event is cached, so any new session is
            // set up before the event is stored.
            onEventTracked2(context, event)

            // The tracking handler is built with the first caller's context, stored in
            // DataTrackingProvider and reused for later events.
            var handler: DataTrackingHandler? = DataTrackingProvider.handler
            if (handler == null) {
                synchronized(DataTrackingProvider::class.java) {
                    handler = DataTrackingProvider.handler
                    if (handler == null) {
                        handler = DataTrackingHandler(context)
                    }
                    DataTrackingProvider.handler = handler
                }
            }
            handler!!.trackEvent(event)
            // Incremented after the event is handed over, so the batch check below counts this
            // event.
            handler!!.eventCounter++

            val eventTagName = event.name
            // Names listed as flush events also trigger an immediate sync.
            if (eventTagName != null && config.flushEvents.contains(eventTagName)) {
                MoEHelper.getInstance(context).syncInteractionDataNow()
            }

            Logger.debug("Core_EventHandler trackEvent() : Cache counter: ${handler!!.eventCounter}")

            // Equality test: the flush fires when the count hits the batch size exactly, e.g. on the
            // 50th cached event if the batch size is 50.
            if (handler!!.eventCounter == config.batchSize) {
                Logger.debug("Core_EventHandler trackEvent() : Batch count reached will flush events")
                // This is separate from the flush-event sync above, so an event that is both a
                // flush event and the batch-filling one requests two syncs; the counter is not
                // reset here.
                MoEHelper.getInstance(context).syncInteractionDataNow()
            }

        }catch (e:Exception){
            // Any exception from the steps above, including the sync calls, is logged and not
            // rethrown.
            Logger.error("Core_EventHandler trackEvent() : ",e)
        }
    }

}
