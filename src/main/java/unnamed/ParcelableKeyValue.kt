package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Two texts kept as a pair, such as a survey image's address and its description. */
@Parcelize
@Serializable
data class ParcelableKeyValue(
    val key: String?,
    val value: String?,
) : Parcelable
