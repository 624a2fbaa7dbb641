/*
 * Tests the marketing SDK's Firebase messaging service as the app wires it. A marketing payload
 * becomes a posted notification whose tap intent opens the launcher with the payload's extras.
 * Another payload reaches the registered Firebase listeners and posts nothing. A new token reaches
 * the token listeners and is stored as AppConfig.playerId. Notifications are posted from a
 * background thread, so they are polled rather than read at once.
 */
package app.firebase.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.firebase.MoEFireBaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppConfig;
import push.listener.FirebaseEventListener;
import standin.AppReset;

/** Pushes and tokens from FCM, through the messaging service the app's manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MoEFireBaseMessagingService service;

    @Before
    public void setUp() {
        // A new service for each test, built and created through Robolectric's service lifecycle.
        service = Robolectric.buildService(MoEFireBaseMessagingService.class).create().get();
    }

    @After
    public void tearDown() {
        // playerId is static and the token test sets it, so it is cleared before the next test.
        AppConfig.playerId = "";
        AppReset.reset();
    }

    private static RemoteMessage message(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments are key-value pairs; an odd count throws ArrayIndexOutOfBoundsException when
        // the last key has no value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    /** The notifications posted so far, waiting for the push task's background thread. */
    private List<Notification> notifications(int expected) throws InterruptedException {
        ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // Polls up to 100 times at 50 ms, about 5 seconds, and stops once the expected count is
        // posted; with expected 0 it returns at once.
        for (int i = 0; i < 100 && manager.getAllNotifications().size() < expected; i++) {
            Thread.sleep(50);
        }
        return manager.getAllNotifications();
    }

    @Test
    public void marketingPushShowsItsNotificationThatOpensTheLauncherWithThePayload() throws Exception {
        service.onMessageReceived(message("push_from", "moengage", "gcm_campaign_id", "c-1",
                "gcm_title", "New reward", "gcm_alert", "Redeem it now", "type", "REWARD", "keys", "42"));

        List<Notification> shown = notifications(1);
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New reward", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Redeem it now", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is the one wrapped in the PendingIntent, and its component must match
        // the app's launcher activity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(launcher.getComponent(), tap.getComponent());
        assertEquals("REWARD", tap.getStringExtra("type"));
        assertEquals("42", tap.getStringExtra("keys"));
    }

    @Test
    public void otherPushGoesToTheListenersAndShowsNothing() throws Exception {
        final List<RemoteMessage> received = new ArrayList<>();
        // This anonymous listener overrides only the message callback.
        MoEFireBaseHelper.getInstance().addListener(new FirebaseEventListener() {
            @Override
            public void handleRemoteMessage(RemoteMessage remoteMessage) {
                received.add(remoteMessage);
            }
        });

        service.onMessageReceived(message("campaign", "other"));
        // Drained so any delivery to the listener posted to the main thread has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("other", received.get(0).getData().get("campaign"));
        // With expected 0 this returns without waiting, so it checks only that nothing had been
        // posted by then.
        assertTrue(notifications(0).isEmpty());
    }

    @Test
    public void newTokenReachesTheTokenListenersAndBecomesThePlayerId() {
        final List<String> tokens = new ArrayList<>();
        MoEFireBaseHelper.getInstance().addListener(new FirebaseEventListener() {
            @Override
            public void handleTokenAvailable(String token) {
                tokens.add(token);
            }
        });

        service.onNewToken("token-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("token-1"), tokens);
        // The app stores the new token as its player id.
        assertEquals("token-1", AppConfig.playerId);
    }
}
