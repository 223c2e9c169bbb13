// Stand-in for a Play services ad signals (GASS) listener registration parcel: only the field it carries.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzdqs implements Parcelable {
    public static final Creator<zzdqs> CREATOR = new Creator<zzdqs>() {
        @Override
        public zzdqs createFromParcel(Parcel source) {
            return new zzdqs(source.readString());
        }

        @Override
        public zzdqs[] newArray(int size) {
            return new zzdqs[size];
        }
    };

    public final String packageName;

    public zzdqs(String packageName) {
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
