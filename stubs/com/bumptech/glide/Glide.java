// Stand-in for Glide's request chain: with(context).load(resource).into(imageView) shows the resource.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class Glide {
    public int resourceId;

    private Glide() {
    }

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * Sets it synchronously; Glide loads asynchronously.
     */
    public ImageView into(ImageView view) {
        view.setImageResource(resourceId);
        return view;
    }
}
