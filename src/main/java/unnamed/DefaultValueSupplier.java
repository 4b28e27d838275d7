/*
 * One Function0 class whose result is picked by a byte fixed at construction, so a single type can
 * serve as many different no-argument suppliers. Some kinds build a fresh object on every call,
 * such as random UUIDs, main-thread Handlers and new wrappers, while others return shared
 * constants, Unit, a boxed number or null. Any byte not listed falls through to the default
 * wrapper.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import project.widget.book_download_button.BookDownloadButton;

public final class DefaultValueSupplier implements Function0 {
    /**
     * Selects the branch taken by invoke(); it cannot change after construction, so an instance
     * always supplies the same kind of value.
     */
    public final byte kind;

    public DefaultValueSupplier(byte v) {
        this.kind = v;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ea4 helper = ComposeHelpers.a;
                return on3.a;
            }
            case 1: {
                // Kinds 1 and 3 each produce a new random UUID per call, so two calls never share
                // an id object.
                return UUID.randomUUID();
            }
            case 2: {
                return "DEFAULT_TEST_TAG";
            }
            case 3: {
                return UUID.randomUUID();
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return Unit.INSTANCE;
            }
            case 7: {
                // Builds a new Handler bound to the main thread's looper on every call rather than
                // reusing one.
                return new Handler(Looper.getMainLooper());
            }
            case 8: {
                return new z4d(StateFlowFactory.e(1308617531));
            }
            case 9: {
                // Returns the size at the moment of the call, boxed to an Integer, so later
                // changes to the collection are not reflected.
                return vt0.h.size();
            }
            case 10: {
                return Unit.INSTANCE;
            }
            case 11: {
                return new qa0(sed.a);
            }
            case 12: {
                return new qa0(LongSerializer.a);
            }
            case 13: {
                return new qa0(rw0.a);
            }
            case 14: {
                return new qa0(dw0.a);
            }
            case 15: {
                return Unit.INSTANCE;
            }
            case 16: {
                return null;
            }
            case 17: {
                int v = BookDownloadButton.v;
                return Unit.INSTANCE;
            }
            case 18: {
                int v1 = BookDownloadButton.v;
                return Unit.INSTANCE;
            }
            case 19: {
                int v2 = BookDownloadButton.v;
                return Unit.INSTANCE;
            }
            case 20: {
                // The adapter gets u(true) called on it before it is handed out, and a new one is
                // built per call.
                ModelAdapter adapter = new ta1(hy0.l);
                adapter.u(true);
                return adapter;
            }
            case 21: {
                Bundle empty = Bundle.EMPTY;
                Bundle extras = new Bundle();
                // Both hints are put into a fresh Bundle, so each call's zb8 gets its own extras,
                // along with three false flags.
                extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
                extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
                return new zb8(extras, false, false, false);
            }
            case 22: {
                return Unit.INSTANCE;
            }
            case 23: {
                return Unit.INSTANCE;
            }
            case 24: {
                return 3;
            }
            case 25: {
                return Unit.INSTANCE;
            }
            case 26: {
                return Unit.INSTANCE;
            }
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                return null;
            }
            default: {
                // Any kind not matched above, including negative bytes and values over 28, returns
                // a new qa0 wrapping my2.a.
                return new qa0(my2.a);
            }
        }
    }
}
