/*
 * Builds an HttpUriLoader for http or https URIs, passing along the lazy requester and cache, and
 * returns null for any other scheme.
 */
package unnamed

import android.net.Uri

class HttpUriHandlerFactory(
  private val sessionProvider: Lazy<InternetRequester>,
  private val cacheProvider: Lazy<Cache>,
) : UriLoaderFactory {
  override fun create(
    data: Any,
    options: DecodeOptions,

  ): UriLoader? {
    // Data that is not a Uri throws ClassCastException here.
    val uri = data as Uri
    if (uri.scheme != "http" && uri.scheme != "https") {
      return null
    }
    return HttpUriLoader(uri.toString(), options, sessionProvider, cacheProvider)
  }
}
