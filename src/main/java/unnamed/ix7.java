package unnamed;

import java.util.RandomAccess;

/**
 * Subclasses add and read elements as primitive long values by index.
 */
public abstract class ix7 extends MutableListBase implements RandomAccess, LongListAccess {

	protected ix7() {
		super(false);
	}

	public abstract void addLong(long value);

	public abstract long getLong(int index);
}
