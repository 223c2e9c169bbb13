// Stand-in for the app store's billing service (no store on this machine): it answers unpaid;
// only a test's own call to setPaid changes that.
package app.core;

import android.content.Context;

public final class BillingService {
    public static boolean paid;

    public static boolean isPaid(Context context) {
        return paid;
    }

    public static void setPaid(boolean value) {
        paid = value;
    }
}
