/*
 * Parcelable wrapper around one optional survey point image.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyPointImageBindingData(
    @JvmField
    val surveyPointImage: SurveyPointImage?
) : Parcelable
