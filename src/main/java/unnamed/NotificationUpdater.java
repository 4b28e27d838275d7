/*
 * Builds and posts the progress notification for book audio downloads, and separately hands item
 * snapshots to a SnapshotDispatch. owner and handler are typed Object and cast where they are
 * used, so each constructor suits one path: updateNotification casts them to
 * BookAudioDownloadService and Handler, as the BaseDownloadService constructor sets them, while
 * onSuccess casts them to SessionHost and ImageRequest, as the other constructor sets them.
 * updateNotification merges stored and current downloads, averages progress over the matching ones
 * and picks a status text. It starts the service in the foreground on the first call and re-posts
 * under the same id afterwards.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.miretra.books.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.StringsKt;

import project.book_downloading.impl.BookAudioDownloadService;

public final class NotificationUpdater implements ResultCallback {
    
    public final Object owner;
    public final Object handler;
    /**
     * When true, each update clears the handler's queue and posts one DeferredRunnable 1000 ms
     * later; when false, nothing is queued.
     */
    public boolean scheduled;
    /**
     * False until the first updateNotification, which starts the foreground service and sets it;
     * later calls only notify.
     */
    public boolean channelCreated;
    
    public NotificationUpdater(BaseDownloadService owner) {
        this.owner = owner;
        handler = new Handler(Looper.getMainLooper());
    }
    
    public void updateNotification() {
        final Handler currentHandler = (Handler) handler;
        final BookAudioDownloadService currentOwner = (BookAudioDownloadService) owner;
        
        final DownloadManagerHolder currentAdaptation = ((BaseDownloadService) owner).downloadManagerHolder;
        final DownloadController currentDownloadManagerState = currentAdaptation.controller;
        final Iterable currentCurrentDownloads = currentDownloadManagerState.currentDownloads;
        
        // Entries for the downloads the controller holds right now, kept apart from the merged
        // list so that they alone define the keys below.
        final List<LocaleDownloadEntry> currentCurrentDownloadsAsNotificationContentDto = new ArrayList<>(IterableSizes.sizeOrDefault(currentCurrentDownloads, 10));
        for (final DownloadItem eachDownload : (Iterable<DownloadItem>) currentCurrentDownloads) {
            currentCurrentDownloadsAsNotificationContentDto.add(BannerComponent.toDownloadEntry(eachDownload));
        }
        
        final Map storedDownloads = (Map) ((DownloadsRepository) currentOwner.downloadsRepository.getValue()).downloads.getValue();
        final int capacity = MapCapacity.forSize(IterableSizes.sizeOrDefault(currentCurrentDownloads, 10));
        // Running downloads keyed by request id, with a capacity of at least 16, which
        // MapMerge.plus then merges with the repository's stored map.
        final Map currentDownloadsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (final DownloadItem eachDownload : (Iterable<DownloadItem>) currentCurrentDownloads) {
            currentDownloadsById.put(eachDownload.request.id, eachDownload);
        }
        final Map otherProcessDownloads = MapMerge.plus(storedDownloads, currentDownloadsById);
        
        final Iterable otherProcessValues = otherProcessDownloads.values();
        final List<LocaleDownloadEntry> allCurrentDownloads = new ArrayList<>(IterableSizes.sizeOrDefault(otherProcessValues, 10));
        for (final DownloadItem eachDownload : (Iterable<DownloadItem>) otherProcessValues) {
            allCurrentDownloads.add(BannerComponent.toDownloadEntry(eachDownload));
        }
        
        // Each key pairs StringsKt.c0 of the download id and "_+_" with the locale tag, and keys
        // come only from running downloads.
        final Set<Pair<String, String>> creativeIds = new HashSet(allCurrentDownloads.size());
        
        for (final LocaleDownloadEntry eachCreativeDownload : currentCurrentDownloadsAsNotificationContentDto) {
            creativeIds.add(new Pair(StringsKt.c0(eachCreativeDownload.downloadId, "_+_"), eachCreativeDownload.localeTag));
        }
        
        final List<LocaleDownloadEntry> otherCreativesAsNotificationContentDto = new ArrayList();
        // Keeps the merged entries whose key matches a running download's key, so progress is
        // averaged over every entry that shares a key with something running, stored ones
        // included; when none match, the average is null.
        for (final LocaleDownloadEntry eachOtherCreativeDownload : allCurrentDownloads) {
            final String otherCreativeId = StringsKt.c0(eachOtherCreativeDownload.downloadId, "_+_");
            final String otherLocaleTag = eachOtherCreativeDownload.localeTag;
            if (creativeIds.contains(new Pair(otherCreativeId, otherLocaleTag))) {
                otherCreativesAsNotificationContentDto.add(eachOtherCreativeDownload);
            }
        }
        
        final List averageProgressSourceDownloads = otherCreativesAsNotificationContentDto.isEmpty() ? null : otherCreativesAsNotificationContentDto;
        final Integer averageProgress = averageProgressSourceDownloads != null ?
                BannerComponent.averageProgress(otherCreativesAsNotificationContentDto) :
                null;
        
        final NotificationBuilder notificationBuilder = new NotificationBuilder(currentOwner, "book_audio_download_channel");
        notificationBuilder.notification.icon = R.drawable.ic_notification;
        notificationBuilder.color = currentOwner.getColor(R.color.blue_100);
        
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(currentOwner.getString(R.string.book_downloading_notification_progress_message));
        
        String message = null;
        final int downloadManagerStateBitRate = currentDownloadManagerState.notMetRequirements;
        
        // The bits of notMetRequirements are checked in a fixed order: 2 before 1, then any other
        // nonzero value. For example 3 shows the wifi text, 1 the network text and 4 the plain
        // paused text.
        if ((downloadManagerStateBitRate & 0b10L) != 0) {
            message = currentOwner.getString(R.string.exo_download_paused_for_wifi);
        } else if ((downloadManagerStateBitRate & 0b1L) != 0) {
            message = currentOwner.getString(R.string.exo_download_paused_for_network);
        } else if (downloadManagerStateBitRate != 0) {
            message = currentOwner.getString(R.string.exo_download_paused);
        }
        
        // The text becomes the average as a percentage only when nothing is paused; for example 42
        // becomes 0.42f and is formatted for the default locale, and with no average the text
        // stays null.
        if (message == null) {
            message = averageProgress != null ? NumberFormat.getPercentInstance().format(averageProgress.intValue() / 100f) : null;
        }
        
        notificationBuilder.contentText = NotificationBuilder.limitLength(message);
        
        final int progressMax = 100;
        // With no average the bar is indeterminate and its value is 0; the maximum is always 100.
        final int progressCurrent = averageProgress != null ? averageProgress : 0;
        final boolean indeterminate = averageProgress == null;
        notificationBuilder.progressMax = progressMax;
        notificationBuilder.progress = progressCurrent;
        notificationBuilder.progressIndeterminate = indeterminate;
        
        Object activity;
        // A failure while building the tap intent is caught and turned into a null contentIntent,
        // so the notification is still built and posted, just without a tap action.
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bookapp://library"));
            intent.setPackage(currentOwner.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity = PendingIntent.getActivity(currentOwner, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } catch (Throwable error) {
            activity = new FailureResult(error);
        }
        notificationBuilder.contentIntent = (PendingIntent) (activity instanceof FailureResult ? null : activity);
        
        notificationBuilder.category = "progress";
        notificationBuilder.setFlag(2, true);
        notificationBuilder.silent = true;
        notificationBuilder.setFlag(8, true);
        notificationBuilder.localOnly = true;
        notificationBuilder.showWhen = false;
        
        final Notification notification = notificationBuilder.build();
        
        // The foreground start and the later notify calls use the same id, so each update replaces
        // the one notification rather than adding another.
        if (!channelCreated) {
            ForegroundStarter.start(currentOwner, 9823894, notification, 1, "dataSync");
            channelCreated = true;
        } else {
            ((NotificationManager) currentOwner.getSystemService("notification")).notify(9823894, notification);
        }
        
        if (scheduled) {
            currentHandler.removeCallbacksAndMessages(null); // drop any pending update before scheduling the next one
            currentHandler.postDelayed(new DeferredRunnable(this, (byte) 23), 1000L);
        }
    }
    
    @Override
    public void onFailure(Throwable error) {
    }
    
    @Override
    public void onSuccess(final Object t) {
        final ItemSnapshot itemSnapshot = (ItemSnapshot) t;
        
        final SessionImpl session = ((SessionHost) owner).session;
        
        final SnapshotDispatch itemSnapshotsObtainer = new SnapshotDispatch(this, itemSnapshot, scheduled, channelCreated, (ImageRequest) handler);
        
        // Throws NullPointerException when the host has no session, before any dispatch runs.
        session.getClass();
        // Runs the dispatch at once on the calling thread, passing the current flags and the
        // ImageRequest held in handler.
        itemSnapshotsObtainer.run();
    }
    
    public NotificationUpdater(SessionHost owner, ImageRequest handler, boolean scheduled, boolean channelCreated) {
        this.owner = owner;
        this.handler = handler;
        this.scheduled = scheduled;
        this.channelCreated = channelCreated;
    }
}
