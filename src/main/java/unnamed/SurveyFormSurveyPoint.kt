/*
 * A survey point data class that is presented through the BookmarkEntry interface, with its own
 * fields standing in for that interface's properties and enabled fixed at false. applyResponse
 * returns a new copy whose texts, fields and settings are merged from a SurveyFormPointMapper.
 * writeToParcel writes the properties in declaration order for the Parcelable CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

@Serializable2
data class SurveyFormSurveyPoint(
    override val id: Long,
    val content: String?,
    val description: String?,
    val maxPath: Int,
    val answerType: String,
    val fields: List<SurveyFormField>,
    val settings: SurveyFormSettings
) : BookmarkEntry {
    override val displayName: String?
        get() = description

    override val type: DisclaimerSettings?
        get() = settings.disclaimerSettings

    override val subtitle: String
        get() = answerType

    override val count: Int
        get() = maxPath

    override val enabled: Boolean
        get() = false

    override val url: String?
        get() = content

    override fun applyResponse(response: Any): Any {
        // The response must be a SurveyFormPointMapper; any other type throws ClassCastException.
        response as SurveyFormPointMapper
        // For both texts the response value is passed first and the current value second.
        val mergedContent = TextFallback.pick(response.content, content)
        val mergedDescription = TextFallback.pick(response.description, description)
        val fieldMappers = response.fields
        // Each field takes the mapper with the same id, if there is one.
        val fieldResponseList = fields.map { field ->
            val mapper = fieldMappers?.firstOrNull { it.id == field.id }

            field.withMapping(mapper)
        }

        // id, maxPath and answerType are copied unchanged; only the texts, fields and settings
        // take values from the response.
        val settings = settings.withMapping(response.settings)
        return SurveyFormSurveyPoint(
            id = id,
            content = mergedContent,
            description = mergedDescription,
            maxPath = maxPath,
            answerType = answerType,
            fields = fieldResponseList,
            settings = settings
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(content)
        dest.writeString(description)
        dest.writeInt(maxPath)
        dest.writeString(answerType)
        // The field entries follow the five scalar values, and settings are written last, so the
        // reading side must use this same order.
        val iterator = ParcelWrites.sizedIterator(fields, dest)
        while (iterator.hasNext()) {
            (iterator.next() as SurveyFormField).writeToParcel(dest, flags)
        }
        settings.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyFormSurveyPoint> =
            ParcelableCreator(12) as Parcelable.Creator<SurveyFormSurveyPoint>

        /**
         * Only the sixth slot, which matches fields, holds a lazily created serializer; every
         * other property has null.
         */
        @JvmField
        val childSerializers: Array<ab7?> =
            arrayOf(null, null, null, null, null, LazyFactory.create(
                re7.PUBLICATION,
                ChildSerializerFactory(
                    11
                )
            ), null)
    }
}
