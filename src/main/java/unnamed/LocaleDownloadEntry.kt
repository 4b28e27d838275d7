/*
 * One locale download's record; equals, hashCode and copy come from the data class, and toString
 * names it DownloadEntry, printing a null localeTag as null.
 */
package unnamed

internal data class LocaleDownloadEntry(
    val downloadId: String,
    val state: Int,
    val localeTag: String?,
    val percentDownloaded: Float,
) {

    /**
     * Prints downloadId under the label id, unlike generated data-class text.
     */
    override fun toString(): String = buildString {

        append("DownloadEntry")

        append('(')

        append("id=")
        append(downloadId)

        append(", ")

        append("state=")
        append(state)

        append(", ")

        append("localeTag=")
        append(localeTag)

        append(", ")

        append("percentDownloaded=")
        append(percentDownloaded)

        append(')')
    }
}
