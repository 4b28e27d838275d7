// Stand-in for androidx.appfunctions' metadata classes (androidx.appfunctions:appfunctions, which no
// registry here serves), under the names the project gives them: what an app function takes and
// returns, and how its values travel in AppFunctionData. TypeDescriptor (the data type base),
// StringTypeMetadata and AppFunctionComponentsMetadata are the project's own files.
package unnamed

import android.app.appfunctions.AppFunctionException
import android.app.appfunctions.ExecuteAppFunctionResponse
import android.app.appsearch.GenericDocument

typealias AppFunctionDataTypeMetadata = TypeDescriptor

typealias FunctionComponentsMetadata = AppFunctionComponentsMetadata

/** One app function: its id, its parameters in order and the type it returns. */
class FunctionDescriptor(
    @JvmField val id: String,
    @JvmField val parameters: List<ParameterDescriptor>,
    @JvmField val response: TypeDescriptor,
)

class ParameterDescriptor(@JvmField val name: String, @JvmField val isRequired: Boolean, @JvmField val dataType: TypeDescriptor)

/** A type named by the qualified name of a component (AppFunctionComponentsMetadata.dataTypes). */
class TypeReference(@JvmField val referencedName: String, nullable: Boolean, description: String) :
    TypeDescriptor(description, nullable)

/** A primitive type: one of the type codes below. */
class TypeInfo(@JvmField val type: Int, nullable: Boolean, description: String) : TypeDescriptor(description, nullable) {
    companion object {
        const val TYPE_INT = 2
        const val TYPE_PENDING_INTENT = 10
    }
}

/** A list of items of one type. */
class ArrayTypeMetadata(@JvmField val itemType: TypeDescriptor, nullable: Boolean, description: String) :
    TypeDescriptor(description, nullable)

/** An object type (a component): its properties, which of them are required, its qualified name. */
class MetadataEntry(
    @JvmField val properties: Map<String, TypeDescriptor>,
    @JvmField val required: List<String>,
    @JvmField val qualifiedName: String,
    nullable: Boolean,
    description: String,
) : TypeDescriptor(description, nullable)

/**
 * Reads an argument and writes a return value as AppFunctionData, by their metadata; an object goes
 * through the factory generated for its type, named like it with a '$' before the simple name.
 */
object AppFunctionValues {

    /** The argument of [parameter], or null when absent; a missing required one is an invalid argument. */
    fun argumentValue(arguments: AppFunctionData, parameter: ParameterDescriptor): Any? {
        val value: Any? = when ((parameter.dataType as? TypeInfo)?.type) {
            TypeInfo.TYPE_INT -> arguments.getLong(parameter.name)?.toInt()
            else -> arguments.getString(parameter.name)
        }
        if (value == null && parameter.isRequired) {
            throw AppFunctionFailure("Missing required parameter: ${parameter.name}", AppFunctionException.ERROR_INVALID_ARGUMENT)
        }
        return value
    }

    /** The response to a function whose return type is [type]: [value] under PROPERTY_RETURN_VALUE. */
    fun encode(type: TypeDescriptor, value: Any?, components: AppFunctionComponentsMetadata): AppFunctionResult {
        val document = GenericDocument.Builder<GenericDocument.Builder<*>>("", "", "")
        val extras = android.os.Bundle()
        val key = ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE
        when {
            value == null -> {}
            type is StringTypeMetadata -> document.setPropertyString(key, value as String)
            type is ArrayTypeMetadata -> document.setPropertyDocument(key, *(value as List<*>).map { toDocument(type.itemType, it!!, components) }.toTypedArray())
            type is TypeReference || type is MetadataEntry -> document.setPropertyDocument(key, toDocument(type, value, components))
            (type as TypeInfo).type == TypeInfo.TYPE_PENDING_INTENT -> extras.putParcelable(key, value as android.os.Parcelable)
            type.type == TypeInfo.TYPE_INT -> document.setPropertyLong(key, (value as Int).toLong())
        }
        return AppFunctionResult(document.build(), extras)
    }

    private fun toDocument(type: TypeDescriptor, value: Any, components: AppFunctionComponentsMetadata): GenericDocument {
        val objectType = TypeDescriptor.resolveAlias(components, type) as MetadataEntry
        val spec = AppFunctionDataSpec(objectType.qualifiedName, objectType.required)
        val name = objectType.qualifiedName
        val factoryName = name.substringBeforeLast('.') + ".$" + name.substringAfterLast('.') + "Factory"
        @Suppress("UNCHECKED_CAST")
        val factory = Class.forName(factoryName).getDeclaredConstructor().newInstance() as AppFunctionSerializableFactory<Any>
        return factory.toAppFunctionData(spec, value).genericDocument
    }
}
