/*
 * Starts the backend and lets the splash screen load its settings, then checks that
 * AppUtils.encrypt output differs from the JSON and decrypts back to it. The ciphertext is sent
 * through the token-login API, whose answer must decrypt to the sent device id and token. The
 * backend must also have stored the member against that device. Static app state is reset after
 * the test.
 */
package app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvaria.mgen.ui.splash.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.common.AppConfig;
import app.core.base.selectable.BaseResponseDataModel;
import app.encrypt.model.EncryptionAddToken;
import app.network.api.ApiProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsCipherTest {

    @After
    public void tearDown() {
        AppReset.reset();
    }

    @Test
    public void payloadGoesEncryptedToTheBackendAndItsAnswerDecrypts() throws Exception {
        Backend backend = Backend.start();
        // The splash loads the key, IV and API URL from Remote Config, as at every start.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        // Drains the main looper so the splash's queued work has run before anything is encrypted.
        shadowOf(Looper.getMainLooper()).idle();

        String json = new Gson().toJson(new EncryptionAddToken("1000001", "device-1", "player-1", 2, 1, "2.0.14", "push-1"));
        String data = AppUtils.encrypt(json);
        assertNotEquals(json, data);
        assertEquals(json, AppUtils.decrypt(data));

        // runBlocking lets Java call the suspend API: the lambda receives the continuation the
        // Kotlin function needs as its last argument.
        Response<BaseResponseDataModel> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiProvider.getShortTimeoutApi().tokenLogin(data, continuation));
        assertTrue(response.body().isSuccess());
        JsonObject answer = new JsonParser().parse(AppUtils.decrypt(response.body().getData())).getAsJsonObject();
        assertEquals("device-1", answer.get("UdId").getAsString());
        assertEquals("push-1", answer.get("Token").getAsString());
        // The stored device row ties the member id from the payload to the device id.
        assertEquals("1000001", backend.store.find("devices", "UdId", "device-1").get("MemberId").getAsString());
        assertEquals("MgenStandInKey16", AppConfig.keyPass);
    }
}
