/*
 * Adds a size type, read from XML, to the rounded drawee view. The size type decides how a remote
 * image URL is rewritten and how large the decoded image may be. setImageURISize maps the type to
 * a width prefix for the URL and a height bound for resizing. It then builds a low-priority,
 * progressive request and hands it to the view.
 */
package project.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

import unnamed.ViewExtensions
import unnamed.WidgetStyleable

class HeadwayBookDraweeView constructor(
    context: Context, attrs: AttributeSet?
) : HeadwayDraweeView(context, attrs) {

    var imageSizeType = ImageSizeType.EXTRA_EXTRA_LARGE

    init {
        ViewExtensions.obtainStyledAttributes(
            attrs,
            context,
            WidgetStyleable.HeadwayBookDraweeView
        ) {
            // A value of -1 marks a missing attribute and falls back to EXTRA_EXTRA_LARGE; any
            // other value indexes ImageSizeType in declaration order.
            imageSizeType = getInt(0, -1).let {
                if (it >= 0) ImageSizeType.values()[it]
                else ImageSizeType.EXTRA_EXTRA_LARGE
            }
        }
    }

    fun setImageURISize(url: String?) {
        // Null or empty input returns before any request is built, so the view keeps whatever
        // image it already shows.
        if (url.isNullOrEmpty()) return

        // -1 means no size prefix / no resizing
        val (width, height) = when (imageSizeType) {
            ImageSizeType.LARGE, ImageSizeType.MEDIUM -> 600 to 400
            ImageSizeType.SQUARE_LARGE -> 600 to 600
            ImageSizeType.EXTRA_LARGE -> -1 to 600
            ImageSizeType.EXTRA_EXTRA_LARGE -> -1 to -1
        }
        val processedUrl = if (width != -1) {
            url.replace("https://static.images.example/", "https://static.images.example/${width}_")
        } else {
            url
        }

        ImageRequestBuilder.newBuilderWithSource(Uri.parse(processedUrl)).run {
            isProgressiveRenderingEnabled = true
            if (height != -1) {
                // Height 600 gives ResizeOptions(600, 900); the second value is always 1.5 times the first,
                // truncated.
                resizeOptions = ResizeOptions(height, (height * 1.5f).toInt())
            }
            requestPriority = Priority.LOW
            build()
        }.let {
            setImageRequest(it)
        }
    }
}
