/*
 * CSAT survey point settings that merge mapper responses into a copy and write themselves to a
 * Parcel. isMandatory treats a null mandatory as false. applyResponse replaces only the comment
 * label, the disclaimer and the image and keeps every other property. In writeToParcel, each
 * nullable list, flag and nested object is preceded by a marker, which is 0 when the value is
 * null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

@Serializable2
data class SurveyPointCsatSettings(
    val logic: List<LogicRule>?,
    val mandatory: Boolean?,
    val commentLabel: String?,
    val isCommentMandatory: Boolean?,
    override val disclaimerSettings: DisclaimerSettings?,
    override val displayLogicOperator: DisplayLogicOperator?,
    override val displayLogic: List<Any>,
    override val surveyPointImage: SurveyPointImage?
) : SurveyPointSettings {
    public override val isMandatory: Boolean
        get() = mandatory == true

    public override fun applyResponse(response: Any?): Any {
        // A null response is allowed: every response?. read then yields null.
        response as SurveyPointSettingsMapper?
        val mergedLabel = TextFallback.pick(response?.commentLabel, commentLabel)
        // withMapping runs only on an existing disclaimer, so a response cannot add one where none
        // was set; the image below follows the same rule.
        val mergedDisclaimer = disclaimerSettings?.withMapping(response?.disclaimerSettings)
        val mergedImage = surveyPointImage?.withMapping(response?.surveyPointImage)
        return SurveyPointCsatSettings(logic, mandatory, mergedLabel, isCommentMandatory, mergedDisclaimer, displayLogicOperator, displayLogic, mergedImage)
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // A non-null logic list is written as 1, then its count, then each rule, and the reader
        // must consume them in that order.
        if (logic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(logic.size)
            logic.forEach { it.writeToParcel(dest, flags) }
        }
        if (mandatory == null) {
            dest.writeInt(0)
        } else {
            ParcelFlags.writeMarked(dest, 1, mandatory)
        }
        // commentLabel has no marker because writeString already encodes null.
        dest.writeString(commentLabel)
        if (isCommentMandatory == null) {
            dest.writeInt(0)
        } else {
            ParcelFlags.writeMarked(dest, 1, isCommentMandatory)
        }
        if (disclaimerSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            disclaimerSettings.writeToParcel(dest, flags)
        }
        if (displayLogicOperator == null) {
            dest.writeInt(0)
        } else {
            ParcelWrites.writeMarked(dest, 1, displayLogicOperator)
        }
        // displayLogic is non-nullable, so it is written without a marker, and every element must
        // be Parcelable or the cast throws.
        val iterator = ParcelWrites.sizedIterator(displayLogic, dest)
        while (iterator.hasNext()) {
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
        if (surveyPointImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            surveyPointImage.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyPointCsatSettings> =
            ParcelableCreator(15) as Parcelable.Creator<SurveyPointCsatSettings>

        /**
         * Serializers are given for logic, displayLogicOperator and displayLogic, at positions 0,
         * 5 and 6, matching constructor order; the other properties have null.
         */
        @JvmField
        val childSerializers: Array<ab7?> =
            arrayOf(LazyFactory.create(re7.PUBLICATION, ChildSerializerFactory(12)), null, null, null, null, LazyFactory.create(
                re7.PUBLICATION,
                ChildSerializerFactory(13)
            ), LazyFactory.create(re7.PUBLICATION, ChildSerializerFactory(14)), null)
    }
}
