package app.player;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.norsavio.streamingbharat.ui.main.VideoStreamingActivity;

import java.util.List;

/**
 * Writes media items into the intent that opens VideoStreamingActivity, and reads them back.
 */
public final class IntentUtil {
    public static final String MIME_TYPE_EXTRA = "mime_type";
    public static final String TITLE_EXTRA = "title";

    private IntentUtil() {
    }

    /**
     * One item goes in as ACTION_VIEW with its link as the data; several as ACTION_VIEW_LIST with
     * their links in uri_0, uri_1, ... Each item's MIME type and title go beside it, the extras of
     * item i suffixed with "_i".
     */
    public static void addToIntent(List<MediaItem> mediaItems, Intent intent) {
        if (mediaItems.size() == 1) {
            intent.setAction(VideoStreamingActivity.ACTION_VIEW);
            intent.setData(mediaItems.get(0).localConfiguration.uri);
            addToIntent(mediaItems.get(0), intent, "");
        } else {
            intent.setAction(VideoStreamingActivity.ACTION_VIEW_LIST);
            for (int i = 0; i < mediaItems.size(); i++) {
                intent.putExtra("uri_" + i, mediaItems.get(i).localConfiguration.uri.toString());
                addToIntent(mediaItems.get(i), intent, "_" + i);
            }
        }
    }

    /** Builds the item at uri from the MIME type and title stored under the extras' suffix. */
    public static MediaItem createMediaItemFromIntent(Uri uri, Intent intent, String extrasKeySuffix) {
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(intent.getStringExtra(TITLE_EXTRA + extrasKeySuffix))
                .build();
        return new MediaItem.Builder()
                .setUri(uri)
                .setMimeType(intent.getStringExtra(MIME_TYPE_EXTRA + extrasKeySuffix))
                .setMediaMetadata(metadata)
                .build();
    }

    private static void addToIntent(MediaItem mediaItem, Intent intent, String extrasKeySuffix) {
        intent.putExtra(MIME_TYPE_EXTRA + extrasKeySuffix, mediaItem.localConfiguration.mimeType);
        CharSequence title = mediaItem.mediaMetadata.title;
        intent.putExtra(TITLE_EXTRA + extrasKeySuffix, title == null ? null : title.toString());
    }
}
