/*
 * Enum with exactly one constant, AnalyticsFactory, and no other members.
 */
package unnamed;

public enum AnalyticsFactoryKind
{
	AnalyticsFactory;
}
