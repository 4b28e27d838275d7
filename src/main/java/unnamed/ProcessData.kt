/*
 * Serializable record holding a pid number and a uuid string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ProcessData(
    val pid: Int,
    val uuid: String
)
