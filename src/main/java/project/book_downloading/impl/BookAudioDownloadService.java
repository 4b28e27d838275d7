package project.book_downloading.impl;

import unnamed.BaseDownloadService;
import unnamed.DownloadServiceInitializer;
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
}
