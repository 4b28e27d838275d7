/*
 * Abstract set that hands removeAll to SetUtil.removeEach and null-checks the argument of
 * retainAll before the standard AbstractSet implementation.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class SafeAbstractSet<E> extends AbstractSet<E> {
	@Override public boolean removeAll(Collection<?> c) {
		return SetUtil.removeEach(this, c);
	}

	@Override public boolean retainAll(Collection<?> c) {
		// getClass throws NullPointerException for a null collection before any element is
		// visited.
		c.getClass();
		return super.retainAll(c);
	}
}
