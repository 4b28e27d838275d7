/*
 * Declares a load method that takes a callback, plus getters for a flag, a session and a ratio.
 */
package unnamed;

public interface AsyncDataSource {
    Object load(SuspendCallback continuation);

    Boolean getFlag();

    Session getSession();

    Double getRatio();
}
