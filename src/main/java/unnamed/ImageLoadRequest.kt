/*
 * Bundles every setting for one image load into a single immutable value with value equality.
 * equals compares all twenty-four constructor properties, while hashCode folds most of them into
 * one running product, so requests built from the same settings match as keys in maps or sets.
 * newBuilder starts a RequestBuilder from an existing request and that request's context.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import okhttp3.Headers

/**
 * Contains information that defines an image request.
 */
class ImageLoadRequest(
  val context: Context,
  val data: Any,
  val target: MemoryCacheKey?,
  val bitmapConfig: Bitmap.Config,
  val colorSpace: ColorSpaceOption,
  val transformations: List<Any?>,
  val eventListener: EventListener,
  val headers: Headers,
  val sizeResolver: SizeResolverImpl,
  val allowHardware: Boolean,
  val allowRgb565: Boolean,
  val memoryCachePolicy: CachePolicy,
  val diskCachePolicy: CachePolicy,
  val networkCachePolicy: CachePolicy,
  val placeholder: DrawableSource,
  val error: DrawableSource,
  val fallback: DrawableSource,
  val success: DrawableSource,
  val scale: LifecycleCallbacks,
  val options: SizeResolver,
  val precision: Precision,
  val extras: Extras,
  val lifecycle: LifecycleSpec,
  val decoder: Config
) {

  companion object {

    @JvmStatic
    fun newBuilder(request: ImageLoadRequest) = RequestBuilder(request, request.context)
  }

  // No drawable is resolved here; the getters always return null.
  val placeholderDrawable: Drawable?
    get() {
      Defaults.DEFAULT
      return null
    }

  val errorDrawable: Drawable?
    get() {
      Defaults.DEFAULT
      return null
    }

  val fallbackDrawable: Drawable?
    get() {
      Defaults.DEFAULT
      return null
    }

  /**
   * A request equals itself at once. Otherwise every property must match with ==, so another type
   * or any single differing field gives false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ImageLoadRequest &&
      context == other.context &&
      data == other.data &&
      target == other.target &&
      bitmapConfig == other.bitmapConfig &&
      colorSpace == other.colorSpace &&
      transformations == other.transformations &&
      eventListener == other.eventListener &&
      headers == other.headers &&
      sizeResolver == other.sizeResolver &&
      allowHardware == other.allowHardware &&
      allowRgb565 == other.allowRgb565 &&
      memoryCachePolicy == other.memoryCachePolicy &&
      diskCachePolicy == other.diskCachePolicy &&
      networkCachePolicy == other.networkCachePolicy &&
      placeholder == other.placeholder &&
      error == other.error &&
      fallback == other.fallback &&
      success == other.success &&
      scale == other.scale &&
      options == other.options &&
      precision == other.precision &&
      extras == other.extras &&
      lifecycle == other.lifecycle &&
      decoder == other.decoder
  }

  /**
   * Each step adds one field's hash and multiplies by 31. The larger factors 961, 29791 and 923521
   * are 31^2, 31^3 and 31^4.
   */
  override fun hashCode(): Int {
    var result = context.hashCode() * 31
    result = (data.hashCode() + result) * 31
    // Only the target's key is hashed, and a null target or a null key adds 0.
    result = (result + (target?.key?.hashCode() ?: 0)) * 923521
    result = (bitmapConfig.hashCode() + result) * 961
    result = CommonUtils.hashWithList((colorSpace.hashCode() + result) * 29791, 31, transformations)
    // The listener adds EventListener's class hash, which is the same for every request. So
    // listeners affect equals but never the hash, which still keeps equal requests at equal
    // hashes.
    result = ((EventListener::class.java.hashCode() + result) * 31 + headers.hashCode()) * 31
    // From the inside out, this folds in sizeResolver's entries, a constant true, allowHardware,
    // allowRgb565 and another constant true, each with factor 31.
    result = HashCodes.combineBoolean(
      HashCodes.combineBoolean(
        HashCodes.combineBoolean(
          HashCodes.combineBoolean(HashCodes.combineObject(sizeResolver.entries, result, 31), 31, true),
          31,
          allowHardware
        ),
        31,
        allowRgb565
      ),
      31,
      true
    )
    result = (memoryCachePolicy.hashCode() + result) * 31
    result = (diskCachePolicy.hashCode() + result) * 31
    result = (networkCachePolicy.hashCode() + result) * 31
    result = (placeholder.hashCode() + result) * 31
    result = (error.hashCode() + result) * 31
    result = (fallback.hashCode() + result) * 31
    result = (success.hashCode() + result) * 31
    result = (scale.hashCode() + result) * 31
    result = (options.hashCode() + result) * 31
    result = (precision.hashCode() + result) * 31
    // extras enter through their entries with their own factor. lifecycle is compared in equals
    // but is never hashed.
    result = HashCodes.combineObject(extras.entries, result, -196513505)
    // decoder is added last and is not multiplied again.
    return decoder.hashCode() + result
  }
}
