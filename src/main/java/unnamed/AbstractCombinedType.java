/*
 * Abstract base joining the type and extension contracts, adding no members of its own.
 */
package unnamed;

public abstract class AbstractCombinedType implements TypeContract, ExtensionContract {
}
