// Stand-in for a minified context holder (m_2): keeps the context the update component is built on.
package com.bumptech.glide.manager;

import android.content.Context;

public final class m_2 {
    public final Context a;

    public m_2(Context context) {
        this.a = context;
    }
}
