// Stand-in for the Play services connection result; m() tells whether the connection succeeded.
package com.google.android.gms.common;

public final class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean m() {
        return errorCode == 0;
    }
}
