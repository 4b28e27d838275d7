/*
 * Models a call of a named function on a list of argument expressions. The function is looked up
 * once in FunctionRegistry, with MissingFunction.handler as the fallback. describe renders the
 * call as text, and evaluator passes the arguments' evaluators through the function. toValue
 * serializes the name, the arguments and the options into a FunctionProto wrapped in an Element.
 */
package unnamed

/** Expression that applies a named function to a list of argument expressions. */
class FunctionExpression(
    val functionName: String,
    list: ArrayList<Expression>,
    val options: Parent,
) : Expression() {

    /**
     * Resolved once at construction, so a function registered later is not seen by this instance,
     * and an unknown name gets the fallback instead of failing.
     */
    val implementation: (List<Any?>) -> Any? =
        (FunctionRegistry.functions as Map<*, Any?>)[functionName] as ((List<Any?>) -> Any?)? ?: MissingFunction.handler

    /**
     * Copied into a new array, so later changes to the list that was passed in do not affect this
     * expression.
     */
    val arguments: Array<Expression> = list.toTypedArray()

    override fun describe(): String {
        val args = arguments
        val parts = args.map { it.describe() }
        val commaSeparated = parts.joinToString(separator = ",")

        // For example, name add with arguments that describe as a and b gives fn(add[a,b]).
        return "fn($functionName[$commaSeparated])"
    }

    override fun evaluator(context: MediaSessionHelper): (List<Any?>) -> Any? {
        val evaluated = arguments.map { it.evaluator(context) }
        // The implementation receives the argument evaluators, not their values, and must itself
        // return a function. Otherwise the cast throws.
        return implementation(evaluated) as (List<Any?>) -> Any?
    }

    override fun toValue(reader: Context3): Element {
        val builder = FunctionProto.newBuilder()

        // ensureMutable comes before every direct write to builder.instance, including each
        // addArgs in the loop.
        builder.ensureMutable()
        (builder.instance as FunctionProto).setName(functionName)

        // Arguments are appended in order, so their positions in the proto match their positions
        // in arguments.
        for (argument in arguments) {
            val value = argument.toValue(reader)
            builder.ensureMutable()
            (builder.instance as FunctionProto).addArgs(value)
        }

        // options writes its entries into the builder through the putOptions method reference.
        options.applyOptions(BoundMethodRef(2, builder, FunctionProtoBuilder::class.java, "putOptions", "putOptions(Ljava/lang/String;Lcom/google/firestore/v1/Value;)Lcom/google/firestore/v1/Function\$Builder;", 8, 2))

        val valueBuilder = Element.newBuilder()
        valueBuilder.ensureMutable()
        (valueBuilder.instance as Element).setFunctionValue(builder.build() as FunctionProto)

        return valueBuilder.build() as Element
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionExpression) return false

        if (functionName != other.functionName) return false
        // contentEquals compares the arrays element by element. Plain array equality would compare
        // only their identity.
        if (!arguments.contentEquals(other.arguments)) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = functionName.hashCode()
        result = 31 * result + arguments.contentHashCode()
        result = 31 * result + OptionDefaults.value.hashCode()
        return result
    }
}
