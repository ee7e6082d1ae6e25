// Stand-in for AndroidX's WindowCompat edge-to-edge helper.
package compat;

import android.view.Window;

public final class WindowHelper {

    public static void applyEdgeToEdge(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
