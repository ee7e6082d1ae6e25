// Stand-in for Play Core's context module: keeps the context the update component is built on.
package update;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
