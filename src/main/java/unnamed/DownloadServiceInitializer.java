package unnamed;

import androidx.media3.exoplayer.offline.DownloadManager;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

import project.book_downloading.impl.BookAudioDownloadService;

/**
 * Builds the lazily held parts of a {@link BookAudioDownloadService}: kind 0 the app's download
 * manager, any other kind the store that tracks its downloads. Both come from the dependency
 * container, so the service and the rest of the app share one of each.
 */
public final class DownloadServiceInitializer implements Function0 {
    public final BookAudioDownloadService service;
    public final byte kind;

    public DownloadServiceInitializer(BookAudioDownloadService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return KoinJavaComponent.get(DownloadManager.class);
        }
        return KoinJavaComponent.get(DownloadStore.class);
    }
}
