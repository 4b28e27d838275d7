/*
 * Runs one of seven tasks from four untyped slots, chosen by type. Each case casts the slots to
 * the types it expects, so a TaskFunction built with mismatched values fails with a
 * ClassCastException only when it is invoked. The typed constructor always selects type 3. Type 0
 * trims a message and reports it. Types 2 and 4 update holder fields. Types 1, 3 and 5 delegate to
 * or notify other objects. Any other type moves a work item to the foreground and sends
 * notification details to SystemForegroundService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TaskFunction implements Function0 {
    public final byte type;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;

    public TaskFunction(ns6 value1, Function1 value2, d9d value3, by8 value4) {
        type = 3;
        this.value2 = value2;
        this.value1 = value1;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        String text = null;
        Object value = null;
        switch (type) {
            case 0:
                {
                    bm5 target = (bm5) this.value1;
                    Function1 callback = (Function1) this.value2;
                    c2 result = (c2) this.value3;
                    String message = (String) this.value4;
                    ((xha) target).a(6);
                    String name = result.b;
                    int i = message.length() - 1;
                    CharSequence sequence;
                    // strip trailing ellipses, dots and whitespace
                    l1: {
                        if (i >= 0) {
                            while (true) {
                                int prev = i - 1;
                                char charAt = message.charAt(i);
                                if (charAt != '\u2026' && charAt != '.' && !CharsKt.b(charAt)) {
                                    sequence = message.subSequence(0, i + 1);
                                    break l1;
                                }
                                if (prev < 0) {
                                    break;
                                }
                                i = prev;
                            }
                        }
                        sequence = "";
                    }
                    String trimmed = sequence.toString();
                    // When StringsKt.N returns true for the trimmed text, text stays null and w
                    // receives a null second value.
                    if (!StringsKt.N(trimmed)) {
                        text = trimmed;
                        value = text;
                    }
                    callback.invoke(new w(name, text));
                    return Unit.INSTANCE;
                }
            case 1:
                ((z04) this.value1).e((Function0) this.value2, (x04) this.value3, (xc7) this.value4);
                return Unit.INSTANCE;
            case 2:
                {
                    Float newA = (Float) this.value1;
                    ug6 state = (ug6) this.value2;
                    Float newB = (Float) this.value3;
                    tg6 scope = (tg6) this.value4;
                    // Only acts when either bound changed by Float.equals. Repeating the same pair
                    // leaves the stored tge and the flags untouched.
                    if (!newA.equals(state.a) || !newB.equals(state.b)) {
                        state.a = newA;
                        state.b = newB;
                        y0f dispatcher = Logs.e;
                        // A new tge is built from the scope, Logs.e and the two floats, replacing
                        // the previous one. Then flag i.b is set true, e is cleared and f is set.
                        state.d = new tge(scope, dispatcher, newA, newB, null);
                        state.i.b.setValue(Boolean.TRUE);
                        state.e = false;
                        state.f = true;
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function1 callback = (Function1) this.value2;
                    ns6 holder = (ns6) this.value1;
                    d9d controller = (d9d) this.value3;
                    by8 state = (by8) this.value4;
                    // The callback runs first, so the search below sees holder.f.b and holder.i as
                    // they are after the callback.
                    callback.invoke(new xq6(holder));
                    Iterator iterator = holder.f.b.iterator();
                    while (iterator.hasNext()) {
                        Object next;
                        Object nextCopy = next = iterator.next();
                        List items = ((m9d) next).e;
                        // Takes the first m9d whose non-null e list satisfies CollectionsKt.H
                        // together with holder.i. Items with a null list are skipped.
                        if (items != null && CollectionsKt.H(items, holder.i)) {
                            value = nextCopy;
                            break;
                        }
                    }
                    // Stores null when nothing matched, and in that case calls z() on controller.a
                    // below if that owner exists.
                    state.setValue((m9d) value);
                    if ((m9d) state.getValue() == null) {
                        ip4 owner = controller.a;
                        if (owner != null) {
                            owner.z();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    e6d holder = (e6d) this.value1;
                    bld first = (bld) this.value2;
                    bld second = (bld) this.value3;
                    bld third = (bld) this.value4;
                    holder.e = first;
                    holder.f = second;
                    holder.c = third;
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    e6d holder = (e6d) this.value1;
                    g83 scope = (g83) this.value2;
                    ru animatable = (ru) this.value3;
                    Function0 onEnd = (Function0) this.value4;
                    // The two coroutines are launched only when the state is Expanded and the
                    // anchor map of holder.d contains PartiallyExpanded. In every other case the
                    // tr8 job of mode 1 runs instead.
                    if ((f6d) holder.d.g.getValue() == f6d.Expanded) {
                        o68 expandState = holder.d.d();
                        f6d partially = f6d.PartiallyExpanded;
                        if (expandState.a.containsKey(partially)) {
                            CoroutineLauncher.launch(scope, null, null, new sr8(animatable, null, (byte) 0), 3);
                            CoroutineLauncher.launch(scope, null, null, new tr8(holder, null, (byte) 0), 3);
                            // On this path onEnd is not called.
                            return Unit.INSTANCE;
                        }
                    }
                    // onEnd is wrapped in z82 and runs when the tr8 mode 1 job completes.
                    CoroutineLauncher.launch(scope, null, null, new tr8(holder, null, (byte) 1), 3).invokeOnCompletion(new z82(onEnd, (byte) 8));
                    return Unit.INSTANCE;
                }
            default:
                {
                    suf holder = (suf) this.value1;
                    UUID id = (UUID) this.value2;
                    f85 info = (f85) this.value3;
                    Context context = (Context) this.value4;
                    String idString = id.toString();
                    // The work id is looked up in holder.c as a string. Foregrounding goes ahead
                    // only when a record exists and workSpec.b.a() is false.
                    ivf workSpec = holder.c.b(idString);
                    if (workSpec != null && !workSpec.b.a()) {
                        csa processor = holder.b;
                        // The lock on processor.k guards the move of the entry from map g to map
                        // f, so another thread holding that lock cannot see the entry in both maps
                        // or in neither.
                        synchronized (processor.k) {
                            bgf.c().getClass();
                            awf removed = (awf) processor.g.remove(idString);
                            if (removed != null) {
                                // processor.a is created from processor.b on the first move only,
                                // and acquire() is called when it is created. Later moves reuse it
                                // without calling acquire again.
                                if (processor.a == null) {
                                    (processor.a = tpf.a(processor.b)).acquire();
                                }
                                processor.f.put(idString, removed);
                                Intent intent = dae.c(processor.b, vgc.e(removed.a_2), info);
                                // This foreground start happens only when an entry was removed
                                // from map g. The notify intent below is sent in both cases.
                                processor.b.startForegroundService(intent);
                            }
                        }
                        tuf generation = vgc.e(workSpec);
                        int flags = dae.w;
                        Intent intent = new Intent(context, SystemForegroundService.class);
                        intent.setAction("ACTION_NOTIFY");
                        intent.putExtra("KEY_NOTIFICATION_ID", info.a);
                        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.b);
                        intent.putExtra("KEY_NOTIFICATION", info.c);
                        // The workspec id and generation come from vgc.e(workSpec), so the intent
                        // names the generation stored in holder.c.
                        intent.putExtra("KEY_WORKSPEC_ID", generation.a);
                        intent.putExtra("KEY_GENERATION", generation.b);
                        context.startService(intent);
                    } else {
                        ErrorHelper.throwIllegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Returns null rather than Unit on the non-error path.
                    return null;
                }
        }
    }

    public TaskFunction(Object value1, Object value2, Object value3, Object value4, byte type) {
        this.type = type;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }
}
