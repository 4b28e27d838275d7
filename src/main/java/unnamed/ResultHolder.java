/*
 * Base class with two distinct shared marker instances and a reset hook whose default body does
 * nothing.
 */
package unnamed;

public abstract class ResultHolder {

	public static final InstanceMarker primary = new InstanceMarker();
	public static final InstanceMarker secondary = new InstanceMarker();

	public void reset() {
	}
}
