/*
 * Parcelable, serializable disclaimer configuration. withTranslation returns a copy in which
 * title, description and checkbox label each go through firstNonBlankOr, with the current value as
 * the fallback. The checkbox visibility and required flags are always carried over unchanged.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DisclaimerSettings constructor(
    val title: String,
    val description: String,
    val checkboxVisible: Boolean,
    val checkboxRequired: Boolean,
    val checkboxLabel: String
) : Parcelable, SettingsMarker {

    fun withTranslation(translation: DisclaimerSettingsTranslation?): DisclaimerSettings {
        return copy(
            title = translation?.getTitle().firstNonBlankOr(title),
            description = translation?.getDescription().firstNonBlankOr(description),
            checkboxLabel = translation?.getCheckboxLabel().firstNonBlankOr(checkboxLabel),
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, with each boolean stored as an Int of 1 or 0.
     * Reading them back through CREATOR has to follow this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(description)
        writeInt(if (checkboxVisible) 1 else 0)
        writeInt(if (checkboxRequired) 1 else 0)
        writeString(checkboxLabel)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(4)
    }
}
