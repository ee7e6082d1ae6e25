// Stand-in for Play services' ApiExceptionMapper: how a client turns a failed status into an exception.
package com.google.android.gms.common.api.internal;

public final class ApiExceptionMapper {
    public ApiExceptionMapper(int kind) {
    }
}
