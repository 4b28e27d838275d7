package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observes a LiveData with a function: each new value goes to the callback. The kind tells which
 * observe call made it; every kind hands the value on the same way.
 */
public final class ObserverAdapter implements Observer {
    public final Function1 callback;
    public final byte kind;

    public ObserverAdapter(Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
