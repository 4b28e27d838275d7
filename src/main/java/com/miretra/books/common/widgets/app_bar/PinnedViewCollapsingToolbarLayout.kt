/*
 * Reads a child view id from a styled attribute when the layout is built, then registers a
 * PinnedViewLayoutListener for that child and this layout once the layout is attached to a window.
 * The constructor must store the id before attachment, since the lookup only runs in
 * onAttachedToWindow.
 */
package com.miretra.books.common.widgets.app_bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import com.miretra.books.R
import unnamed.PinnedViewLayoutListener
import unnamed.getResourceIdOrNull
import unnamed.j93
import unnamed.obtainStyledAttributes

class PinnedViewCollapsingToolbarLayout : j93 {
    @IdRes
    private var pinnedViewId = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Only index 0 of the PinnedViewCollapsingToolbarLayout styleable is read.
        attrs.obtainStyledAttributes(
            context,
            R.styleable.PinnedViewCollapsingToolbarLayout
        ) {
            // Without a configured id the view stays unpinned (-1)
            getResourceIdOrNull(0)?.let { pinnedViewId = it.toInt() }
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after inflation, so inflated children can be found by id; with -1 findViewById
        // returns null and nothing is registered.
        findViewById<View>(pinnedViewId)
            ?.let {
                it.viewTreeObserver.addOnGlobalLayoutListener(
                    PinnedViewLayoutListener(
                        it,
                        this
                    )
                )
            }
    }
}
