// Stand-in for androidx.appfunctions' AppFunctionData (androidx.appfunctions:appfunctions, which no
// registry here serves), under the name the project imports: the values of one app function object,
// kept in a GenericDocument whose schema type is the object's qualified name.
package unnamed

import android.app.appsearch.GenericDocument

class AppFunctionData(
    @JvmField val genericDocument: GenericDocument,
    @JvmField val spec: AppFunctionDataSpec?,
) {
    val qualifiedName: String get() = genericDocument.schemaType

    fun getString(key: String): String? = genericDocument.getPropertyString(key)

    fun getLong(key: String): Long? = genericDocument.getPropertyLongArray(key)?.firstOrNull()

    override fun toString(): String = genericDocument.toString()

    class Builder(private val spec: AppFunctionDataSpec?, qualifiedName: String) {
        private val document = GenericDocument.Builder<GenericDocument.Builder<*>>("", "", qualifiedName)

        fun put(key: String, value: String): Builder = apply { document.setPropertyString(key, value) }

        fun put(key: String, value: Long): Builder = apply { document.setPropertyLong(key, value) }

        fun put(key: String, values: List<AppFunctionData>): Builder =
            apply { document.setPropertyDocument(key, *values.map { it.genericDocument }.toTypedArray()) }

        fun build(): AppFunctionData = AppFunctionData(document.build(), spec)
    }
}

/** The qualified name of an object type, with the names of its fields. */
class AppFunctionDataSpec(@JvmField val qualifiedName: String, @JvmField val fieldNames: List<String>)

/** Turns one object type into AppFunctionData and back. */
interface AppFunctionSerializableFactory<T> {
    fun fromAppFunctionData(appFunctionData: AppFunctionData): T?

    fun toAppFunctionData(spec: AppFunctionDataSpec, appFunctionSerializable: T): AppFunctionData

    /** The data, read as an object of the given type. */
    fun getAppFunctionDataWithSpec(appFunctionData: AppFunctionData, qualifiedName: String): AppFunctionData =
        AppFunctionData(appFunctionData.genericDocument, appFunctionData.spec ?: AppFunctionDataSpec(qualifiedName, emptyList()))

    fun getAppFunctionDataBuilder(spec: AppFunctionDataSpec, qualifiedName: String): AppFunctionData.Builder =
        AppFunctionData.Builder(spec, qualifiedName)
}
