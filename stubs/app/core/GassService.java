// Stand-in for the Play services ad signals (GASS) binder interface.
package app.core;

import com.google.android.gms.internal.ads.zzdqs;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzdqv;
import com.google.android.gms.internal.ads.zzdrd;
import com.google.android.gms.internal.ads.zzdrf;

import android.os.IInterface;

public interface GassService extends IInterface {
    zzdqv requestSignals(zzdqt request);

    void registerListener(zzdqs listener);

    zzdrf requestAdSignals(zzdrd request);
}
