/*
 * Keeps per-ad-type daily request and show counts plus the last show time in preferences, under
 * keys built from keyPrefix, and decides whether an ad may show. Callers record events through
 * recordRequest and recordShow. canShow first resets the window if its begin time is over 24 hours
 * old. It then applies the network, screen, switch, request-limit, start-delay, interval and
 * show-limit checks in that order. Subclasses change behaviour by overriding the four default
 * hooks.
 */
package app.core;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/**
 * 封装广告频次控制通用逻辑。每种广告派生类提供自己的键名前缀。
 */
public abstract class AdFrequencyCap implements AdFrequencyPolicy {

    public BaseApplication context;
    public AdManagerHandler manager;
    public String keyPrefix;

    /**
     * The prefix keeps each subclass's stored counters apart; with prefix "p" the keys are
     * "p_request_count", "p_show_count", "p_show_time" and "p_begin_time".
     */
    public AdFrequencyCap(BaseApplication context, AdManagerHandler manager, String keyPrefix) {
        this.context = context;
        this.manager = manager;
        this.keyPrefix = keyPrefix;
    }

    // ---------- 可由子类覆盖的默认值 ----------
    public boolean requiresNetworkCheck() {
        return false;
    }

    public boolean ignoresInterval() {
        return false;
    }

    public boolean requiresScreenOn() {
        return false;
    }

    public void onCapReached() {
        // 默认实现为空
    }

    // ---------- 时间戳工具 ----------
    public long getBeginTime() {
        return manager.getEngine().getPrefs().loadBeginTime(beginTimeKey());
    }

    public void setBeginTime(long t) {
        manager.getEngine().getPrefs().saveBeginTime(beginTimeKey(), t);
    }

    /**
     * Pushing the begin time back far beyond a day makes the next recordRequest, recordShow or
     * canShow start a new window.
     */
    public void expireBeginTime() {
        setBeginTime(System.currentTimeMillis() - 24L * 60L * 60L * 1000L * 24L); // 24 days ago
    }

    public long getShowTime() {
        return manager.getEngine().getPrefs().loadShowTime(showTimeKey());
    }

    public void setShowTime(long t) {
        manager.getEngine().getPrefs().saveShowTime(showTimeKey(), t);
    }

    // ---------- 计数工具 ----------
    public int getRequestCount() {
        return manager.getEngine().getPrefs().loadRequestCount(requestCountKey());
    }

    public void setRequestCount(int c) {
        manager.getEngine().getPrefs().saveRequestCount(requestCountKey(), c);
    }

    public int getShowCount() {
        return manager.getEngine().getPrefs().loadShowCount(showCountKey());
    }

    public void setShowCount(int c) {
        manager.getEngine().getPrefs().saveShowCount(showCountKey(), c);
    }

    // ---------- AdFrequencyPolicy 接口实现 ----------
    @Override
    public void recordRequest() {
        // The request count restarts at 1 once more than 24 hours have passed since the begin
        // time, and a new window begins now.
        if (System.currentTimeMillis() - getBeginTime() > 24L * 60L * 60L * 1000L) {
            setBeginTime(System.currentTimeMillis());
            setRequestCount(1);
        } else {
            setRequestCount(getRequestCount() + 1);
        }
    }

    @Override
    public void recordShow() {
        // Shares the begin time with recordRequest, so a window opened here also restarts the
        // request window's timing; the show time is stamped on either branch.
        if (System.currentTimeMillis() - getBeginTime() > 24L * 60L * 60L * 1000L) {
            setBeginTime(System.currentTimeMillis());
            setShowCount(1);
        } else {
            setShowCount(getShowCount() + 1);
        }
        setShowTime(System.currentTimeMillis());
    }

    @Override
    public boolean canShow(AdConfig params) {
        // Runs before the null check, so stale counters are cleared even when no config is passed.
        resetIfNewDay();

        if (params == null) return false;

        // The network is checked only when the subclass asks for it.
        if (requiresNetworkCheck()) {
            if (!NetworkUtils.isConnected(context)) return false;
        }
        // The screen is required to be on and unlocked only when the subclass asks for it.
        if (requiresScreenOn()) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (!pm.isScreenOn() || km.isKeyguardLocked()) {
                return false;
            }
        }

        boolean enabled = params.isEnabled();
        AdSwitchLogger.log(enabled);
        if (!enabled) return false;

        int requestLimit = params.getRequestLimit();
        // A request limit of 0 blocks every show, since any stored count is at least 0.
        if (getRequestCount() >= requestLimit) {
            markRequestLimitReached();
            return false;
        }

        if (!ignoresInterval()) {
            // Example: a start delay of 2 hours gives 7,200,000 ms, so the ad is held back until
            // the app has been installed that long.
            long beginInterval = params.getStartDelayHours() * 60L * 60 * 1000; // hours → ms
            if (beginInterval > InstallInfo.getInstance().getTimeSinceInstall()) {
                return false;
            }
        }


        // A show time of 0 means no show was recorded, so the first show passes without the
        // interval or show-limit checks.
        if (getShowTime() == 0) {
            return true;
        }

        float freq = params.getShowIntervalHours();
        // Example: 0.5 hours becomes 1,800,000 ms, so a show 20 minutes after the last one is
        // refused.
        if (System.currentTimeMillis() - getShowTime() < (long) (freq * 3600000f)) {
            return false;
        }

        int showLimit = params.getShowLimit();
        if (getShowCount() >= showLimit) {
            onCapReached();
            return false;
        }

        return true;
    }

    /**
     * Applies the same start-delay test as canShow, but regardless of ignoresInterval.
     */
    public boolean isIntervalSatisfied(AdConfig params) {
        return params.getStartDelayHours() * 60L * 60 * 1000 <= InstallInfo.getInstance().getTimeSinceInstall();
    }

    // ---------- 内部小工具 ----------
    public String requestCountKey() {
        return keyPrefix + "_request_count";
    }

    public String showCountKey() {
        return keyPrefix + "_show_count";
    }

    public String showTimeKey() {
        return keyPrefix + "_show_time";
    }

    public String beginTimeKey() {
        return keyPrefix + "_begin_time";
    }

    public void markRequestLimitReached() {
        Analytics.logEvent(context, EventNames.AD_CATEGORY, EventNames.AD_LIMIT_ACTION, keyPrefix + "_reached_request_limit");
    }

    public void resetIfNewDay() {
        // Unlike recordRequest, this resets both counts to 0 rather than 1, since no event is
        // being recorded here.
        if (System.currentTimeMillis() - getBeginTime() > 24 * 60 * 60 * 1000) {
            setBeginTime(System.currentTimeMillis());
            setRequestCount(0);
            setShowCount(0);
        }
    }
}
