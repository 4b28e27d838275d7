/*
 * Abstract base joining BaseBinder with RemoteBridge; it adds no members.
 */
package unnamed;

public abstract class AbstractBridge extends BaseBinder implements RemoteBridge {
}
