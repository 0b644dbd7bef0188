// Stand-in for the push messaging client, which cannot be had here: register() hands out one
// registration id for this install, kept in the app's preferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GoogleCloudMessaging {
    final SharedPreferences preferences;

    public GoogleCloudMessaging(Context context) {
        preferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    public String register() {
        String id = preferences.getString("reg_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("reg_id", id).apply();
        }
        return id;
    }
}
