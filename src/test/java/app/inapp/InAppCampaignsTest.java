/*
 * Tests in-app campaigns from the app's start. The home tab's campaign shows once and dismisses
 * itself, and expired or screen-blocked campaigns are skipped with codes in the uploaded stats.
 * Self-handled campaigns reach InAppHelper listeners, and trigger campaigns follow their event
 * condition. Stats upload when the screen stops, and a test push shows its campaign. Rotation
 * either redisplays a campaign without a new impression or swaps out an orientation-bound one, and
 * a campaign shown its maximum times stays shown after its repository is rebuilt. Tests sync their
 * own campaign JSON after the start-up sync and inspect the repository, the controller's shown ids
 * and the decor view.
 */
package app.inapp;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseMessagingService;
import com.moengage.inapp.internal.InAppController;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.inapp.display.ControllerHolder;
import app.inapp.display.GeneralInAppTask;
import app.inapp.display.UploadStatsTask;
import app.push.config.SdkConfig;
import app.sdk.core.internal.model.DataEvent;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import inapp.InAppHelper;
import inapp.tracking.CampaignEvent;
import standin.AppReset;

/** The in-app campaigns of the campaign server stand-in (stubs/resources/inapp-campaigns.json) from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class InAppCampaignsTest {

    /**
     * Its expiry_time is 1 and its screen_name is the home screen, so it can only be skipped as
     * expired.
     */
    private static final String EXPIRED_HOME = "{\"campaigns\":[{\"campaign_id\":\"old_home\","
            + "\"orientations\":[\"PORTRAIT\"],\"expiry_time\":1,\"screen_name\":\"" + MainActivity.class.getName() + "\"}]}";
    /**
     * Triggered by the Rewards event only when item_name contains coffee.
     */
    private static final String COFFEE_TRIGGER = "{\"campaigns\":[{\"campaign_id\":\"coffee\","
            + "\"orientations\":[\"PORTRAIT\"],\"expiry_time\":4102444800,\"trigger\":{\"event\":\"Rewards\","
            + "\"condition\":{\"name\":\"item_name\",\"operator\":\"contains\",\"value\":\"coffee\"}}}]}";

    /** A portrait-only home campaign, then one that any orientation may show. */
    private static final String PORTRAIT_HOME = "{\"campaigns\":[{\"campaign_id\":\"portrait_home\","
            + "\"orientations\":[\"PORTRAIT\"],\"expiry_time\":4102444800,\"max_show_count\":1,\"dismiss_interval\":10},"
            + "{\"campaign_id\":\"any_home\",\"orientations\":[\"PORTRAIT\",\"LANDSCAPE\"],\"expiry_time\":4102444800}]}";

    /**
     * The shared controller singleton, whose shownCampaignIds records each display in order.
     */
    private final InAppController controller = InAppController.getInstance();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Cleared because one test adds MainActivity to the config's activity names.
        SdkConfig.instance = null;
        AppReset.reset();
    }

    /**
     * The app's start already synced the data file's campaigns (its INSTALL event reaches the
     * in-app module, which makes the repository): a test's own campaigns are synced after that.
     */
    private static void useCampaigns(String json) throws InterruptedException {
        // Waits for the repository because syncMeta is called on it next.
        waitUntil(() -> ControllerHolder.repository != null);
        RemoteRepository.useData(json);
        ControllerHolder.repository.syncMeta();
    }

    private static long shownCount(String campaignId) {
        return ControllerHolder.repository == null || ControllerHolder.repository.getCampaignById(campaignId) == null
                ? -1 : ControllerHolder.repository.getCampaignById(campaignId).state.shownCount;
    }

    private static TextView inAppView(View view, String campaignId) {
        // Campaign views are found by text equal to the campaign id; the search is depth-first and
        // the first match wins.
        if (view instanceof TextView && campaignId.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = inAppView(((ViewGroup) view).getChildAt(i), campaignId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeTabShowsItsCampaignOnceAndItDismissesItself() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the impression count to reach 1, which happens when the campaign is shown.
        waitUntil(() -> shownCount("home_welcome") == 1);

        assertEquals(Collections.singletonList("home_welcome"), controller.shownCampaignIds);
        assertNotNull(inAppView(main.getWindow().getDecorView(), "home_welcome"));

        // Advances the main looper's clock 10 seconds so the campaign's scheduled auto-dismiss
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> ControllerHolder.repository.getCampaignById("home_welcome").state.dismissed);
        assertEquals(null, inAppView(main.getWindow().getDecorView(), "home_welcome"));

        // A second display pass must not show the campaign again.
        new GeneralInAppTask(main).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shown at most once", 1, controller.shownCampaignIds.size());
    }

    @Test
    public void aCampaignBlockedOnTheScreenOrExpiredIsNotShown() throws Exception {
        useCampaigns(EXPIRED_HOME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // First display pass, with only the expired campaign synced.
        new GeneralInAppTask(main).run();

        // Adds MainActivity to the in-app config's activity names, then syncs again after
        // useData(null).
        SdkConfig.getInstance().inAppConfig.activityNames.add(MainActivity.class.getName());
        RemoteRepository.useData(null);
        ControllerHolder.repository.syncMeta();
        new GeneralInAppTask(main).run();
        new UploadStatsTask(main).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.shownCampaignIds.isEmpty());
        String stats = RemoteRepository.uploadedStats.toString();
        // The stats string is also the failure message; it must hold both codes, one for each kind
        // of skip.
        assertTrue(stats, stats.contains("PRT_EXP") && stats.contains("PRT_SCR_BLK"));
    }

    @Test
    public void aSelfHandledCampaignGoesToTheAppsListener() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<CampaignEvent> received = new CopyOnWriteArrayList<>();
        // The method reference serves as an InAppListener; the CopyOnWriteArrayList can be
        // appended from another thread while the test thread reads it.
        InAppHelper.getInstance().listeners.add(received::add);
        InAppHelper.getInstance().showSelfHandledInApp(main);
        waitUntil(() -> !received.isEmpty());

        assertEquals("Double points banner", received.get(0).campaignName);
        // The tracking info's source carries the campaign content.
        assertTrue(received.get(0).trackingInfo.source.contains("points_double"));
    }

    @Test
    public void anEventShowsTheTriggerCampaignOnlyWhenItsConditionMatches() throws Exception {
        useCampaigns(COFFEE_TRIGGER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InAppHandler handler = InAppManager.getInstance().handler;

        handler.initialise(main, new DataEvent("Rewards", new JSONObject().put("item_name", "Green tea")));
        // Waits on an empty task submitted to the handler's executor, so if the executor runs
        // tasks in order the Green tea evaluation has finished before the no-show check.
        InAppHandlerImpl.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Green tea does not contain coffee, so nothing may show.
        assertTrue(controller.shownCampaignIds.isEmpty());

        handler.initialise(main, new DataEvent("Rewards", new JSONObject().put("item_name", "Iced Coffee")));
        // The test expects Iced Coffee to match although its C is upper case.
        waitUntil(() -> controller.shownCampaignIds.contains("coffee"));
    }

    @Test
    public void statsAreUploadedInTheBackgroundAndATestPushShowsItsCampaign() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> shownCount("home_welcome") == 1);

        // Pausing and stopping the screen must lead to a background stats upload, and the first
        // upload must carry home_welcome.
        screen.pause().stop();
        waitUntil(() -> !RemoteRepository.uploadedStats.isEmpty());
        assertTrue(RemoteRepository.uploadedStats.get(0).toString().contains("\"campaign_id\":\"home_welcome\""));

        screen.start().resume();
        // The same 10-second advance as in the dismiss test, letting the first campaign go before
        // the push arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // moe_inapp_cid names the campaign the push asks the app to show.
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("moe_inapp_cid", "rewards_coffee").build();
        Robolectric.buildService(MoEFireBaseMessagingService.class).create().get().onMessageReceived(push);
        waitUntil(() -> inAppView(screen.get().getWindow().getDecorView(), "rewards_coffee") != null);
    }

    @Test
    public void aRotatedScreenShowsItsCampaignAgainWithoutANewImpression() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> shownCount("home_welcome") == 1);

        // Switches to landscape and recreates the activity through a configuration change.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        waitUntil(() -> inAppView(screen.get().getWindow().getDecorView(), "home_welcome") != null);

        // Redisplaying after rotation adds no shown entry and no impression.
        assertEquals(Collections.singletonList("home_welcome"), controller.shownCampaignIds);
        assertEquals(1, shownCount("home_welcome"));
    }

    @Test
    public void aCampaignRotatedOutOfItsOrientationIsDroppedAndAnotherMayShow() throws Exception {
        useCampaigns(PORTRAIT_HOME);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> shownCount("portrait_home") == 1);

        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        waitUntil(() -> inAppView(screen.get().getWindow().getDecorView(), "any_home") != null);

        assertEquals(null, inAppView(screen.get().getWindow().getDecorView(), "portrait_home"));
        // portrait_home is dropped in landscape and any_home is shown next, in that order.
        assertEquals(Arrays.asList("portrait_home", "any_home"), controller.shownCampaignIds);
    }

    @Test
    public void aCampaignShownItsMaxTimesStaysShownAfterTheAppRestarts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shownCount("home_welcome") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> ControllerHolder.repository.getCampaignById("home_welcome").state.dismissed);

        // Dropping the repository makes the next pass rebuild it; the count of 1 must have
        // persisted, or shownCount would differ.
        ControllerHolder.repository = null;
        new GeneralInAppTask(main).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shownCount("home_welcome"));
        assertEquals(Collections.singletonList("home_welcome"), controller.shownCampaignIds);
    }
}
