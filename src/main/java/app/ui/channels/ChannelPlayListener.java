/*
 * Handles a click on a channel. It logs a SELECT_CONTENT analytics event with the channel's id,
 * name and language. It then builds a one-item ExoPlayer playlist from the channel's streaming
 * link, stream type and name, and starts VideoStreamingActivity with that playlist.
 */
package app.ui.channels;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norsavio.streamingbharat.app.App;
import com.norsavio.streamingbharat.ui.main.VideoStreamingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.channel.Channel;

import app.player.IntentUtil;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;

public final class ChannelPlayListener implements View.OnClickListener {
    public final Channel channel;
    /**
     * Only the adapter's context is used, to launch the player activity.
     */
    public final ChannelsAdapter owner;

    public ChannelPlayListener(
            final Channel channel,
            final ChannelsAdapter owner
    ) {
        this.channel = channel;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        Channel channel = this.channel;
        ChannelsAdapter owner = this.owner;

        final Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, channel.getChannelId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, channel.getChannelName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, channel.getChannelLanguage());
        // A static field. It must be set before any click, or logEvent throws
        // NullPointerException.
        FirebaseAnalytics firebaseAnalytics = App.firebaseAnalytics;
        firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                bundle
        );

        // Uri.parse throws NullPointerException if the channel has no streaming link.
        final Uri uri = Uri.parse(channel.getChannelStreamingLink());
        String streamingType = channel.getChannelStreamingType();
        String channelName = channel.getChannelName();

        // region Parse
        // Without a stream type on the channel the MIME type is inferred from the link
        String mimeType = Util.getAdaptiveMimeTypeForContentType(TextUtils.isEmpty(streamingType) ? Util.inferContentType(uri) : Util.inferContentTypeForExtension(streamingType));
        // endregion

        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
        metadataBuilder.setTitle(channelName);
        MediaMetadata metadata = metadataBuilder.build();

        Intent intent = new Intent(owner.context, VideoStreamingActivity.class);
        intent.putExtra("prefer_extension_decoders", false);
        // mimeType is null unless the content type is DASH, HLS or SmoothStreaming. In that case
        // the item carries no MIME hint.
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(uri)
                .setMimeType(mimeType)
                .setMediaMetadata(metadata)
                .build();
        // The item is passed as a one-element list. IntentUtil decides how it is stored in the
        // intent extras.
        IntentUtil.addToIntent(Collections.singletonList(mediaItem), intent);
        // No FLAG_ACTIVITY_NEW_TASK is added, so owner.context must be an Activity context.
        owner.context.startActivity(intent);
    }
}
