package app.player;

import com.google.android.exoplayer2.offline.DownloadManager;

/**
 * Keeps the download manager that DemoUtil starts; nothing reads it yet.
 */
public final class DownloadTracker {
    public final DownloadManager downloadManager;

    public DownloadTracker(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }
}
