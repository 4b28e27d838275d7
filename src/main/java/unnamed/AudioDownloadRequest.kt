/*
 * Builds a media3 DownloadRequest from all its fields, set one by one on media3's Builder.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.offline.DownloadRequest

/** media3's DownloadRequest with every field given, in the order of its own constructor. */
fun AudioDownloadRequest(
    id: String,
    uri: Uri,
    mimeType: String?,
    streamKeys: List<StreamKey>,
    keySetId: ByteArray?,
    customCacheKey: String?,
    data: ByteArray?,
    byteRange: DownloadRequest.ByteRange?,
    timeRange: DownloadRequest.TimeRange?,
): DownloadRequest {
    // The Builder needs the id and the uri; the setters that follow take each value as given,
    // nulls included.
    val builder = DownloadRequest.Builder(id, uri)
        .setMimeType(mimeType)
        .setStreamKeys(streamKeys)
        .setKeySetId(keySetId)
        .setCustomCacheKey(customCacheKey)
        .setData(data)
    // The byte and time ranges are set only when given, so a null leaves the Builder's own default
    // in place.
    if (byteRange != null) builder.setByteRange(byteRange.offset, byteRange.length)
    if (timeRange != null) builder.setTimeRange(timeRange.startPositionUs, timeRange.durationUs)
    return builder.build()
}
