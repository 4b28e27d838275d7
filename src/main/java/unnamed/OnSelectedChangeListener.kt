package unnamed

import android.view.View

/** Told which plan card became the selected one. */
fun interface OnSelectedChangeListener {
    fun onSelectedChange(selected: View)
}
