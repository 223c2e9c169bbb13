/*
 * A box placement whose request does no network work: it wraps the URL from the handler's config
 * in web content, marks the ad loaded and posts a message.
 */
package app.core;

import android.text.TextUtils;

import com.vividapplab.browser.plus.R;

/** A box placement (roulette, movie): its content is the web page its settings name. */
public class BoxAd extends Ad {
    public AdContent content;

    public BoxAd(SlotHandler handler) {
        super(handler);
    }

    @Override
    public boolean request() {
        FeatureConfig config = handler.getConfig();
        // A null or empty URL leaves the ad idle and makes request return false.
        if (TextUtils.isEmpty(config.getUrl())) {
            state = IDLE;
            return false;
        }
        content = new WebAdContent(config.getUrl(), config);
        state = LOADED;
        post(R.id.nv);
        return true;
    }

    public AdContent getContent() {
        return content;
    }

    @Override
    public void release() {
        // Once released, getContent returns null until the next request.
        super.release();
        content = null;
    }
}
