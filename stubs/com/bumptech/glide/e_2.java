// Stand-in for a minified view-binding helper (e_2.l): finds a view by id below the given root.
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

public final class e_2 {

    // The root itself is not matched, only views inside it.
    public static View l(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
