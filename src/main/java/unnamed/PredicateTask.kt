/*
 * Kind 0 is true when the value isn't the default, a pending time is set (not Long.MIN_VALUE) or
 * isModified holds; other kinds return state.result().
 */
package unnamed

class PredicateTask(
    private val state: PredicateState,
    private val kind: Byte
) : () -> Any? {

    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> state.run {
            !(currentValue.value == defaultValue()) || pendingTime.longValue != Long.MIN_VALUE || isModified.value
        }
        else -> state.result()
    }
}
