/*
 * A single Function1 class whose action byte picks what invoke does with the held Popup. Action 0
 * stores a content size and repositions, action 1 unwraps and binds a model, and any other value
 * runs a Function0 on the popup handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupCallback implements Function1 {
    public final byte action;
    public final Popup popup;

    public PopupCallback(Popup popup, byte b) {
        this.action = b;
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object obj) {
        byte action = this.action;
        Popup popup = this.popup;
        switch (action) {
            case 0:
                popup.setPopupContentSize_fhxjrPA((ContentSize) obj);
                popup.updatePosition();
                return Unit.INSTANCE;
            case 1: {
                ModelWrapper modelWrapper = ((ModelWrapper) obj).unwrap();

                modelWrapper.getClass();
                popup.bind(modelWrapper);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) obj;
                Handler handler = popup.getHandler();
                // Runs the block inline when the caller is already on the handler's looper, and
                // posts it otherwise. With no handler the left side is null, so the block runs
                // inline on a thread without a looper and does nothing on a thread that has one.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler handler2 = popup.getHandler();
                    if (handler2 != null) {
                        handler2.post(new ActionRunnable(function0, (byte) 4));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
