package sdk.analytics.tracker

import android.content.Context
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.rtt.RttManager
import app.log.queue.Logger
import com.moengage.core.internal.model.Event

class EventTracker {

    /**
     * Order: in-app handling, then session update, then the real-time trigger, which runs even if
     * the session step fails.
     */
    fun onEventTracked2(context: Context, event: Event) {
        val inAppManager = h.i.a.g.m.b.a()
        if (inAppManager.b(context)) inAppManager.a.a(context, event)
        val sessionManager = h.i.a.g.i.a_2.d(context)
        // updates the last interaction time or starts a new session
        run updateSession@{
            try {
                Logger.debug("Core_AnalyticsHelper onEventTracked() : Will update last interaction time if required. Event: " + event.details)
                val sdkConfig = h.i.a.d.a()

                // Double-checked lazy init: the second read inside the lock stops racing threads
                // from each building a component.
                var analyticsComponent = h.i.a.g.x.b.b
                if (analyticsComponent == null) {
                    synchronized(h.i.a.g.x.b::class.java) {
                        analyticsComponent = h.i.a.g.x.b.b
                        if (analyticsComponent == null) {
                            analyticsComponent = h.i.a.g.x.e.a_2(
                                h.i.a.g.x.e.d.c(h.i.a.g.x.e.d.a_2()),
                                h.i.a.g.x.e.c.b(context, sdkConfig), sdkConfig
                            )
                        }
                        h.i.a.g.x.b.b = analyticsComponent
                    }
                }
                // Not null here: it was either read non-null or just built above.
                if (!analyticsComponent!!.a().a) {
                    Logger.debug("Core_AnalyticsHelper onEventTracked() : SDK disabled")
                } else if (!event.isInteractiveEvent) {
                    Logger.debug("Core_AnalyticsHelper onEventTracked() : No operation required. Tracked event is non-interactive")
                } else if ("EVENT_ACTION_USER_ATTRIBUTE" != event.name) {
                    // When c_3 is false, an expired session is replaced and the rest of the
                    // session step is skipped.
                    if (!sessionManager.c_3) {
                        val sessionTimer = sessionManager.b_3
                        val session = sessionManager.a
                        // With no session, 0 stands in as the last interaction time.
                        val lastInteractionTime = session?.d ?: 0L
                        val appStatusHolder = h.i.a.g.t.b.b_3
                        val sessionTimeout = h.i.a.g.t.b.a.t
                        val validatorChars = h.i.a.g.y.e_2.a
                        if (sessionTimer.a(lastInteractionTime, sessionTimeout, System.currentTimeMillis())) {
                            Logger.debug("Core_AnalyticsHelper onEventTracked() : Source not processed yet. Will create new session")
                            sessionManager.a(context, null)
                            return@updateSession
                        }
                    }
                    // In the foreground no session state is touched.
                    if (MoEngage.isAppForeground()) {
                        Logger.debug("Core_AnalyticsHelper updateSession() : App is in foreground no action required.")
                    } else {
                        val session = sessionManager.a
                        if (session == null) {
                            Logger.debug("Core_AnalyticsHelper onEventTracked() : No previous session. Will create a new session")
                            sessionManager.a(context, null)
                        } else {
                            val sessionTimer = sessionManager.b_3
                            val lastInteractionTime = session.d
                            val appStatusHolder = h.i.a.g.t.b.b_3
                            val sessionTimeout = h.i.a.g.t.b.a.t
                            val validatorChars = h.i.a.g.y.e_2.a
                            // Still valid: the interaction time moves to now; the session is
                            // re-read so a null one is skipped.
                            if (!sessionTimer.a(lastInteractionTime, sessionTimeout, System.currentTimeMillis())) {
                                val currentTimeMillis = System.currentTimeMillis()
                                val currentSession = sessionManager.a
                                if (currentSession != null) {
                                    currentSession.d = currentTimeMillis
                                }
                            } else {
                                Logger.debug("Core_AnalyticsHelper onEventTracked() : Session has expired.")
                                sessionManager.a(context, null)
                            }
                        }
                    }
                } else {
                    Logger.debug("Core_AnalyticsHelper updateSession() : Need not update session info since user attribute is tracked.")
                }
            } catch (e: Exception) {
                Logger.error("Core_AnalyticsHelper onEventTracked() : Exception: ", e)
            }
        }

        val rttHandler = RttManager.getInstance().getHandler(context)
        val eventName = event.name
        val eventData = event.attributes

        // A trigger needs a name, event data and a handler; any null skips it.
        if (eventName != null && eventData != null && rttHandler != null) {
            rttHandler.showTrigger(context, event)
        }
    }

    fun trackEvent2(context: Context, event: Event) {
        try {
            Logger.debug("Core_EventHandler trackEvent() : ${event}")
            // Unnamed events are dropped before any SDK state is built.
            if (event.name == null) {
                return
            }
            val sdkConfig = h.i.a.d.a()

            var dataController = h.i.a.g.x.b.b
            if (dataController == null) {
                synchronized(h.i.a.g.x.b::class.java) {
                    dataController = h.i.a.g.x.b.b
                    if (dataController == null) {
                        dataController = h.i.a.g.x.e.a_2(
                            h.i.a.g.x.e.d.c(h.i.a.g.x.e.d.a_2()),
                            h.i.a.g.x.e.c.b(context, sdkConfig), sdkConfig
                        )
                    }
                    h.i.a.g.x.b.b = dataController
                }
            }
            if (!dataController!!.a().a) {
                Logger.debug("Core_EventHandler trackEvent() : Sdk disabled")
                return
            }

            val appStatusHolder = h.i.a.g.t.b.b_3
            val config = h.i.a.g.t.b.a

            // With the y().a flag set, only names in q pass; otherwise every name except those in
            // n. Example: q = {"A"} rejects "B".
            val gdprEnabled = dataController!!.y().a
            val whitelistEventList = config.q
            val blacklistEventList = config.n
            val eventName = event.name
            val isEventValid = if (gdprEnabled) whitelistEventList.contains(
                eventName
            ) else !blacklistEventList.contains(eventName)
            if (!isEventValid) {
                Logger.info("Core_EventHandler trackEvent() Cannot track event ${event.name}")
                return
            }

            // Session handling runs before the event is cached and counted.
            onEventTracked2(context, event)

            var handler: DataTrackingHandler? = h.i.a.g.c.a
            if (handler == null) {
                synchronized(h.i.a.g.c::class.java) {
                    handler = h.i.a.g.c.a
                    if (handler == null) {
                        handler = DataTrackingHandler(context)
                    }
                    h.i.a.g.c.a = handler
                }
            }
            handler!!.trackEvent(event)
            handler!!.eventCounter++

            val eventTagName = event.name
            // Names listed in o also trigger an immediate h() call.
            if (eventTagName != null && config.o.contains(eventTagName)) {
                MoEHelper.getInstance(context).syncInteractionDataNow()
            }

            Logger.debug("Core_EventHandler trackEvent() : Cache counter: ${handler!!.eventCounter}")

            // Equality test: the flush fires when the count hits k_3 exactly, e.g. on the 50th
            // cached event if k_3 is 50.
            if (handler!!.eventCounter == config.k_3) {
                Logger.debug("Core_EventHandler trackEvent() : Batch count reached will flush events")
                h.i.a.g.e_2.b(context).h()
            }

        }catch (e:Exception){
            // Errors are logged, not rethrown, so callers never see a tracking failure.
            Logger.error("Core_EventHandler trackEvent() : ",e)
        }
    }

}
