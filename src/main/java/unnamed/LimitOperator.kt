package unnamed

import kotlin.sequences.Sequence

/**
 * An [Operator] that keeps the first [limit] elements of a list for a positive [limit],
 * hands a negative [limit] to [takeLast], and gives an empty list for zero.
 */
public class LimitOperator(
    val limit: Int,
    input: JourneyElement
) : Operator("limit", input) {
    override fun arguments(scope: EvaluationScope): Sequence<QueryArgument> =
        sequenceOf(QueryArguments.ofInt(limit))

    override fun description(): String = "limit($limit)"

    override fun evaluate(context: FilterContext, based: List<Any?>): List<Any?> = when {
        // With limit 3 on [a, b, c, d, e] this gives [a, b, c]. A limit above the size returns the
        // whole list.
        limit > 0 -> based.take(limit)
        limit < 0 -> based.takeLast(-limit)
        else -> emptyList()
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is LimitOperator -> false
        limit != other.limit -> false
        input != other.input -> false
        else -> true
    }

    /**
     * Built from the same two fields that equals compares, so equal operators hash alike.
     */
    override fun hashCode(): Int = limit * 31 + input.hashCode()
}
