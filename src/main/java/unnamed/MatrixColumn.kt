/*
 * An id and name pair that kotlinx serialization and Android parcels can both carry.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MatrixColumn(
    val id: Long,
    val name: String,
) : Parcelable
