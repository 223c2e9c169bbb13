package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Root of the app's web views; NestedScrollWebView adds nested scrolling on top of it.
 */
public class BaseWebView extends WebView {
    /**
     * The constructors mirror WebView's, so inflation from layout XML works.
     */
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
