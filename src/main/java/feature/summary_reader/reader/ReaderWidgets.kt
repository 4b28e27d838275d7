package feature.summary_reader.reader

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.behavior.SwipeDismissBehavior
import com.miretra.books.R
import unnamed.BaseFragment

/** The screen's context in the app's theme, dark or light as the screen's [BaseFragment.hasDarkTheme] decides. */
val BaseFragment.themedContext: Context?
    get() = context?.let { base ->
        ContextThemeWrapper(base, R.style.Theme_Headway).apply {
            applyOverrideConfiguration(Configuration().apply {
                uiMode = (if (hasDarkTheme()) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO) or
                    (base.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
            })
        }
    }

/** The drawable an attribute of [attrs] names; null when it names none. */
fun getDrawableFromAttrs(index: Int, context: Context, attrs: TypedArray): Drawable? =
    attrs.getResourceId(index, 0).takeIf { it != 0 }?.let { AppCompatResources.getDrawable(context, it) }

/** A popup swiped away leaves the screen. */
class PopupDismissListener : SwipeDismissBehavior.OnDismissListener {
    override fun onDismiss(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun onDragStateChanged(state: Int) {}
}

/** The recap's slides shown so far, the one reached and whether it was seen to the end. */
data class RecapUiState(val slides: List<unnamed.RecapSlide>, val position: Int, val finished: Boolean)
