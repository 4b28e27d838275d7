/*
 * Three transaction modes, with ordinals 0 to 2 running from DEFERRED to EXCLUSIVE.
 */
package unnamed;

public enum TransactionType {
	DEFERRED,

	IMMEDIATE,

	EXCLUSIVE;
}
