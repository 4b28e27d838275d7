/*
 * Lists five date comparison modes; the constants carry no data or behavior.
 */
package unnamed;

public enum DateComparison {
   IS_EARLIER_THAN,
   IS_LATER_THAN,
   IS_ON_THE_DATE,
   IS_BETWEEN,
   IS_NOT_BETWEEN;
}
