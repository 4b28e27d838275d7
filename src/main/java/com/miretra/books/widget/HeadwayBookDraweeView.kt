/*
 * Loads a book cover through the drawee image pipeline at a size chosen in XML. The constructor
 * reads that size from styled attributes. setImageURISize maps the size to a width, which rewrites
 * the URL, and a height, which adds a resize spec. It then hands the built request to the view.
 */
package com.miretra.books.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.miretra.books.R
import unnamed.RequestPriority
import unnamed.ResizeSpec

class HeadwayBookDraweeView(context: Context, attrs: AttributeSet?) :
    HeadwayDraweeView(context, attrs) {

    var imageSize = BookImageSize.Original

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs, R.styleable.nj_book_draw_attributes,
                0, 0
            )
            val imageSizeInt = array.getInt(
                R.styleable.nj_book_draw_attributes_imageSize,
                -1
            )
            // A negative value means the attribute is unset. Any other value is used as an index
            // into BookImageSize, so the XML enum order must match the declaration order.
            imageSize =
                if (imageSizeInt >= 0) BookImageSize.values()[imageSizeInt]
                else BookImageSize.Original
            array.recycle()
        }
    }

    fun setImageURISize(url: String?) {
        if (url.isNullOrEmpty()) return

        // Width -1 leaves the URL unchanged and height -1 skips resizing. For example, Thumbnail
        // keeps the URL and resizes to 600 by 900.
        val (width, height) = when (imageSize) {
            BookImageSize.Thumbnail -> (-1 to 600)
            BookImageSize.Poster -> (600 to 400)
            BookImageSize.Preview -> (600 to 400)
            BookImageSize.Hd -> (600 to 600)
            BookImageSize.Original -> (-1 to -1)
        }

        // The width and an underscore go in front of the file path after the CDN prefix. Width 600
        // gives "600_".
        val realUrl = if (width == -1) url else {// Add width to load required size
            url.replace(
                "https://static.cdn.example/",
                "https://static.cdn.example/${width}_"
            )
        }

        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(realUrl))
        builder.k = RequestPriority.LOW
        builder.h = true
        if (height != -1) {
            builder.d = ResizeSpec(height, (height * 1.5f).toInt())
        }
        setImageRequest(builder.build())
    }
}
