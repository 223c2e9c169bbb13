package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.vividapplab.browser.plus.R;

/** Package added or removed: hands a PackageEvent to the Application on the app bus (R.id.o5). Updates of an installed package are skipped. */
public class PackageEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        BaseApplication app = BaseApplication.getInstance();
        if (app == null || data == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        Message message = Message.obtain();
        message.what = R.id.o5;
        message.obj = new PackageEvent(intent.getAction(), data.getSchemeSpecificPart());
        app.sendMessage(message);
    }
}
