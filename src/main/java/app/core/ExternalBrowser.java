/*
 * Fires a view intent for the URL from the application context, which needs NEW_TASK outside an
 * activity; any launch failure is only printed.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

/** Opens a URL in another app. */
public class ExternalBrowser {

    public static void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
