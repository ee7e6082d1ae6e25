// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: one random token per install, kept in SharedPreferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    /** The messaging executor: runs its jobs in order on the main looper. */
    public final Executor initExecutor;
    private final Context context;

    public FirebaseMessaging(FirebaseApp app) {
        this.context = app.context;
        Handler main = new Handler(Looper.getMainLooper());
        this.initExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                main.post(command);
            }
        };
    }

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return (FirebaseMessaging) app.getComponent(FirebaseMessaging.class);
    }

    /** The install's token, made on first use. */
    public synchronized String token() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
