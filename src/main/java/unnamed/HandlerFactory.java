package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Creates handlers on a given looper, wrapped in {@link fae}.
 */
public final class HandlerFactory {

    public static final HandlerFactory INSTANCE = new HandlerFactory();

    /**
     * Each call makes a new Handler bound to the given looper and callback.
     */
    public final fae createHandler(Looper looper, Handler.Callback callback) {
        return new fae(new Handler(looper, callback));
    }
}
