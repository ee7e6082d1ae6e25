// Stand-in for Firebase Auth's ActionCodeSettings: which kind of mail an action code is for.
package app.auth;

import app.options.TaskOptions;

public final class ResetSettings {
    // 1 is a password reset.
    public int requestType;

    public ResetSettings(TaskOptions options) {
    }
}
