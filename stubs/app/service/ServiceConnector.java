// Stand-in for Play Core's service connection: update service calls run on its handler (the main looper's here).
package app.service;

import android.os.Handler;
import android.os.Looper;

public class ServiceConnector {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }
}
