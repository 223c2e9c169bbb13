// Stand-in for the Google Mobile Ads SDK (not served by a registry): the targeting the SDK hands a custom event.
package com.google.android.gms.ads.mediation;

import java.util.Date;

public interface MediationAdRequest {
    Date getBirthday();

    int getGender();
}
