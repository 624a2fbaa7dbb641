package com.valvaria.mgen.moengage.token;

import app.common.AppConfig;

import push.listener.FirebaseEventListener;

/**
 * Told of each new push token: the app keeps it as its player id, which the main screen sends to
 * the server with the device (EncryptionAddToken).
 */
public class PushTokenListener extends FirebaseEventListener {

    @Override
    public void handleTokenAvailable(String token) {
        // The superclass handler runs first. The player id keeps only the latest token.
        super.handleTokenAvailable(token);
        AppConfig.playerId = token;
    }
}
