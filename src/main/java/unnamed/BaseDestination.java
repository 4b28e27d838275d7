/*
 * Navigable subtype that exposes the shared DestinationDefaults.DEFAULTS instance as an interface
 * constant.
 */
package unnamed;

public interface BaseDestination extends Navigable {
    DestinationDefaults DEFAULTS = DestinationDefaults.DEFAULTS;
}
