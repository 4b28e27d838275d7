/*
 * Task that connects a controller to the session engine for one request and, when a ResultReceiver
 * was given, forwards the outcome to it.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class ResultDeliveryRequest implements ControllerTask {
    public final Bundle extras;
    public final SessionConnector dispatcher;
    public final RequestInfo request;
    public final ResultReceiver receiver;

    public ResultDeliveryRequest(SessionConnector dispatcher, RequestInfo request, Bundle extras,
            ResultReceiver receiver) {
        super();
        this.dispatcher = dispatcher;
        this.request = request;
        this.extras = extras;
        this.receiver = receiver;
    }

    @Override
    public final void execute(ControllerHandle controller) {
        SessionEngine engine = this.dispatcher.engine;
        Bundle extras = this.extras;
        // A null extras bundle is replaced by the shared empty Bundle, so connect always receives
        // a non-null bundle.
        Bundle bundle = extras == null ? Bundle.EMPTY : extras;
        PendingResult result = engine.connect(controller, this.request, bundle);
        ResultReceiver receiver = this.receiver;
        // Without a receiver the pending result is not listened to here, and nobody is told of its
        // outcome by this task.
        if(receiver != null) {
            TaskRunnable forwarder = new TaskRunnable(result, receiver, ((byte)21));
            InlineExecutor executor = InlineExecutor.INSTANCE;
            ((FutureBase)result).addListener(forwarder, executor);
        }
    }
}
