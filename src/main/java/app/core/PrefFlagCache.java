/*
 * Caches boolean flags in memory, backed by the host's tt SharedPreferences. The constructor runs
 * loadFlags, which has the subclass declare keys into flagCache. It then copies each stored value,
 * or writes false for a key that was never stored. getFlag goes through resolveFlag, which asks
 * computeFlag. Once a flag resolves true, it stays true in both the cache and the preferences.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PrefFlagCache<A extends BaseApplication> {
   public HashMap<String, Boolean> flagCache = new HashMap<>();
   public A host;
   public SharedPreferences prefs;

   public PrefFlagCache(A host) {
      this.host = host;
      this.prefs = host.getPrefsStore().getTtPrefs();
      this.loadFlags();
   }

   // Computes the flag unless it is cached as set, which it then reports; a set flag is cached and
   // persisted. A check that throws leaves the flag unset; an undeclared key counts as not set.
   public final boolean resolveFlag(String key, boolean force) {
      boolean result = false;
      try {
         if (force) {
            result = this.computeFlag(key);
         } else if (!Boolean.TRUE.equals(this.flagCache.get(key))) {
            result = this.computeFlag(key);
         } else {
            return true;
         }

         if (!result) {
            return result;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }

      this.flagCache.put(key, true);
      // commit writes synchronously, so the flag is on disk before this method returns.
      this.prefs.edit().putBoolean(key, true).commit();
      return result;
   }

   public abstract void declareFlags();

   public abstract boolean computeFlag(String key);

   public final void loadFlags() {
      // declareFlags runs from the superclass constructor, before any subclass field initializers
      // have run.
      this.declareFlags();
      Iterator<String> keys = this.flagCache.keySet().iterator();

      while (keys.hasNext()) {
         String key = keys.next();
         if (this.prefs.contains(key)) {
            this.flagCache.put(key, this.prefs.getBoolean(key, false));
         } else {
            this.flagCache.put(key, false);
            this.prefs.edit().putBoolean(key, false).commit();
         }
      }
   }

   public boolean getFlag(String key) {
      return this.resolveFlag(key, false);
   }

   /**
    * Clears only the cached value; the preferences keep true, so a new instance reloads the flag
    * as set.
    */
   public void resetFlag(String key) {
      this.flagCache.put(key, false);
   }
}
