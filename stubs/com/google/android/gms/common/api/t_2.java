// Stand-in for Play Core's InstallException (minified): an update call failed with an error code.
package com.google.android.gms.common.api;

public final class t_2 extends ApiException {
    public t_2(int errorCode) {
        super(new Status(errorCode));
    }
}
