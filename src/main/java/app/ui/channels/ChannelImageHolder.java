package app.ui.channels;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;

import d.b.a.n.u.k;

/**
 * Holds a class-wide Firebase Storage instance and image request options, both built once when the
 * class loads.
 */
public final class ChannelImageHolder extends RecyclerView.d_2<Object> {
    public static final ChannelImageHolder.Companion Companion = new ChannelImageHolder.Companion(null);
    public static final FirebaseStorage storage;
    public static final d.b.a.r.f_2 requestOptions;

    static {
        FirebaseStorage instance = FirebaseStorage.getInstance();
        storage = instance;
        // Cache on disk and load images at 100x100
        d.b.a.r.a options = ((d.b.a.r.f_2) new d.b.a.r.f_2().f(k.a_4)).n(100, 100);
        requestOptions = (d.b.a.r.f_2) options;
    }

    public static final class Companion {
        /**
         * The marker argument is never read, and the shared instance passes null.
         */
        public Companion(f.f.c.f_2 marker) {
        }
    }
}
