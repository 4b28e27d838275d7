/*
 * Style for a smiley scale that pairs a NamedKind with an optional color string, and can be
 * serialized or parceled. The parcel stores the kind by its enum name and then the color, and
 * CREATOR reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class SmileyScaleStyle(
  val type: NamedKind,
  val color: String?,
) : Parcelable {
  companion object {
    @kotlin.jvm.JvmField
    val CREATOR = object : Parcelable.Creator<SmileyScaleStyle> {
      // The first string must be a valid NamedKind name; valueOf throws on an unknown name, and a
      // null string fails at the non-null assertion.
      override fun createFromParcel(parcel: Parcel) =
        SmileyScaleStyle(
          type = NamedKind.valueOf(parcel.readString()!!),
          color = parcel.readString()
        )

      override fun newArray(size: kotlin.Int) = arrayOfNulls<SmileyScaleStyle>(size)
    }
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeString(type.name)
    parcel.writeString(color)
  }

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SmileyScaleStyle) return false

    if (type != other.type) return false
    if (color != other.color) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = type.hashCode()
    // A null color adds 0, so it hashes the same as a color string whose hash is 0.
    result = 31 * result + (color?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String {
    return "SmileyScaleStyle(type=$type, color=$color)"
  }
}
