// Stand-in for a Play services ad signals (GASS) request parcel: only the field it carries.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzdqt implements Parcelable {
    public static final Creator<zzdqt> CREATOR = new Creator<zzdqt>() {
        @Override
        public zzdqt createFromParcel(Parcel source) {
            return new zzdqt(source.readString());
        }

        @Override
        public zzdqt[] newArray(int size) {
            return new zzdqt[size];
        }
    };

    public final String packageName;

    public zzdqt(String packageName) {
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
