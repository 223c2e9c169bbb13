package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.vividapplab.browser.plus.R;

/**
 * The charger was plugged in: asks the Application (R.id.ji) to open the charging screen, unless the
 * user turned the feature off through the ad plugin's navigator.
 */
public class PowerConnectedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action given to this receiver is ignored.
        if (!Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            return;
        }
        // The cast requires the Application to be a MainActivity2.
        MainActivity2 app = (MainActivity2) BaseApplication.getInstance();
        // With no plugin, or with its navigator turned off, no charging screen is requested.
        if (app == null || app.getAmxPlugin() == null || !app.getAmxPlugin().getNavigator().isEnabled()) {
            return;
        }
        Message message = Message.obtain();
        message.what = R.id.ji;
        // 0: opened by the charger (smart_charging_launch_flag).
        message.arg2 = 0;
        app.sendMessage(message);
    }
}
