/*
 * Enum of four comparison operators, in their declared ordinal order.
 */
package unnamed;

public enum ComparisonOperator {
   IS,
   IS_NOT,
   IS_BETWEEN,
   HAS_ANY_VALUE;

   private ComparisonOperator() {
   }
}
