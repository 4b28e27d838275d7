/*
 * Carries optional texts for a survey's submit, back, answer-required and input placeholder
 * prompts, and writes them to a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

@SerializeWith
data class SurveyMessages(
  val submitText: String? = null,
  val navigationBackText: String? = null,
  val answerRequiredText: String? = null,
  val inputTextPlaceholder: String? = null
) : MessagePayload, Parcelable {
  override fun describeContents(): Int {
    return 0
  }
  
  /**
   * Fields are written in declared order and may be null; CREATOR must read them back in this same
   * order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.submitText)
    dest.writeString(this.navigationBackText)
    dest.writeString(this.answerRequiredText)
    dest.writeString(this.inputTextPlaceholder)
  }
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SurveyMessages> = TypedParcelCreator(13.toByte())
  }
}
