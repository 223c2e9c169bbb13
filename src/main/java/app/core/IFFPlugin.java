package app.core;

/** The ad plugin ("amxlk") as the screens see it: AdManagerHandler implements it. */
public interface IFFPlugin {
    /**
     * Screens switch the charging screen on and off through the returned navigator.
     */
    INavigator getNavigator();
}
