/*
 * Binder that passes intents from in-process callers to the dispatcher's handler and finishes each
 * request through LatchContinuation once the handler's task completes.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;

public final class IntentBinder extends Binder {

    public final IntentDispatcher dispatcher;

    public IntentBinder(IntentDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void dispatchIntent(BoundIntent request) {
        // Calls from any UID other than this process's are refused.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        Intent intent = request.intent;
        ((IntentHandler) this.dispatcher.handler).handle(intent).addOnCompleteListener(new InlineExecutor((byte) 0), new LatchContinuation(request, (byte) 16));
    }
}
