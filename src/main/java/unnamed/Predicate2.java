/*
 * Single-method interface giving a boolean result for a FilterTarget value.
 */
package unnamed;

public interface Predicate2
{
	boolean test(FilterTarget value);
}
