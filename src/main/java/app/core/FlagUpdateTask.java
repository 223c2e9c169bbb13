/*
 * Defers a settings change: run() hands the stored flag to setEnabled on the object
 * SettingsStore.edit returns for the target store.
 */
package app.core;

public final class FlagUpdateTask implements Runnable {

    @Override
    public final void run() {
        SettingsStore.edit(target).setEnabled(enabled);
    }

    public final SettingsStore target;
    public final boolean enabled;

    public FlagUpdateTask(SettingsStore target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }
}
