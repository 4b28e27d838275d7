/*
 * Checks two image views built on Fresco's drawee. HeadwayDraweeView in save_aspect mode derives
 * its width from its height and aspect ratio, and otherwise measures as usual.
 * HeadwayBookDraweeView with the large size type rewrites a cover address for its size and asks
 * Fresco for a resized, low-priority, progressive image. Fresco is initialised on the activity
 * before any view is built.
 */
package project.widget

import android.app.Activity
import android.view.View.MeasureSpec
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.common.Priority
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadwayDraweeViewTest {

    /**
     * Drawee views need Fresco initialised before they are constructed, so this runs as each test
     * instance is created.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { Fresco.initialize(it) }

    @Test
    fun savedAspectGivesTheWidthFromTheHeight() {
        val cover = HeadwayDraweeView(
            activity, Robolectric.buildAttributeSet().addAttribute(R.attr.aspectMode, "save_aspect").build()
        )
        cover.aspectRatio = 0.75f
        cover.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        // 0.75 × 400 = 300, within the 1000 AT_MOST limit; the EXACTLY height stays 400.
        assertEquals(300, cover.measuredWidth)
        assertEquals(400, cover.measuredHeight)

        // Without the attribute the view measures as its layout says.
        val plain = HeadwayDraweeView(activity, null)
        plain.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        // Plain mode keeps the EXACTLY 1000 width without using an aspect ratio.
        assertEquals(1000, plain.measuredWidth)
    }

    @Test
    fun bookCoverAsksTheHostForItsSizeAndResizesIt() {
        val cover = HeadwayBookDraweeView(
            activity, Robolectric.buildAttributeSet().addAttribute(R.attr.imageSizeType, "large").build()
        )
        // The address carries no size; the view adds one.
        cover.setImageURISize("https://static.images.example/covers/book.jpg")
        // The view keeps the request in its controller builder.
        val builder = SimpleDraweeView::class.java.getDeclaredMethod("getControllerBuilder")
            .apply { isAccessible = true }.invoke(cover) as AbstractDraweeControllerBuilder<*, *, *, *>
        val imageRequest = builder.imageRequest as ImageRequest
        // The large type puts 600_ before the covers folder and asks for a 400 by 600 resize.
        assertEquals("https://static.images.example/600_covers/book.jpg", imageRequest.sourceUri.toString())
        assertEquals(400, imageRequest.resizeOptions!!.width)
        assertEquals(600, imageRequest.resizeOptions!!.height)
        // The request is also marked low priority and progressive.
        assertEquals(Priority.LOW, imageRequest.priority)
        assertTrue(imageRequest.progressiveRenderingEnabled)
    }
}
