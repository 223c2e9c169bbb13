// Stand-in for a Play services ad signals (GASS) response parcel: only the field it carries.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzdqv implements Parcelable {
    public static final Creator<zzdqv> CREATOR = new Creator<zzdqv>() {
        @Override
        public zzdqv createFromParcel(Parcel source) {
            return new zzdqv(source.createByteArray());
        }

        @Override
        public zzdqv[] newArray(int size) {
            return new zzdqv[size];
        }
    };

    public final byte[] signals;

    public zzdqv(byte[] signals) {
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
