/*
 * Checks that the banner's snow image draws its bitmap as a repeated tile. A recording Canvas
 * collects the destination rectangle of each bitmap draw. The drawable, given bounds three tiles
 * wide and two tiles high, must then draw six times.
 */
package project.widget.b2b_christmas_banner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class B2BChristmasBannerViewTest {

    @Test
    fun snowIsTiledAcrossTheBanner() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = B2BChristmasBannerView(activity, null)
        activity.setContentView(banner)
        val snow = banner.findViewById<ImageView>(R.id.iv_snow).drawable
        val tiles = mutableListOf<Rect>()
        // All three drawBitmap overloads record a Rect and draw nothing, so the count holds
        // whichever overload the drawable calls.
        val canvas = object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
                tiles += Rect(dst)
            }

            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                tiles += Rect(left.toInt(), top.toInt(), left.toInt() + bitmap.width, top.toInt() + bitmap.height)
            }

            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: android.graphics.RectF, paint: Paint?) {
                tiles += Rect(dst.left.toInt(), dst.top.toInt(), dst.right.toInt(), dst.bottom.toInt())
            }
        }

        val tile = 16 // img_show's size
        // Bounds of 48 by 32 fit exactly 3 by 2 tiles of 16, so there are no partial tiles at the
        // edges.
        snow.setBounds(0, 0, tile * 3, tile * 2)
        snow.draw(canvas)

        // Three tiles across, two down.
        assertEquals(6, tiles.size)
    }
}
