package app.core;

/**
 * A placement's settings: whether it is on, its daily request and show limits, the delay after
 * install before it may show, the hours between shows and the hours between refreshes.
 */
public class AdConfig {
    public boolean enabled = true;
    /**
     * Defaults until the placement's settings replace them: 50 requests and 20 shows a day.
     */
    public int requestLimit = 50;
    public int showLimit = 20;
    public long startDelayHours;
    /**
     * Fractional hours, e.g. 0.5 means thirty minutes between shows.
     */
    public float showIntervalHours;
    public float refreshHours;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getRequestLimit() {
        return requestLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public long getStartDelayHours() {
        return startDelayHours;
    }

    public float getShowIntervalHours() {
        return showIntervalHours;
    }

    public float getRefreshHours() {
        return refreshHours;
    }
}
