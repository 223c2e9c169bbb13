package app.core;

/** The charging-screen switch the ad plugin hands out. */
public interface INavigator {
    void setEnabled(boolean enabled);

    /**
     * Whether the charging screen is switched on right now.
     */
    boolean isEnabled();
}
