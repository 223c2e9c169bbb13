package app.core;

import android.os.IInterface;

import java.util.List;

public interface NativeAdInterface
extends IInterface {
    public boolean attachAdView(ObjectWrapper view);

    public void destroy();

    public List<String> getAvailableAssetNames();

    public ObjectWrapper getAdView();

    public ObjectWrapper getAdContainer();

    public String getCustomTemplateId();

    public String getText(String assetName);

    public VideoControllerBinder getVideoController();

    public NativeAdImage getImage(String assetName);

    public boolean isDestroyed();

    public boolean isLoaded();

    public void performClick(String assetName);

    public void recordClick();

    public void recordImpression();

    public void setAdView(ObjectWrapper view);
}
