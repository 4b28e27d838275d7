/*
 * Abstract type that adds nothing to the CommonUtils2 base it extends.
 */
package unnamed;

public abstract class BaseRecord2 extends CommonUtils2 {
}
