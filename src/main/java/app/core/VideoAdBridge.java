/*
 * A binder interface that reports video presence, aspect ratio, current time and duration, and
 * exchanges a controller, a callback and a wrapper.
 */
package app.core;

import android.os.IInterface;

public interface VideoAdBridge extends IInterface {

    boolean hasVideoContent();

    float getAspectRatio();

    float getCurrentTime();

    float getDuration();

    VideoControllerBinder getVideoController();

    void setCallback(MediaContentListener callback);

    void setWrapper(ObjectWrapper wrapper);

    ObjectWrapper getWrapper();

}
