package project.entity.content

import android.graphics.Color

import androidx.annotation.Keep

import androidx.compose.runtime.Stable
import androidx.core.graphics.ColorUtils

@Stable
@Keep
class Pallet(colorBackground: String) {

    // Falls back to white when the color can't be parsed
    val main = (try {
        // Any exception thrown while parsing yields white, not only one caused by a malformed
        // string.
        Color.parseColor(colorBackground)
    } catch (e: Exception) {
        Color.WHITE
    } as Number).toInt()

    val background = ColorUtils.setAlphaComponent(main, 20)

}
