/*
 * Client-side Binder proxy for the named remote interface. Each method writes its parcelable
 * argument into a data parcel from the base class and transacts with codes 1, 2 or 3. The two-way
 * calls read a parcelable reply, then recycle the reply parcel.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzdqs;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzdqv;
import com.google.android.gms.internal.ads.zzdrd;
import com.google.android.gms.internal.ads.zzdrf;

public final class GassServiceProxy extends ProxyBase implements GassService {
  
  public GassServiceProxy(IBinder binder) {
    // The descriptor string has to match the interface token that the remote service checks.
    super(binder, "com.google.android.gms.gass.internal.IGassService");
  }

  @Override
  public final zzdqv requestSignals(zzdqt request) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, request);
    // The transaction code chooses the remote method, so each code must match the service's own
    // numbering.
    Parcel result = transactAndReadException(1, data);
    zzdqv response = ParcelUtils.createParcelable(result, 
        zzdqv.CREATOR);
    // The response is fully read before the reply parcel is recycled.
    result.recycle();
    return response;
  }

  @Override
  public final void registerListener(zzdqs listener) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, listener);
    // One-way call: it returns without waiting for the service and reads no reply.
    transactOneway(2, data);
  }


  @Override
  public final zzdrf requestAdSignals(zzdrd request) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, request);
    Parcel result = transactAndReadException(3, data);
    zzdrf response = ParcelUtils.createParcelable(result, zzdrf.CREATOR);
    result.recycle();
    return response;
  }
}
