/*
 * Checks that VectorRatingBar uses a layer drawable as its progress drawable, with a ClipDrawable
 * as the progress layer and a ShapeDrawable as the background layer. It also checks that the bar
 * measures its cached star bitmap width times the star count, unless the parent allows less.
 */
package project.widget.rating_bar

import android.app.Activity
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VectorRatingBarTest {

    @Test
    fun starsAreRedrawnAsTiledShapesAndTheBarIsAsWideAsItsStars() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = VectorRatingBar(activity)
        activity.setContentView(bar)

        val layers = bar.progressDrawable as LayerDrawable
        val progress = layers.findDrawableByLayerId(android.R.id.progress)
        assertTrue(progress is ClipDrawable)
        assertTrue(layers.findDrawableByLayerId(android.R.id.background) is ShapeDrawable)

        // cachedBitmap is already set once the bar is built, and its width is the unit for one
        // star in the measured width.
        val star = bar.cachedBitmap!!
        bar.numStars = 4
        bar.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // With no limit on the width, 4 stars of width w measure 4w.
        assertEquals(star.width * 4, bar.measuredWidth)
        // A tighter parent still caps the width.
        bar.measure(MeasureSpec.makeMeasureSpec(star.width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(star.width, bar.measuredWidth)
    }
}
