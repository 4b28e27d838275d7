/*
 * Lays out a horizontal row of equally weighted LinearProgressIndicator segments, one per slide,
 * forming a dashed timeline. Colours come from XML attributes and fall back to the theme's primary
 * and minor on-surface colours. setupTimeline rebuilds the row from scratch after cancelling any
 * animators held by the existing segments. Each indicator is kept in a ProgressSegment together
 * with an optional animator slot. The layout editor gets a 20-segment preview.
 */
package com.miretra.books.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.miretra.books.R
import unnamed.Styleables
import unnamed.getThemeColor
import unnamed.obtainStyledAttributes
import unnamed.px

class DashedProgressBar(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    private val segments = mutableListOf<ProgressSegment>()
    private var currentIndex = -1
    private var indicatorColor = 0
    private var trackColor = 0

    private val colorPrimary by lazy { getThemeColor(R.attr.colorPrimary) }
    private val colorOnSurfaceMinor by lazy { getThemeColor(R.attr.colorOnSurfaceMinor) }

    private val segmentSpacing = 2.px
    /**
     * Set far above the 4px indicator height so the track ends are as rounded as the height
     * allows.
     */
    private val trackCornerRadius = 9999.px
    private val segmentLength = 40.px
    private val indicatorHeight = 4.px

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = HORIZONTAL

        attrs.obtainStyledAttributes(context, Styleables.DashedProgressBar) {
            indicatorColor = getColor(2, colorPrimary)
            trackColor = getColor(6, colorOnSurfaceMinor)
        }

        if (isInEditMode) {
            setupTimeline(20)
        }
    }

    fun cancelAnimators() {
        segments.forEach { segment -> segment.animator?.cancel() }
    }

    fun setupTimeline(slidesCount: Int) {
        // Animators are cancelled before the segments are dropped, so none keeps running against
        // views that are about to be removed.
        cancelAnimators()
        removeAllViews()
        segments.clear()
        for (i in 0 until slidesCount) {
            val progressView = LinearProgressIndicator(context, null)

            // A width of 0 with weight 1 gives every segment an equal share of the row; with 20
            // slides, each gets a twentieth of the width left after margins.
            val params = LinearLayoutCompat.LayoutParams(
                0,
                indicatorHeight,
                1.0f
            )

            // Half the spacing on each side adds up to the full 2px gap between neighbouring
            // segments.
            params.marginStart = segmentSpacing / 2
            params.marginEnd = segmentSpacing / 2

            progressView.layoutParams = params

            progressView.setIndicatorColor(indicatorColor)
            progressView.trackColor = trackColor
            progressView.trackCornerRadius = trackCornerRadius

            segments.add(
                ProgressSegment(
                    progressView = progressView
                )
            )

            addView(progressView)
        }
    }

    /**
     * The animator is mutable and nullable. In this class it is read only by cancelAnimators.
     */
    data class ProgressSegment(
        val progressView: ProgressBar,
        var animator: ObjectAnimator? = null
    )
}
