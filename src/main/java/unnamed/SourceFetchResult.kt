/*
 * A fetch outcome holding the fetched source, its optional MIME type and where it came from.
 */
package unnamed

data class SourceFetchResult(
    val source: SourceData,
    val mimeType: String?,
    val dataSource: DataOrigin,
) : FetchOutcome
