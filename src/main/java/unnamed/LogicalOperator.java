/*
 * Two constants, AND and OR, naming how conditions are combined.
 */
package unnamed;

public enum LogicalOperator
{
    AND,
    OR
}
