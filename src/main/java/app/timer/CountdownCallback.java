package app.timer;

/** Told when a LogoutCountdownTimer of kind 1 runs out. */
public interface CountdownCallback {
    void onTimerFinished();
}
