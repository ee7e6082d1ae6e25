// Stand-in for Play services' GoogleApi (minified): a client bound to one API and its options.
package a2;

import android.content.Context;

public abstract class a_2 {
    private final Context context;
    public final String api;
    private final Object options;

    protected a_2(Context context, String api, Object options) {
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

    // The 1-based mode that picks which sign-in intent to use.
    public abstract int c();
}
