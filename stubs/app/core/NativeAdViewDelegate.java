// Stand-in for the Play services ads native ad view delegate binder interface.
package app.core;

import android.os.IInterface;

public interface NativeAdViewDelegate extends IInterface {
    void setAssetView(String assetName, ObjectWrapper view);

    ObjectWrapper getAssetView(String assetName);

    void setNativeAd(ObjectWrapper nativeAd);

    void destroy();

    void registerView(ObjectWrapper view, int flags);

    void unregisterView(ObjectWrapper view);

    void setAdChoicesView(ObjectWrapper view);

    void setMediaContent(VideoAdBridge mediaContent);

    void setClickConfirmingView(ObjectWrapper view);
}
