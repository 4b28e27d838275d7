/*
 * Holds a map of data type metadata keyed by string, with equality, hash and text form based only
 * on that map.
 */
package unnamed

class AppFunctionComponentsMetadata @JvmOverloads public constructor(public val dataTypes: Map<String, AppFunctionDataTypeMetadata> = emptyMap()) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as AppFunctionComponentsMetadata
    return (dataTypes == other.dataTypes)
  }

  override fun hashCode(): Int {
    var result_temp: Int = 0
    // Starting from 0, the result equals dataTypes.hashCode().
    result_temp = 31 * result_temp + dataTypes.hashCode()
    return result_temp
  }

  override fun toString(): String {
    return "AppFunctionComponentsMetadata(dataTypes=${dataTypes})"
  }
}
