package unnamed;

import androidx.media3.exoplayer.offline.DownloadService;

import com.miretra.books.R;

/**
 * The app's download services: media3's DownloadService, in the foreground with a progress
 * notification on the audio download channel while downloads run.
 */
public abstract class BaseDownloadService extends DownloadService {
    public static final String CHANNEL_ID = "book_audio_download_channel";
    public static final int NOTIFICATION_ID = 2;

    protected BaseDownloadService() {
        super(NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
                R.string.book_audio_download_notification_channel_name, 0);
    }
}
