package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The image of a survey point (its address and description) and where it stands, above or below. */
@Parcelize
@Serializable
data class SurveyPointImage(
    val image: ParcelableKeyValue,
    val position: EdgePosition,
) : Parcelable {

    /** The translation's image where the translation gives one, else this one. */
    fun translate(translation: SurveyPointImage?): SurveyPointImage = translation ?: this
}
