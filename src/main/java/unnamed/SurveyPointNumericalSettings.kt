/*
 * Holds the settings of a numerical survey point and carries them across process boundaries as a
 * Parcelable. It can be built directly, or through a constructor that checks a bit mask of present
 * fields against the serializer descriptor. resolve produces a copy with mapper overrides applied,
 * while equals, hashCode and toString cover all ten fields. writeToParcel writes the fields in
 * declaration order with presence markers, and the reader behind CREATOR has to follow that same
 * layout.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

@alc
class SurveyPointNumericalSettings : SurveyPointSettings {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyPointNumericalSettings> = TypedParcelCreator(20)

        @JvmField
        val childSerializers: Array<Lazy<*>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerFactory(26)),
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerFactory(27)),
            lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerFactory(28)),
            null,
        )
    }
    val leftText: String?
    val rightText: String?
    val logic: List<ParcelableAttachmentList>?
    val mandatory: Boolean?
    val commentLabel: String?
    val isCommentMandatory: Boolean?
    override val disclaimerSettings: DisclaimerSettings?
    override val displayLogicOperator: DisplayLogicOperator?
    override val displayLogic: List<Parcelable>

    override val surveyPointImage: SurveyPointImage?

    constructor(
        left: String?,
        right: String?,
        logic: List<ParcelableAttachmentList>?,
        mandatory: Boolean?,
        comment: String?,
        commentMandatory: Boolean?,
        disclaimer: DisclaimerSettings?,
        operator: DisplayLogicOperator?,
        logics: List<Parcelable>,
        image: SurveyPointImage?,
    ) {
        leftText = left
        rightText = right
        this.logic = logic
        this.mandatory = mandatory
        commentLabel = comment
        isCommentMandatory = commentMandatory
        disclaimerSettings = disclaimer
        displayLogicOperator = operator
        displayLogic = logics
        surveyPointImage = image
    }

    constructor(
        seen: Int,
        left: String?,
        right: String?,
        logic: List<ParcelableAttachmentList>?,
        mandatory: Boolean?,
        comment: String?,
        commentMandatory: Boolean?,
        disclaimer: DisclaimerSettings?,
        operator: DisplayLogicOperator?,
        logics: List<Parcelable>,
        image: SurveyPointImage?,
    ) {
        // All ten fields are required.
        if (1023 != (seen and 0x3ff)) {
            r3e.y(
                seen,
                1023,
                SurveyPointNumericalSettingsSerializer.descriptor,
            )
        }
        leftText = left
        rightText = right
        this.logic = logic
        this.mandatory = mandatory
        commentLabel = comment
        isCommentMandatory = commentMandatory
        disclaimerSettings = disclaimer
        displayLogicOperator = operator
        displayLogic = logics
        surveyPointImage = image
    }

    override fun resolve(mapper: SurveyPointSettingsMapper?): SurveyPointNumericalSettings {
        // A null mapper passes null to TextOverrides.resolve for each text, leaving the outcome to
        // that helper and the field's own value.
        val left = TextOverrides.resolve(mapper?.leftText(), leftText)
        val right = TextOverrides.resolve(mapper?.rightText(), rightText)
        val comment = TextOverrides.resolve(mapper?.commentLabel(), commentLabel)
        // Disclaimer and image are overridden only when this instance has one. If the field is
        // null, the result stays null whatever the mapper offers.
        val disclaimer = disclaimerSettings?.applyOverride(mapper?.disclaimerSettings())
        val image = surveyPointImage?.applyOverride(mapper?.surveyPointImage())
        // logic, mandatory, isCommentMandatory, displayLogicOperator and displayLogic carry over
        // unchanged into the new instance, and this instance is not modified.
        return SurveyPointNumericalSettings(
            left,
            right,
            logic,
            mandatory,
            comment,
            isCommentMandatory,
            disclaimer,
            displayLogicOperator,
            displayLogic,
            image,
        )
    }

    /**
     * A null mandatory counts as not mandatory.
     */
    override val isMandatory: Boolean
        get() = mandatory == true

    override fun describeContents(): Int = 0

    /**
     * Lists compare by content, so two instances whose lists hold equal elements in the same order
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyPointNumericalSettings) return false
        if (leftText != other.leftText) return false
        if (rightText != other.rightText) return false
        if (logic != other.logic) return false
        if (mandatory != other.mandatory) return false
        if (commentLabel != other.commentLabel) return false
        if (isCommentMandatory != other.isCommentMandatory) return false
        if (disclaimerSettings != other.disclaimerSettings) return false
        if (displayLogicOperator != other.displayLogicOperator) return false
        if (displayLogic != other.displayLogic) return false
        if (surveyPointImage != other.surveyPointImage) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same ten fields that equals compares, with 0 for
     * each null, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = leftText?.hashCode() ?: 0
        result = 31 * result + (rightText?.hashCode() ?: 0)
        result = 31 * result + (logic?.hashCode() ?: 0)
        result = 31 * result + (mandatory?.hashCode() ?: 0)
        result = 31 * result + (commentLabel?.hashCode() ?: 0)
        result = 31 * result + (isCommentMandatory?.hashCode() ?: 0)
        result = 31 * result + (disclaimerSettings?.hashCode() ?: 0)
        result = 31 * result + (displayLogicOperator?.hashCode() ?: 0)
        result = 31 * result + displayLogic.hashCode()
        result = 31 * result + (surveyPointImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SurveyPointNumericalSettings(leftText=" + leftText + ", rightText=" + rightText + ", logic=" + logic + ", mandatory=" + mandatory + ", commentLabel=" + commentLabel + ", isCommentMandatory=" + isCommentMandatory + ", disclaimerSettings=" + disclaimerSettings + ", displayLogicOperator=" + displayLogicOperator + ", displayLogic=" + displayLogic + ", surveyPointImage=" + surveyPointImage + ")"

    override fun writeToParcel(parcel: Parcel, n: Int) {
        // writeString accepts null, so the three text fields need no presence marker.
        parcel.writeString(leftText)
        parcel.writeString(rightText)
        // Null logic is written as a single 0. A present list is written as 1, then its size, then
        // each item, so an empty list becomes 1 then 0 and stays distinct from null.
        val logicItems = logic
        if (logicItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(logicItems.size)
            for (item in logicItems) {
                item.writeToParcel(parcel, n)
            }
        }

        val mandatoryValue = mandatory
        // A nullable boolean gets a 0 marker when null; otherwise ParcelListHelper.writeFlagged
        // writes it with flag 1.
        if (mandatoryValue == null) {
            parcel.writeInt(0)
        } else {
            ParcelListHelper.writeFlagged(parcel, 1, mandatoryValue)
        }

        parcel.writeString(commentLabel)
        val commentMandatory = isCommentMandatory
        if (commentMandatory == null) {
            parcel.writeInt(0)
        } else {
            ParcelListHelper.writeFlagged(parcel, 1, commentMandatory)
        }

        val disclaimer = disclaimerSettings
        if (disclaimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            disclaimer.writeToParcel(parcel, n)
        }

        val operator = displayLogicOperator
        if (operator == null) {
            parcel.writeInt(0)
        } else {
            DebugLog.writeFlaggedEnum(parcel, 1, operator)
        }

        // writeSizeAndIterate receives displayLogic and the parcel, and the iterator it returns
        // drives the element writes. writeParcelable stores each element's class alongside it, so
        // elements of mixed Parcelable types can be read back.
        val iterator = DebugLog.writeSizeAndIterate(displayLogic, parcel)
        while (iterator.hasNext()) {
            parcel.writeParcelable(iterator.next() as Parcelable, n)
        }

        val image = surveyPointImage
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, n)
        }
    }
}
