/*
 * Serves many different callbacks, picked by the mode byte fixed at construction. Most modes cast
 * the argument, null-check it, wrap it in a mode-specific event object and pass that to the
 * delegate, then return Unit. Modes 4, 13, 14, 17 and any mode outside 0 to 22 return a value
 * derived from the delegate's result instead. Mode 15 records the delegate on inspector info
 * without calling it. An argument of the wrong type for the mode throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiCaseFunction1 implements Function1 {
    public final byte mode;
    public final Function1 delegate;

    public MultiCaseFunction1(Function1 function, byte mode) {
        this.mode = mode;
        this.delegate = function;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Function1 function1 = this.delegate;
        switch (mode) {
            case 0:
                String event = (String) obj;
                // getClass() throws NullPointerException for a null string, so the delegate never
                // receives a wrapper around null. The same check guards the other wrapping cases.
                event.getClass();
                function1.invoke(new StringActionD(event));
                return Unit.INSTANCE;
            // Mode 1 does exactly the same work as mode 0.
            case 1:
                String event2 = (String) obj;
                event2.getClass();
                function1.invoke(new StringActionD(event2));
                return Unit.INSTANCE;
            case 2:
                String event3 = (String) obj;
                event3.getClass();
                function1.invoke(new StringActionE(event3));
                return Unit.INSTANCE;
            case 3:
                ViewCallback viewCallback = (ViewCallback) obj;
                function1.invoke(viewCallback);
                // The delegate receives the callback before release is called on it, and release
                // runs even though the delegate's result is ignored.
                viewCallback.release();
                return Unit.INSTANCE;
            case 4:
                GestureNode node = (GestureNode) obj;
                if (node instanceof GestureNodeImpl) {
                    // Returns the delegate's Boolean for the node's gesture state. A null result
                    // from the delegate would throw on unboxing.
                    return ((Boolean) function1.invoke(((GestureNodeImpl) node).gestureState)).booleanValue();
                }
                // Nodes of any other type are logged and yield null rather than a Boolean.
                CoroutineErrors.logError("Node is not a GestureNode instance");
                return null;
            case 5:
                int i = ((Integer) obj).intValue();
                // Modes 5 and 7 both wrap the integer in UpdateControl. A null argument throws on
                // unboxing.
                function1.invoke(new UpdateControl(i));
                return Unit.INSTANCE;
            case 6:
                boolean checked = ((Boolean) obj).booleanValue();
                function1.invoke(new BooleanEvent(checked));
                return Unit.INSTANCE;
            case 7:
                int i2 = ((Integer) obj).intValue();
                function1.invoke(new UpdateControl(i2));
                return Unit.INSTANCE;
            case 8:
                ViewEvent event4 = (ViewEvent) obj;
                event4.getClass();
                function1.invoke(new ViewEventWrapper(event4));
                return Unit.INSTANCE;
            case 9:
                ItemEvent event5 = (ItemEvent) obj;
                event5.getClass();
                function1.invoke(new ItemEventWrapper(event5));
                return Unit.INSTANCE;
            // Modes 9 through 12 all perform the same ItemEventWrapper step.
            case 10:
                ItemEvent event6 = (ItemEvent) obj;
                event6.getClass();
                function1.invoke(new ItemEventWrapper(event6));
                return Unit.INSTANCE;
            case 11:
                ItemEvent event7 = (ItemEvent) obj;
                event7.getClass();
                function1.invoke(new ItemEventWrapper(event7));
                return Unit.INSTANCE;
            case 12:
                ItemEvent event8 = (ItemEvent) obj;
                event8.getClass();
                function1.invoke(new ItemEventWrapper(event8));
                return Unit.INSTANCE;
            case 13:
                ResultInput input = (ResultInput) obj;
                Holder holder = (Holder) function1.invoke(input);
                ResultValue resultValue = holder.getValue();
                // Without a value, the result is EmptyHolder.NONE. Otherwise mode 13 maps the
                // negation of isActive: an active value gives fromBoolean(false).
                if (resultValue == null) {
                    return EmptyHolder.NONE;
                }
                ResultFactory resultFactory = Holder.factory;
                return TypeMapper.fromBoolean(!resultValue.isActive());
            case 14:
                ResultInput input2 = (ResultInput) obj;
                Holder holder2 = (Holder) function1.invoke(input2);
                ResultValue resultValue2 = holder2.getValue();
                if (resultValue2 == null) {
                    return EmptyHolder.NONE;
                }
                ResultFactory resultFactory2 = Holder.factory;
                // Mode 14 is the mirror of mode 13 and maps isActive unchanged, so an active value
                // gives fromBoolean(true).
                return TypeMapper.fromBoolean(resultValue2.isActive());
            case 15:
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                // Only this mode never calls the delegate. It names the inspector entry "offset"
                // and stores the delegate as its "offset" property.
                inspectorInfo.name = "offset";
                PhysicalAxisAlignment physicalAxisAlignment = inspectorInfo.properties;
                physicalAxisAlignment.add(function1, "offset");
                return Unit.INSTANCE;
            case 16:
                String event9 = (String) obj;
                event9.getClass();
                function1.invoke(new StringEvent(event9));
                return Unit.INSTANCE;
            case 17:
                Context it = (Context) obj;
                it.getClass();
                // Returns the View the delegate builds for the given context.
                return (View) function1.invoke(it);
            case 18:
                String event10 = (String) obj;
                event10.getClass();
                function1.invoke(new TrustpilotWebViewError(event10));
                return Unit.INSTANCE;
            case 19:
                ContextHolder2 contextHolder2 = (ContextHolder2) obj;
                contextHolder2.getClass();
                function1.invoke(new ContextEventWrapper(contextHolder2));
                return Unit.INSTANCE;
            case 20:
                String event11 = (String) obj;
                event11.getClass();
                function1.invoke(new StringActionA(event11));
                return Unit.INSTANCE;
            case 21:
                String event12 = (String) obj;
                event12.getClass();
                function1.invoke(new HighlightReadClicked(event12));
                return Unit.INSTANCE;
            case 22:
                String event13 = (String) obj;
                event13.getClass();
                function1.invoke(new StringActionC(event13));
                return Unit.INSTANCE;
            default:
                // Any mode not handled above, including negative values, treats the argument as a
                // non-null Long and returns the delegate's result unchanged.
                Long longValue = (Long) obj;
                longValue.getClass();
                return function1.invoke(longValue);
        }
    }
}
