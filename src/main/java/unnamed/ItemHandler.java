/*
 * Declares two operations on an fl8: setFlag, which takes a boolean, and isValid, which returns
 * one.
 */
package unnamed;

public interface ItemHandler {
    void setFlag(fl8 item, boolean flag);

    boolean isValid(fl8 item);
}
