package app.core;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Glide's fetcher of local Uris, with opening, closing and the data class under these names.
 */
public abstract class UriLoader<T> extends LocalUriFetcher<T> {

    public UriLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    public abstract T openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeDescriptor(T data) throws IOException;

    public abstract Class<T> getDescriptorClass();

    @Override
    protected final T loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        return openDescriptor(uri, contentResolver);
    }

    @Override
    protected final void close(T data) throws IOException {
        closeDescriptor(data);
    }

    @Override
    public final Class<T> getDataClass() {
        return getDescriptorClass();
    }
}
