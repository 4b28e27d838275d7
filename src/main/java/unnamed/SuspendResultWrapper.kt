/*
 * Loads an image request and wraps the outcome. A success has its image converted; an error has
 * its image converted only when one is present; any other result reaches Unreachable.fail.
 */
package unnamed

object SuspendResultWrapper : ResultWrapper {
  suspend fun execute(imageLoader: ImageFetcher, imageRequest: ImageLoadRequest): Any? {
    val metadata = imageLoader.load(imageRequest)
    return if (metadata is ImageLoadSuccess) {
      SuccessWrapper(ImageConverter.convert(metadata.image, imageRequest.data, 1), metadata)
    } else if (metadata is ImageLoadError) {
      ErrorWrapper(metadata.image?.let { ImageConverter.convert(it, imageRequest.data, 1) }, metadata)
    } else {
      Unreachable.fail()
      null
    }
  }
}
