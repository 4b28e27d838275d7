/*
 * Marker interface that adds no members to ScopeSupertype.
 */
package unnamed;

public interface ScopeMarker2 extends ScopeSupertype {}
