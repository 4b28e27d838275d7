/*
 * A click handler or no-argument action that the callers build around what they capture. Two
 * forms do their work here:
 * - a reference to a no-argument method of a receiver (arity, receiver, owner class, name,
 *   signature, flags, kind): invoking calls that method on the receiver and returns its result;
 * - a captured function: a Function0 is called, a Function1 is called with the second captured
 *   value, or with the clicked view when nothing else was captured.
 * The kind tells the callers' lambdas apart; a kind whose captured values are neither form has no
 * branch yet and throws when it runs.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements View.OnClickListener, Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /** For the method reference form: the class declaring the method, its name and its JVM signature. */
    public final Class owner;
    public final String name;
    public final String signature;

    public ClickAction(Object target, byte kind) {
        this(kind, target, null, null, null, null, null);
    }

    public ClickAction(int kind, Object target) {
        this(kind, target, null, null, null, null, null);
    }

    public ClickAction(Object target, int kind) {
        this(kind, target, null, null, null, null, null);
    }

    public ClickAction(Object first, Object second) {
        this(0, first, second, null, null, null, null);
    }

    public ClickAction(Object first, Object second, int kind) {
        this(kind, first, second, null, null, null, null);
    }

    public ClickAction(Object first, Object second, byte kind) {
        this(kind, first, second, null, null, null, null);
    }

    public ClickAction(Object first, Object second, Object third, int kind) {
        this(kind, first, second, third, null, null, null);
    }

    public ClickAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this(kind, receiver, null, null, owner, name, signature);
    }

    private ClickAction(int kind, Object first, Object second, Object third, Class owner, String name, String signature) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public void onClick(View view) {
        run(view);
    }

    @Override
    public Object invoke() {
        return run(null);
    }

    private Object run(View clicked) {
        if (owner != null) {
            return callReference();
        }
        if (first instanceof Function0) {
            return ((Function0) first).invoke();
        }
        if (first instanceof Function1) {
            Object argument = second != null ? second : clicked != null ? clicked : Unit.INSTANCE;
            return ((Function1) first).invoke(argument);
        }
        throw new IllegalStateException("ClickAction kind " + kind + " has no branch for " + first);
    }

    private Object callReference() {
        try {
            Method method = owner.getDeclaredMethod(name);
            method.setAccessible(true);
            Object result = method.invoke(first);
            return method.getReturnType() == void.class ? Unit.INSTANCE : result;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No method " + signature + " in " + owner.getName(), e);
        }
    }
}
