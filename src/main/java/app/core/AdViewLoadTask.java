/*
 * Runnable that asks a publisher ad view to bind a request parcel and, if that succeeds, hands the
 * view to the host's loaded listener.
 */
package app.core;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public final class AdViewLoadTask
implements Runnable {
	public final PublisherAdHost host;
	public final PublisherAdView adView;
	public final AdRequestParcel request;

	public AdViewLoadTask(PublisherAdHost publisherAdHost, PublisherAdView publisherAdView, AdRequestParcel adRequestParcel) {
		this.host = publisherAdHost;
		this.adView = publisherAdView;
		this.request = adRequestParcel;
	}

	@Override
	public final void run() {
		// The listener is looked up through a static accessor on each run; a failed bind only
		// logs.
		if (this.adView.zza(this.request)) {
			PublisherAdHost.getAdViewLoadedListener(this.host).onPublisherAdViewLoaded(this.adView);
		} else {
			AdLog.d("Could not bind.");
		}
	}
}
