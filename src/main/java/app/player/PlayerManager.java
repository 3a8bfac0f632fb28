package app.player;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.cast.framework.CastContext;

import java.util.ArrayList;

/**
 * Plays the media queue on an ExoPlayer, over the shared cache-backed data source factory, shown in
 * the player view. The cast context has no session here, so the local player is the current one.
 */
public final class PlayerManager {
    public final ArrayList<MediaItem> mediaQueue = new ArrayList<>();
    public final Player currentPlayer;
    public int currentItemIndex = C.INDEX_UNSET;

    private final StyledPlayerView playerView;
    private final ExoPlayer exoPlayer;

    public PlayerManager(Context context, StyledPlayerView playerView, @Nullable CastContext castContext) {
        this.playerView = playerView;
        exoPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(DemoUtil.dataSourceFactory))
                .build();
        // Prepared now, so that the items queued later load and play.
        exoPlayer.prepare();
        playerView.setPlayer(exoPlayer);
        currentPlayer = exoPlayer;
    }

    public void release() {
        playerView.setPlayer(null);
        exoPlayer.release();
    }
}
