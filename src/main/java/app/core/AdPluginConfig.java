package app.core;

/** The ad plugin's own settings: fresh start, whether ads are allowed, and the start page. */
public class AdPluginConfig {
    public boolean freshStart;
    /**
     * Off until set.
     */
    public boolean allowed;
    /**
     * Has no setter and stays null unless the field is written directly.
     */
    public String startUrl;

    public void setFreshStart(boolean freshStart) {
        this.freshStart = freshStart;
    }

    public boolean isFreshStart() {
        return freshStart;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public String getStartUrl() {
        return startUrl;
    }
}
