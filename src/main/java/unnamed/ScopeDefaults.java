/*
 * Holds one shared default ScopeConfig created when the class loads.
 */
package unnamed;

abstract public class ScopeDefaults {

    public static final ScopeConfig DEFAULT_INSTANCE = new ScopeConfig();

}
