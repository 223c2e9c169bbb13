/*
 * Reacts to a direct banner finishing its load by storing it as the owning controller's current
 * banner and asking that controller to show a DIRECT_BANNER; click, error and close events are
 * ignored.
 */
package app.core;

public class DirectBannerListener implements AdLoadListener {
    public final BannerAdController.LoadTask owner;
    public final BannerAd banner;

    public DirectBannerListener(BannerAdController.LoadTask owner, BannerAd banner) {
        this.owner = owner;
        this.banner = banner;
    }


    @Override
    public void onAdLoaded(AdLoader ad) {
        owner.owner.currentBanner = banner;
        owner.owner.showAd(AdType.DIRECT_BANNER);
    }
    @Override
    public void onAdClicked(AdLoader ad) {
    }
    @Override
    public void onAdError(AdLoader ad, int errorCode, String msg) {
    }
    @Override
    public void onAdClosed(AdLoader ad) {
    }
}
