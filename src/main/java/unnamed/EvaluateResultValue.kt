/*
 * A finished evaluation result holding its value, neither failed nor pending.
 */
package unnamed

data class EvaluateResultValue(
    override val value: EvaluatedValue,
) : EvaluateResult() {

    override val isFailure: Boolean
        get() = false

    override val isPending: Boolean
        get() = false
}
