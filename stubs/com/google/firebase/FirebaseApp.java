// Stand-in for Firebase's FirebaseApp: the default app of the running application, with its options and components.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;
    public final FirebaseOptions options;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
        this.options = new FirebaseOptions(context);
    }

    /** The default app belongs to the running application; a new application gets a new app. */
    public static synchronized FirebaseApp getInstance() {
        Context current = ActivityThread.currentApplication();
        if (instance == null || instance.context != current) {
            // Created on demand, whereas Firebase's getInstance throws IllegalStateException when
            // the default app was never initialized.
            instance = new FirebaseApp(current);
        }
        return instance;
    }

    public void ensureActive() {
        // Being replaced by getInstance counts as deleted here, not a delete() call.
        if (instance != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public synchronized Object getComponent(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == FirebaseInAppMessaging.class) {
                component = new FirebaseInAppMessaging();
            } else if (type == FirebaseMessaging.class) {
                component = new FirebaseMessaging(this);
            } else {
                throw new IllegalArgumentException("No component registered for " + type.getName());
            }
            components.put(type, component);
        }
        return component;
    }
}
