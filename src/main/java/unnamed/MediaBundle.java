/*
 * Mutable holder of a label and a map of extras, both null until assigned.
 */
package unnamed;

import java.util.Map;

public final class MediaBundle {

	public String label;

	public Map extras;

	public MediaBundle() {

	}

}
