package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Message;

import com.vividapplab.browser.plus.R;

/** Package added or removed: hands a PackageEvent to the Application on the app bus (R.id.o5). Updates of an installed package are skipped. */
public class PackageEventReceiver extends BroadcastReceiver {
    /** Listens at run time too: from API 26 the manifest entry no longer gets these broadcasts. */
    public static void register(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // These broadcasts carry a package: URI, so without this scheme the filter matches
            // none of them.
            filter.addDataScheme("package");
            context.registerReceiver(new PackageEventReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        BaseApplication app = BaseApplication.getInstance();
        // Nothing is sent when the Application is not running or the intent has no URI. Broadcasts
        // sent during an update carry EXTRA_REPLACING.
        if (app == null || data == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        Message message = Message.obtain();
        message.what = R.id.o5;
        // For example, package:com.example.app gives com.example.app.
        message.obj = new PackageEvent(intent.getAction(), data.getSchemeSpecificPart());
        app.sendMessage(message);
    }
}
