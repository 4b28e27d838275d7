/*
 * Packs many small no-argument actions into one Function0: the constructor stores a target object
 * and a kind byte, and invoke casts the target to the type that kind expects and runs one action
 * on it. Most kinds forward a single call, such as dismiss, cancel, close or lookup, and return
 * Unit or that call's result. The largest kind decodes an image into a drawable, sampling,
 * scaling, flipping and rotating it as the image's EXIF data and the requested size need. Every
 * kind except 6 casts the target, so a target of the wrong type fails with ClassCastException at
 * the cast.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker
import androidx.core.widget.NestedScrollView
import feature.activity.personal.section.AccountHoldView
import io.customer.messaginginapp.ui.core.BaseInlineInAppMessageView
import java.util.regex.PatternSyntaxException

/**
 * Both fields are fixed at construction, so an instance always runs the same action on the same
 * target. kind is compared as an Int, and any value without its own branch falls to the StateOwner
 * case at the end.
 */
public class DispatchingTask(
    public val target: Any?,
    public val kind: Byte,
) : Function0<Any?> {
    /**
     * Reads both fields into locals once and then dispatches on kind; branches that only call
     * something return Unit, so every path yields an Any? value.
     */
    override fun invoke(): Any? {
        val kind = this.kind
        val target = this.target
        return when (kind.toInt()) {
            // Runs the view's onAction callback.
            0 -> {
                (target as AccountHoldView).onAction.invoke()
                Unit
            }
            1 -> AggregatedAppFunctionInvoker.a(target as AggregatedAppFunctionInvoker)
            2 -> {
                // Cancels the coroutine context held by the ScopedTask, passing no cause.
                CoroutineSupport.cancel((target as ScopedTask).context, null)
                Unit
            }
            3 -> {
                Requests.handle(target as Request)
                Unit
            }
            4 -> {
                val lookup = target as Lookup
                lookup.source.get(lookup.key)
                // The looked-up value never has the expected type.
                throw ClassCastException()
            }
            // Returns whatever the LazySource creates; nothing is stored here, so every call
            // creates again.
            5 -> (target as LazySource).create()
            // Does nothing and never touches the target, so any value, including null, is
            // accepted.
            6 -> Unit
            7 -> {
                // Compiles the rule's pattern. A null pattern, or one that Regex rejects with
                // PatternSyntaxException, gives null instead of throwing.
                val rule = target as PatternRule
                try {
                    val pattern = rule.pattern
                    if (pattern != null) {
                        return Regex(pattern)
                    }
                } catch (e: PatternSyntaxException) {
                    // An invalid pattern yields no regex.
                }
                null
            }
            // Sends UserAction.CLOSE to the view model held by the fragment's viewModelLazy.
            8 -> {
                ((target as ActionFragment).viewModelLazy.getValue() as ActionViewModel).onAction(UserAction.CLOSE)
                Unit
            }
            9 -> {
                (target as BindingHost).binding
                // The binding never has the expected type.
                throw ClassCastException()
            }
            // Kinds 10 to 12 look up the same btn_cta id on three different host types and return
            // that view, or null when no such view is present.
            10 -> (target as OfferDialog).findViewById<View>(com.miretra.books.R.id.btn_cta)
            11 -> (target as OfferSheet).findViewById<View>(com.miretra.books.R.id.btn_cta)
            12 -> (target as OfferPopup).findViewById<View>(com.miretra.books.R.id.btn_cta)
            13 -> BaseInlineInAppMessageView.a(target as BaseInlineInAppMessageView)
            // Returns the target itself, only checked to be a CachedValue; kinds 20 and 24 do the
            // same for Descriptor and Float.
            14 -> target as CachedValue
            15 -> (target as ItemList).size()
            16 -> {
                // Reads the bounds and the EXIF data through separate peek() views of
                // bufferedSource before the full decode reads bufferedSource itself. After each of
                // the three reads, a non-null safeSource.exception is thrown, so read errors
                // surface even when BitmapFactory does not throw.
                val decoder = target as BitmapDecoder
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.options
                val source = decoder.source
                val rawSource = source.open()
                val safeSource = ExceptionCatchingSource(rawSource)
                val bufferedSource = PeekableSource(safeSource)
                // This first pass only fills outWidth, outHeight, outMimeType and outConfig;
                // BitmapFactory returns no pixels while inJustDecodeBounds is true.
                options.inJustDecodeBounds = true
                val boundsSource = bufferedSource.peek()
                BitmapFactory.decodeStream(SourceInputStream(boundsSource), null, options)
                val boundsError = safeSource.exception
                if (boundsError != null) {
                    throw boundsError
                }
                // Cleared before the real decode; otherwise the second decodeStream would also
                // return no bitmap.
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val exifData: ExifData
                // EXIF is read only for MIME types listed in ExifSupport.supportedMimeTypes. Any
                // other type, or an unknown one, gets ExifData.NONE.
                if (outMimeType != null && ExifSupport.supportedMimeTypes.contains(outMimeType)) {
                    val exifSource = bufferedSource.peek()
                    val exif = ExifReader(ExifStream(SourceInputStream(exifSource)))
                    val orientationAttribute = exif.getAttribute("Orientation")
                    val orientation: Int
                    if (orientationAttribute != null) {
                        // A missing or unparsable Orientation tag counts as 1, the EXIF value for
                        // an untransformed image.
                        orientation = try {
                            orientationAttribute.intValue(exif.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        orientation = 1
                    }
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; the rotation angle
                    // comes separately from rotationDegrees().
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = exif.rotationDegrees()
                    exifData = ExifData(degrees, flipped)
                } else {
                    exifData = ExifData.NONE
                }
                val rotation = exifData.rotation
                val isFlipped = exifData.isFlipped
                val exifError = safeSource.exception
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val colorSpace: ColorSpace? = decodeOptions.colorSpace
                val context = decodeOptions.context
                val size = decodeOptions.size
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultiplied
                var config = decodeOptions.config
                // Flipping or rotating redraws the bitmap through a software Canvas, which cannot
                // draw a hardware bitmap, so a null or hardware config becomes ARGB_8888 here.
                if ((isFlipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when the options allow it, ARGB_8888 is narrowed
                // to RGB_565, halving the bytes per pixel.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                val f16Config = Bitmap.Config.RGBA_F16
                // An image whose bounds pass reported RGBA_F16 keeps that wide format unless
                // HARDWARE was chosen; otherwise the chosen config, possibly null, is used.
                options.inPreferredConfig =
                    if (outConfig == f16Config && config != Bitmap.Config.HARDWARE) f16Config else config
                val metadata = source.metadata()
                // A resource image requested at original size is scaled the way Android scales
                // resources, from the resource's density to the display density, with no
                // subsampling.
                if (metadata is ResourceMetadata && size == ImageSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    // Both dimensions must be positive. If the bounds pass found no size, the
                    // image is decoded at sample size 1 with no scaling.
                    var outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            val srcWidth: Int
                            // srcWidth and srcHeight are the image size after rotation. For
                            // 4000x3000 rotated 90, srcWidth is 3000 and srcHeight 4000; with no
                            // quarter turn they stay 4000 and 3000.
                            if (rotation != 90 && rotation != 270) {
                                srcWidth = outWidth
                            } else {
                                srcWidth = outHeight
                            }
                            if (rotation != 90 && rotation != 270) {
                                outWidth = outHeight
                            }
                            val srcHeight = outWidth
                            val scale = decodeOptions.scale
                            val original = ImageSize.ORIGINAL
                            val dstWidth =
                                if (size == original) srcWidth else SizeMath.toPixels(size.width, scale)
                            val dstHeight =
                                if (size == original) srcHeight else SizeMath.toPixels(size.height, scale)
                            // highestOneBit rounds each ratio down to a power of two, which is how
                            // BitmapFactory applies inSampleSize. For 4000x3000 into 1000x1000 the
                            // ratios are 4 and 2. Scale ordinal 0 takes the smaller, 2, so both
                            // sides stay at or above the target; ordinal 1 takes the larger, 4, so
                            // both sides fit within it.
                            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize: Int
                            when (scale.ordinal) {
                                0 -> sampleSize = Math.min(widthRatio, heightRatio)
                                1 -> sampleSize = Math.max(widthRatio, heightRatio)
                                else -> {
                                    WhenBranches.unmatched()
                                    return null
                                }
                            }
                            // A source smaller than the target gives a ratio of 0, which
                            // highestOneBit keeps at 0, so the sample size is raised to 1.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // The remaining scale is measured against the sampled size. In the
                            // example, sample 2 gives 0.5 and about 0.667, and ordinal 0 takes the
                            // larger, 0.667. Sample 4 gives 1.0 and about 1.333, and ordinal 1
                            // takes the smaller, 1.0.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor: Double
                            when (scale.ordinal) {
                                0 -> scaleFactor = Math.max(widthScale, heightScale)
                                1 -> scaleFactor = Math.min(widthScale, heightScale)
                                else -> {
                                    WhenBranches.unmatched()
                                    return null
                                }
                            }
                            // With limitScale set, the image is never enlarged past its sampled
                            // size.
                            if (decodeOptions.limitScale && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            // BitmapFactory scales by inTargetDensity divided by inDensity, so
                            // pinning one side to Int.MAX_VALUE and rounding the other keeps the
                            // ratio as precise as an Int allows. For 0.667, inDensity is
                            // Int.MAX_VALUE and inTargetDensity is about two thirds of it. A
                            // factor of exactly 1.0 turns scaling off.
                            val unscaled = scaleFactor == 1.0
                            options.inScaled = !unscaled
                            if (!unscaled) {
                                if (scaleFactor > 1.0) {
                                    options.inDensity = MathSupport.round(Int.MAX_VALUE / scaleFactor)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = MathSupport.round(Int.MAX_VALUE * scaleFactor)
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                var bitmap: Bitmap?
                try {
                    // If decoding throws, the source is closed with that exception passed along
                    // and the exception is rethrown. On success, the source is closed before the
                    // error check below.
                    bitmap = BitmapFactory.decodeStream(SourceInputStream(bufferedSource), null, options)
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        Closeables.closeFinally(bufferedSource, e)
                    }
                }
                bufferedSource.close()
                val decodeError = safeSource.exception
                if (decodeError != null) {
                    throw decodeError
                }
                if (bitmap != null) {
                    // The bitmap is tagged with the display density, the same density the
                    // BitmapDrawable's resources use, so the drawable is not rescaled for a
                    // density mismatch.
                    bitmap.density = context.resources.displayMetrics.densityDpi
                    if (isFlipped || rotation > 0) {
                        // The flip and the rotation both turn about the bitmap's center. mapRect
                        // then gives where the result lands, and a translate moves its top-left
                        // corner back to the origin so it fits the new bitmap.
                        val matrix = Matrix()
                        val centerX = bitmap.width / 2.0f
                        val centerY = bitmap.height / 2.0f
                        if (isFlipped) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation.toFloat(), centerX, centerY)
                        }
                        val width = bitmap.width.toFloat()
                        val height = bitmap.height.toFloat()
                        val bounds = RectF(0.0f, 0.0f, width, height)
                        matrix.mapRect(bounds)
                        val left = bounds.left
                        if (left != 0.0f || bounds.top != 0.0f) {
                            matrix.postTranslate(-left, -bounds.top)
                        }
                        val transformed: Bitmap
                        // A quarter turn swaps width and height for the output bitmap; a source
                        // with no config gets ARGB_8888.
                        if (rotation != 90 && rotation != 270) {
                            val bitmapWidth = bitmap.width
                            val bitmapHeight = bitmap.height
                            val bitmapConfig = bitmap.config
                            transformed = Bitmap.createBitmap(
                                bitmapWidth, bitmapHeight,
                                bitmapConfig ?: Bitmap.Config.ARGB_8888
                            )
                        } else {
                            val bitmapHeight = bitmap.height
                            val bitmapWidth = bitmap.width
                            val bitmapConfig = bitmap.config
                            transformed = Bitmap.createBitmap(
                                bitmapHeight, bitmapWidth,
                                bitmapConfig ?: Bitmap.Config.ARGB_8888
                            )
                        }
                        Canvas(transformed).drawBitmap(bitmap, matrix, DecodeUtils.paint)
                        // The source bitmap is recycled once drawn, so only the transformed copy
                        // may be used afterwards.
                        bitmap.recycle()
                        bitmap = transformed
                    }
                    val resources: Resources = context.resources
                    val drawable = BitmapDrawable(resources, bitmap)
                    // True whenever the decode subsampled or density-scaled the image, including
                    // when the final scale was an enlargement.
                    val isSampled = options.inSampleSize > 1 || options.inScaled
                    return DecodeResult(drawable, isSampled)
                }
                // A null bitmap with no thrown read error means the data could not be decoded.
                // That case goes to Checks.fail, and the branch otherwise yields null.
                Checks.fail("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                null
            }
            17 -> {
                (target as Dismissible).dismiss()
                Unit
            }
            18 -> {
                val fragment = target as ScrollFragment
                // Passes the difference between (0, content height) and the current scroll
                // position, taking the content view's current height as the target offset.
                val scrollView = fragment.scrollView.getValue() as NestedScrollView
                val height = (fragment.content.getValue() as ViewGroup).height
                scrollView.v(0 - scrollView.scrollX, height - scrollView.scrollY, false)
                Unit
            }
            19 -> ValueCache.compute(target as ValueCache)
            20 -> target as Descriptor
            21 -> (target as Iterable<*>).iterator()
            22 -> {
                // Runs the node's click callback if one is set, and reports true even when there
                // is none.
                val onClick = (target as ClickableNode).onClick
                if (onClick != null) {
                    onClick.invoke()
                }
                true
            }
            23 -> {
                // Cancels the holder's job with no cause; a null job is ignored.
                val job: Cancellable? = (target as JobHolder).job as CancellableTask?
                if (job != null) {
                    job.cancel(null)
                }
                Unit
            }
            24 -> target as Float
            25 -> {
                (target as Flag).isSet = true
                Unit
            }
            26 -> {
                // Logs an event built from the controller's item, then hands ItemSelected and the
                // same item to onEvent, so the log entry always comes before the callback.
                val controller = target as ItemController
                val analytics = controller.analytics()
                val item = controller.item
                analytics.log(ItemEventLambda(item, 7))
                controller.onEvent.invoke(ItemSelected, item)
                Unit
            }
            27 -> (target as DatabaseFactory).open(":memory:")
            28 -> (target as ValueProvider).get()
            else -> {
                // Fallback for every kind not matched above, including negative bytes: wraps the
                // StateOwner in a FloatState that starts at 0.0.
                val owner = target as StateOwner
                FloatState(owner, 0.0f)
            }
        }
    }
}
