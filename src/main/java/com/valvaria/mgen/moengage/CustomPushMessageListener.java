package com.valvaria.mgen.moengage;

import com.moengage.pushbase.push.PushMessageListener;

/**
 * The app's push message listener. It keeps the marketing SDK's notification as it is: a tap
 * opens the launcher screen with the payload as extras, where SplashScreenActivity reads "type",
 * "keys" and "title" to open the pushed reward, news or page.
 */
public class CustomPushMessageListener extends PushMessageListener {
}
