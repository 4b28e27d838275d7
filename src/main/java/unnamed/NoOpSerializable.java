/*
 * Empty marker type whose only behavior is being Serializable.
 */
package unnamed;

import java.io.Serializable;

public final class NoOpSerializable implements Serializable {
}
