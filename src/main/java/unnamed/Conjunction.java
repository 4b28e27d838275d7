/*
 * Two-value enum declaring AND and OR, in that ordinal order.
 */
package unnamed;

public enum Conjunction {
	AND,
	OR;
}
