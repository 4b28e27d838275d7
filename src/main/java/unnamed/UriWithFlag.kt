/*
 * Pairs a Uri with an update-file flag and compares instances by both values.
 */
package unnamed

import android.net.Uri

class UriWithFlag(isUpdateFile: Boolean, uri: Uri) {
    val flag: Boolean = isUpdateFile
    val uri: Uri = uri

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so subclass instances never compare equal.
        if (other == null || javaClass != other.javaClass) return false

        other as UriWithFlag
        return (uri == other.uri) && flag == other.flag
    }

    override fun hashCode(): Int {
        return 31 * uri.hashCode() + flag.hashCode()
    }
}
