/*
 * Shares one AppConfig, created when the class initializes, through a public field and a getter.
 */
package app.core;

public final class AppConfigHolder {
    public static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }
}
