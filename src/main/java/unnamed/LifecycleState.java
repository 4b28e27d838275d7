/*
 * Lists six lifecycle states in order, from Created to Destroyed.
 */
package unnamed;

public enum LifecycleState {
    Created,
    Started,
    Resumed,
    Paused,
    Stopped,
    Destroyed;
}
