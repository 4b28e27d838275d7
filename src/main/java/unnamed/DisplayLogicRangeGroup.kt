package unnamed

data class DisplayLogicRangeGroup(
    val condition: DisplayLogicCondition,
    val value: List<Number>,
) {
    /**
     * Range group matches range from the [value] with the [condition].
     *
     * If [ValueWithDomain.value] is null then it can only match to [DisplayLogicCondition.HAS_ANY_VALUE].
     *
     * @param valueWithDomain value with required domain.
     *
     * @return true if the range group matches, otherwise false.
     */
    fun matches(
        valueWithDomain: ValueWithDomain,
    ): Boolean = when (condition) {
        // Matches even when the value is null. Every other condition needs a value.
        DisplayLogicCondition.HAS_ANY_VALUE -> true
        else -> when (val number = valueWithDomain.value) {
            null -> false
            else -> when (condition) {
                DisplayLogicCondition.HAS_ANY_VALUE -> true
                // Membership uses boxed equals, so an Int 5 in value does not match a Long 5.
                DisplayLogicCondition.IN_LIST -> value.contains(number)
                DisplayLogicCondition.NOT_IN_LIST -> !value.contains(number)
                // Both bounds are inclusive and fractions are truncated: [1, 5.9] matches 1
                // through 5. Any list size other than 2 never matches.
                DisplayLogicCondition.IN_RANGE ->
                    value.size == 2 && value[0].toLong() <= number && number <= value[1].toLong()
            }
        }
    }
}
