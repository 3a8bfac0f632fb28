/*
 * Robolectric tests open VideoStreamingActivity as a channel tap does or from hand-built intents,
 * and check the stream it receives, the storage permission path, keeping or releasing the player
 * across lifecycle steps, decoder error messages, full screen, saved state, the back-button
 * interstitial and a cast context that fails to load. Tests that step the lifecycle hold an
 * ActivityController; those needing real playback wait with Screens.waitUntil, because decoding
 * runs off the main thread. The play helper starts the player from MainActivity through a
 * one-channel adapter, while error and silence build a decoder failure and a short WAV file as
 * inputs.
 */
package com.norsavio.streamingbharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.norsavio.streamingbharat.ui.main.VideoStreamingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.channel.Channel;
import app.ui.channels.ChannelPlayListener;
import app.ui.channels.ChannelsAdapter;

/** Jobs 5 to 7: playing a channel, the player's controls and leaving the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h4000dp")
public class PlayerTest {

    /**
     * System properties are JVM-wide, so the one set by
     * aCastContextThatFailsToLoadShowsTheCastError is cleared after every test to keep it from
     * reaching the tests that follow.
     */
    @After
    public void castAvailable() {
        System.clearProperty("stubs.cast.unavailable");
    }

    @Test
    public void tappingAChannelLogsTheEventAndOpensThePlayerWithItsStream() {
        MainActivity activity = Screens.home().get();
        // Clearing the log makes the select_content event the first FirebaseAnalytics entry, the
        // one read at index 0 below.
        ShadowLog.clear();
        // Clicks the first channel in the section titled हिंदी; the id, name and link expected
        // below belong to that channel.
        Screens.channels(Screens.section(activity, "हिंदी")).getChildAt(0).performClick();

        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains(
                "select_content item_category=हिंदी, item_id=101, item_name=Hindi News One"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoStreamingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(VideoStreamingActivity.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/live/101/index.m3u8", intent.getDataString());
        assertEquals("application/x-mpegURL", intent.getStringExtra("mime_type"));
        assertEquals("Hindi News One", intent.getStringExtra("title"));

        // Without a streaming type the MIME type comes from the link.
        play(activity, "https://example.com/live/9/stream.m3u8");
        assertEquals("application/x-mpegURL", shadowOf(activity).getNextStartedActivity().getStringExtra("mime_type"));
    }

    @Test
    public void thePlayerPlaysALocalFileOnceStoragePermissionIsGranted() throws Exception {
        MainActivity home = Screens.home().get();
        // The file link goes through the same tap path, and the intent it starts is then given to
        // a real VideoStreamingActivity.
        play(home, Uri.fromFile(silence()).toString());
        ActivityController<VideoStreamingActivity> controller =
                Robolectric.buildActivity(VideoStreamingActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        VideoStreamingActivity activity = controller.get();
        List<Integer> states = new ArrayList<>();
        // Every playback state is recorded so the wait below can tell when the file became ready.
        activity.getPlayerManager().currentPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        // The permission request is pending: nothing is queued yet.
        assertTrue(activity.getPlayerManager().mediaQueue.isEmpty());
        assertFalse(activity.isFinishing());

        // Permissions are granted in the shadow application as well as reported through the
        // callback, covering the older storage permission and the newer media ones.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_MEDIA_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // STATE_READY needs the WAV to be read and decoded off the main thread, hence waitUntil
        // rather than a plain idle.
        Screens.waitUntil(() -> states.contains(Player.STATE_READY));
        assertEquals(1, activity.getPlayerManager().mediaQueue.size());
        assertTrue(activity.getPlayerManager().currentPlayer.getPlayWhenReady());
    }

    @Test
    public void pausingKeepsThePlayerAndItsQueueAndStoppingReleasesIt() {
        ActivityController<VideoStreamingActivity> controller = Robolectric.buildActivity(VideoStreamingActivity.class,
                new Intent(VideoStreamingActivity.ACTION_VIEW, Uri.parse("https://example.com/a.m3u8"))).setup();
        VideoStreamingActivity activity = controller.get();
        Player player = activity.getPlayerManager().currentPlayer;
        List<Integer> playlistChanges = new ArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                playlistChanges.add(reason);
            }
        });
        // Pausing and resuming must reuse the same player without a
        // TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED, which would mean the media were set again.
        controller.pause().resume();
        Screens.idle();
        assertSame(player, activity.playerView.getPlayer());
        assertEquals(1, activity.getPlayerManager().mediaQueue.size());
        assertFalse(playlistChanges.contains(Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED));

        // Stopping detaches the player from the view; restarting builds a different player that
        // gets the one-item queue again, so the queue outlives the player.
        controller.pause().stop();
        assertNull(activity.playerView.getPlayer());
        controller.restart().resume();
        assertNotSame(player, activity.playerView.getPlayer());
        assertEquals(1, activity.getPlayerManager().mediaQueue.size());
    }

    @Test
    public void theIntentEndsThePlayerAsTheCodeSays() {
        // Intent.ACTION_VIEW is not the activity's own ACTION_VIEW constant, and such an action is
        // expected to toast and finish.
        VideoStreamingActivity other = Robolectric.buildActivity(VideoStreamingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a.m3u8"))).setup().get();
        assertEquals("Unexpected intent action", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());

        Intent viewIntent = new Intent(VideoStreamingActivity.ACTION_VIEW, Uri.parse("https://example.com/a.m3u8"));
        VideoStreamingActivity denied = Robolectric.buildActivity(VideoStreamingActivity.class, viewIntent).setup().get();
        // Even with the activity's own action and a web link, a denied storage result must toast
        // and finish.
        denied.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_MEDIA_VIDEO},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission to read storage was denied", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
    }

    @Test
    public void decoderErrorsShowTheirMessages() {
        VideoStreamingActivity activity = Robolectric.buildActivity(VideoStreamingActivity.class).create().get();
        // DecoderErrorMessageProvider is an inner class, so it is created on an activity instance
        // that is only created, not started.
        VideoStreamingActivity.DecoderErrorMessageProvider messages = activity.new DecoderErrorMessageProvider();
        Format format = new Format.Builder().setSampleMimeType("video/avc").build();

        // The same PlaybackException wraps each cause: a cause that is not a
        // DecoderInitializationException gives the generic text, secure and plain missing decoders
        // name the sample MIME type, and a failure carrying codec info names that codec.
        assertEquals("Playback failed", messages.getErrorMessage(error(new IllegalStateException())).second);
        assertEquals("This device has no secure decoder for video/avc", messages.getErrorMessage(
                error(new DecoderInitializationException(format, null, true, 0))).second);
        assertEquals("This device has no decoder for video/avc", messages.getErrorMessage(
                error(new DecoderInitializationException(format, null, false, 0))).second);
        MediaCodecInfo codec = MediaCodecInfo.newInstance("c2.test.decoder", "video/avc", "video/avc", null,
                false, false, false, false, false);
        assertEquals("Unable to start the decoder c2.test.decoder", messages.getErrorMessage(
                error(new DecoderInitializationException(format, null, false, codec))).second);
    }

    @Test
    public void theFullscreenIconAndTurningTheDeviceToggleFullScreen() {
        VideoStreamingActivity activity = Robolectric.buildActivity(VideoStreamingActivity.class).create().get();
        activity.fullscreenButton.performClick();
        assertTrue(activity.isFullscreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
        assertEquals(R.drawable.landscape_portrait, shadowOf(activity.fullscreenButton.getDrawable()).getCreatedFromResId());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // After a second of emulated time the requested orientation relaxes from user landscape to
        // the sensor.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());

        activity.fullscreenButton.performClick();
        assertFalse(activity.isFullscreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());
        assertEquals(R.drawable.portrait_landscape, shadowOf(activity.fullscreenButton.getDrawable()).getCreatedFromResId());

        // Rotation is simulated with a copied configuration; the resize modes expected here are
        // the reverse of the button's, FILL in landscape and FIT in portrait.
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(turned);
        assertTrue(activity.isFullscreen());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(turned);
        assertFalse(activity.isFullscreen());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
    }

    @Test
    public void playbackStateSurvivesRecreation() {
        ActivityController<VideoStreamingActivity> controller = Robolectric.buildActivity(VideoStreamingActivity.class,
                new Intent(VideoStreamingActivity.ACTION_VIEW, Uri.parse("https://example.com/a.m3u8"))).setup();
        controller.get().setAutoPlay(true);
        controller.get().setItemIndex(2);
        controller.get().setPosition(5000L);
        // recreate replaces the activity and controller.get() then returns the new one, so
        // autoplay, item index and position must carry across.
        controller.recreate();
        assertTrue(controller.get().getAutoPlay());
        assertEquals(2, controller.get().getItemIndex());
        assertEquals(5000L, controller.get().getPosition());
    }

    @Test
    public void backShowsTheLoadedInterstitialAndLeavesThePlayer() {
        VideoStreamingActivity activity = Robolectric.buildActivity(VideoStreamingActivity.class).create().get();
        // The activity is only created; idling lets the interstitial finish loading before back is
        // pressed.
        Screens.idle();
        assertNotNull(activity.interstitialAd);
        activity.onBackPressed();
        // Back uses up the loaded ad, leaving the field null, and finishes the activity.
        assertNull(activity.interstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCastContextThatFailsToLoadShowsTheCastError() {
        // Set before creation so that creating the activity sees the cast context fail to load.
        System.setProperty("stubs.cast.unavailable", "true");
        VideoStreamingActivity activity = Robolectric.buildActivity(VideoStreamingActivity.class).create().get();
        assertNotNull(activity.findViewById(R.id.cast_context_error_text));
        assertNull(activity.getCastContext());
    }

    private static void play(MainActivity activity, String link) {
        Channel channel = new Channel();
        channel.setChannelId("9");
        channel.setChannelName("Test");
        channel.setChannelStreamingLink(link);
        List<Channel> channels = new ArrayList<>();
        channels.add(channel);
        // The adapter gets a copy of the one-channel list, and the click passes a null view, so
        // this path works only while the listener does not read its view.
        new ChannelPlayListener(channel, new ChannelsAdapter(activity, new ArrayList<>(channels), "#FFFFFF"))
                .onClick(null);
    }

    private static PlaybackException error(Exception cause) {
        // The error code stays the same in every case, so the provider's messages must differ by
        // cause alone.
        return new PlaybackException("failed", cause, PlaybackException.ERROR_CODE_DECODER_INIT_FAILED);
    }

    /** Half a second of silence as a WAV file: 8 kHz, 16-bit mono PCM. */
    private static File silence() throws IOException {
        // 8000 bytes of 16-bit mono samples at 8000 Hz are 4000 samples, half a second at 16000
        // bytes per second.
        int dataSize = 8000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The standard 44-byte little-endian WAV header: RIFF size 36 + dataSize counts everything
        // after its own eight bytes, then a 16-byte fmt chunk with format 1 (PCM), one channel,
        // 8000 Hz, byte rate 16000, block align 2 and 16 bits, then the data chunk size.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(dataSize);
        File file = File.createTempFile("silence", ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // Zeroed bytes are silence in signed 16-bit PCM.
            out.write(new byte[dataSize]);
        }
        return file;
    }
}
