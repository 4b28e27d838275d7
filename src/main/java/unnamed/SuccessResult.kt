/*
 * Holds a successful image request's result: the image, its request, the data source, the cache
 * keys and two flags. request() and image() meet ImageRequestResult by returning the stored
 * values. toString lists all seven properties.
 */
package unnamed

data class SuccessResult(
  val image: ResultImage,
  val request: ImageRequestData,
  val dataSource: ResultDataSource,
  val memoryCacheKey: MemoryCacheKey?,
  val diskCacheKey: String?,
  val isSampled: Boolean,
  val isPlaceholderCached: Boolean
) : ImageRequestResult {

  override fun request(): ImageRequestData {
    return this.request
  }


  override fun image(): ResultImage {
    return this.image
  }
  override fun toString(): String {
    return "SuccessResult(image=${image}, request=${request}, dataSource=${dataSource}, memoryCacheKey=${memoryCacheKey}, diskCacheKey=${diskCacheKey}, isSampled=${isSampled}, isPlaceholderCached=${isPlaceholderCached})"
  }
}
