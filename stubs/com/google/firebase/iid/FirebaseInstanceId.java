// Stand-in for com.google.firebase:firebase-iid (its backend and FirebaseApp set-up can't run here):
// the app instance's id and token are made once on this device from random bytes and kept in the
// app's preferences; getInstanceId() completes on a background thread.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

import app.core.BaseApplication;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Builds on BaseApplication and needs no FirebaseApp, unlike the library, whose getInstance()
     * throws when no default FirebaseApp is initialized.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(BaseApplication.getInstance());
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Task<InstanceIdResult> task = new Task<>();
        new Thread(() -> {
            try {
                task.setResult(read());
            } catch (RuntimeException e) {
                task.setException(e);
            }
        }, "instance-id").start();
        return task;
    }

    private synchronized InstanceIdResult read() {
        SharedPreferences prefs = context.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        String token = prefs.getString("token", null);
        if (id == null || token == null) {
            id = random(8);
            token = id + ":" + random(96);
            prefs.edit().putString("id", id).putString("token", token).commit();
        }
        return new InstanceIdResult(id, token);
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
