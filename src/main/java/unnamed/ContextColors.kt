package unnamed

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** Colour resources read through the context's theme (androidx's ContextCompat). */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
