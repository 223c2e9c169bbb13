package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.vividapplab.browser.plus.R;

/**
 * Shares the app's store page through the system chooser and tells the Application (R.id.j4, obj =
 * where the share came from) so the share placement counts it.
 */
public class ShareHelper {
    public static void share(Activity activity, String from) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The store link uses this app's package name, so it always points at the installed app.
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // On a false result the message is skipped, so the share is not counted.
        if (!ActivityLauncher.launch(activity, Intent.createChooser(send, null))) {
            return;
        }
        Message message = Message.obtain();
        message.what = R.id.j4;
        message.obj = from;
        BaseApplication.getInstance().sendMessage(message);
    }
}
