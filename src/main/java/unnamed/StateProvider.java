/*
 * Declares an object that supplies a Logger4 through getLogger().
 */
package unnamed;

public interface StateProvider {
    Logger4 getLogger();
}
