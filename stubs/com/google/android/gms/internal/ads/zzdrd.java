// Stand-in for a Play services ad signals (GASS) program request parcel: only the field it carries.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzdrd implements Parcelable {
    public static final Creator<zzdrd> CREATOR = new Creator<zzdrd>() {
        @Override
        public zzdrd createFromParcel(Parcel source) {
            return new zzdrd(source.readString());
        }

        @Override
        public zzdrd[] newArray(int size) {
            return new zzdrd[size];
        }
    };

    public final String packageName;

    public zzdrd(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
    }
}
