package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The plugin "bmll": the reward game and its coin balance. A paid user (the store's billing
 * service says so) needs no game: the media is ready and downloads run five at once.
 */
public class BmllPlugin extends Module {
    public final Account account;
    public boolean pending;

    public BmllPlugin(BaseApplication app, String name) {
        super(app, name);
        // The balance lives in the SharedPreferences file named after the plugin.
        account = new Account(app.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public Account getAccount() {
        return account;
    }

    /** Whether the user paid (asked of the billing service). */
    public boolean isEnabled() {
        return BillingService.isPaid(app);
    }

    /** Media plays without a game when the user paid or has coins. */
    public boolean isReady() {
        // The paid check runs first, so the balance is read only for unpaid users.
        return isEnabled() || account.getBalance() > 0;
    }

    /** A game was started; its reward is pending. */
    public void startGame() {
        pending = true;
    }

    /** The subscription state last reported to the plugin; being paid is still asked of the billing service. */
    public boolean subscribed;

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean hasPending() {
        return pending;
    }

    /** Adds the coins a game or the wheel gave; nothing for zero or less. */
    public void addReward(int amount) {
        if (amount > 0) {
            account.add(amount);
        }
    }

    public static class Account {
        public final SharedPreferences prefs;

        public Account(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public long getBalance() {
            return prefs.getLong("balance", 0);
        }

        /**
         * Synchronized so two concurrent adds cannot read the same old balance. apply writes to
         * disk asynchronously.
         */
        public synchronized void add(long amount) {
            prefs.edit().putLong("balance", getBalance() + amount).apply();
        }
    }
}
