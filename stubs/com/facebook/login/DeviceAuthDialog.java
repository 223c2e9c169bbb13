// Stand-in for the Facebook SDK's device login dialog (sign-in is a host service): only the
// polling state it keeps across a parcel, which the app's RequestStateCreator rebuilds.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceAuthDialog {
    public static class RequestState implements Parcelable {
        public static final Creator<RequestState> CREATOR = new RequestStateCreator();

        public String userCode;
        public String requestCode;
        public long interval;
        public long lastPoll;

        public RequestState() {
        }

        protected RequestState(Parcel in) {
            userCode = in.readString();
            requestCode = in.readString();
            interval = in.readLong();
            lastPoll = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userCode);
            dest.writeString(requestCode);
            dest.writeLong(interval);
            dest.writeLong(lastPoll);
        }
    }
}
