package unnamed

import android.app.PendingIntent
import android.content.Context
import androidx.media3.common.Player

/** The texts of the summary player's notification: the page's title and the book's author. */
class SummaryDescriptionAdapter {
    var context: Context? = null

    fun getCurrentContentTitle(player: Player): CharSequence = player.mediaMetadata.title ?: ""

    fun getCurrentContentText(player: Player): CharSequence? = player.mediaMetadata.artist

    /** Tapping the notification opens the app. */
    fun createCurrentContentIntent(player: Player): PendingIntent? {
        val context = context ?: return null
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
