/*
 * Parcelable creator that reads a ResolveAccountRequest from a field-tagged parcel. Fields are
 * read by id until the object's end position. Unknown ids are skipped, and fields absent from the
 * parcel keep their defaults of 0 or null.
 */
package app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.ResolveAccountRequest;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends, and the loop stops there.
        int end = ParcelReader.beginObject(parcel);
        Account account = null;
        int versionCode = 0;
        GoogleSignInAccount googleSignInAccount = null;
        int sessionId = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // Ids map as 1 version code, 2 Account, 3 session id, 4 GoogleSignInAccount. Any other
            // id is skipped so later fields still line up.
            if (fieldId == 1) {
                versionCode = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
            } else if (fieldId == 3) {
                sessionId = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                googleSignInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            }
        }
        ParcelReader.endObject(parcel, end);
        // Constructor order is version, account, session id, sign-in account, which differs from
        // the field ids for the last two.
        return new ResolveAccountRequest(versionCode, account, sessionId, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountRequest[size];
    }
}
