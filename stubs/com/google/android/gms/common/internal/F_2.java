// Stand-in for Play services' Preconditions (minified), with the status-to-exception helper.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class F_2 {
    private F_2() {
    }

    public static <T> T g(T reference) {
        return h(reference, "null reference");
    }

    public static <T> T h(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String d(String string) {
        return e(string, "Given String is empty or null");
    }

    public static String e(String string, Object message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    public static ApiException k(Status status) {
        return new ApiException(status);
    }
}
