/*
 * A three-argument callback whose behaviour depends on kind. Kind 0 reads the arguments as a
 * cause, an OkHttp Response and a coroutine context, closes the response and returns Unit. Any
 * other kind does nothing and returns null. closing and passthrough are the shared instances for
 * kinds 0 and 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import okhttp3.Response;

public final class CloseResponseHandler implements ComposableContentFunction {
    public final byte kind;

    public static final CloseResponseHandler closing;
    public static final CloseResponseHandler passthrough;

    public CloseResponseHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                Throwable cause = (Throwable) first;
                Response response = (Response) second;
                CoroutineContext context = (CoroutineContext) third;

                // Runtime exceptions from closing are rethrown; any other exception is dropped so
                // the call still returns Unit.
                try {
                    ParcelListHelper.closeResponse(response);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }

                return Unit.INSTANCE;
            default:
                return null;
        }
    }

    static {
        closing = new CloseResponseHandler((byte) 0);
        passthrough = new CloseResponseHandler((byte) 1);
    }
}
