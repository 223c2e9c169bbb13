// Stand-in for a Play services ad signals (GASS) program response parcel: only the field it carries.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzdrf implements Parcelable {
    public static final Creator<zzdrf> CREATOR = new Creator<zzdrf>() {
        @Override
        public zzdrf createFromParcel(Parcel source) {
            return new zzdrf(source.createByteArray());
        }

        @Override
        public zzdrf[] newArray(int size) {
            return new zzdrf[size];
        }
    };

    public final byte[] signals;

    public zzdrf(byte[] signals) {
        this.signals = signals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(signals);
    }
}
