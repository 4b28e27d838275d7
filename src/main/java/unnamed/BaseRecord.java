/*
 * Abstract base that adds no members of its own to CommonUtils5.
 */
package unnamed;

public abstract class BaseRecord extends CommonUtils5 {
}
