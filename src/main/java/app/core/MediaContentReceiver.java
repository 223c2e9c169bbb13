/*
 * Callback interface for code that accepts a MediaContent from the Google Mobile Ads library.
 */
package app.core;

import com.google.android.gms.ads.MediaContent;

public interface MediaContentReceiver {
    void setMediaContent(MediaContent mediaContent);
}
