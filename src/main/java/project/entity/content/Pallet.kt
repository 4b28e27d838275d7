package project.entity.content

import android.graphics.Color

import androidx.annotation.Keep

import unnamed.ColorHelper
import unnamed.ColorParseFunction
import unnamed.StableModel

@StableModel
@Keep
class Pallet(colorBackground: String) {

    // Falls back to white when the color can't be parsed
    val main = (try {
        // Any exception thrown while parsing yields white, not only one caused by a malformed
        // string.
        ColorParseFunction(colorBackground, 1).invoke()
    } catch (e: Exception) {
        Color.WHITE
    } as Number).toInt()

    val background = ColorHelper.setAlpha(main, 20)

}
