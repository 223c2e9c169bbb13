/*
 * Lets Android rebuild DeviceAuthDialog.RequestState objects, and arrays of them, from a Parcel by
 * passing the parcel to RequestState's own constructor.
 */
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestStateCreator implements Parcelable.Creator<DeviceAuthDialog.RequestState> {
    @Override
    public DeviceAuthDialog.RequestState createFromParcel(Parcel source) {
        return new DeviceAuthDialog.RequestState(source);
    }

    @Override
    public DeviceAuthDialog.RequestState[] newArray(int size) {
        return new DeviceAuthDialog.RequestState[size];
    }
}
