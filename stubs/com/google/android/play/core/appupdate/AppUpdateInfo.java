// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    /** Update availability: 1 none, 2 available. */
    public final int updateAvailability;
    /** Install status: 11 downloaded. */
    public final int installStatus;
    /** The update flow, when an update is available. */
    public final PendingIntent updateIntent;
    /** Whether the flow was started from this info. */
    public boolean flowStarted;

    public AppUpdateInfo(int updateAvailability, int installStatus, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updateIntent = updateIntent;
    }
}
