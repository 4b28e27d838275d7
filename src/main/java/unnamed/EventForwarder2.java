/*
 * Wraps each value handed to a one-argument callback in an event tied to a fixed source state,
 * then forwards it. The byte variant chosen at construction decides which event type is built.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder2 implements Function1 {
    public final byte variant;
    public final Function1 callback;
    public final InterestingFactState source;

    public EventForwarder2(Function1 callback, InterestingFactState source, byte variant) {
        this.variant = variant;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        InterestingFactState interestingFactState = this.source;
        Function1 function1 = this.callback;
        // Variant 0 expects a List, 1 an Integer, and any other value a Dispatcher. An argument of
        // the wrong type fails the cast, and a null List or Dispatcher fails at getClass().
        switch (b) {
            case (byte) 0:
                List list = (List) obj;
                list.getClass();
                function1.invoke(new FactListEvent(interestingFactState, list));
                return Unit.INSTANCE;
            case (byte) 1:
                int intValue = (Integer) obj;
                function1.invoke(new FactIndexEvent(interestingFactState, intValue));
                return Unit.INSTANCE;
            default:
                Dispatcher dispatcher = (Dispatcher) obj;
                dispatcher.getClass();
                function1.invoke(new FactDispatcherEvent(interestingFactState, dispatcher));
                return Unit.INSTANCE;
        }
    }
}
