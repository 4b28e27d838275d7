/*
 * Tests one attribute condition. eval takes the attribute with the matching key, then compares its
 * value with the first one or two entries of values, as strings or as doubles depending on kind. A
 * missing attribute or missing first bound gives false, for every operator.
 */
package unnamed

/**
 * Matches the attribute named [key] against [values] with [operator];
 * [kind] 0 compares strings, any other kind compares numbers.
 */
class ValueCondition
/**
 * Private so that kind is set only by the public constructors, which pair kind 0 with
 * StringOperator and kind 1 with NumberOperator; the casts in eval rely on that pairing.
 */
private constructor(val key: String, val operator: Enum<*>?, val values: List<Any?>, val kind: Byte) :
    Condition {

    constructor(key: String, operator: StringOperator?, values: List<Any?>) : this(
        key,
        operator,
        values,
        kind = 0
    )

    constructor(key: String, operator: NumberOperator?, values: List<Any?>) : this(
        key,
        operator,
        values,
        kind = 1
    )

    override fun eval(v: ArrayList<Attribute>): Boolean {
        // Only the first attribute with this key is checked.
        val value = v.find { it.key == key } ?: return false
        return when (kind.toInt()) {
            0 -> {
                val strValue = value.value.stringOrNull() ?: return false
                val str1 = (values.getOrNull(0) as String?)?.stringOrNull() ?: return false
                val str2 = (values.getOrNull(1) as String?)?.stringOrNull()
                when (operator as StringOperator) {
                    // String order is compareTo order, so "10" < "9" is true.
                    StringOperator.Lt -> strValue < str1
                    StringOperator.Gt -> strValue > str1
                    StringOperator.Eq -> strValue == str1
                    // Inclusive range: with bounds "b" and "d", "b", "c" and "d" all match.
                    StringOperator.Bt -> str2 != null && strValue >= str1 && strValue <= str2
                    // Strictly outside the range, so a value equal to either bound gives false.
                    StringOperator.Oi -> str2 != null && (strValue < str1 || strValue > str2)
                }
            }

            else -> {
                val numValue = value.value.toDoubleOrNull() ?: return false
                // Because of this return, In and Ni also give false when values is empty.
                val num1 = values.getOrNull(0) as Double? ?: return false
                val num2 = values.getOrNull(1) as Double?
                when (operator as NumberOperator) {
                    // Membership over all entries: with values [1.0, 3.0], 3 matches and 2 does
                    // not.
                    NumberOperator.In -> values.isNotEmpty() && values.any { numValue == (it as Number).toDouble() }
                    NumberOperator.Ni -> values.none { numValue == (it as Number).toDouble() }
                    NumberOperator.Gt -> numValue > num1
                    NumberOperator.Ge -> numValue >= num1
                    NumberOperator.Lt -> numValue < num1
                    NumberOperator.Le -> numValue <= num1
                    // Inclusive: with bounds 5 and 10, the value 5 matches Bt and fails Oi.
                    NumberOperator.Bt -> num2 != null && num1 <= numValue && numValue <= num2
                    NumberOperator.Oi -> num2 != null && !(num1 <= numValue && numValue <= num2)
                }
            }
        }
    }
}
