/*
 * Runs one of many unrelated small actions chosen by kind. Each case casts target and argument to
 * the types it needs, so a wrong pairing fails with ClassCastException only when invoked. Most
 * cases change the captured objects and return Unit, while several, such as 9, 10 and 21, return a
 * computed value. Case 3 keeps its running state in the captured eac, not in this instance.
 */
package unnamed

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.work.impl.WorkDatabase
import java.util.UUID
import kotlin.Unit

// Function0 whose behaviour is chosen by [kind], acting on the captured [target] and [argument].
class DispatchingFunction0(
    val target: Any?,
    val argument: Any?,
    val kind: Byte,
) : Function0<Any?> {

    /**
     * Takes argument before target, swaps them for the primary constructor and fixes kind to 14,
     * the case that reads m69 from target.
     */
    constructor(argument: Function0<Any?>?, target: m69) : this(target, argument, 14)

    /**
     * kind is widened to Int, so a negative byte such as -1 falls to the else case like any value
     * above 28.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            val feedback = target as b7a
            val action = argument as Function0<Any?>
            feedback.a(16)
            action()
            Unit
        }
        1 -> ml.g(target as ml, argument as KeyEvent)
        2 -> ml.j(target as ml, argument as MotionEvent)
        3 -> {
            val scope = target as eac
            val delegate = argument as tl
            val horizontal: r9c? = scope.e
            val vertical: r9c? = scope.f
            val oldHorizontal: Float? = scope.c
            val oldVertical: Float? = scope.d
            // A delta is the provider's value minus the stored one, e.g. stored 10f and current
            // 14f give 4f; a null provider or a null stored value counts as 0.
            val deltaX = if (horizontal != null && oldHorizontal != null) (horizontal.a.invoke() as Number).toFloat() - oldHorizontal else 0.0f
            val deltaY = if (vertical != null && oldVertical != null) (vertical.a.invoke() as Number).toFloat() - oldVertical else 0.0f
            // The notification work runs only when an axis moved, but the stored values are
            // refreshed below either way.
            if (deltaX != 0.0f || deltaY != 0.0f) {
                val id: Int = delegate.r(scope.a)
                // An IllegalStateException from the i or v entry is swallowed, so the invalidation
                // and the update for id still run.
                val first = delegate.j().b(delegate.i) as jjc?
                if (first != null) {
                    try {
                        delegate.w?.u(delegate.b(first))
                    } catch (e: IllegalStateException) {
                        // ignore
                    }
                }
                val second = delegate.j().b(delegate.v) as jjc?
                if (second != null) {
                    try {
                        delegate.H?.u(delegate.b(second))
                    } catch (e: IllegalStateException) {
                        // ignore
                    }
                }
                delegate.a.invalidate()
                // The J and K records and the call to n happen only when this entry, its a and
                // that a's c are all non-null.
                val changed = delegate.j().b(id) as jjc?
                if (changed != null) {
                    val semanticsNode = changed.a
                    if (semanticsNode != null) {
                        val node = semanticsNode.c
                        if (node != null) {
                            if (horizontal != null) {
                                delegate.J.i(id, horizontal)
                            }
                            if (vertical != null) {
                                delegate.K.i(id, vertical)
                            }
                            delegate.n(node)
                        }
                    }
                }
            }
            // The next call measures its delta from here; an axis without a provider keeps its old
            // stored value.
            if (horizontal != null) {
                scope.c = horizontal.a.invoke() as Float?
            }
            if (vertical != null) {
                scope.d = vertical.a.invoke() as Float?
            }
            Unit
        }
        4 -> {
            val ref = target as y0b
            val producer = argument as Function0<Any?>
            // Cases 24 to 26 also fill ref.a, each from a different source.
            ref.a = producer()
            Unit
        }
        5 -> {
            val receiver = target as gb2
            receiver.l(argument)
            Unit
        }
        6 -> {
            val holder = target as cq2
            val callback = argument as Function0<Any?>
            holder.c = callback
            Unit
        }
        7 -> {
            val owner = target as l31
            val listener = argument as qy0
            val tracker = owner.a
            // Removal and the emptiness check share the lock on tracker.c, so only the call that
            // removes the last listener unregisters tracker.f; removing an absent listener changes
            // nothing.
            synchronized(tracker.c) {
                if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                    mi2.d()
                    wv1.a
                    tracker.b.unregisterReceiver(tracker.f)
                }
            }
            Unit
        }
        8 -> {
            val owner = target as yz0
            val scope = argument as d33
            iid(
                owner.r(),
                owner.s(),
                (owner.v.value as Boolean),
                n0(scope, owner, 7.toByte()),
                tf7(scope, owner, 6.toByte()),
            )
        }
        9 -> {
            // The && short-circuits: target is cast and te7.a() is called only when state.value is
            // true.
            val state = argument as f9d
            (state.value as Boolean) && (target as te7).a()
        }
        10 -> {
            // A null handler returns argument unchanged. Otherwise each interceptor in c runs in
            // order on one i4e wrapping handler.b, and the wrapper's b is written back. That value
            // replaces argument only if it is non-null, so an interceptor that clears b yields
            // argument.
            val handler = target as pae?
            var fallback = argument as yv
            if (handler != null) {
                val interceptors = handler.c
                var current = handler.b
                if (!interceptors.isEmpty()) {
                    val state = i4e(current)
                    for (index in 0 until interceptors.size) {
                        (interceptors[index] as Function1<Any?, Any?>).invoke(state)
                    }
                    current = state.b
                }
                handler.b = current
                if (current != null) {
                    fallback = current
                }
            }
            fallback
        }
        11 -> {
            val scope = target as x53
            val source = argument as gge
            xze.Z(scope, null, null, b31(source, null, 0.toByte()), 3)
            true
        }
        12 -> {
            val callback = target as Function1<Int, Unit>
            val source = argument as pd1
            // A b of 0 becomes 5; any other value, e.g. 3, is passed on unchanged.
            callback(source.b.takeIf { it != 0 } ?: 5)
            Unit
        }
        13 -> {
            val fragment = target as ItemListFragment
            val id = argument as String
            val viewModel = fragment.listViewModel()
            (viewModel.removalHandler as RemovalHandler).remove(id)
            val items = viewModel.items
            // The pass repeats until items.k returns true for the value it read and the list built
            // from it; the removal event is logged on every pass.
            do {
                val current = items.value
                var remaining = current as List<Any?>
                // Only the first item with this id is dropped; with no match the list is offered
                // unchanged and the logged label is null.
                val removed = remaining.firstOrNull { (it as ListItem).id == id } as ListItem?
                val tracker = viewModel.tracker
                tracker.analytics.log(ItemRemovedEvent(tracker.source, id, tracker.sessionId(), removed?.label))
                if (removed != null) {
                    remaining = remaining - removed
                }
            } while (!items.k(current, remaining))
            Unit
        }
        14 -> {
            // A non-null provider result wins; otherwise a value comes from ys6.b(0L,
            // cm.X(node.c)) when node.a1().K is true, else null.
            val provider = argument as Function0<Any?>?
            val node = target as m69
            (provider?.invoke() as kza?)
                ?: if (node.a1().K) ys6.b(0L, cm.X(node.c)) else null
        }
        15 -> {
            val name = target as String
            val composer = argument as rp2
            d07(name, composer)
        }
        16 -> {
            val first = target as x41
            val source = argument as c62
            iid(first, t42(source.g, source.b, 0.toByte()))
        }
        17 -> {
            val manager = target as kff
            val id = argument as UUID
            // manager.c.o gets the fg for this id before n8c.b runs; case 18 follows the same
            // order with an rr built from tag.
            manager.c.o(fg(manager, id, 13.toByte()))
            n8c.b(manager.b, manager.c, manager.e)
            Unit
        }
        18 -> {
            val tag = target as String
            val manager = argument as kff
            val database: WorkDatabase = manager.c
            database.o(rr(database, tag, manager, 2.toByte()))
            n8c.b(manager.b, database, manager.e)
            Unit
        }
        19 -> {
            val host = target as AlertDialogHost
            val modal = argument as Modal
            val alertDialogViewModel = host.alertDialogViewModel()
            xze.Z(cm.L(alertDialogViewModel), null, null, dk1(11.toByte(), null, alertDialogViewModel, modal), 3)
            val screen = alertDialogViewModel.screen
            val id = modal.id
            alertDialogViewModel.tracker.track(x(screen, alertDialogViewModel.origin, id, 5.toByte()))
            // A null list becomes empty, and all is true on an empty list, so navigation also
            // happens when no modals are listed.
            val list = alertDialogViewModel.modals.d() as List<*>? ?: emptyList<Any?>()
            // Go back only when no other modal remains.
            if (list.all { (it as Modal).id == id }) {
                alertDialogViewModel.navigate(screen, Navigation.PreviousTab)
            }
            Unit
        }
        20 -> {
            val callback = target as Function1<yn2, Unit>
            val snapshot = argument as yn2
            callback(snapshot)
            Unit
        }
        21 -> {
            val owner = target as bs2
            val key = argument
            val holder = owner.a
            val table = holder.c
            var location: k99? = null
            val reader = table.c()
            try {
                // Groups are scanned from 0 below table.b. Each is checked first by its own n
                // value when l is true, then slot by slot. A match is identity with key or with an
                // sc5's a; the first match ends the search, giving k99(null, group) or k99(slot,
                // group).
                var group = 0
                search@ while (group < table.b) {
                    if (reader.l(group)) {
                        val value = reader.n(group)
                        if (value === key || (value as? sc5)?.a === key) {
                            location = k99(null, group)
                            break@search
                        }
                    }
                    val groups = reader.b
                    val start = w1d.d(group, groups)
                    val next = group + 1
                    // The slot count is the end bound minus start, where the end is groups[next *
                    // 5 + 4], or reader.e for the last group; e.g. start 10 and end 14 scan slots
                    // 0 to 3.
                    val count = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - start
                    for (slot in 0 until count) {
                        val value = reader.h(group, slot)
                        if (value === key || (value as? sc5)?.a === key) {
                            location = k99(slot, group)
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                reader.c()
            }
            // A found location is resolved by h70.b0 on a fresh reader, followed by holder.E();
            // with no match the list is empty.
            val result = if (location != null) {
                val reader2 = table.c()
                val found = try {
                    h70.b0(reader2, location.a, location.b)
                } finally {
                    reader2.c()
                }
                found + holder.E()
            } else {
                emptyList()
            }
            rq2(
                result,
                holder.C,
            )
        }
        22 -> {
            val source = target as s4e
            val producer = argument as Function0<Any?>
            dm6(exg.P(source.j(producer() as n97)))
        }
        23 -> {
            val owner = target as z4e
            val event = argument as e5e
            owner.d.invoke(event)
            Unit
        }
        24 -> {
            val ref = target as y0b
            val source = argument as x25
            ref.a = xw1.l(source, h5a.a)
            Unit
        }
        25 -> {
            val ref = target as y0b
            val source = argument as z25
            ref.a = source.d1()
            Unit
        }
        26 -> {
            val ref = target as y0b
            val source = argument as f35
            ref.a = xw1.l(source, h5a.a)
            Unit
        }
        27 -> {
            val callback = target as Function1<w95, Unit>
            val source = argument as da5
            val placement = w95(source.c.a)
            callback.invoke(placement)
            Unit
        }
        28 -> {
            val row = target as ItemRow
            val viewModel = argument as ItemListViewModel
            ItemActions.perform(ItemAction.HIGHLIGHT, row.item, viewModel)
            Unit
        }
        else -> {
            (target as ep5).d(argument as wo8)
            Unit
        }
    }
}
