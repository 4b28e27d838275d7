/*
 * Implementation of ParameterCreator that declares no members of its own.
 */
package unnamed;

public final class EmptyParameterCreator implements ParameterCreator {
}
