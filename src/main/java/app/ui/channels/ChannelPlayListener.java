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

import d.d.b.b.r3.g0;
import d.d.b.b.t3.l0;
import d.d.b.b.y1;
import d.d.b.b.y1$a;
import d.d.b.b.z1;
import d.d.c.b.o0;
import d.d.c.b.t;

import java.util.Collections;
import java.util.List;

/**
 * Click handler for one channel tile. It logs an analytics select-content event, then opens
 * VideoStreamingActivity for this channel's stream link.
 */
public final class ChannelPlayListener implements View.OnClickListener {
    public final Channel channel;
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
        // The analytics item id, name and category come from the channel's id, name and language.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, channel.getChannelId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, channel.getChannelName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, channel.getChannelLanguage());
        FirebaseAnalytics firebaseAnalytics = App.firebaseAnalytics;
        firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                bundle
        );

        // region Prepare Media
        y1.d_2.a clippingBuilder = new y1.d_2.a();
        y1.f_2.a drmBuilder = new y1.f_2.a((y1$a) null);
        List streamKeys = Collections.emptyList();
        t<Object> subtitles = o0.f;
        y1.g_2.a liveConfiguration = new y1.g_2.a();
        y1.j requestMetadata = y1.j.e;
        // endregion

        final Uri uri = Uri.parse(channel.getChannelStreamingLink());
        // The stream type and name are read once here. The type picks how the MIME type is found,
        // and the name feeds the metadata builder.
        String streamingType = channel.getChannelStreamingType();
        String channelName = channel.getChannelName();

        // region Parse
        // Without a stream type on the channel the MIME type is inferred from the link
        String mimeType = l0.t(TextUtils.isEmpty(streamingType) ? l0.M(uri) : l0.N(streamingType));
        // endregion

        z1.b_2 metadataBuilder = new z1.b_2();
        metadataBuilder.a = channelName;
        z1 metadata = metadataBuilder.a();

        Intent intent = new Intent(owner.context, VideoStreamingActivity.class);
        // The streaming screen gets this extra explicitly set to false.
        intent.putExtra("prefer_extension_decoders", false);
        g0.f(drmBuilder.b == null || drmBuilder.a != null);
        // A null uri builds no playback properties, and null is passed on in their place.
        y1.i playbackProperties = uri != null
                ? new y1.i(uri, mimeType, drmBuilder.a != null ? drmBuilder.a() : null, null, streamKeys, null, subtitles, null, null)
                : null;
        c.w.a.c(d.d.b.d.a.E(new y1("", clippingBuilder.a(), playbackProperties, liveConfiguration.a(), metadata, requestMetadata, null)), intent);
        // The adapter's context starts the activity.
        owner.context.startActivity(intent);
    }
}
