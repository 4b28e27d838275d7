/*
 * Single-method interface whose subscribe takes another Subscriber as its observer.
 */
package unnamed;

public interface Subscriber {
    void subscribe(Subscriber observer);
}
