package com.miretra.books.entity.content

import android.graphics.Color
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import unnamed.highlightColor
import unnamed.tryOrDefault

@IgnoreExtraProperties
@Keep
class Pallet(colorBackground: String) {

    // Falls back to -1 (white) when the color string cannot be parsed
    val main = tryOrDefault(-1) { Color.parseColor(colorBackground) }

    /**
     * Derived from main after its fallback, so it is set even for unparsable strings.
     */
    val background = main.highlightColor(20)
}
