/*
 * Adds the handwriting gesture calls to a DelegatingInputConnection, passing each one to the
 * wrapped InputConnection held in delegate.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingInputConnection
extends DelegatingInputConnection {
    public HandwritingInputConnection(InputConnection inputConnection, DispatchFunction3 dispatchFunction3) {
        super(inputConnection, dispatchFunction3);
    }

    /**
     * With no delegate the gesture is dropped, and the consumer is never called with a result.
     */
    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        InputConnection inputConnection = this.delegate;
        if (inputConnection != null) {
            inputConnection.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    /**
     * Returns false when there is no delegate; otherwise it returns the delegate's own answer.
     */
    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        InputConnection inputConnection = this.delegate;
        if (inputConnection != null) {
            return inputConnection.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
        }
        return false;
    }
}
