package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Battery level of the charging screen, kept from the sticky ACTION_BATTERY_CHANGED broadcast; the
 * scale it reports is kept in BatteryPrefs. start() also listens for the charger being plugged in
 * where a manifest receiver no longer gets that broadcast (API 26 and later).
 */
public class BatteryInfoReader extends BroadcastReceiver {
    /**
     * Created on first getInstance; later Contexts are ignored.
     */
    public static BatteryInfoReader instance;
    public final Context context;
    public int rawLevel = -1;
    public boolean started;

    public BatteryInfoReader(Context context) {
        // The application context is kept so the singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized BatteryInfoReader getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryInfoReader(context);
        }
        return instance;
    }

    public static BatteryInfoReader get(Context context) {
        return getInstance(context);
    }

    /**
     * Repeat calls do nothing, so the receivers are registered only once.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // registerReceiver returns the current sticky broadcast, which is fed straight to
        // onReceive so the level is known before the next change.
        Intent sticky = context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            onReceive(context, sticky);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(new PowerConnectedReceiver(), new IntentFilter(Intent.ACTION_POWER_CONNECTED));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stays -1 when the broadcast has no level extra.
        rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing or non-positive scale leaves the stored scale unchanged.
        if (scale > 0) {
            BatteryPrefs.setBatteryScale(this.context, scale);
        }
    }

    /** Percent charged, 0 to 100; read from the sticky broadcast when nothing was received yet. */
    public int getLevel() {
        if (rawLevel < 0) {
            // A null receiver only reads the sticky broadcast without registering.
            Intent sticky = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (sticky != null) {
                onReceive(context, sticky);
            }
        }
        if (rawLevel < 0) {
            return 0;
        }
        // Integer division. Level 57 on scale 200 gives 28.
        return rawLevel * 100 / BatteryPrefs.getBatteryScale(context);
    }
}
