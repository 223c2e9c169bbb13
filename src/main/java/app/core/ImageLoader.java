/*
 * Builds an image request through chained calls and then shows it in an ImageView. A resource id
 * is set at once. A URL is fetched and decoded on a shared pool, then posted back to the main
 * thread, where it is shown only if the view's tag still names that URL. The centerCrop and
 * transform settings are read when into and show run, so they must be chained before into.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Puts an image into an ImageView: a drawable at once, a URL fetched off the main thread with the
 * placeholder shown meanwhile; centerCrop and RoundedCorners apply to the result.
 */
public class ImageLoader {
    /**
     * Shared by every loader, so at most two downloads run at once and the rest wait in its queue.
     */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    public final Context context;
    /**
     * Either an Integer resource id or a String URL; into tells them apart by type.
     */
    public Object source;
    /**
     * 0 means no placeholder.
     */
    public int placeholderId;
    public boolean centerCrop;
    public RoundedCorners corners;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader request() {
        return this;
    }

    public ImageLoader load(String url) {
        source = url;
        return this;
    }

    public ImageLoader load(int resId) {
        source = resId;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public ImageLoader centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageLoader transform(RoundedCorners transformation) {
        corners = transformation;
        return this;
    }

    public void into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A resource is shown synchronously, with no placeholder or rounded corners.
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
            return;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        final String url = (String) source;
        // Tagging the view with its URL lets a later into call on the same view take over from
        // this one.
        view.setTag(url);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            // Runs on a pool thread. A null result from a failed fetch posts nothing, so the
            // placeholder stays.
            Bitmap bitmap = fetch(url);
            if (bitmap != null) {
                main.post(() -> {
                    // A recycled view may show another image by now.
                    if (url.equals(view.getTag())) {
                        show(view, bitmap);
                    }
                });
            }
        });
    }

    public final void show(ImageView view, Bitmap bitmap) {
        if (corners == null) {
            view.setImageBitmap(bitmap);
            return;
        }
        // With corners set, the bitmap is wrapped in a drawable rounded to the given radius
        // instead of being set directly.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCornerRadius(corners.radius);
        view.setImageDrawable(drawable);
    }

    public static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 15000 ms, so a stalled server frees the
            // pool thread.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                // decodeStream gives null for data that is not an image, and into treats that like
                // a failed fetch.
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any exception, from a malformed URL to a network error, ends in null.
            return null;
        }
    }
}
