// Stand-in for Firebase Auth's AdditionalUserInfo: the sign-in provider's profile.
package com.google.firebase.auth;

import java.util.Map;

public final class AdditionalUserInfo {
    private final Map<String, Object> profile;

    public AdditionalUserInfo(Map<String, Object> profile) {
        this.profile = profile;
    }

    public Map<String, Object> getProfile() {
        return profile;
    }
}
