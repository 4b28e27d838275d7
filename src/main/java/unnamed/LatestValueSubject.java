/*
 * ValueEmitter that remembers the last published value and replays it to each new observer right
 * after registration.
 */
package unnamed;

public final class LatestValueSubject extends ValueEmitter {
    public volatile Object latestValue;

    @Override
    public void subscribe(ValueObserver observer) {
        synchronized (this) {
            super.subscribe(observer);
            // Replay the last published value to the new observer
            if (this.latestValue != null) {
                observer.accept(this.latestValue);
            }
        }
    }

    @Override
    public void publish(Object value) {
        synchronized (this) {
            super.publish(value);
            // Stored after current observers have received the value. Publishing null clears what
            // later observers get.
            this.latestValue = value;
        }
    }

    public LatestValueSubject(byte mode) {
        super(mode);
    }
}
