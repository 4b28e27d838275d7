package project.book_downloading.impl;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.miretra.books.R;

import java.util.List;

import unnamed.BaseDownloadService;
import unnamed.DownloadServiceInitializer;
import unnamed.DownloadStore;
import unnamed.LazyKt;
import unnamed.LazyMode;
import unnamed.LazyValue;

public final class BookAudioDownloadService extends BaseDownloadService {
    public final LazyValue downloadManager;

    public final LazyValue downloadTracker;

    /**
     * Both values are built on first access, and synchronized mode runs each initializer once even
     * across threads. The byte argument tells the two initializers apart.
     */
    public BookAudioDownloadService() {
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        downloadManager = LazyKt.lazyWithMode(lazyMode, new DownloadServiceInitializer(this, (byte)0));
        downloadTracker = LazyKt.lazyWithMode(lazyMode, new DownloadServiceInitializer(this, (byte)1));
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // The tracker is made first, so it listens before the service hands the manager work.
        downloadTracker.getValue();
        return (DownloadManager) downloadManager.getValue();
    }

    /** No scheduler: downloads run while the service runs and resume on the next start. */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    /**
     * Called on each progress tick while downloads run; the tracker takes the same progress, so
     * those who watch the downloads see it too.
     */
    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        ((DownloadStore) downloadTracker.getValue()).update(downloads);
        return new DownloadNotificationHelper(this, CHANNEL_ID).buildProgressNotification(
                this, R.drawable.ic_notification, null, null, downloads, notMetRequirements);
    }
}
