/*
 * Shows the time, date, memory, storage and battery readings above the view that the slot
 * supplies. onCreate builds the layout and asks the slot to load. A message with what R.id.nv that
 * carries the slot id then makes attachChargingView add the view, wake the screen and schedule a
 * reload through R.id.ns. While resumed, R.id.jk re-posts itself to refresh the readings, and
 * pausing removes it. Sliding the layer away or confirming the exit dialog finishes the activity.
 */
package app.core;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.vividapplab.browser.plus.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Lock-screen style activity shown while charging; it hosts the charging view from
 * AdSlot.CHARGING_SCREEN under a slide-to-unlock layer.
 */
public class ChargingScreenActivity extends BaseActivity implements SlideUnlockLayout.OnSlideFinishListener, View.OnClickListener {

    public ImageView menuButton;

    public SlideHintView slideUnlockHint;

    public RingChargeView ringChargeView;

    public TextView timeView;

    public TextView dateView;

    public TextView storageLabel;

    public TextView memoryLabel;

    public TextView storagePercent;

    public TextView memoryPercent;

    /**
     * Holds the slot's view. It is looked up in setupSlideUnlock, filled by attachChargingView and
     * emptied by removeChargingScreen.
     */
    public ViewGroup contentContainer;

    /**
     * Last popup built by showMenuPopup; it stays null until the menu button is first tapped.
     */
    public PopupWindow popupMenu;

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.jh:
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.jk:
                updateTimeDate();
                // Re-posts with a 5000 ms delay, so the readings refresh about every 5 seconds
                // until onActivityPause removes pending R.id.jk messages.
                sendMessageDelayed(R.id.jk, 5000L);
                break;
            case R.id.ns:
                // Releases and clears the slot first, so the reload starts with an empty
                // container.
                removeChargingScreen();
                showChargingScreen();
                break;
            case R.id.nu:
                // equals is false for a null or non-matching obj, so messages for other slots fall
                // through untouched.
                if (AdSlot.CHARGING_SCREEN.getId().equals(message.obj)) {
                    if (!isFinishing()) {
                        finish();
                    }
                    // Marks the message with arg1 = R.id.k3 once this screen has acted on it.
                    message.arg1 = R.id.k3;
                }
                break;
            case R.id.nv:
                // Only a String obj equal to the slot id attaches the view.
                if ((message.obj instanceof String) && AdSlot.CHARGING_SCREEN.getId().equals(message.obj)) {
                    attachChargingView();
                    message.arg1 = R.id.k3;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        slideUnlockHint.resumeAnimation();
        // Sends R.id.jk at once, which starts the refresh loop.
        sendMessage(R.id.jk);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        slideUnlockHint.pauseAnimation();
        // Stops the refresh loop while the activity is not in front.
        removeMessages(R.id.jk);
    }

    public final String formatTime() {
        Calendar calendar = Calendar.getInstance();
        // Gives the 24-hour time zero-padded to two digits, so 9:05 in the evening becomes
        // "21:05"; Locale.ENGLISH keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    public final String formatDate() {
        long now = System.currentTimeMillis();

        // Builds the date as the weekday name, a comma, then the abbreviated month and day,
        // formatted in the device locale.
        String monthDay = DateUtils.formatDateTime(app, now,
                DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE);

        return DateUtils.formatDateTime(app, now, DateUtils.FORMAT_SHOW_WEEKDAY) + ", " + monthDay;
    }

    public final void showChargingScreen() {
        // The view is attached later, when the R.id.nv message reaches handleMessage.
        AdSlot.CHARGING_SCREEN.load(true);
    }

    public final void setupSlideUnlock() {
        FrameLayout container = findViewById(R.id.oz);
        // The unlock layout fills the container and is its own touch view, so a slide anywhere on
        // it can reach onSlideFinish.
        SlideUnlockLayout slideUnlockLayout = new SlideUnlockLayout(this);
        container.addView(slideUnlockLayout,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.b4, null);
        slideUnlockLayout.addView(layout,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        slideUnlockLayout.setTouchView(slideUnlockLayout);
        slideUnlockLayout.setOnSlidingFinishListener(this);

        slideUnlockHint = new SlideHintView(this);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The hint sits 30 dp above the bottom with 10 dp side margins, converted to pixels for
        // the screen density.
        params.bottomMargin = DensityUtils.dpToPx(this, 30.0f);
        params.leftMargin = DensityUtils.dpToPx(this, 10.0f);
        params.rightMargin = DensityUtils.dpToPx(this, 10.0f);
        slideUnlockHint.setHintText("Slide To Unlock");
        layout.addView(slideUnlockHint, params);

        LinearLayout batteryContainer = layout.findViewById(R.id.bm);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DensityUtils.dpToPx(this, 70.0f),
                DensityUtils.dpToPx(this, 70.0f)
        );

        ringChargeView = new RingChargeView(this);
        // The ring shows 60 of 100 until the first updateTimeDate sets the real battery level.
        ringChargeView.setMax(100);
        ringChargeView.setProgress(60);
        ringChargeView.setTextColor(getResources().getColor(R.color.f6));
        ringChargeView.setTextSize(DensityUtils.spToPx(this, 14.0f));
        ringChargeView.setFinishedColor(getResources().getColor(R.color.ak));
        ringChargeView.setUnfinishedColor(getResources().getColor(R.color.am));
        ringChargeView.setRingColor(getResources().getColor(R.color.al));
        ringChargeView.setRingSize(DensityUtils.dpToPx(this, 2.0f));

        // Index 0 puts the ring before the container's existing children.
        batteryContainer.addView(ringChargeView, 0, layoutParams);

        timeView = findViewById(R.id.q3);
        dateView = findViewById(R.id.q0);

        storagePercent = findViewById(R.id.i5);
        memoryPercent = findViewById(R.id.qy);

        storageLabel = findViewById(R.id.qx);
        storageLabel.setText("Storage");
        memoryLabel = findViewById(R.id.i4);
        memoryLabel.setText("Memory");
        TextView batteryLabel = findViewById(R.id.bn);
        batteryLabel.setText("Battery");

        menuButton = findViewById(R.id.rt);
        menuButton.setOnClickListener(this);

        View batteryRow = findViewById(R.id.i3);
        View storageRow = findViewById(R.id.qw);

        batteryContainer.setOnClickListener(this);
        batteryRow.setOnClickListener(this);
        storageRow.setOnClickListener(this);

        memoryLabel.setText("Memory");
        storageLabel.setText("Storage");
        batteryLabel.setText("Battery");

        contentContainer = findViewById(R.id.hb);
    }

    public final void handleLaunchIntent() {
        // A missing extra defaults to 0, which passes true to handleLaunch; any other flag passes
        // false.
        int launchFlag = getIntent().getIntExtra("smart_charging_launch_flag", 0);
        ChargingLaunchHelper.handleLaunch(this, launchFlag == 0);
    }

    public final void removeChargingScreen() {
        AdSlot.CHARGING_SCREEN.release();
        // Guards the case where the container was never looked up.
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
    }

    public final void attachChargingView() {
        try {
            View view = AdSlot.CHARGING_SCREEN.getView();
            if (view != null) {
                // A view can have only one parent, and addView throws if it is still attached, so
                // it is detached from any previous container first.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                contentContainer.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PowerManager powerManager = (PowerManager) app.getSystemService(POWER_SERVICE);
        // Only when the screen is off does a bright wake lock with ACQUIRE_CAUSES_WAKEUP turn it
        // on; the lock is released at once instead of being held for the 10-second timeout.
        if (powerManager != null && !powerManager.isScreenOn()) {
            try {
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "app:bright"
                );
                wakeLock.acquire(10000L);
                wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PlacementConfig config = PlacementConfigStore.getInstance().getConfig(AdSlot.CHARGING_SCREEN.getConfigId());
        if (config != null) {
            // A configured 0 hours becomes 0.05. That gives 0.05 × 3600000 = 180000 ms, a 3-minute
            // reload, while 2 hours gives 7200000 ms. With no config, no reload is scheduled.
            float hours = config.getRefreshHours() == 0.0f ? 0.05f : config.getRefreshHours();
            sendMessageDelayed(R.id.ns, (long) (3600000f * hours));
        }
    }

    public final void setLockTimeout() {
        ScreenStyle.apply(this, 30);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key and never calls the superclass, so Activity's own onKeyDown
        // handling does not run here.
        return false;
    }

    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringResources.getString(this, R.string.db));
        builder.setMessage(StringResources.getString(this, R.string.d_));
        builder.setNegativeButton(StringResources.getString(this, R.string.da), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Confirming disables the navigator of the main app's plugin and then finishes; the
        // negative button only closes the dialog.
        builder.setPositiveButton(StringResources.getString(this, R.string.d9), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((MainActivity2) app).getAmxPlugin().getNavigator().setEnabled(false);
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // AlertDialog's buttons are available from getButton only once it is shown, so the colour
        // is set after show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.ev));
    }

    public final void updateTimeDate() {
        // Cập nhật thời gian và ngày tháng
        timeView.setText(formatTime());
        dateView.setText(formatDate());

        // The ratio is scaled by 100 and truncated toward zero, so 0.437 becomes "43%".
        float memUsage = MemoryUsageReader.getUsageRatio(this);
        memoryPercent.setText((int) (memUsage * 100) + "%");
        memoryPercent.setTextColor(Color.WHITE);

        int batteryLevel = BatteryInfoReader.get(app).getLevel();
        // The level goes into the ring, whose max was set to 100.
        ringChargeView.setProgress(batteryLevel);
        ringChargeView.setTextColor(Color.WHITE);

        float storageUsage = StorageUsageReader.getUsageRatio(this);
        storagePercent.setText((int) (storageUsage * 100) + "%");
        storagePercent.setTextColor(Color.WHITE);

        storageLabel.setTextColor(Color.WHITE);
        memoryLabel.setTextColor(Color.WHITE);
    }

    public final void showMenuPopup(View anchor) {
        View popupView = LayoutInflater.from(this)
                .inflate(R.layout.dr, null);

        TextView exitView = popupView.findViewById(R.id.i8);
        exitView.setText(StringResources.getString(this, R.string.l4));
        exitView.setOnClickListener(this);

        popupMenu = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        popupMenu.setFocusable(true);
        popupMenu.setOutsideTouchable(true);
        // A non-null background is set so that outside touches can dismiss the popup on platforms
        // where PopupWindow needs one for that.
        popupMenu.setBackgroundDrawable(new BitmapDrawable(getResources()));

        // Shown below the anchor, shifted 40 dp left and 4 dp down.
        popupMenu.showAsDropDown(
                anchor,
                -DensityUtils.dpToPx(app, 40.0f), // x offset
                DensityUtils.dpToPx(app, 4.0f)   // y offset
        );
    }

    @Override
    public void onSlideFinish() {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The menu button opens the popup, and its exit item dismisses the popup and asks for
        // confirmation.
        if (id == R.id.rt) {
            showMenuPopup(menuButton);
        } else if (id == R.id.i8) {
            if (popupMenu != null) {
                popupMenu.dismiss();
            }
            showExitDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac);
        handleLaunchIntent();
        setLockTimeout();
        // Order matters: setContentView must come first so the lookups succeed, and
        // setupSlideUnlock must run before the load so that contentContainer exists when the view
        // arrives.
        setupSlideUnlock();
        showChargingScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // slideUnlockHint is set by setupSlideUnlock, which onCreate always calls before this can
        // run.
        slideUnlockHint.release();
        removeChargingScreen();
    }
}
