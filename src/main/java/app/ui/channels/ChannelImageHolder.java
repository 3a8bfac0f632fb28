/*
 * Holds a process-wide Firebase Storage handle and one Glide option set. Both are built once in
 * the static initializer when the class first loads.
 */
package app.ui.channels;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FirebaseStorage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelImageHolder {
    /**
     * Companion has no members. Its constructor ignores the marker argument.
     */
    public static final ChannelImageHolder.Companion Companion = new ChannelImageHolder.Companion(null);
    public static final FirebaseStorage storage;
    public static final RequestOptions requestOptions;

    static {
        // getInstance uses the default Firebase app, so Firebase must be initialized before this
        // class is first touched.
        FirebaseStorage instance = FirebaseStorage.getInstance();
        storage = instance;
        // Cache on disk and load images at 100x100
        BaseRequestOptions options = ((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).override(100, 100);
        // Shared by every caller. Glide's option builders return new instances unless the options
        // are locked, so callers should not modify this object in place.
        requestOptions = (RequestOptions) options;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
