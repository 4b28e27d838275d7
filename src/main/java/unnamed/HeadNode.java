/*
 * ListNode subclass whose only behaviour of its own is printing as "<Head>".
 */
package unnamed;

public final class HeadNode extends ListNode {
	@Override
	public final String toString() {
		return "<Head>";
	}
}
