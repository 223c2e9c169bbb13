/*
 * Casts each target to SettingsListener and passes it field a of the zzuy settings stored at
 * construction.
 */
package app.core;

import com.google.android.gms.internal.ads.zzuy;

public final class AdSettingsConsumer implements ObjectAction {
   public final zzuy settings;

   @Override
   public final void apply(Object target) {
      ((SettingsListener) target).onSettings(settings.a);
   }

   public AdSettingsConsumer(zzuy settings) {
      this.settings = settings;
   }
}
