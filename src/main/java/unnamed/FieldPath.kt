/*
 * An expression that refers to one field by its key. It evaluates through ExpressionLambda,
 * serializes as a field reference holding the key's string form, and prints as fld(key). Two
 * instances are equal when their keys are equal.
 */
package unnamed

import java.util.Objects
import kotlin.jvm.functions.Function1

class FieldPath(private val field: FieldKey) : Expression() {
    private val fieldName: String = field.asString()

    companion object {
        @JvmField
        val ROOT: FieldPath = FieldPath(Objects.requireNonNull(FieldKey.ROOT))

        init {
            // Created and discarded; only ROOT is kept.
            FieldPath(Objects.requireNonNull(FieldKey.FIXED))
            FieldPath(Objects.requireNonNull(FieldKey.NAME))
        }
    }

    override fun toFunction(context: EvaluationContext): Function1<Any?, Any?> {
        return ExpressionLambda(this, context, 2.toByte())
    }

    override fun toProto(context: SerializationContext): ValueProto {
        val builder = ValueProto.newBuilder()
        val string = field.asString()
        // copyOnWrite gives the builder its own mutable instance before the field reference is set
        // on it directly.
        builder.copyOnWrite()
        (builder.instance as ValueProto).setFieldReference(string)
        return builder.build() as ValueProto
    }

    override fun describe(): String = "fld(${field.asString()})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldPath) return false
        return field == other.field
    }

    override fun hashCode(): Int = field.hashCode()
}
