package app.core;

/** A package broadcast (added, removed) as it travels on the app bus with R.id.o5. */
public class PackageEvent {
    public final String action;
    public final String packageName;

    /**
     * action is the broadcast's intent action, and packageName is the package part of its data
     * URI.
     */
    public PackageEvent(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    public String getAction() {
        return action;
    }

    public String getPackageName() {
        return packageName;
    }
}
