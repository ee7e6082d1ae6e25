// Stand-in for Play services' app set id client: a random id kept per install in SharedPreferences.
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppSet {
    private final Context context;

    private AppSet(Context context) {
        this.context = context;
    }

    public static AppSet getClient(Context context) {
        return new AppSet(context.getApplicationContext());
    }

    /**
     * Id kept per app in preferences; Play services shares it across a developer's apps.
     */
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return Tasks.forResult(new AppSetIdInfo(id));
    }
}
