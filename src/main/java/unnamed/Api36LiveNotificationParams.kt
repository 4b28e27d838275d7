/*
 * Holds every input for building a live progress-style notification: channel and text, small and
 * large icons, an optional accent color, a progress track made of segments and points with
 * optional start, end and tracker icons, tap and delete intents, an optional countdown end time,
 * and flags for showing progress and marking it ongoing.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class Api36LiveNotificationParams(
    val context: Context,
    val channelId: String,
    val title: String,
    val body: String,
    val subText: String?,
    @DrawableRes val smallIcon: Int,
    @ColorInt val accentColor: Int?,
    val segments: List<LiveNotificationSegment>,
    val points: List<LiveNotificationPoint>,
    val progress: Int,
    val progressMax: Int,
    @DrawableRes val startIconRes: Int?,
    @DrawableRes val endIconRes: Int?,
    @DrawableRes val trackerIconRes: Int?,
    val pendingIntent: PendingIntent,
    val deleteIntent: PendingIntent?,
    val countdownUntil: Long?,
    val largeIcon: Bitmap?,
    val showProgress: Boolean,
    val ongoing: Boolean
)
