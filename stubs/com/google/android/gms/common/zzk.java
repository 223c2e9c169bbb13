// Stand-in for a Play services certificate check caller-info parcel: only the field it carries.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzk implements Parcelable {
    public static final Creator<zzk> CREATOR = new Creator<zzk>() {
        @Override
        public zzk createFromParcel(Parcel source) {
            return new zzk(source.readString());
        }

        @Override
        public zzk[] newArray(int size) {
            return new zzk[size];
        }
    };

    public final String callingPackage;

    public zzk(String callingPackage) {
        this.callingPackage = callingPackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callingPackage);
    }
}
