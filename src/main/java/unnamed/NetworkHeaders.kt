package unnamed

import java.util.LinkedHashMap

/**
 * A data class that wraps headers.
 *
 * @property data A map of headers. The keys correspond to the header names,
 * and the values are lists of corresponding header values.
 */
data class NetworkHeaders(val data: Map<String, List<String>>) {

  /**
   * Returns the content type, if available.
   *
   * This property retrieves the "Content-Type" header from the headers
   * map, looking it up by the lowercase header name. If the header is
   * found, it returns the first value in the list of values associated
   * with that header.
   *
   * @return The content type as a string, or `null` if the "Content-Type"
   *         header is not present.
   */
  val contentType: String?
    get() = data["Content-Type".lowercase()]?.firstOrNull()

  /**
   * EMPTY is one shared instance; since this is a data class, any NetworkHeaders with an empty map
   * equals it.
   */
  companion object {
    /**
     * An empty headers object.
     */
    @JvmField
    val EMPTY: NetworkHeaders =
      NetworkHeaders(emptyMap())
  }
}
