/*
 * Lazily creates, once per process, the HTTP data source factory, a database provider, a download
 * cache and a download manager. Each is made in a synchronized static method, so two threads can't
 * build a second instance. initDownloadManager pulls in the other three and builds the tracker
 * over the manager. dataSourceFactory is not set here; it is assigned from outside.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The player's shared parts, each made once: the HTTP and cache-backed data source factories, the
 * download cache and the download manager with its tracker.
 */
public final class DemoUtil {
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    /** The cache-backed factory that VideoStreamingActivity builds on its first start. */
    public static DataSource.Factory dataSourceFactory;
    public static DownloadTracker downloadTracker;

    private static DataSource.Factory httpDataSourceFactory;
    private static DatabaseProvider databaseProvider;
    private static Cache downloadCache;
    private static DownloadManager downloadManager;

    private DemoUtil() {
    }

    /**
     * The context is not used; the factory is the library's default one.
     */
    public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }

    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            // Files live in a downloads folder under the app's private files directory.
            // NoOpCacheEvictor never removes entries, so the cache only grows. SimpleCache allows
            // one instance per folder, which is why it is kept here.
            File downloadContentDirectory = new File(context.getFilesDir(), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = new SimpleCache(
                    downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    public static synchronized void initDownloadManager(Context context) {
        if (downloadManager == null) {
            // Runs downloads on a fixed pool of six threads.
            downloadManager = new DownloadManager(
                    context,
                    getDatabaseProvider(context),
                    getDownloadCache(context),
                    getHttpDataSourceFactory(context),
                    Executors.newFixedThreadPool(6));
            downloadTracker = new DownloadTracker(downloadManager);
        }
    }

    private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            // Uses the application context, so the provider does not hold on to the activity that
            // first asked for it.
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }
}
