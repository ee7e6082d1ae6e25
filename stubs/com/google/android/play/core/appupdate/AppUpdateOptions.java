// Stand-in for Play Core's AppUpdateOptions: defaultOptions() gives the default options.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    public static AppUpdateOptions defaultOptions() {
        return new AppUpdateOptions();
    }
}
