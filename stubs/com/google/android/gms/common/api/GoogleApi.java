// Stand-in for Play services' GoogleApi: a client bound to one API and its options.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi {
    private final Context context;
    public final String api;
    private final Object options;

    protected GoogleApi(Context context, String api, Object options) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    public Object getApiOptions() {
        return options;
    }
}
