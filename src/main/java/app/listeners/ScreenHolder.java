package app.listeners;

import com.dorveno.bpexch.Mainscreen;

/** Holds a reference to a {@link Mainscreen}. */
public final class ScreenHolder {

    /**
     * Final, so the held screen never changes after construction.
     */
    public final Mainscreen screen;

    public ScreenHolder(Mainscreen screen) {
        this.screen = screen;
    }
}
