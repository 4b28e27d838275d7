package unnamed

import android.content.Context
import android.media.AudioManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import feature.book_playback.BookPlaybackService
import org.koin.java.KoinJavaComponent

/**
 * Builds, on first use, one of the book playback service's parts, chosen by [kind]: 0 the session
 * (which holds the rest), 1 the system audio manager or null, 2 the player, 3 the artwork loader,
 * 4 the media library session, 5 what keeps the session in the service.
 */
class ServiceLazyInit(private val service: BookPlaybackService, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> service.session
        1 -> service.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        2 -> ExoPlayer.Builder(service)
            // Through the download cache, so a downloaded book plays offline.
            .setMediaSourceFactory(KoinJavaComponent.get<MediaSource.Factory>(MediaSource.Factory::class.java))
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
            // The service hears the player's events from the first one on.
            .also { it.addListener(service) }
        3 -> ImageRequestLoader(service)
        4 -> MediaLibrarySession.Builder(service, service.player, LibrarySessionAdapter(service))
            .setBitmapLoader(CacheBitmapLoader(ImageRequestLoader(service)))
            .apply { service.buildContentIntent()?.let(::setSessionActivity) }
            .build()
        else -> SessionMonitor(service)
    }
}
