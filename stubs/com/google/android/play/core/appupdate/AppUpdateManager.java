// Stand-in for Play Core's AppUpdateManager: reports the update state a test sets (no update until then).
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

import app.listeners.ScreenHolder;
import app.update.UpdateService;

public class AppUpdateManager {
    public static final int UPDATE_NOT_AVAILABLE = 1, UPDATE_AVAILABLE = 2;
    public static final int INSTALLED = 4, DOWNLOADED = 11;

    /** What the Play Store reports: availability and install status. */
    static int availability = UPDATE_NOT_AVAILABLE;
    public static int installStatus;
    /** The package whose downloaded update completeUpdate installed; null until then. */
    public static String completedPackage;

    public final Context context;
    public final UpdateService service = new UpdateService();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** Sets what the Play Store reports from now on. */
    public static void setUpdate(int availability, int installStatus) {
        AppUpdateManager.availability = availability;
        AppUpdateManager.installStatus = installStatus;
    }

    /** An available update comes with the flow that installs it: the app's Play Store page. */
    public Task getUpdateInfo() {
        PendingIntent flow = null;
        if (availability == UPDATE_AVAILABLE) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            flow = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return Tasks.forResult(new AppUpdateInfo(availability, installStatus, flow));
    }

    public static final class ListenerRegistry {
        private final Set<ScreenHolder> listeners = new LinkedHashSet<>();

        public void register(ScreenHolder listener) {
            listeners.add(listener);
        }

        public void unregister(ScreenHolder listener) {
            listeners.remove(listener);
        }
    }
}
