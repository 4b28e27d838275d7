/*
 * Adds no members to PlayerEventListener and only names that listener type.
 */
package unnamed;

public interface PlayerHost extends PlayerEventListener {
}
