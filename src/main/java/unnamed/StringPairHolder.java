/*
 * Holds two strings read from an EventSink; a non-String value makes construction throw
 * ClassCastException.
 */
package unnamed;

public final class StringPairHolder {
    public final String first;
    public final String second;

    public StringPairHolder(EventSink eventSink) {
        this.first = (String) eventSink.firstValue;
        this.second = (String) eventSink.secondValue;
    }
}
