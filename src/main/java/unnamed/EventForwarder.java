/*
 * Builds an event message that holds a first, second or third event. Each handler calls
 * copyOnWrite and then builds the given sub-builder. It stores the result in the matching field of
 * the instance.
 */
package unnamed;

public final class EventForwarder extends MessageBuilder {

    public EventForwarder(MessageDefaults defaults) {
        super(defaults);
    }

    public final void handleFirstEvent(FirstEventBuilder builder) {
        copyOnWrite();
        ((EventMessage) this.instance).setFirstEvent((FirstEvent) builder.build());
    }

    public final void handleSecondEvent(SecondEventBuilder builder) {
        copyOnWrite();
        ((EventMessage) this.instance).setSecondEvent((SecondEvent) builder.build());
    }

    public final void handleThirdEvent(ThirdEventBuilder builder) {
        copyOnWrite();
        ((EventMessage) this.instance).setThirdEvent((ThirdEvent) builder.build());
    }
}
