/*
 * Abstract random-access list of primitive longs whose subclasses supply storage through addLong
 * and getLong.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractLongList extends MutableListBase implements RandomAccess, LongListAccess {

	protected AbstractLongList() {
		super(false);
	}

	public abstract void addLong(long value);

	public abstract long getLong(int index);
}
