/*
 * Debug screen that lists named test actions in a ListView and runs the chosen one on tap.
 * buildMenu fills an insertion-ordered map from title to action and copies its keys into
 * menuTitles, which backs the adapter. onItemClick maps a row position to its title and then to
 * the action. Most actions change app-wide state through app: install age, ad slot timers,
 * subscription, dialogs, clipboard and the Firebase token. The start, resume and stop callbacks
 * also notify SessionTracker.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.vividapplab.browser.plus.R;

import org.joor.Reflect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DebugActivity extends BaseMessageActivity implements AdapterView.OnItemClickListener {
    /**
     * Position-indexed copy of menuActions' keys. Row N of the list is the Nth title put into the
     * map.
     */
    public List<String> menuTitles = new ArrayList<>();
    /**
     * A LinkedHashMap keeps put order, so titles appear in the order buildMenu adds them. Reusing
     * a title replaces the earlier action and keeps the entry's original position.
     */
    public Map<String, DebugAction> menuActions = new LinkedHashMap<>();
    public EditText inputField;
    /**
     * Set at the end of onCreate. Every action that reads it does so only when clicked.
     */
    public MainActivity2 app;

    public interface DebugAction {
        void execute();
    }

    public static EditText getInputField(DebugActivity activity) {
        return activity.inputField;
    }

    public static MainActivity2 getApp(DebugActivity activity) {
        return activity.app;
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();
        SessionTracker.onResumed();
    }

    public final void buildMenu() {
        // The current channel is built into the title once, when the menu is built. The title does
        // not refresh after switching until the activity is recreated.
        this.menuActions.put("点击切换为自定义渠道： (当前:" + SdkHolder.getInstance().getChannel() + ")", new CustomChannelAction(this));
        // 43200000 ms is 12 hours, added to the stored time since install.
        this.menuActions.put("应用运行时间快进 12 小时", () -> InstallInfo.getInstance().setTimeSinceInstall(InstallInfo.getInstance().getTimeSinceInstall() + 43200000));
        this.menuActions.put("YYW 间隔快进 1 小时", () -> DebugActivity.this.shiftShowTimeByOneHour(AdSlot.APP_OUTER_AD));
        this.menuActions.put("网页时间间隔快进 1 小时", () -> DebugActivity.this.shiftShowTimeByOneHour(AdSlot.WEB_SITE_PAGE));
        this.menuActions.put("播放器间隔快进 1 小时", () -> DebugActivity.this.shiftShowTimeByOneHour(AdSlot.PLAY_VIDEO));
        // These entries reset the slot rather than shifting its show time.
        this.menuActions.put("播放器间隔快进 24 小时", () -> DebugActivity.this.resetSlot(AdSlot.PLAY_VIDEO));
        this.menuActions.put("闪屏广告时间进 24 小时", () -> DebugActivity.this.resetSlot(AdSlot.SPLASH));
        this.menuActions.put("解锁视频功能快捷进 24 小时", () -> {
            resetSlot(AdSlot.FUNCTION_GIFT);
            resetSlot(AdSlot.FUNCTION_GIFT_NOTIFY);
        });
        this.menuActions.put("Close 间隔快进 1 小时", () -> {
            shiftShowTimeByOneHour(AdSlot.SWIPE_CLOSE);
            shiftShowTimeByOneHour(AdSlot.WEATHER_CLOSE);
        });
        this.menuActions.put("AdMob Mediation", this::onMediationItemClick);
        this.menuActions.put("订阅", () -> {
            // Passes the current subscription flag from the feature flags to the "bmll" module.
            // The cast fails if that module is not a BmllPlugin.
            boolean isSubscribed = DebugActivity.this.app.getFeatureFlags().isSubscribed();
            BmllPlugin subscriptionPlugin = (BmllPlugin) DebugActivity.this.app.getModule("bmll");
            subscriptionPlugin.setSubscribed(isSubscribed);
        });
        this.menuActions.put("好评测试", () -> new RateDialogFragment().show(getSupportFragmentManager(), "RateFragment"));
        this.menuActions.put("分享测试", () -> new ShareDialog().show(getSupportFragmentManager(), "ShareFragment"));
        this.menuActions.put("订阅重启", () -> {
            // Opens the subscribe activity marked as coming from a successful subscription.
            Intent intent = new Intent(this, ActivityClasses.getSubscribeActivity());
            intent.putExtra("from", "subscribe_success");
            startActivity(intent);
        });
        this.menuActions.put("弹出解锁通知", () -> {
            app.sendEmpty(R.id.jg);
            BaseApplication.getInstance().setBaseContext(null);
        });
        this.menuActions.put("清空播放记录", UnlockHelper::clearPlayRecords);
        // Runs asynchronously. On failure the exception is logged as a warning. On success the
        // token is logged and shown in a short toast on this activity.
        this.menuActions.put("subscribeToTopic", () -> FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(BaseMessageActivity.TAG, "getInstanceId failed", task.getException());
                return;
            }
            String message = "InstanceID Token: " + task.getResult().getToken();
            Log.e(BaseMessageActivity.TAG, message);
            Toast.makeText(DebugActivity.this, message, Toast.LENGTH_SHORT).show();
        }));
        this.menuActions.put("copy user id", () -> {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("user id", app.getStartupState().getUserId()));
            Toast.makeText(app, "Success!!", Toast.LENGTH_LONG).show();
        });
        // Reaches into the SDK singleton by field and method names through jOOR reflection and
        // saves an empty string as the ad config. If any name in the chain does not exist, the
        // lookup throws at runtime.
        this.menuActions.put("clear advert", () ->
                Reflect.on(SdkHolder.getInstance())
                        .field("mSdkApp")
                        .call("getAdsModule")
                        .call("getAdsSharedPrefManager")
                        .call("saveAdConfig", new Object[]{""})
        );
        // Runs after all puts, so menuTitles matches the map's final key order exactly.
        this.menuTitles.addAll(this.menuActions.keySet());
    }

    @Override
    public void setupContent() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutInflater().inflate(R.layout.a3, null));
        // The a9 view closes the screen.
        findViewById(R.id.a9).setOnClickListener(view -> DebugActivity.this.finish());
        this.inputField = findViewById(R.id.ed);
        // The adapter below reads menuTitles, so the menu has to be built first. The actions read
        // app only when clicked, after it is set.
        buildMenu();
        // The adapter holds the menuTitles list itself, so it must be filled before the list is
        // shown.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.menuTitles);
        ListView listView = findViewById(R.id.e1);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(this);
        // This cast throws if the application object is not a MainActivity2.
        this.app = (MainActivity2) BaseApplication.getInstance();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Relies on menuTitles and menuActions holding the same titles. An unknown title would
        // give a null action and throw here.
        this.menuActions.get(this.menuTitles.get(position)).execute();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        SessionTracker.onStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        SessionTracker.onStopped();
    }

    public final void resetSlot(AdSlot adSlot) {
        // Clears the stored state of the slot through the plugin's slot store.
        this.app.getAmxPlugin().getSlotStore().getSlot(adSlot).reset();
    }

    public final void shiftShowTimeByOneHour(AdSlot adSlot) {
        shiftShowTime(adSlot, 1);
    }

    // Moves the stored last-show time of the slot back by the given number of hours.
    public final void shiftShowTime(AdSlot adSlot, long hours) {
        // The key is the slot's key plus "_show_time", as a long in plugin storage. Example: a
        // stored value of 10000000 with hours 1 becomes 6400000, because 3600000 ms is one hour.
        String key = adSlot.getKey() + "_show_time";
        long showTime = this.app.getAmxPlugin().getPrefs().getStorage().getLong(key);
        this.app.getAmxPlugin().getPrefs().getStorage().putLong(key, showTime - (hours * 3600000));
    }

    public void onMediationItemClick() {
    }
}
