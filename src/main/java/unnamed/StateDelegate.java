/*
 * Bundles getter, setter, reset and observer function objects over one shared set of state: a
 * current index, a states array, a previous-state array, a change callback and a lock. Because
 * they share this state, a change made through one function is seen by the others. getState simply
 * invokes the getter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Exposes the state API through getter, setter, reset and observer functions.
 */
public final class StateDelegate implements StateAccessor {
    public final StateGetter getterFunction;
    /**
     * Only the setter is mutable, so callers can replace it through setSetterFunction. The getter,
     * reset and observer functions stay as built.
     */
    public Function1 setterFunction;
    public final StateResetter resetFunction;
    public final StateMutator observerFunction;

    public StateDelegate(WaitingFlag currentStateIndex, CoroutineState statesArray, CoroutineState previousStateArray, CoroutineState onStateChanged, CoroutineState lock) {

        getterFunction = new StateGetter(currentStateIndex, statesArray);
        // The setter and observer are both StateMutator, but the observer gets the previous-state
        // array first and the current index second. This reverses the setter's first three
        // arguments.
        setterFunction = new StateMutator(currentStateIndex, statesArray, previousStateArray, onStateChanged, lock);
        resetFunction = new StateResetter(currentStateIndex, onStateChanged, lock);
        observerFunction = new StateMutator(previousStateArray, currentStateIndex, statesArray, onStateChanged, lock);
    }

    @Override
    public Function1 getResetFunction() {
        return resetFunction;
    }

    @Override
    public void setSetterFunction(Function1 value) {
        setterFunction = value;
    }

    @Override
    public Function1 getObserverFunction() {
        return observerFunction;
    }

    @Override
    public Function0 getGetterFunction() {
        return getterFunction;
    }

    @Override
    public Function1 getSetterFunction() {
        return setterFunction;
    }

    @Override
    public Object getState() {
        // The state is read afresh from the shared index and array on each call, with nothing
        // cached here.
        return getterFunction.invoke();
    }
}
