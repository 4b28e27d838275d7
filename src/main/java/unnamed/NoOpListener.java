/*
 * StateListener that declares no members of its own and adds no behaviour.
 */
package unnamed;

public final class NoOpListener implements StateListener
{
}
