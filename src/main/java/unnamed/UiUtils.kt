/*
 * Gathers static helpers in the companion of UiUtils, reached from Java through @JvmStatic and
 * @JvmField. One group walks focus-target nodes through their modifier chains to send focus into
 * children, out to ancestors, or move it between nodes. It changes states through c1 and checks
 * after each callback that the focus owner still points where expected. A second group is
 * composable UI for a survey progress row and for subscription and plan cards; each starts a keyed
 * group, folds parameter changes into a dirty bitmask, may skip its body, and stores a restart
 * lambda in the scope from composer.r(). The rest converts styled text to spans, fills IME cursor
 * anchor info, emits layout chain constraints, reads bit fields, copies parcelables and deletes
 * cache files.
 */
package unnamed

import android.content.Context
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.miretra.books.R
import java.io.File
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * UiUtils is abstract and declares nothing outside its companion. getRangeLimit accepts a UiUtils
 * and treats its i14 subtype specially, reading that subtype's own t limit.
 */
abstract class UiUtils {
    companion object {
        @JvmField
        val composableContent: nr2 = nr2(481955449, false, or2(9.toByte()))

        @JvmField
        val defaultCallback: ks3 = ks3(23.toByte())

        /**
         * Shared zero-length array. It has no elements to write into, so every caller can be
         * handed the same instance instead of allocating a new one.
         */
        @JvmField
        val EMPTY_TRACE: Array<StackTraceElement> = arrayOf()

        /**
         * Fifteen ByteCodec instances, one for each byte argument from 13 through 27. Each is
         * created once when the companion initializes and is shared afterwards.
         */
        @JvmField
        val byteCodec27 = ByteCodec(27.toByte())

        @JvmField
        val byteCodec18 = ByteCodec(18.toByte())

        @JvmField
        val byteCodec19 = ByteCodec(19.toByte())

        @JvmField
        val byteCodec20 = ByteCodec(20.toByte())

        @JvmField
        val byteCodec21 = ByteCodec(21.toByte())

        @JvmField
        val byteCodec22 = ByteCodec(22.toByte())

        @JvmField
        val byteCodec23 = ByteCodec(23.toByte())

        @JvmField
        val byteCodec24 = ByteCodec(24.toByte())

        @JvmField
        val byteCodec25 = ByteCodec(25.toByte())

        @JvmField
        val byteCodec26 = ByteCodec(26.toByte())

        @JvmField
        val byteCodec13 = ByteCodec(13.toByte())

        @JvmField
        val byteCodec14 = ByteCodec(14.toByte())

        @JvmField
        val byteCodec15 = ByteCodec(15.toByte())

        @JvmField
        val byteCodec16 = ByteCodec(16.toByte())

        @JvmField
        val byteCodec17 = ByteCodec(17.toByte())

        /**
         * Same idea as EMPTY_TRACE, applied to byte data: one zero-length instance is reused
         * instead of a fresh allocation per caller.
         */
        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        /**
         * Each palette accessor returns one Long field of j87 as it is at call time. The field
         * letters do not follow the accessor order; for example, paletteBravo reads j87.h and
         * paletteIndia reads j87.c, so check the letter before changing a caller.
         */
        @JvmStatic
        fun paletteAlpha(): Long = j87.a

        @JvmStatic
        fun paletteBravo(): Long = j87.h

        @JvmStatic
        fun paletteCharlie(): Long = j87.e

        @JvmStatic
        fun paletteDelta(): Long = j87.f

        @JvmStatic
        fun paletteEcho(): Long = j87.g

        @JvmStatic
        fun paletteFoxtrot(): Long = j87.d

        @JvmStatic
        fun paletteGolf(): Long = j87.r

        @JvmStatic
        fun paletteHotel(): Long = j87.u

        @JvmStatic
        fun paletteIndia(): Long = j87.c

        @JvmStatic
        fun paletteJuliett(): Long = j87.b

        @JvmStatic
        fun paletteKilo(): Long = j87.E

        @JvmStatic
        fun paletteLima(): Long = j87.D

        @JvmStatic
        fun paletteMike(): Long = j87.C

        @JvmStatic
        fun paletteNovember(): Long = j87.q

        @JvmStatic
        fun paletteOscar(): Long = j87.p

        /**
         * An inputType of zero equals InputType.TYPE_NULL, so false means the field declares no
         * input class at all. Any other value gives true, including values that carry only flag
         * bits.
         */
        @JvmStatic
        fun getHasInputType(editText: EditText): Boolean {
            return editText.inputType != 0
        }

        @JvmStatic
        fun launchAsync(source: vl3, str: String, executor: Executor, block: () -> Unit): qb8 {
            // The returned qb8 pairs this fresh ax8 state, seeded with qb8.d, with the f62 future
            // built around completer c62 below.
            val state = ax8(qb8.d)
            val completerActiveAtomicReference = c62()
            // All three completer fields (c set to anb(), b set to the future, a set to v73's
            // class) are filled before the task is handed to the executor, so se6 can read them as
            // soon as it runs.
            completerActiveAtomicReference.c = anb()
            val weakCompleterFuture = f62(completerActiveAtomicReference)
            completerActiveAtomicReference.b = weakCompleterFuture
            completerActiveAtomicReference.a = v73::class.java
            try {
                executor.execute(se6(source, str, block, state, completerActiveAtomicReference))
                // a is replaced by Unit only after execute returns normally. If the executor runs
                // the task inline, that replacement happens after the task has already finished.
                completerActiveAtomicReference.a = Unit
            } catch (e: Exception) {
                // An executor that throws from execute, for example by rejecting the task, does
                // not propagate the exception. The exception is passed to the future's b through
                // n, and a qb8 is still returned.
                weakCompleterFuture.b.n(e)
            }
            return qb8(state, weakCompleterFuture)
        }

        // Converts a SQL LIKE pattern into a regular expression.
        @JvmStatic
        @Throws(Exception::class)
        fun toLikePattern(str: String): String {
            // The regex is built one character at a time; z is the escape state and is true right
            // after an unescaped backslash. Worked trace: 'a_b%' gives 'a.b.*', and '50\%' gives
            // '50%' because the escaped percent is copied as a plain character.
            val instance = StringBuilder()
            var z = false
            for (element in str) {
                if (!z) {
                    if (element != '$') {
                        if (element != '%') {
                            if (element != '.') {
                                if (element != '?') {
                                    if (element != '_') {
                                        if (element == '\\') {
                                            z = true
                                        } else {
                                            // Regex metacharacters that LIKE treats literally are
                                            // escaped with a backslash. '$', '.' and '?' are
                                            // handled by the branches above, and every other
                                            // character, letters and '-' included, passes through
                                            // unchanged.
                                            when (element) {
                                                '(' -> instance.append("\\(")
                                                ')' -> instance.append("\\)")
                                                '*' -> instance.append("\\*")
                                                '+' -> instance.append("\\+")
                                                '[' -> instance.append("\\[")
                                                ']' -> instance.append("\\]")
                                                '{' -> instance.append("\\{")
                                                '|' -> instance.append("\\|")
                                                '}' -> instance.append("\\}")
                                                '^' -> instance.append("\\^")
                                                else -> instance.append(element)
                                            }
                                        }
                                    } else {
                                        // '_' matches exactly one character, so it becomes a
                                        // single regex dot.
                                        instance.append('.')
                                    }
                                } else {
                                    instance.append("\\?")
                                }
                            } else {
                                instance.append("\\.")
                            }
                        } else {
                            // '%' matches any run of characters, including an empty one, so it
                            // becomes '.*'. A doubled '%%' yields '.*.*', which matches the same
                            // strings.
                            instance.append(".*")
                        }
                    } else {
                        instance.append("\\$")
                    }
                } else {
                    // Escaped character: a second backslash is escaped again so the regex sees one
                    // literal backslash, and any other character is appended unchanged. The escape
                    // state ends after this single character.
                    if (element == '\\') {
                        instance.append("\\\\")
                    } else {
                        instance.append(element)
                    }
                    z = false
                }
            }
            // A pattern whose last character is an unpaired backslash has nothing left to escape.
            // It is rejected here instead of producing a partial regex.
            if (z) {
                throw Exception("LIKE pattern ends in backslash")
            }
            return instance.toString()
        }

        @JvmStatic
        fun thenWithFunction(ls: ls8, function1: (Any?) -> Any?): ls8 {
            // function1 is wrapped in q45 and chained onto ls through then. function1 is not
            // called here; only the combined ls8 is returned.
            return ls.then(q45(function1))
        }

        @JvmStatic
        fun requestChildFocus(focusTargetNode: v55, i: Int): gd3? {
            // Dispatches on the ordinal of the node's state from g1(). Ordinals 0 and 3 give None,
            // 2 gives Cancelled, and 1 descends into the focused child. Any other value calls
            // p.a() and returns null.
            val ordinal = focusTargetNode.g1().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val child = olh.I(focusTargetNode)
                    if (child != null) {
                        // Recursion runs down the focused-child chain first, so the deepest node's
                        // callback runs before this one's. Only a None result from below lets this
                        // node run its own k callback.
                        val childResult = requestChildFocus(child, i)
                        val none = gd3.None
                        var result: gd3? = null
                        if (childResult != none) {
                            result = childResult
                        }
                        if (result == null) {
                            // M guards against re-entry. If k triggers another request that
                            // reaches this same node, the nested call sees M set and returns None
                            // instead of invoking k again. The finally block clears M even when k
                            // throws.
                            if (!focusTargetNode.M) {
                                focusTargetNode.M = true
                                try {
                                    val properties = focusTargetNode.d1()
                                    val scope = s62(i)
                                    // The focus owner's active node is read before and after k.
                                    // That comparison separates a callback that moved focus
                                    // elsewhere from one that left it alone.
                                    val focusOwner = (i40.n0(focusTargetNode) as rm).focusOwner as d55
                                    val before = focusOwner.g()
                                    properties.k.invoke(scope)
                                    val after = focusOwner.g()
                                    // A set scope.b after k makes the result Cancelled, whatever
                                    // happened to the active node.
                                    if (scope.b) {
                                        i55.b
                                        return gd3.Cancelled
                                    }
                                    // The same node before and after, or no active node
                                    // afterwards, counts as no redirect. None is returned, so the
                                    // caller's traversal continues.
                                    if (before === after || after == null) {
                                        return none
                                    }
                                    // A changed, non-null active node normally yields Redirected.
                                    // Cancelled is returned instead when i55.d and i55.c are the
                                    // same instance.
                                    if (i55.d === i55.c) {
                                        return gd3.Cancelled
                                    }
                                    return gd3.Redirected
                                } finally {
                                    focusTargetNode.M = false
                                }
                            }
                            return none
                        }
                        return result
                    }
                    // Ordinal 1 requires a focused child. If olh.I finds none, qx1.o receives the
                    // message and null is returned instead of a gd3 value.
                    qx1.o("ActiveParent with no focused child")
                    return null
                }
                if (ordinal == 2) {
                    return gd3.Cancelled
                }
                if (ordinal != 3) {
                    p.a()
                    return null
                }
            }
            return gd3.None
        }

        @JvmStatic
        fun requestFocusExit(focusTargetNode: v55, i: Int): gd3 {
            // Follows the same steps as the child branch of requestChildFocus, but runs
            // properties.j and uses its own N guard. Entering and exiting callbacks can therefore
            // nest without blocking each other. The result is Cancelled if scope.b is set,
            // Redirected or Cancelled when the active node changed to a non-null node, and
            // otherwise None, including when N was already set.
            if (!focusTargetNode.N) {
                focusTargetNode.N = true
                try {
                    val properties = focusTargetNode.d1()
                    val scope = s62(i)
                    val focusOwner = (i40.n0(focusTargetNode) as rm).focusOwner as d55
                    val before = focusOwner.g()
                    properties.j.invoke(scope)
                    val after = focusOwner.g()
                    if (scope.b) {
                        i55.b
                        return gd3.Cancelled
                    }
                    if (before !== after && after != null) {
                        if (i55.d === i55.c) {
                            return gd3.Cancelled
                        }
                        return gd3.Redirected
                    }
                } finally {
                    focusTargetNode.N = false
                }
            }
            return gd3.None
        }

        @JvmStatic
        fun requestAncestorFocus(focusTargetNode: v55, i: Int): gd3? {
            // Ordinals 0 and 2 give None here, unlike requestChildFocus, where 2 gives Cancelled.
            // Ordinal 1 passes the request to the focused child through requestChildFocus. Ordinal
            // 3 searches for the nearest focus-target ancestor, and any other ordinal calls p.a().
            val ordinal = focusTargetNode.g1().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val child = olh.I(focusTargetNode)
                    if (child != null) {
                        return requestChildFocus(child, i)
                    }
                    qx1.o("ActiveParent with no focused child")
                    return null
                }
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        // J on the node's a field is expected to be set before ancestors are
                        // walked. When it is clear, sk6.b receives the message and the walk runs
                        // anyway.
                        if (!focusTargetNode.a.J) {
                            sk6.b("visitAncestors called on an unattached node")
                        }
                        // The walk starts at a.e, the node just above this one in its layout
                        // node's chain, so the node never reports itself as its own ancestor.
                        var node: ks8? = focusTargetNode.a.e
                        var layoutNode: od7? = i40.m0(focusTargetNode)
                        var found: ks8? = null
                        // Walks up the hierarchy to the nearest focus target ancestor.
                        outer@ while (true) {
                            if (layoutNode == null) {
                                break
                            }
                            // Bit 0x400 in the aggregate d of the chain head tells whether any
                            // node in this layout node can match. When it is clear, the whole
                            // chain is skipped and the walk jumps to the parent layout node.
                            if (((layoutNode.b0.g as ks8).d and 0x400) != 0) {
                                while (node != null) {
                                    // Bit 0x400 in a node's own c marks a candidate: either a v55
                                    // itself, or an mw3 whose delegates are searched next.
                                    if ((node.c and 0x400) != 0) {
                                        var current: ks8? = node
                                        var stack: gy8? = null
                                        while (current != null) {
                                            if (current is v55) {
                                                found = current
                                                break@outer
                                            }
                                            // For an mw3, the delegate list (L, then f links) is
                                            // scanned for 0x400 nodes. With exactly one, the loop
                                            // descends into it directly. With two or more, the
                                            // pending node and every further match go onto a gy8
                                            // stack of 16 initial slots. Example: delegates A and
                                            // B both flagged give count 2, so A and B are pushed
                                            // and current is null until the next pop.
                                            if ((current.c and 0x400) != 0 && current is mw3) {
                                                var delegate: ks8? = current.L
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.c and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = gy8(0, arrayOfNulls<ks8>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.b(current)
                                                                current = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.f
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // i40.h0 pops the next pending node from the stack, or
                                            // yields null to end the inner loop.
                                            current = i40.h0(stack)
                                        }
                                    }
                                    node = node.e
                                }
                            }
                            // Once a layout node is exhausted, the walk moves to its parent from
                            // w() and restarts at the tail f of that parent's chain. When there is
                            // no parent, or the parent has no chain, node is cleared.
                            layoutNode = layoutNode.w()
                            if (layoutNode != null) {
                                val chain = layoutNode.b0
                                if (chain != null) {
                                    node = chain.f as tfe
                                    continue
                                }
                            }
                            node = null
                        }
                        val ancestor = found as v55?
                        if (ancestor == null) {
                            return gd3.None
                        }
                        // Dispatches on the ancestor's ordinal: 0 runs its exit callback, 1
                        // repeats this lookup from the ancestor, and 2 gives Cancelled. For 3 the
                        // climb continues upward, and the ancestor's exit callback runs only when
                        // that climb returns None. Other ordinals call p.a() and give null.
                        val ancestorOrdinal = ancestor.g1().ordinal
                        if (ancestorOrdinal != 0) {
                            if (ancestorOrdinal != 1) {
                                if (ancestorOrdinal != 2) {
                                    if (ancestorOrdinal == 3) {
                                        val ancestorResult = requestAncestorFocus(ancestor, i)
                                        var result: gd3? = null
                                        if (ancestorResult != gd3.None) {
                                            result = ancestorResult
                                        }
                                        if (result == null) {
                                            return requestFocusExit(ancestor, i)
                                        }
                                        return result
                                    }
                                    p.a()
                                    return null
                                }
                                return gd3.Cancelled
                            }
                            return requestAncestorFocus(ancestor, i)
                        }
                        return requestFocusExit(ancestor, i)
                    }
                    p.a()
                    return null
                }
            }
            return gd3.None
        }

        @JvmStatic
        fun requestFocusMove(focusTargetNode: v55): Boolean {
            // Moves focus from the owner's current active node to focusTargetNode. In order, the
            // method gathers the active node's focus-target ancestors, sorts the target's
            // ancestors by whether they are shared, makes sure the old focus can be released, then
            // updates states from the top down. It returns false as soon as a callback has moved
            // focus away from the target.
            val focusOwner = (i40.n0(focusTargetNode) as rm).focusOwner as d55
            val active = focusOwner.g()
            val state = focusTargetNode.g1()
            // A request on the node that already holds focus only re-sends its current state, with
            // old and new equal, and succeeds.
            if (active === focusTargetNode) {
                focusTargetNode.c1(state, state)
                return true
            }
            // The move proceeds only if the active node exists with K clear, the target has K set,
            // or the owner's a.F() is true. Otherwise nothing changes and false is returned.
            if ((active != null && !active.K) || focusTargetNode.K ||
                ((i40.n0(focusTargetNode) as rm).focusOwner as d55).a.F()
            ) {
                val ancestors: gy8?
                if (active != null) {
                    // Ancestors of the current active node, nearest first, stored in a gy8 with 16
                    // initial slots. The list stays null when nothing is focused.
                    ancestors = gy8(0, arrayOfNulls<v55>(16))
                    if (!active.a.J) {
                        sk6.b("visitAncestors called on an unattached node")
                    }
                    var node: ks8? = active.a.e
                    var layoutNode: od7? = i40.m0(active)
                    while (layoutNode != null) {
                        if (((layoutNode.b0.g as ks8).d and 0x400) != 0) {
                            while (node != null) {
                                if ((node.c and 0x400) != 0) {
                                    var current: ks8? = node
                                    var stack: gy8? = null
                                    while (current != null) {
                                        // Unlike the search in requestAncestorFocus, this walk
                                        // does not stop at the first v55; every focus-target
                                        // ancestor up to the root is recorded.
                                        if (current is v55) {
                                            ancestors.b(current)
                                        } else if ((current.c and 0x400) != 0 && current is mw3) {
                                            var delegate: ks8? = current.L
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.c and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = gy8(0, arrayOfNulls<ks8>(16))
                                                        }
                                                        if (current != null) {
                                                            stack.b(current)
                                                            current = null
                                                        }
                                                        stack.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.f
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        current = i40.h0(stack)
                                    }
                                }
                                node = node.e
                            }
                        }
                        layoutNode = layoutNode.w()
                        if (layoutNode != null) {
                            val chain = layoutNode.b0
                            if (chain != null) {
                                node = chain.f as tfe
                                continue
                            }
                        }
                        node = null
                    }
                } else {
                    ancestors = null
                }
                // shared and added are plain arrays grown by hand, each starting with 16 slots.
                // sharedCount and addedCount hold their used lengths.
                @Suppress("UNCHECKED_CAST")
                var shared: Array<Any?> = arrayOfNulls<v55>(16) as Array<Any?>
                @Suppress("UNCHECKED_CAST")
                var added: Array<Any?> = arrayOfNulls<v55>(16) as Array<Any?>
                if (!focusTargetNode.a.J) {
                    sk6.b("visitAncestors called on an unattached node")
                }
                var node: ks8? = focusTargetNode.a.e
                var layoutNode: od7? = i40.m0(focusTargetNode)
                // activeOutside stays 1 unless the active node turns out to be one of the target's
                // own ancestors, in which case it becomes 0.
                var activeOutside = 1
                var sharedCount = 0
                var addedCount = 0
                while (layoutNode != null) {
                    if (((layoutNode.b0.g as ks8).d and 0x400) != 0) {
                        while (node != null) {
                            if ((node.c and 0x400) != 0) {
                                var current: ks8? = node
                                var stack: gy8? = null
                                while (current != null) {
                                    val notTarget: Int
                                    if (current is v55) {
                                        val ancestor = current
                                        // An ancestor for which ancestors.j returns true goes into
                                        // shared. The rest, ancestors of the target only, go into
                                        // added and later become ActiveParent.
                                        if (ancestors?.j(ancestor) == true) {
                                            val needed = sharedCount + 1
                                            // Growth rule: the new size is max(needed, 2 × old
                                            // size), and existing entries are copied over. For
                                            // example, the 17th entry grows 16 slots to 32.
                                            if (shared.size < needed) {
                                                val length = shared.size
                                                val grown = arrayOfNulls<Any>(Math.max(needed, length * 2))
                                                System.arraycopy(shared, 0, grown, 0, length)
                                                shared = grown
                                            }
                                            shared[sharedCount] = ancestor
                                            sharedCount = needed
                                        } else {
                                            val needed = addedCount + 1
                                            if (added.size < needed) {
                                                val length = added.size
                                                val grown = arrayOfNulls<Any>(Math.max(needed, length * 2))
                                                System.arraycopy(added, 0, grown, 0, length)
                                                added = grown
                                            }
                                            added[addedCount] = ancestor
                                            addedCount = needed
                                        }
                                        // When the old focus holder sits above the target, focus
                                        // moves downward. The old holder then needs no release and
                                        // is handled with the rest of added.
                                        if (ancestor === active) {
                                            activeOutside = 0
                                        }
                                        notTarget = 0
                                    } else {
                                        notTarget = 1
                                    }
                                    if (notTarget != 0 && (current.c and 0x400) != 0 && current is mw3) {
                                        var delegate: ks8? = current.L
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = gy8(0, arrayOfNulls<ks8>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.b(current)
                                                        current = null
                                                    }
                                                    stack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = i40.h0(stack)
                                }
                            }
                            node = node.e
                        }
                    }
                    layoutNode = layoutNode.w()
                    val chain = layoutNode?.b0
                    node = if (chain != null) chain.f as tfe else null
                }
                // The move continues when the active node is an ancestor of the target, nothing is
                // focused, or canClearFocus releases the old chain without forcing. With z false,
                // canClearFocus returns false for a node in ordinal 2.
                if (activeOutside == 0 || active == null || canClearFocus(active, false)) {
                    vhe.O(focusTargetNode, sc3(focusTargetNode, 8.toByte()))
                    // The target's ordinal decides registration: 1 and 3 register the target with
                    // the owner through j before any state changes, 0 and 2 skip registration, and
                    // anything else calls p.a() and fails.
                    val ordinal = focusTargetNode.g1().ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    p.a()
                                    return false
                                }
                                ((i40.n0(focusTargetNode) as rm).focusOwner as d55).j(focusTargetNode)
                            }
                        } else {
                            ((i40.n0(focusTargetNode) as rm).focusOwner as d55).j(focusTargetNode)
                        }
                    }
                    // When the old holder is not above the target, it drops from Active to
                    // Inactive first.
                    if (activeOutside != 0 && active != null) {
                        active.c1(o55.Active, o55.Inactive)
                    }
                    // Old ancestors are handled from the last collected, farthest up, down to the
                    // nearest; each goes from ActiveParent to Inactive. Any callback can move
                    // focus, so the owner's active node is checked before each step. A mismatch
                    // ends the sequence with false instead of overwriting a newer request.
                    if (ancestors != null) {
                        var index = ancestors.c - 1
                        val items = ancestors.a
                        if (index < items.size) {
                            while (index >= 0) {
                                val ancestor = items[index] as v55
                                if (focusOwner.g() !== focusTargetNode) {
                                    return false
                                }
                                ancestor.c1(o55.ActiveParent, o55.Inactive)
                                index--
                            }
                        }
                    }
                    // addedCount becomes the last used index, and added is also handled from the
                    // top down. The former holder, when it is an ancestor, goes from Active to
                    // ActiveParent; every other node goes from Inactive to ActiveParent.
                    addedCount--
                    if (addedCount < added.size) {
                        while (addedCount >= 0) {
                            val ancestor = added[addedCount] as v55
                            if (focusOwner.g() !== focusTargetNode) {
                                return false
                            }
                            ancestor.c1(if (ancestor === active) o55.Active else o55.Inactive, o55.ActiveParent)
                            addedCount--
                        }
                    }
                    // The target becomes Active last. The method returns true only if the owner
                    // still points at the target after this final state change as well.
                    if (focusOwner.g() === focusTargetNode) {
                        focusTargetNode.c1(state, o55.Active)
                        if (focusOwner.g() === focusTargetNode) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun canClearFocus(focusTargetNode: v55, z: Boolean): Boolean {
            // Releases focus held in this node's subtree. For ordinal 1, the focused child is
            // cleared first (which succeeds when there is none), and only on success does this
            // node move from ActiveParent to Inactive. Ordinal 2 succeeds only when z forces it.
            // Ordinals 0 and 3 succeed without any state change here, and any other ordinal calls
            // p.a() and returns false.
            val ordinal = focusTargetNode.g1().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val child = olh.I(focusTargetNode)
                    // A child that refuses leaves this node's state untouched, and every caller up
                    // the recursion also returns false without calling c1. Nodes below the
                    // refusing one may already have changed.
                    if (if (child != null) canClearFocus(child, z) else true) {
                        focusTargetNode.c1(o55.ActiveParent, o55.Inactive)
                        return true
                    }
                    return false
                }
                if (ordinal == 2) {
                    return z
                }
                if (ordinal != 3) {
                    p.a()
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun putBinderCompat(bundle: Bundle, str: String?, iBinder: IBinder?) {
            // Passes straight to Bundle.putBinder, which accepts a null key or a null binder.
            bundle.putBinder(str, iBinder)
        }

        @JvmStatic
        fun readBitsWithEscape(reader: hc2, i: Int, i2: Int, i3: Int): Int {
            // vhe.q receives whether every width is at most 31. In Int arithmetic 1 shl 32 wraps
            // around to 1, which would break the all-ones tests below.
            vhe.q(Math.max(Math.max(i, i2), i3) <= 31)
            // Reads a value of up to three fields. First i bits are read; only when they are all
            // ones (2^i − 1) are i2 more bits read and added, and only when those are also all
            // ones are i3 more added. Example with widths 5, 8, 16: bits 11111 followed by
            // 00001010 give 31 + 10 = 41.
            val firstMax = (1 shl i) - 1
            val secondMax = (1 shl i2) - 1
            // The result is discarded. Math.addExact throws ArithmeticException when an upper
            // bound of the largest possible total would overflow Int, so oversized widths fail
            // before any bit is read.
            Math.addExact(Math.addExact(firstMax, secondMax), 1 shl i3)
            // Each read is preceded by a check that reader.b() is at least the width about to be
            // read. Falling short at any stage returns -1, even when earlier fields were already
            // consumed.
            if (reader.b() >= i) {
                var value = reader.g(i)
                if (value == firstMax) {
                    if (reader.b() < i2) {
                        return -1
                    }
                    val second = reader.g(i2)
                    value += second
                    if (second == secondMax) {
                        if (reader.b() < i3) {
                            return -1
                        }
                        return reader.g(i3) + value
                    }
                }
                return value
            }
            return -1
        }

        @JvmStatic
        fun newCancellation(str: String?, e: Throwable?): CancellationException {
            // CancellationException has no constructor that takes a cause, so the cause is
            // attached with initCause. A null e leaves the cause null. The call cannot hit an
            // already-set cause because the exception was just created.
            val cancellationException = CancellationException(str)
            cancellationException.initCause(e)
            return cancellationException
        }

        @JvmStatic
        fun createTypedIndex(vk: JourneyStep): SurveyStateHolder {
            // The result is keyed by block position in vk.blocks. Only OptionBlock and
            // NumberPickerBlock contribute, so keys can have gaps: blocks [option, text, picker]
            // give keys 0 and 2.
            val list = ArrayList<Pair<Int, Set<*>>>()
            for (indexed in vk.blocks.withIndex()) {
                val index = indexed.index
                val block = indexed.value as SurveyBlock?
                Objects.checkIndex(0, 3)
                val pair: Pair<Int, Set<*>>?
                if (block != null) {
                    if (block is OptionBlock) {
                        // An explicit selectedIds set takes priority. When it is null, the
                        // selection is rebuilt from the options whose isSelected is true, keeping
                        // their id values.
                        var selected: Set<*>? = block.selectedIds
                        if (selected == null) {
                            selected = block.options
                                .filter { (it as SurveyOption).isSelected }
                                .map { (it as SurveyOption).id }
                                .toSet()
                        }
                        pair = Pair(index, selected)
                    } else if (block is NumberPickerBlock) {
                        // A picker's value becomes a one-element set of its string form; a value
                        // of 3 is stored as the set containing "3".
                        pair = Pair(index, setOf(block.value.toString()))
                    } else {
                        pair = null
                    }
                } else {
                    pair = null
                }
                if (pair != null) {
                    list.add(pair)
                }
            }
            // Indices are unique, so toMap keeps every pair. The map is the only non-default input
            // to the new SurveyStateHolder; its lists and sets are empty, its counters 0, its flag
            // false and its last field null.
            val map = list.toMap()
            return SurveyStateHolder(vk, map, emptyList<Any?>(), emptySet<Any?>(), 0, false, 0, null)
        }

        @JvmStatic
        fun PlaceholderSpacer(zs: zs2, i: Int) {
            val composer = zs as if5
            // Emits one od2.a element with the modifier ted.j(is8.a, 2.0f, 32.0f) and a draw block
            // that depends only on the theme's indicator color. When composer.O declines, R() is
            // called and no new output is produced.
            composer.Y(579726484)
            if (composer.O(i and 1, i != 0)) {
                val color = (composer.j(ThemeLocals.colors) as AppColors).indicator
                val modifier = ted.j(is8.a, 2.0f, 32.0f)
                val changed = composer.e(color)
                // Pattern used throughout this class: composer.L() reads the next remembered slot,
                // xs2.a marks a slot still empty, and g0 stores a new value. Here the xn block is
                // rebuilt only when the color changed or the slot is empty.
                var block = composer.L()
                if (changed || block === xs2.a) {
                    block = xn(3.toByte(), color)
                    composer.g0(block)
                }
                @Suppress("UNCHECKED_CAST")
                od2.a(modifier, block as (Any?) -> Unit, composer, 6)
            } else {
                composer.R()
            }
            // composer.r() is non-null when this call can be recomposed on its own. The stored jj7
            // captures i so the same call can be replayed.
            val scope = composer.r()
            if (scope != null) {
                scope.d = jj7(i, 2.toByte())
            }
        }

        @JvmStatic
        fun skipHeaderFlags(reader: hc2) {
            // Both flags are read with f() before either optional o call. The optional skips
            // therefore come after both flags in the stream, and their order (o(5) for the first
            // flag, then o(6) for the second) must be kept.
            reader.o(3)
            reader.o(8)
            val f = reader.f()
            val f2 = reader.f()
            if (f) {
                reader.o(5)
            }
            if (f2) {
                reader.o(6)
            }
        }

        @JvmStatic
        fun AnimatedProgressRow(
            vj: ProgressBlock,
            z: Boolean,
            z2: Boolean,
            z3: Boolean,
            function1: (Any?) -> Unit,
            function0: () -> Unit,
            modifier: ls8?,
            zs: zs2,
            i: Int,
        ) {
            // prompt is a var because it is set to null further down when the confirmation row
            // must not show.
            var prompt = vj.prompt
            val composer = zs as if5
            composer.Y(-165300415)
            // Dirty mask with three bits per parameter after bit 0. Each slot gets its higher bit
            // when composer.h or g reports a change and its lower bit otherwise: vj uses 4 or 2, z
            // 32 or 16, function1 16384 or 8192, function0 131072 or 65536. 0x180000 is ORed in
            // unconditionally.
            val dirty = i or (if (composer.h(vj)) 4 else 2) or (if (composer.g(z)) 32 else 16) or
                (if (composer.g(z2)) 256 else 128) or (if (composer.g(z3)) 2048 else 1024) or
                (if (composer.h(function1)) 16384 else 8192) or (if (composer.h(function0)) 131072 else 65536) or
                0x180000
            val resultModifier: ls8?
            if (composer.O(dirty and 1, (dirty and 0x92493) != 599186)) {
                // With neither z nor z2 set, nothing is emitted and xu7 is stored as the restart
                // lambda, so a later change to these flags can bring the row back. The restart
                // registration at the end of the method is not reached on this path.
                if (!z && !z2) {
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = xu7(vj, z, z2, z3, function1, function0, i)
                        return
                    }
                    return
                }
                var progressState = composer.L()
                val empty = xs2.a
                // The progress holder from ny1.a is created once. It starts at 1.0 when z2 is
                // already set and at 0.0 otherwise.
                if (progressState === empty) {
                    progressState = ny1.a(if (z2) 1.0f else 0.0f)
                    composer.g0(progressState)
                }
                val progress = progressState as ru
                // canAsk is true when a prompt exists and z3 is clear. It feeds both the effect
                // block and the final decision to show ButtonRow.
                val canAsk = prompt != null && !z3
                // (dirty and 0x70) == 32 reads z's changed bit, and (dirty and 0x70000) == 131072
                // reads function0's. When any input differs, the av7 block is rebuilt and stored;
                // otherwise the remembered one is passed to u40.O along with z and canAsk.
                val changed = ((dirty and 0x70) == 32) or composer.h(vj) or composer.h(progress) or
                    composer.g(canAsk) or ((dirty and 0x70000) == 131072)
                var effect = composer.L()
                if (changed || effect === empty) {
                    val created = av7(z, vj, progress, canAsk, function0, null)
                    composer.g0(created)
                    effect = created
                }
                @Suppress("UNCHECKED_CAST")
                u40.O(z, canAsk, effect as (Any?, Any?) -> Any?, composer)
                val companion = is8.a
                val fillModifier = ted.c(companion, 1.0f)
                // Column with fb0 spacing of 8.0f and alignment lhb.L. The lines that follow are
                // the node sequence repeated in every layout here. They read the composite hash
                // and locals, materialize the modifier, and start a node, creating it through
                // od7.o0 when composer.S is set and calling j0 otherwise. Finally they store
                // policy, locals, hash and modifier through the qfe setters.
                val columnPolicy = jn2.a(fb0(8.0f, true, g42(25.toByte())), lhb.L, composer, 6)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = g40.A(composer, fillModifier)
                composer.a0()
                val inserting = composer.S
                val factory = od7.o0
                if (inserting) {
                    composer.k(factory)
                } else {
                    composer.j0()
                }
                val setPolicy = qfe.g
                cqe.u(composer, columnPolicy, setPolicy)
                val setLocals = qfe.f
                cqe.u(composer, locals, setLocals)
                val setHash = qfe.i
                cqe.u(composer, hash, setHash)
                cqe.q(composer)
                val setModifier = qfe.e
                cqe.u(composer, materialized, setModifier)
                val rowAlignment = lhb.J
                // Inner row aligned by lhb.J; its title gets weight 1.0f through v73.e so the
                // trailing icon or percent keeps its own width.
                val rowPolicy = dfc.a(rs2.a, rowAlignment, composer, 48)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowModifier = g40.A(composer, companion)
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.j0()
                }
                cqe.u(composer, rowPolicy, setPolicy)
                cqe.u(composer, rowLocals, setLocals)
                z50.z(rowHash, composer, setHash, composer)
                val weight = v73.e(composer, rowModifier, setModifier, 1.0f, true)
                // Title choice: completedTitle is used only when it is non-null and z2 is set;
                // otherwise vj.title is used. For example, with z2 false, completedTitle is
                // ignored even when present.
                var title: SurveyText? = vj.completedTitle
                if (title != null) {
                    if (!z2) {
                        title = null
                    }
                    if (title == null) {
                        title = vj.title
                    }
                } else {
                    title = vj.title
                }
                val typographyLocal = ThemeLocals.typography
                val titleStyle = (composer.j(typographyLocal) as AppTypography).heading
                val colorsLocal = ThemeLocals.colors
                e40.f(title, titleStyle, (composer.j(colorsLocal) as AppColors).textPrimary, weight, null, composer, 0, 16)
                // Each X key paired with p(false) encloses one branch in its own group, so
                // switching between the check icon and the percent text replaces the other
                // branch's slots instead of reusing them.
                if (z2) {
                    composer.X(-1257650721)
                    val iconModifier = ted.i(companion, 20.0f)
                    o96.b(
                        a40.U(R.drawable.ic_check_fill, composer, 0), null, iconModifier,
                        (composer.j(colorsLocal) as AppColors).accent, composer, 440, 0,
                    )
                    composer.p(false)
                } else {
                    composer.X(-1257475850)
                    // The percent label truncates rather than rounds: a progress of 0.426 gives
                    // 42.6, toInt gives 42, and the label reads "42%".
                    val percent = ((progress.d() as Number).toFloat() * 100.0f).toInt().toString() + "%"
                    val captionStyle = (composer.j(typographyLocal) as AppTypography).caption
                    koe.b(
                        percent, null, (composer.j(colorsLocal) as AppColors).textSecondary, null, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 131066,
                    )
                    composer.p(false)
                }
                composer.p(true)
                // z2 swaps the progress bar for a divider. Otherwise the bar receives the same
                // truncated percent, with 100 as its maximum.
                if (z2) {
                    composer.X(1453449806)
                    a40.b(null, 0.0f, (composer.j(colorsLocal) as AppColors).divider, composer, 0, 3)
                    composer.p(false)
                } else {
                    composer.X(2107336283)
                    val barModifier = ted.c(companion, 1.0f)
                    e1b.h(
                        ((progress.d() as Number).toFloat() * 100.0f).toInt(), 100, barModifier, 0L, 0L, 0.0f,
                        composer, 432, 56,
                    )
                    composer.p(false)
                }
                // The prompt row appears only with canAsk and a progress of at least 0.49. For
                // example, 0.48 hides the row and 0.5 shows it.
                if (prompt == null || !canAsk || !((progress.d() as Number).toFloat() >= 0.49f)) {
                    prompt = null
                }
                if (prompt == null) {
                    composer.X(2107561342)
                } else {
                    composer.X(2107561343)
                    // (dirty shr 9) and 0x70 moves function1's bits into ButtonRow's function
                    // slot: 16384 shr 9 = 32 (changed) and 8192 shr 9 = 16 (unchanged).
                    ButtonRow(prompt, function1, composer, (dirty shr 9) and 0x70)
                }
                composer.p(false)
                composer.p(true)
                // After composing, the restart lambda receives is8.a rather than the caller's
                // modifier. On the skipped path the caller's modifier is kept.
                resultModifier = companion
            } else {
                composer.R()
                resultModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = yu7(vj, z, z2, z3, function1, function0, resultModifier, i)
            }
        }

        // Skips a variable-length section whose layout depends on a two-bit type.
        @JvmStatic
        fun skipElementData(reader: hc2) {
            // Type 0 has a fixed body of 6 and returns at once. Types 1 and 2 first read an
            // element count with readBitsWithEscape(5, 8, 16) plus one, so a stored 0 means one
            // element.
            val type = reader.g(2)
            var angleBits = 6
            if (type == 0) {
                reader.o(6)
                return
            }
            var flagBits = 5
            // A -1 from readBitsWithEscape becomes a count of 0, so a stream that runs out of bits
            // makes types 1 and 2 skip no elements.
            val count = readBitsWithEscape(reader, 5, 8, 16) + 1
            if (type == 1) {
                // Type 1 elements each have a fixed width of 7; for example, 3 elements skip
                // o(21).
                reader.o(count * 7)
                return
            }
            // Type 2 elements vary in size. The leading flag picks either scale 1 with field
            // widths 7 and 8, or scale 5 with widths 5 and 6. Type 3 reads the count and skips
            // nothing more.
            if (type == 2) {
                val flag = reader.f()
                val scale: Int
                if (flag) {
                    scale = 1
                } else {
                    scale = 5
                }
                if (flag) {
                    flagBits = 7
                }
                if (flag) {
                    angleBits = 8
                }
                var index = 0
                while (index < count) {
                    val value: Int
                    // Per element: a set bit means a fixed body of 7 and a value of 0. Otherwise,
                    // a 2-wide code of 3 with a nonzero scaled field adds one n() call; then value
                    // is a field times scale, so scale 5 and a field of 36 give 180. Values other
                    // than 0 and 180 add another n() before the closing one.
                    if (reader.f()) {
                        reader.o(7)
                        value = 0
                    } else {
                        if (reader.g(2) == 3 && reader.g(flagBits) * scale != 0) {
                            reader.n()
                        }
                        value = reader.g(angleBits) * scale
                        if (value != 0 && value != 180) {
                            reader.n()
                        }
                        reader.n()
                    }
                    // For values other than 0 and 180, one more set bit makes this element count
                    // twice, so index moves by two. For example, with count 4, such an element at
                    // index 1 jumps straight to 3.
                    if (value != 0 && value != 180 && reader.f()) {
                        index++
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun ButtonRow(
            prompt: ConfirmationPrompt,
            function1: (Any?) -> Unit,
            zs: zs2,
            i: Int,
        ) {
            val composer = zs as if5
            composer.Y(-1588315087)
            val base: Int
            // Bits already set in a slot of i mean the caller has settled that parameter's change
            // state; only when a slot is clear does the composer compare the value itself. The
            // function slot (0x30) follows the same rule.
            if ((i and 6) == 0) {
                base = i or (if (composer.h(prompt)) 4 else 2)
            } else {
                base = i
            }
            val dirty = if ((i and 0x30) == 0) base or (if (composer.h(function1)) 32 else 16) else base
            // 0x13 covers bit 0 and the low bit of each of the two slots, and 18 is both slots
            // reading unchanged with bit 0 clear. That is the only combination in which composer.O
            // may skip the body.
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                val alignment = lhb.M
                val columnPolicy = jn2.a(rs2.c, alignment, composer, 48)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val companion = is8.a
                val materialized = g40.A(composer, companion)
                composer.a0()
                val inserting = composer.S
                val factory = od7.o0
                if (inserting) {
                    composer.k(factory)
                } else {
                    composer.j0()
                }
                val setPolicy = qfe.g
                cqe.u(composer, columnPolicy, setPolicy)
                val setLocals = qfe.f
                cqe.u(composer, locals, setLocals)
                val setHash = qfe.i
                cqe.u(composer, hash, setHash)
                cqe.q(composer)
                val setModifier = qfe.e
                cqe.u(composer, materialized, setModifier)
                // A PlaceholderSpacer with i = 0 sits above the card.
                PlaceholderSpacer(composer, 0)
                composer.X(-1288175639)
                val fill = ted.c(companion, 1.0f)
                val shape = yec.a(8.0f)
                val colorsLocal = ThemeLocals.colors
                // The card is full width, with a cardBackground fill and a 1.0f cardBorder stroke
                // on the same 8.0f rounded shape, and 16.0f padding inside.
                val card = k99.a(
                    uh3.e(fill, (composer.j(colorsLocal) as AppColors).cardBackground, shape), 1.0f,
                    (composer.j(colorsLocal) as AppColors).cardBorder, shape,
                )
                composer.p(false)
                val padded = ny1.F(card, 16.0f)
                // The inner column uses 16.0f spacing. It holds the centered question in heading
                // style, then a row with 8.0f spacing containing the two answer buttons, each
                // weighted 1.0f.
                val innerPolicy = jn2.a(fb0(16.0f, true, g42(25.toByte())), lhb.L, composer, 6)
                val innerHash = composer.T.hashCode()
                val innerLocals = composer.l()
                val innerModifier = g40.A(composer, padded)
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.j0()
                }
                cqe.u(composer, innerPolicy, setPolicy)
                cqe.u(composer, innerLocals, setLocals)
                z50.z(innerHash, composer, setHash, composer)
                cqe.u(composer, innerModifier, setModifier)
                val textModifier = ted.c(companion, 1.0f)
                e40.f(
                    prompt.question, (composer.j(ThemeLocals.typography) as AppTypography).heading,
                    (composer.j(colorsLocal) as AppColors).textPrimary, textModifier, gj9.CENTER, composer, 27648, 0,
                )
                val rowPolicy = dfc.a(fb0(8.0f, true, g42(25.toByte())), lhb.I, composer, 6)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowModifier = g40.A(composer, companion)
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.j0()
                }
                cqe.u(composer, rowPolicy, setPolicy)
                cqe.u(composer, rowLocals, setLocals)
                z50.z(rowHash, composer, setHash, composer)
                cqe.u(composer, rowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    qk6.a("invalid weight; must be greater than zero")
                }
                val noWeight = ge7(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val noText = s93.D(composer, R.string.no)
                // Both answer callbacks come from zu7 with a trailing byte of 0 for No and 1 for
                // Yes. Each is rebuilt when function1 (bits 0x70 equal to 32) or prompt changed;
                // otherwise the remembered lambda is reused, so the buttons keep the same
                // callbacks across recompositions.
                val functionChanged = dirty and 0x70
                val noChanged = (functionChanged == 32) or composer.h(prompt)
                var onNo = composer.L()
                val empty = xs2.a
                if (noChanged || onNo === empty) {
                    onNo = zu7(function1, prompt, 0.toByte())
                    composer.g0(onNo)
                }
                @Suppress("UNCHECKED_CAST")
                c7h.d(noWeight, false, null, noText, null, null, onNo as () -> Unit, composer, 0, 118)
                if (!(1.0f > 0.0)) {
                    qk6.a("invalid weight; must be greater than zero")
                }
                val yesWeight = ge7(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val yesText = s93.D(composer, R.string.yes)
                val functionIsSame = functionChanged == 32
                val yesChanged = composer.h(prompt) or functionIsSame
                var onYes = composer.L()
                if (yesChanged || onYes === empty) {
                    onYes = zu7(function1, prompt, 1.toByte())
                    composer.g0(onYes)
                }
                @Suppress("UNCHECKED_CAST")
                c7h.d(yesWeight, false, null, yesText, null, null, onYes as () -> Unit, composer, 0, 118)
                se7.t(composer, true, true, true)
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = hw(prompt, function1, i, 12.toByte())
            }
        }

        @JvmStatic
        fun reverseString(str: String): String {
            // StringBuilder.reverse swaps UTF-16 units but keeps surrogate pairs in their original
            // order. For example, "abc" gives "cba", and an empty string gives an empty string.
            val reverse = StringBuilder(str).reverse().toString()
            return reverse
        }

        @JvmStatic
        fun OtherPlansButton(
            i: Int,
            zs: zs2,
            modifier: ls8?,
            function0: () -> Unit,
            z: Boolean,
        ) {
            val composer = zs as if5
            composer.Y(-201875192)
            // The modifier slot is set to 6 up front and never compared. With bit 1 always set,
            // the skip test (dirty and 0x93) != 146 depends only on bit 0 and the z and function0
            // slots, each of which is compared only when the caller left it clear.
            var dirty = i or 6
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.g(z)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (composer.h(function0)) 256 else 128)
            }
            val resultModifier: ls8?
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                val companion = is8.a
                // z drives two values at once: it goes to the click modifier along with function0,
                // and it selects 1.0f or 0.0f for yng.r. A false z therefore gives 0.0f together
                // with the false click flag.
                val boxModifier = yng.r(
                    ny1.G(androidx.compose.foundation.b.c(companion, z, null, null, function0, 14), 20.0f, 16.0f),
                    if (z) 1.0f else 0.0f,
                )
                val policy = jv1.c(lhb.d, false)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = g40.A(composer, boxModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(od7.o0)
                } else {
                    composer.j0()
                }
                cqe.u(composer, policy, qfe.g)
                cqe.u(composer, locals, qfe.f)
                cqe.u(composer, hash, qfe.i)
                cqe.q(composer)
                cqe.u(composer, materialized, qfe.e)
                // The label is payments_btn_other_plans in textSecondary, using the link style and
                // fie(3), inside a box with alignment lhb.d.
                val textModifier = ted.q(companion, null, 3)
                val text = s93.D(composer, R.string.payments_btn_other_plans)
                val style = (composer.j(ThemeLocals.typography) as AppTypography).link
                koe.b(
                    text, textModifier, (composer.j(ThemeLocals.colors) as AppColors).textSecondary, null, 0L, 0L,
                    null, fie(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 130040,
                )
                composer.p(true)
                resultModifier = companion
            } else {
                composer.R()
                resultModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                // g2a receives is8.a when the body ran, or the caller's modifier when it was
                // skipped.
                scope.d = g2a(resultModifier, z, function0, i)
            }
        }

        @JvmStatic
        fun throwMissingFields(i: Int, i2: Int, serialDescriptor: SerialDescriptor) {
            val arrayList = ArrayList<String>()
            // i marks the fields that were seen and i2 the fields that are required; bits set in
            // i2 but clear in i are missing. Example: i = 0b101 and i2 = 0b111 give missing =
            // 0b010, so only element 1's name is listed.
            var missing = i.inv() and i2
            var index = 0
            // All 32 bits are scanned from low to high, so names appear in index order. ushr
            // shifts in zeros, so a set sign bit is reported once and never repeats.
            while (index < 32) {
                if ((missing and 1) != 0) {
                    arrayList.add(serialDescriptor.getElementName(index))
                }
                missing = missing ushr 1
                index++
            }
            val serialName = serialDescriptor.serialName
            // Exactly one name gives the singular wording with that name quoted. Any other count,
            // including zero, lists the names through ArrayList's toString, as in "Fields [a, b]
            // are required ...".
            val message = if (arrayList.size == 1) {
                "Field '" + arrayList.get(0) + "' is required for type with serial name '" + serialName +
                    "', but it was missing"
            } else {
                "Fields $arrayList are required for type with serial name '" + serialName + "', but they were missing"
            }
            // The method always throws. The message, the list of names and the serial name all
            // travel in the er8.
            throw er8(message, null, arrayList, serialName)
        }

        @JvmStatic
        fun SubscriptionRow(
            modifier: ls8,
            state: SubscriptionRowState,
            onRestoreClick: () -> Unit,
            block: () -> Unit,
            zs: zs2,
            i: Int,
        ) {
            val details = state.details
            val composer = zs as if5
            composer.Y(1174440933)
            var dirty: Int
            if ((i and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or i
            } else {
                dirty = i
            }
            // For state, bit 0x40 of i picks the comparison: f when it is clear, h when it is set.
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (if ((i and 0x40) == 0) composer.f(state) else composer.h(state)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onRestoreClick)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(block)) 2048 else 1024)
            }
            // 0x493 covers bit 0 and the low bit of all four slots, and 1170 (0x492) is all four
            // reading unchanged with bit 0 clear.
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                val alignment = lhb.M
                val policy = jn2.a(rs2.c, alignment, composer, 48)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = g40.A(composer, modifier)
                composer.a0()
                if (composer.S) {
                    composer.k(od7.o0)
                } else {
                    composer.j0()
                }
                cqe.u(composer, policy, qfe.g)
                cqe.u(composer, locals, qfe.f)
                cqe.u(composer, hash, qfe.i)
                cqe.q(composer)
                cqe.u(composer, materialized, qfe.e)
                // Vertical order: a 3.0f mn2 spacer, the trial subtitle, a 16.0f spacer, the
                // other-plans button, a 2.0f spacer, p7c.f, a 16.0f spacer, the trial button, the
                // days label, and a final 16.0f spacer.
                val companion = is8.a
                i40.H(composer, mn2.a(companion, 3.0f))
                PaywallTrialSubtitle(0, composer, null, details)
                i40.H(composer, ted.d(companion, 16.0f))
                // (dirty shr 3) and 0x380 moves block's bits, 2048 or 1024, into
                // OtherPlansButton's function slot as 256 or 128. The z slot is left at zero, so
                // that call compares showOtherPlans itself.
                OtherPlansButton((dirty shr 3) and 0x380, composer, null, block, state.showOtherPlans)
                i40.H(composer, mn2.a(companion, 2.0f))
                p7c.f(null, composer, 0)
                i40.H(composer, ted.d(companion, 16.0f))
                // dirty and 0x380 keeps onRestoreClick's bits at 256 or 128, which is exactly
                // TrialButton's function0 slot. i2 = 3 includes bit 2, so TrialButton supplies its
                // default text.
                TrialButton(null, null, onRestoreClick, composer, dirty and 0x380, 3)
                TrialDaysLabel(0, composer, null, details)
                i40.H(composer, ted.d(companion, 16.0f))
                composer.p(true)
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = z31(modifier, state, onRestoreClick, block, i, 5.toByte())
            }
        }

        @JvmStatic
        fun buildStyledText(
            annotated: ex,
            density: vx3,
            fontResolver: t65,
            spanCache: i70,
        ): SpannableString? {
            // Builds one SpannableString from annotated.b in three passes. Style ranges from c
            // become character spans, annotations from a become TtsSpan or URLSpan, and ranges
            // from annotated.a(length) become URL or clickable spans, reusing cached spans from
            // spanCache. Every span uses flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
            // inserted at a range edge does not extend it.
            val str = annotated.b
            val annotations = annotated.a
            val spannableString = SpannableString(str)
            val list = annotated.c
            if (list != null) {
                val size = list.size
                for (index in 0 until size) {
                    val range = list.get(index) as dx
                    val style = range.a as ijd
                    val start = range.b
                    val end = range.c
                    // Each range's style is first merged through ijd.a with fixed arguments, and
                    // only the merged copy's fields are read below.
                    val merged = ijd.a(style, 0L, 65503)
                    val foreground = merged.a
                    val scaleX = merged.j
                    val decoration = merged.m
                    val family = merged.f
                    val fontStyle = merged.d
                    // Foreground color and font size go through u40 helpers; density is passed
                    // only to the size helper.
                    u40.s0(spannableString, foreground.a(), start, end)
                    u40.t0(spannableString, merged.b, density, start, end)
                    var weight = merged.c
                    // A StyleSpan is added when either weight or font style is set, with a missing
                    // weight defaulting to y75.f. Bold means the weight compares at or above
                    // y75.d, and italic means a style value of 1. The pair maps to the Typeface
                    // constants: both gives 3, bold alone 1, italic alone 2, neither 0.
                    if (weight != null || fontStyle != null) {
                        if (weight == null) {
                            weight = y75.f
                        }
                        val styleValue = if (fontStyle != null) fontStyle.a else 0
                        val bold: Int
                        if (weight.a(y75.d) >= 0) {
                            bold = 1
                        } else {
                            bold = 0
                        }
                        val italic: Int
                        if (styleValue == 1) {
                            italic = 1
                        } else {
                            italic = 0
                        }
                        val spanStyle = if (italic != 0 && bold != 0) 3 else if (bold != 0) 1 else if (italic != 0) 2 else 0
                        spannableString.setSpan(StyleSpan(spanStyle), start, end, 33)
                    }
                    if (family != null) {
                        // An ng5 family passes its f field straight to TypefaceSpan. Any other
                        // family is resolved through v65.b, with y75.f, 0 and the synthesis value
                        // (65535 when unset), into a Typeface.
                        if (family is ng5) {
                            spannableString.setSpan(TypefaceSpan(family.f), start, end, 33)
                        } else {
                            val synthesis = merged.e
                            val synthesisValue = if (synthesis != null) synthesis.a else 65535
                            val value = (fontResolver as v65).b(family, y75.f, 0, synthesisValue).value
                            val typeface = value as Typeface
                            spannableString.setSpan(TypefaceSpan(typeface), start, end, 33)
                        }
                    }
                    if (decoration != null) {
                        val mask = decoration.a
                        // (mask or 1) == mask tests bit value 1 and (mask or 2) == mask tests bit
                        // value 2. A mask of 3 gives both an underline and a strikethrough.
                        if ((mask or 1) == mask) {
                            spannableString.setSpan(UnderlineSpan(), start, end, 33)
                        }
                        if ((mask or 2) == mask) {
                            spannableString.setSpan(StrikethroughSpan(), start, end, 33)
                        }
                    }
                    if (scaleX != null) {
                        spannableString.setSpan(ScaleXSpan(scaleX.a), start, end, 33)
                    }
                    val locale = merged.k
                    if (locale != null) {
                        spannableString.setSpan(oz9.E(locale), start, end, 33)
                    }
                    val background = merged.l
                    // Any background other than 16L gets a BackgroundColorSpan carrying the color
                    // converted by nyf.c0.
                    if (background != 16L) {
                        spannableString.setSpan(BackgroundColorSpan(nyf.c0(background)), start, end, 33)
                    }
                }
            }
            val length = str.length
            val ttsRanges: List<*>
            // Only yif annotations whose range fx.c accepts against 0..length are kept. A null
            // annotation list yields none.
            if (annotations != null) {
                val filtered = ArrayList<Any?>(annotations.size)
                ttsRanges = filtered
                val count = annotations.size
                for (index in 0 until count) {
                    val item = annotations.get(index)
                    val range = item as dx
                    if (range.a is yif && fx.c(0, length, range.b, range.c)) {
                        filtered.add(item)
                    }
                }
            } else {
                ttsRanges = emptyList<Any?>()
            }
            for (index in 0 until ttsRanges.size) {
                val range = ttsRanges.get(index) as dx
                val annotation = range.a as yif
                val start = range.b
                val end = range.c
                if (annotation !is yif) {
                    p.a()
                    return null
                }
                // Each kept yif becomes a verbatim TtsSpan built from its a text.
                spannableString.setSpan(TtsSpan.VerbatimBuilder(annotation.a).build(), start, end, 33)
            }
            val urlLength = str.length
            val urlRanges: List<*>
            if (annotations != null) {
                val filtered = ArrayList<Any?>(annotations.size)
                urlRanges = filtered
                val count = annotations.size
                for (index in 0 until count) {
                    val item = annotations.get(index)
                    val range = item as dx
                    // URL annotations pass the same range filter as above. Their spans are shared
                    // through spanCache.b, a WeakHashMap keyed by the annotation object, so the
                    // same annotation gets the same URLSpan on every call until the key is
                    // collected.
                    if (range.a is vaf && fx.c(0, urlLength, range.b, range.c)) {
                        filtered.add(item)
                    }
                }
            } else {
                urlRanges = emptyList<Any?>()
            }
            for (index in 0 until urlRanges.size) {
                val range = urlRanges.get(index) as dx
                val annotation = range.a as vaf
                val start = range.b
                val end = range.c
                @Suppress("UNCHECKED_CAST")
                val cache = spanCache.b as WeakHashMap<Any?, Any?>
                var span = cache.get(annotation)
                if (span == null) {
                    span = URLSpan(annotation.a)
                    cache.put(annotation, span)
                }
                spannableString.setSpan(span as URLSpan, start, end, 33)
            }
            val links = annotated.a(str.length)
            for (index in 0 until links.size) {
                val range = links.get(index) as dx
                val start = range.b
                val item = range.a
                val end = range.c
                // Empty link ranges are skipped entirely.
                if (start != end) {
                    if ((item as dr7) is cr7) {
                        val url = item as cr7
                        // cr7 links are cached under a newly built dx of start, end and url in
                        // spanCache.c, so a cache hit depends on dx equality. Other dr7 items get
                        // a gb1 ClickableSpan, cached per range in spanCache.d.
                        val key = dx(start, end, url)
                        @Suppress("UNCHECKED_CAST")
                        val cache = spanCache.c as WeakHashMap<Any?, Any?>
                        var span = cache.get(key)
                        if (span == null) {
                            span = URLSpan(url.a)
                            cache.put(key, span)
                        }
                        spannableString.setSpan(span as URLSpan, start, end, 33)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val cache = spanCache.d as WeakHashMap<Any?, Any?>
                        var span = cache.get(range)
                        if (span == null) {
                            span = gb1(item as dr7)
                            cache.put(range, span)
                        }
                        spannableString.setSpan(span as ClickableSpan, start, end, 33)
                    }
                }
            }
            return spannableString
        }

        @JvmStatic
        fun TrialDaysLabel(i: Int, zs: zs2, modifier: ls8?, rvd: SubscriptionDetails) {
            val composer = zs as if5
            composer.Y(1931849129)
            var dirty = i or 6
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.h(rvd)) 32 else 16)
            }
            val resultModifier: ls8?
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                // A missing offer or period gives 0 days. mbc.n receives that count together with
                // the Context read from hn.b.
                val offer = rvd.trialOffer()
                val period = offer?.trialPeriod
                val days = period?.days ?: 0
                var str = mbc.n(composer.j(hn.b) as Context, rvd, days)
                // Null or blank text renders nothing but still opens its own empty group with a
                // distinct key.
                if (str == null || str.isBlank()) {
                    str = null
                }
                val companion = is8.a
                if (str == null) {
                    composer.X(-844089762)
                    composer.p(false)
                } else {
                    composer.X(-844089761)
                    val style = (composer.j(ThemeLocals.typography) as AppTypography).label
                    val color = (composer.j(ThemeLocals.colors) as AppColors).textSecondary
                    koe.b(
                        str, ny1.G(ted.c(companion, 1.0f), 16.0f, 8.0f), color, null, 0L, 0L, null, fie(3), 0L, 0,
                        false, 0, 0, null, style, composer, 0, 0, 130040,
                    )
                    composer.p(false)
                }
                resultModifier = companion
            } else {
                composer.R()
                resultModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = f2a(resultModifier, rvd, i, 1.toByte())
            }
        }

        @JvmStatic
        fun getRangeLimit(limit: UiUtils, direction: fmc): Float {
            // An i14 limit carries its own value t. Otherwise the direction's ordinal picks a
            // bound: 0 gives Float.MIN_VALUE, the smallest positive Float (about 1.4e-45), and 1
            // gives Float.MAX_VALUE. Any other ordinal calls p.a() and gives 0.
            if (limit is i14) {
                return limit.t
            }
            val ordinal = direction.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Float.MAX_VALUE
                }
                p.a()
                return 0.0f
            }
            return Float.MIN_VALUE
        }

        @JvmStatic
        fun PaywallTrialSubtitle(
            i: Int,
            zs: zs2,
            modifier: ls8?,
            rvd: SubscriptionDetails,
        ) {
            val composer = zs as if5
            composer.Y(-927854307)
            var dirty = i or 6
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.h(rvd)) 32 else 16)
            }
            val resultModifier: ls8?
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                // Trial days come from the trial offer's c period, 0 when it is missing, and
                // select the plural form. The remaining four format arguments come from the main
                // offer.
                val h = rvd.trialOffer()
                val period = h?.c
                val days = period?.days ?: 0
                composer.X(1407413760)
                val offer = rvd.mainOffer()
                val fullText: ex?
                if (offer == null) {
                    // Without a main offer nothing is built, and an empty ex is shown, keeping the
                    // padded text slot with no text.
                    composer.p(false)
                    fullText = null
                } else {
                    // Format arguments in order: the trial phrase, the price for PeriodUnit.SPLIT,
                    // that unit's string, the billing unit's string, and the full price.
                    val args = arrayOfNulls<Any>(5)
                    val trial = s93.y(
                        R.plurals.payments_paywall_onboarding_trial_days, days, arrayOf<Any?>(days), composer,
                    )
                    args[0] = trial
                    val unit = PeriodUnit.SPLIT
                    args[1] = offer.priceFor(unit)
                    args[2] = s93.D(composer, ff6.V(unit))
                    args[3] = s93.D(composer, ff6.U(offer.billingUnit))
                    args[4] = offer.price()
                    val title = s93.C(R.string.payments_paywall_onboarding_split_title, args, composer)
                    val colorsLocal = ThemeLocals.colors
                    val background = (composer.j(colorsLocal) as AppColors).highlight
                    val accent = (composer.j(colorsLocal) as AppColors).accent
                    // The text is rebuilt only when the title, trial text, highlight or accent
                    // change; otherwise the remembered ex is reused.
                    val changed = composer.f(title) or composer.f(trial) or composer.e(background) or
                        composer.e(accent)
                    var built = composer.L()
                    if (changed || built === xs2.a) {
                        val streamReader = cx()
                        // When the title contains the trial phrase, h receives the accent and
                        // highlight ijd before d appends the phrase, f follows, and c then appends
                        // the title from index trial.length to its end. Example: title "7 days
                        // free, then 9.99" with trial "7 days free" gives the styled run "7 days
                        // free" followed by ", then 9.99". Otherwise the title is appended as is.
                        if (title.contains(trial, false)) {
                            streamReader.h(
                                ijd(
                                    accent, 0L, null, null, null, null, null, 0L, null, null, null, background, null,
                                    null, 63486,
                                ),
                            )
                            streamReader.d(trial)
                            streamReader.f()
                            streamReader.c(title, trial.length, title.length)
                        } else {
                            streamReader.d(title)
                        }
                        built = streamReader.i()
                        composer.g0(built)
                    }
                    fullText = built as ex
                    composer.p(false)
                }
                val text = fullText ?: ex("")
                val style = (composer.j(ThemeLocals.typography) as AppTypography).subtitle
                val color = (composer.j(ThemeLocals.colors) as AppColors).textPrimary
                val companion = is8.a
                koe.c(
                    text, ny1.J(ny1.H(ted.c(companion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13), color,
                    0L, 0L, fie(3), 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 261112,
                )
                resultModifier = companion
            } else {
                composer.R()
                resultModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = f2a(resultModifier, rvd, i, 0.toByte())
            }
        }

        @JvmStatic
        fun PriceChip(chip: PriceChipState, f: Float, zs: zs2, i: Int) {
            val composer = zs as if5
            composer.Y(-670922879)
            val dirty = (if (composer.f(chip)) 4 else 2) or i
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                val outerShape = yec.a(16.0f)
                val innerShape = yec.a(12.0f)
                // The chip's size derives from f with the ratio 0.6666667 passed to fz2.f. The
                // 2.0f border sits on the 16.0f outer shape with 4.0f padding inside it.
                val sized = fz2.f(ted.m(is8.a, f), 0.6666667f, false)
                val borderColor: Long
                // Selection picks the colors, each choice in its own keyed group. Selected uses
                // cardBorder for the border and cardBorder at 0.05f through pm2.b for the fill;
                // unselected uses an accent border and a highlight fill.
                if (chip.isSelected) {
                    composer.X(-511783725)
                    borderColor = a40.F(composer).cardBorder
                } else {
                    composer.X(-511782520)
                    borderColor = a40.F(composer).accent
                }
                composer.p(false)
                val bordered = ny1.F(k99.a(sized, 2.0f, borderColor, outerShape), 4.0f)
                val background: Long
                if (chip.isSelected) {
                    composer.X(-511778988)
                    background = pm2.b(a40.F(composer).cardBorder, 0.05f)
                } else {
                    composer.X(-511777747)
                    background = a40.F(composer).highlight
                }
                composer.p(false)
                val clipped = yn6.l(uh3.e(bordered, background, innerShape), innerShape)
                // The image is clipped to the 12.0f inner shape, so its corners follow the fill
                // rather than the outer border.
                x6g.a(chip.image, null, clipped, null, y43.a, composer, 1572912, 1976)
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = kh6(chip, f, i, 1.toByte())
            }
        }

        @JvmStatic
        fun PriceDetails(
            modifier: ls8,
            sab: PlanInfo,
            zs: zs2,
            i: Int,
        ) {
            val composer = zs as if5
            composer.Y(1101109148)
            var dirty: Int
            if ((i and 6) == 0) {
                dirty = i or (if (composer.f(modifier)) 4 else 2)
            } else {
                dirty = i
            }
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.f(sab)) 32 else 16)
            }
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                // Column with 2.0f spacing: the title with its highlighted part, then the optional
                // subtitle.
                val policy = jn2.a(fb0(2.0f, true, g42(25.toByte())), lhb.L, composer, 6)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = g40.A(composer, modifier)
                composer.a0()
                if (composer.S) {
                    composer.k(od7.o0)
                } else {
                    composer.j0()
                }
                cqe.u(composer, policy, qfe.g)
                cqe.u(composer, locals, qfe.f)
                cqe.u(composer, hash, qfe.i)
                cqe.q(composer)
                cqe.u(composer, materialized, qfe.e)
                val companion = is8.a
                val fill = ted.c(companion, 1.0f)
                val style = (composer.j(ThemeLocals.typography) as AppTypography).title
                val colorsLocal = ThemeLocals.colors
                val textColor = (composer.j(colorsLocal) as AppColors).textPrimary
                val priceText = sab.title
                val priceAmount = sab.highlightedPart
                val accent = (composer.j(colorsLocal) as AppColors).accent
                // The styled title is rebuilt when the title, the highlighted part or the accent
                // changes; otherwise the remembered ex is reused.
                val changed = composer.f(priceText) or composer.f(priceAmount) or composer.e(accent)
                var styledPriceText = composer.L()
                if (changed || styledPriceText === xs2.a) {
                    val sb = StringBuilder(16)
                    ArrayList<Any?>()
                    val ranges = ArrayList<bx>()
                    ArrayList<Any?>()
                    sb.append(priceText)

                    // An empty highlightedPart means no highlight, which also keeps indexOf("")
                    // from matching at 0.
                    val validPrice = if (priceAmount.length > 0) {
                        priceAmount
                    } else {
                        null
                    }

                    // Only the first occurrence is styled, and a part missing from the title gives
                    // null and plain text. Example: title "Yearly $29.99" with part "$29.99" gives
                    // start 7 and end 13.
                    val startIndex = validPrice?.let {
                        priceText.indexOf(it, 0, false).takeIf { index -> index >= 0 }
                    }

                    if (startIndex != null) {
                        val spanStyle = ijd(
                            accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534,
                        )
                        val end = priceAmount.length + startIndex
                        ranges.add(bx(spanStyle, startIndex, end, 8))
                    }
                    val built = sb.toString()
                    val finished = ArrayList<Any?>(ranges.size)
                    val size = ranges.size
                    for (index in 0 until size) {
                        // Each bx is finished against the builder's length before the ex is
                        // assembled from the text and these ranges.
                        finished.add(ranges.get(index).a(sb.length))
                    }
                    styledPriceText = ex(built, finished)
                    composer.g0(styledPriceText)
                }
                koe.c(
                    styledPriceText as ex, fill, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style,
                    composer, 48, 0, 262136,
                )
                val description = sab.subtitle
                // A null subtitle adds an empty group; otherwise body-style text in textSecondary
                // follows the title.
                if (description == null) {
                    composer.X(-254938460)
                    composer.p(false)
                } else {
                    composer.X(-254938459)
                    val descriptionModifier = ted.c(companion, 1.0f)
                    val descriptionStyle = (composer.j(ThemeLocals.typography) as AppTypography).body
                    koe.b(
                        description, descriptionModifier, (composer.j(ThemeLocals.colors) as AppColors).textSecondary,
                        null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 131064,
                    )
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = hw(modifier, sab, i, 23.toByte())
            }
        }

        @JvmStatic
        fun PlanSelector(modifier: ls8, plan: PlanInfo, onClick: (Any?) -> Unit, zs: zs2, i: Int) {
            val setModifier = qfe.e
            val setHash = qfe.i
            val setLocals = qfe.f
            val setPolicy = qfe.g
            val composer = zs as if5
            composer.Y(-1679341439)
            // Three slots: modifier (4 or 2), plan (32 or 16) and onClick (256 or 128). 0x93
            // against 146 lets the body be skipped only when all three read unchanged and bit 0 is
            // clear.
            val dirty = i or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(plan)) 32 else 16) or
                (if (composer.h(onClick)) 256 else 128)
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                composer.X(1060586231)
                // Card modifier: 16.0f padding around the caller's modifier, full width, a
                // cardBackground fill with a 1.0f cardBorder stroke, clipped to the 16.0f shape
                // before the click modifier is added.
                val fill = ted.c(ny1.F(modifier, 16.0f), 1.0f)
                val shape = yec.a(16.0f)
                val colorsLocal = ThemeLocals.colors
                val card = yn6.l(
                    k99.a(
                        uh3.e(fill, (composer.j(colorsLocal) as AppColors).cardBackground, shape), 1.0f,
                        (composer.j(colorsLocal) as AppColors).cardBorder, shape,
                    ),
                    shape,
                )
                composer.p(false)
                val remembered = composer.L()
                val empty = xs2.a
                // A remembered value is reused as the zw8 interaction source; only when the slot
                // is empty is one obtained from z50.g.
                val interactionSource = (if (remembered === empty) z50.g(composer) else remembered) as zw8
                val role = kcc(0)
                val planChanged = dirty and 0x70
                // The eq5 click lambda depends on onClick (0x380 equal to 256) and plan (0x70
                // equal to 32). A change in either rebuilds it; otherwise the stored one is
                // reused.
                val changed = (if ((dirty and 0x380) == 256) 1 else 0) or (if (planChanged == 32) 1 else 0)
                var onCardClick = composer.L()
                if (changed != 0 || onCardClick === empty) {
                    onCardClick = eq5(onClick, plan, 25.toByte())
                    composer.g0(onCardClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.b.b(
                    card, interactionSource, null, false, role, onCardClick as () -> Unit, 12,
                )
                // With at least one image, the layout is a row: PriceDetails weighted 1.0f beside
                // a PriceChip of width 60.0f for the first image. Without images, it is a column:
                // padded PriceDetails above a uff.c list whose content bx9 builds from the plan.
                val info = plan.images.firstOrNull() as PriceChipState?
                val factory = od7.o0
                if (info != null) {
                    composer.X(-1481129066)
                    val padded = ny1.F(clickable, 16.0f)
                    val alignment = lhb.J
                    val rowPolicy = dfc.a(fb0(8.0f, true, g42(25.toByte())), alignment, composer, 54)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = g40.A(composer, padded)
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    cqe.u(composer, rowPolicy, setPolicy)
                    cqe.u(composer, locals, setLocals)
                    z50.z(hash, composer, setHash, composer)
                    // planChanged carries plan's change bits in the slot PriceDetails reads for
                    // its PlanInfo (0x30). The modifier slot stays clear, so the weighted modifier
                    // is compared inside PriceDetails.
                    PriceDetails(v73.e(composer, materialized, setModifier, 1.0f, true), plan, composer, planChanged)
                    PriceChip(info, 60.0f, composer, 48)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.X(1060608237)
                    val padded = ny1.H(clickable, 0.0f, 16.0f, 1)
                    val columnPolicy = jn2.a(fb0(12.0f, true, g42(25.toByte())), lhb.L, composer, 6)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = g40.A(composer, padded)
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    cqe.u(composer, columnPolicy, setPolicy)
                    cqe.u(composer, locals, setLocals)
                    z50.z(hash, composer, setHash, composer)
                    cqe.u(composer, materialized, setModifier)
                    val companion = is8.a
                    // Here planChanged or 6 fills the modifier slot, so PriceDetails does not
                    // compare the modifier built on this line.
                    PriceDetails(ted.c(ny1.H(companion, 16.0f, 0.0f, 2), 1.0f), plan, composer, planChanged or 6)
                    val rowModifier = ted.c(companion, 1.0f)
                    val contentPadding = ny1.d(2, 16.0f)
                    val arrangement = fb0(12.0f, true, g42(25.toByte()))
                    val itemsChanged = if (planChanged == 32) 1 else 0
                    var content = composer.L()
                    if (itemsChanged != 0 || content === empty) {
                        content = bx9(plan, 16.toByte())
                        composer.g0(content)
                    }
                    @Suppress("UNCHECKED_CAST")
                    uff.c(
                        rowModifier, null, contentPadding, arrangement, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24966, 490,
                    )
                    composer.p(true)
                    composer.p(false)
                }
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = j0(28.toByte(), i, modifier, plan, onClick)
            }
        }

        @JvmStatic
        fun TrialButton(
            modifier: ls8?,
            str: String?,
            function0: () -> Unit,
            zs: zs2,
            i: Int,
            i2: Int,
        ) {
            val composer = zs as if5
            composer.Y(-936746447)
            // The modifier slot is forced to 6. For str, bit 2 of i2 means the default text
            // applies, so no comparison is made and the slot reads 16.
            var dirty = i or 6
            var str2: String?
            if ((i and 0x30) == 0) {
                val flag: Int
                if ((i2 and 2) == 0) {
                    str2 = str
                    if (composer.f(str)) {
                        flag = 32
                    } else {
                        flag = 16
                    }
                } else {
                    str2 = str
                    flag = 16
                }
                dirty = dirty or flag
            } else {
                str2 = str
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (composer.h(function0)) 256 else 128)
            }
            val resultModifier: ls8?
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                // Default-argument section between T() and q(). When bit 0 of i is set and x() is
                // false, the supplied modifier and text are kept. Otherwise current becomes is8.a,
                // and str2 is replaced by billing_btn_trial when bit 2 of i2 is set.
                composer.T()
                val companion = is8.a
                val current: ls8?
                if ((i and 1) != 0 && !composer.x()) {
                    composer.R()
                    // Clearing 0x70 drops the text slot's bits whenever the default text was
                    // involved, so the value later passed to c7h.h carries no change state for it.
                    dirty = if ((i2 and 2) != 0) dirty and 0x70.inv() else dirty
                    current = modifier
                } else {
                    if ((i2 and 2) != 0) {
                        str2 = s93.D(composer, R.string.billing_btn_trial)
                        dirty = dirty and 0x70.inv()
                    }
                    current = companion
                }
                resultModifier = current
                composer.q()
                // Layout: full width, 8.0f padding, ted.p, then 8.0f by 16.0f padding. A ydg.S
                // layer follows, in the button color at 0.8f through pm2.b, on an 8.0f shape with
                // 14.0f.
                val padded = ny1.G(ted.p(ny1.F(ted.c(current!!, 1.0f), 8.0f)), 8.0f, 16.0f)
                val colorsLocal = ThemeLocals.colors
                val shadowed = ydg.S(
                    padded, pm2.b((composer.j(colorsLocal) as AppColors).button, 0.8f), yec.a(8.0f), 14.0f, null,
                    false, composer, 3072, 56,
                )
                val policy = jv1.c(lhb.d, false)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = g40.A(composer, shadowed)
                composer.a0()
                if (composer.S) {
                    composer.k(od7.o0)
                } else {
                    composer.j0()
                }
                cqe.u(composer, policy, qfe.g)
                cqe.u(composer, locals, qfe.f)
                cqe.u(composer, hash, qfe.i)
                cqe.q(composer)
                cqe.u(composer, materialized, qfe.e)
                val buttonModifier = ted.p(ted.c(companion, 1.0f))
                composer.j(ThemeLocals.buttons) as ButtonStyles
                // Flag word for c7h.h: (dirty shl 6) and 0x1c00 moves the text bits, so 32 becomes
                // 2048. (dirty shl 15) and 0x1c00000 moves function0's bits, so 256 becomes
                // 8388608. 6 is ORed in as a constant.
                c7h.h(
                    buttonModifier, false,
                    oz1.b(ButtonStyles.baseColors(composer), (composer.j(colorsLocal) as AppColors).button, 0L, 0L, 14),
                    str2, null, null, function0, composer,
                    ((dirty shl 6) and 0x1c00) or 6 or ((dirty shl 15) and 0x1c00000), 114,
                )
                composer.p(true)
            } else {
                composer.R()
                resultModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                // eo receives str2, which may be the default text, together with i and i2.
                scope.d = eo(resultModifier, str2, function0, i, i2)
            }
        }

        @JvmStatic
        fun applyChainConstraints(container: j03, system: yq7, widgets: ArrayList<*>?, orientation: Int) {
            val offset: Int
            val chains: Array<nc2>
            val chainCount: Int
            // Orientation 0 reads the chains in B0 (count y0) and anchor slots 0 and 1; any other
            // value reads A0 (count z0) and slots 2 and 3.
            if (orientation == 0) {
                chainCount = container.y0
                chains = container.B0
                offset = 0
            } else {
                chainCount = container.z0
                chains = container.A0
                offset = 2
            }
            for (chainIndex in 0 until chainCount) {
                val chain = chains[chainIndex]
                val defined = chain.q
                val first = chain.a
                val firstAnchors = first.P
                var replacementEnd: nid? = null
                // Setup runs once per chain: q marks it as done, so a later call goes straight to
                // emitting constraints with the counts gathered earlier.
                if (!defined) {
                    // Collects the chain's widgets and their match-constraint state.
                    val ord = if (chain.l) 1 else 0
                    val anchorIndex = ord * 2
                    var widget = first
                    var previous = widget
                    var done = 0
                    while (done == 0) {
                        // i counts every widget in the chain, visible or not. For this index, the
                        // next link l0 and the matched link k0 are cleared before being rebuilt.
                        chain.i++
                        val next = widget.l0
                        val anchors = widget.P
                        next[ord] = null
                        widget.k0[ord] = null
                        // Widgets with f0 == 8 are still linked and counted in i, but they never
                        // become b (first) or d (last) and are never weighed.
                        if (widget.f0 != 8) {
                            widget.h(ord)
                            anchors[anchorIndex].d()
                            val endIndex = anchorIndex + 1
                            anchors[endIndex].d()
                            anchors[anchorIndex].d()
                            anchors[endIndex].d()
                            if (chain.b == null) {
                                chain.b = widget
                            }
                            chain.d = widget
                            val behaviour = widget.o0[ord]
                            // Behaviour 3 with match type 0, 3 or 2 counts in j and adds positive
                            // weights to k. Only types 0 and 3 join list h and set n (negative
                            // weight) or o (non-negative). Example: type-0 weights -1, 2 and 3
                            // give j = 3, k = 5, and both n and o, so p becomes true.
                            if (behaviour == 3) {
                                val matchType = widget.t[ord]
                                if (matchType == 0 || matchType == 3 || matchType == 2) {
                                    chain.j++
                                    val weight = widget.j0[ord]
                                    if (weight > 0.0f) {
                                        chain.k += weight
                                    }
                                    if (widget.f0 != 8 && behaviour == 3 && (matchType == 0 || matchType == 3)) {
                                        if (weight < 0.0f) {
                                            chain.n = true
                                        } else {
                                            chain.o = true
                                        }
                                        var matched = chain.h
                                        if (matched == null) {
                                            matched = ArrayList()
                                            chain.h = matched
                                        }
                                        matched.add(widget)
                                    }
                                    if (chain.f == null) {
                                        chain.f = widget
                                    }
                                    // g holds the latest matched widget; linking its k0 to the new
                                    // one builds a forward list of matched widgets that starts at
                                    // f.
                                    val lastMatched = chain.g
                                    if (lastMatched != null) {
                                        lastMatched.k0[ord] = widget
                                    }
                                    chain.g = widget
                                }
                                if (ord == 0) {
                                    if (widget.r == 0 && widget.u == 0) {
                                        widget.v
                                    }
                                } else if (widget.s == 0 && widget.x == 0) {
                                    widget.y
                                }
                            }
                        }
                        if (previous !== widget) {
                            previous.l0[ord] = widget
                        }
                        // The next widget is the one this widget's end anchor targets, but only if
                        // that widget's begin anchor targets back to this one. A one-way link ends
                        // the chain, leaving widget as the last.
                        val target = anchors[anchorIndex + 1].f
                        var nextWidget: i03? = null
                        if (target != null) {
                            val candidate = target.d
                            val back = candidate.P[anchorIndex].f
                            if (back != null && back.d === widget) {
                                nextWidget = candidate
                            }
                        }
                        if (nextWidget == null) {
                            nextWidget = widget
                            done = 1
                        }
                        previous = widget
                        widget = nextWidget
                    }
                    val head = chain.b
                    if (head != null) {
                        head.P[anchorIndex].d()
                    }
                    val tail = chain.d
                    if (tail != null) {
                        tail.P[anchorIndex + 1].d()
                    }
                    // c is the last widget reached. e is the head whose style and bias are read
                    // later: the last widget when ord is 0 and m is set, otherwise the first.
                    chain.c = widget
                    if (ord == 0 && chain.m) {
                        chain.e = widget
                    } else {
                        chain.e = first
                    }
                    chain.p = chain.o && chain.n
                }
                chain.q = true
                // Constraints are emitted only when widgets is null or contains the chain's first
                // widget.
                if (widgets == null || widgets.contains(first)) {
                    val last = chain.c
                    val firstVisible = chain.b
                    var lastVisible = chain.d
                    val head = chain.e
                    var totalWeight = chain.k
                    val behaviours = container.o0
                    val containerAnchors = container.P
                    val wrapContent: Int
                    // Behaviour 2 on the container in this orientation turns on wrapContent. Every
                    // widget's begin and the container's end are then also bound to the chain with
                    // strength 8.
                    if (behaviours[orientation] == 2) {
                        wrapContent = 1
                    } else {
                        wrapContent = 0
                    }
                    val isSpread: Int
                    val isSpreadInside: Int
                    val isPacked: Int
                    // Chain style 0, 1 or 2, read from the head's h0 or i0, selects spread,
                    // spread-inside or packed, and only one of the three can be set.
                    if (orientation == 0) {
                        val style = head.h0
                        isSpread = if (style == 0) 1 else 0
                        isSpreadInside = if (style == 1) 1 else 0
                        isPacked = if (style == 2) 1 else 0
                    } else {
                        val style = head.i0
                        isSpread = if (style == 0) 1 else 0
                        isSpreadInside = if (style == 1) 1 else 0
                        isPacked = if (style == 2) 1 else 0
                    }
                    var widget = first
                    var done = 0
                    while (done == 0) {
                        val anchors = widget.P
                        val widgetBehaviours = widget.o0
                        val begin = anchors[offset]
                        // Base strength for the begin equality is 1 when packed and 4 otherwise.
                        // In a packed chain, widgets other than first and firstVisible use 8, and
                        // a match-constrained widget in a non-packed chain uses 5.
                        var strength = if (isPacked != 0) 1 else 4
                        var margin = begin.d()
                        val matchConstrained = if (widgetBehaviours[orientation] == 3 && widget.t[orientation] == 0) 1 else 0
                        val beginTarget = begin.f
                        // Margins add up along a connection: for every widget except the first,
                        // the target anchor's d() is added to the widget's own begin margin.
                        if (beginTarget != null && widget !== first) {
                            margin = beginTarget.d() + margin
                        }
                        if (isPacked != 0 && widget !== first && widget !== firstVisible) {
                            strength = 8
                        }
                        val connected = begin.f
                        if (connected != null) {
                            val beginVar = begin.i
                            val targetVar = connected.i
                            // A system.f bound comes before the equality: strength 6 for the first
                            // visible widget and 8 for the rest. The equality itself uses 5 for
                            // the first visible widget of a packed chain when R is set for this
                            // orientation.
                            if (widget === firstVisible) {
                                system.f(beginVar, targetVar, margin, 6)
                            } else {
                                system.f(beginVar, targetVar, margin, 8)
                            }
                            if (matchConstrained != 0 && isPacked == 0) {
                                strength = 5
                            }
                            val finalStrength =
                                if (widget === firstVisible && isPacked != 0 && widget.R[orientation]) 5 else strength
                            system.e(begin.i, begin.f.i, margin, finalStrength)
                        }
                        if (wrapContent != 0) {
                            if (widget.f0 != 8 && widgetBehaviours[orientation] == 3) {
                                system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5)
                            }
                            system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8)
                        }
                        val endTarget = anchors[offset + 1].f
                        var nextWidget: i03? = null
                        if (endTarget != null) {
                            val candidate = endTarget.d
                            val back = candidate.P[offset].f
                            if (back != null && back.d === widget) {
                                nextWidget = candidate
                            }
                        }
                        if (nextWidget != null) {
                            widget = nextWidget
                        } else {
                            done = 1
                        }
                    }
                    // Closing the end: when the chain's last widget has an end target, the last
                    // visible widget's end gets an equality with a negated margin. Its strength is
                    // 5 when that widget is match-constrained in a non-packed chain ending at the
                    // container, and 4 when packed against the container. A system.g bound with
                    // strength 6 toward the last widget's end target is always added.
                    if (lastVisible != null) {
                        val lastAnchors = last.P
                        val endIndex = offset + 1
                        if (lastAnchors[endIndex].f != null) {
                            val end = lastVisible.P[endIndex]
                            if (lastVisible.o0[orientation] == 3 && lastVisible.t[orientation] == 0 && isPacked == 0 &&
                                end.f.d === container
                            ) {
                                system.e(end.i, end.f.i, -end.d(), 5)
                            } else if (isPacked != 0) {
                                val target = end.f
                                if (target.d === container) {
                                    system.e(end.i, target.i, -end.d(), 4)
                                }
                            }
                            system.g(end.i, last.P[endIndex].f.i, -end.d(), 6)
                        }
                    }
                    if (wrapContent != 0) {
                        val endIndex = offset + 1
                        val containerEnd = containerAnchors[endIndex].i
                        val lastEnd = last.P[endIndex]
                        system.f(containerEnd, lastEnd.i, lastEnd.d(), 8)
                    }
                    // Weights are distributed between consecutive matched widgets only when there
                    // are at least two. If all weights were unset (n without p), the total becomes
                    // the matched count j, and each weight of -1 is then treated as 1 out of j.
                    val matched = chain.h
                    if (matched != null) {
                        val size = matched.size
                        if (size > 1) {
                            if (chain.n && !chain.p) {
                                totalWeight = chain.j.toFloat()
                            }
                            var previousMatched: i03? = null
                            var previousWeight = 0.0f
                            for (index in 0 until size) {
                                val current = matched.get(index) as i03
                                val weights = current.j0
                                val anchors = current.P
                                var weight = weights[orientation]
                                if (weight < 0.0f) {
                                    // With both negative and non-negative weights present (p), a
                                    // negative-weight widget gets system.e from its end to its
                                    // begin with margin 0 at strength 4 and is left out of the
                                    // ratios.
                                    if (chain.p) {
                                        system.e(anchors[offset + 1].i, anchors[offset].i, 0, 4)
                                        continue
                                    }
                                    weight = 1.0f
                                }
                                val sign = if (weight > 0.0f) 1 else if (weight == 0.0f) 0 else -1
                                // A zero weight likewise gets system.e from end to begin with
                                // margin 0, at strength 8, and does not become previousMatched.
                                if (sign == 0) {
                                    system.e(anchors[offset + 1].i, anchors[offset].i, 0, 8)
                                } else {
                                    if (previousMatched != null) {
                                        val previousAnchors = previousMatched.P
                                        val previousBegin = previousAnchors[offset].i
                                        val endIndex = offset + 1
                                        val previousEnd = previousAnchors[endIndex].i
                                        val currentBegin = anchors[offset].i
                                        val currentEnd = anchors[endIndex].i
                                        val row = system.l()
                                        row.b = 0.0f
                                        // Row coefficients: with weights 1 then 2 and a total of
                                        // 3, ratio = (1/3)/(2/3) = 0.5. That gives previousBegin −
                                        // previousEnd + 0.5·currentEnd − 0.5·currentBegin with
                                        // constant 0, meaning the previous length is half the
                                        // current length when the row holds at zero. Equal
                                        // weights, or a total of zero, use ratio 1.
                                        if (totalWeight != 0.0f && previousWeight != weight) {
                                            val variables = row.d
                                            if (previousWeight == 0.0f) {
                                                variables.g(previousBegin, 1.0f)
                                                row.d.g(previousEnd, -1.0f)
                                            } else if (sign == 0) {
                                                variables.g(currentBegin, 1.0f)
                                                row.d.g(currentEnd, -1.0f)
                                            } else {
                                                val ratio = previousWeight / totalWeight / (weight / totalWeight)
                                                variables.g(previousBegin, 1.0f)
                                                row.d.g(previousEnd, -1.0f)
                                                row.d.g(currentEnd, ratio)
                                                row.d.g(currentBegin, -ratio)
                                            }
                                        } else {
                                            row.d.g(previousBegin, 1.0f)
                                            row.d.g(previousEnd, -1.0f)
                                            row.d.g(currentEnd, 1.0f)
                                            row.d.g(currentBegin, -1.0f)
                                        }
                                        system.c(row)
                                    }
                                    previousWeight = weight
                                    previousMatched = current
                                }
                            }
                        }
                    }
                    placement@ do {
                        // With one visible widget or a packed chain, the block is centered between
                        // the chain's outer targets through system.b. The bias is the head's c0
                        // for orientation 0 and d0 otherwise, at strength 7, and both outer
                        // targets must exist.
                        if (firstVisible != null && (firstVisible === lastVisible || isPacked != 0)) {
                            val begin = firstAnchors[offset]
                            val lastAnchors = last.P
                            val endIndex = offset + 1
                            var end = lastAnchors[endIndex]
                            val beginTarget = begin.f
                            val beginTargetVar: nid? = if (beginTarget != null) beginTarget.i else null
                            val endTarget = end.f
                            val endTargetVar: nid? = if (endTarget != null) endTarget.i else null
                            val firstBegin = firstVisible.P[offset]
                            if (lastVisible != null) {
                                end = lastVisible.P[endIndex]
                            }
                            if (beginTargetVar != null && endTargetVar != null) {
                                val bias = if (orientation == 0) head.c0 else head.d0
                                val beginMargin = firstBegin.d()
                                val endMargin = end.d()
                                system.b(firstBegin.i, beginTargetVar, beginMargin, bias, endTargetVar, end.i, endMargin, 7)
                            }
                        } else {
                            // Spread: each visible widget is centered at bias 0.5 between the
                            // previous visible widget's end (the chain start for the first) and
                            // the next visible widget's begin (the chain end for the last).
                            // Widgets with f0 == 8 are skipped when finding the next one. Strength
                            // is 8 when i equals j and j > 0, otherwise 5.
                            if (isSpread != 0 && firstVisible != null) {
                                val matchedCount = chain.j
                                val allMatched = if (matchedCount > 0 && chain.i == matchedCount) 1 else 0
                                var current: i03? = firstVisible
                                var previousVisible = firstVisible
                                while (true) {
                                    val previousAnchors = previousVisible.P
                                    if (current == null) {
                                        break@placement
                                    }
                                    val anchors = current.P
                                    var next: i03? = current.l0[orientation]
                                    while (next != null && next.f0 == 8) {
                                        next = next.l0[orientation]
                                    }
                                    if (next != null || current === lastVisible) {
                                        val begin = anchors[offset]
                                        val beginVar = begin.i
                                        val beginTarget = begin.f
                                        var beginTargetVar: nid? = if (beginTarget != null) beginTarget.i else null
                                        if (previousVisible !== current) {
                                            beginTargetVar = previousAnchors[offset + 1].i
                                        } else if (current === firstVisible) {
                                            val chainStart = firstAnchors[offset].f
                                            beginTargetVar = if (chainStart != null) chainStart.i else null
                                        }
                                        val beginMargin = begin.d()
                                        val endIndex = offset + 1
                                        var endMargin = anchors[endIndex].d()
                                        val nextAnchor: sz2?
                                        val nextVar: nid?
                                        if (next != null) {
                                            nextAnchor = next.P[offset]
                                            nextVar = nextAnchor.i
                                        } else {
                                            nextAnchor = last.P[endIndex].f
                                            nextVar = if (nextAnchor != null) nextAnchor.i else null
                                        }
                                        val endVar = anchors[endIndex].i
                                        if (nextAnchor != null) {
                                            endMargin += nextAnchor.d()
                                        }
                                        var margin = previousAnchors[endIndex].d() + beginMargin
                                        if (beginVar != null && beginTargetVar != null && nextVar != null && endVar != null) {
                                            if (current === firstVisible) {
                                                margin = firstVisible.P[offset].d()
                                            }
                                            if (current === lastVisible) {
                                                endMargin = lastVisible.P[endIndex].d()
                                            }
                                            system.b(
                                                beginVar, beginTargetVar, margin, 0.5f, nextVar, endVar, endMargin,
                                                if (allMatched != 0) 8 else 5,
                                            )
                                        }
                                    }
                                    if (current.f0 != 8) {
                                        previousVisible = current
                                    }
                                    current = next
                                }
                            }
                            // Spread-inside: only the widgets strictly between the first and last
                            // visible are centered. The first visible widget is pinned to the
                            // chain start and the last visible to the chain end with strength 5; a
                            // single visible widget is centered between both ends instead.
                            if (isSpreadInside != 0 && firstVisible != null) {
                                val matchedCount = chain.j
                                val allMatched = if (matchedCount > 0 && chain.i == matchedCount) 1 else 0
                                var previousVisible = firstVisible
                                var current: i03? = firstVisible
                                while (true) {
                                    val previousAnchors = previousVisible.P
                                    if (current == null) {
                                        break
                                    }
                                    val anchors = current.P
                                    var next: i03? = current.l0[orientation]
                                    while (next != null && next.f0 == 8) {
                                        next = next.l0[orientation]
                                    }
                                    if (current !== firstVisible && current !== lastVisible && next != null) {
                                        if (next === lastVisible) {
                                            next = null
                                        }
                                        val begin = anchors[offset]
                                        val beginVar = begin.i
                                        val endIndex = offset + 1
                                        val previousEndVar = previousAnchors[endIndex].i
                                        val beginMargin = begin.d()
                                        var endMargin = anchors[endIndex].d()
                                        val nextAnchor: sz2?
                                        val nextVar: nid?
                                        val nextTargetVar: nid?
                                        if (next != null) {
                                            nextAnchor = next.P[offset]
                                            nextVar = nextAnchor.i
                                            val nextTarget = nextAnchor.f
                                            nextTargetVar = if (nextTarget != null) nextTarget.i else null
                                        } else {
                                            nextAnchor = lastVisible.P[offset]
                                            nextVar = if (nextAnchor != null) nextAnchor.i else null
                                            nextTargetVar = anchors[endIndex].i
                                        }
                                        if (nextAnchor != null) {
                                            endMargin += nextAnchor.d()
                                        }
                                        val margin = previousAnchors[endIndex].d() + beginMargin
                                        val strength = if (allMatched != 0) 8 else 4
                                        if (beginVar != null && previousEndVar != null && nextVar != null &&
                                            nextTargetVar != null
                                        ) {
                                            system.b(
                                                beginVar, previousEndVar, margin, 0.5f, nextVar, nextTargetVar,
                                                endMargin, strength,
                                            )
                                        }
                                    }
                                    if (current.f0 != 8) {
                                        previousVisible = current
                                    }
                                    current = next
                                }
                                val begin = firstVisible.P[offset]
                                val beginTarget = firstAnchors[offset].f
                                val lastAnchors = lastVisible.P
                                val endIndex = offset + 1
                                val end = lastAnchors[endIndex]
                                val endTarget = last.P[endIndex].f
                                if (beginTarget != null) {
                                    if (firstVisible !== lastVisible) {
                                        system.e(begin.i, beginTarget.i, begin.d(), 5)
                                    } else if (endTarget != null) {
                                        system.b(begin.i, beginTarget.i, begin.d(), 0.5f, end.i, endTarget.i, end.d(), 5)
                                    }
                                }
                                if (endTarget != null && firstVisible !== lastVisible) {
                                    system.e(end.i, endTarget.i, -end.d(), 5)
                                }
                            }
                        }
                    } while (false)
                    // Final centering for spread and spread-inside: the first visible begin and
                    // last visible end are centered between the chain's outer targets at 0.5,
                    // strength 5. When hidden widgets come after the last visible one, the end
                    // target is taken from the chain's last widget instead.
                    if ((isSpread != 0 || isSpreadInside != 0) && firstVisible != null && firstVisible !== lastVisible) {
                        val visibleAnchors = firstVisible.P
                        val begin = visibleAnchors[offset]
                        if (lastVisible == null) {
                            lastVisible = firstVisible
                        }
                        val lastAnchors = lastVisible.P
                        val endIndex = offset + 1
                        var end = lastAnchors[endIndex]
                        val beginTarget = begin.f
                        val beginTargetVar: nid? = if (beginTarget != null) beginTarget.i else null
                        val endTarget = end.f
                        var endTargetVar: nid? = if (endTarget != null) endTarget.i else null
                        if (last !== lastVisible) {
                            val chainEnd = last.P[endIndex].f
                            if (chainEnd != null) {
                                replacementEnd = chainEnd.i
                            }
                            endTargetVar = replacementEnd
                        }
                        if (firstVisible === lastVisible) {
                            end = visibleAnchors[endIndex]
                        }
                        if (beginTargetVar != null && endTargetVar != null) {
                            val beginMargin = begin.d()
                            val endMargin = lastAnchors[endIndex].d()
                            system.b(begin.i, beginTargetVar, beginMargin, 0.5f, endTargetVar, end.i, endMargin, 5)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun toSortedPairs(list: List<*>): List<Pair<Any?, Any?>> {
            // Copies each ip5's f and g into a Pair and returns a new list sorted by the y55
            // comparator. The input list keeps its order, and an element that is not an ip5 fails
            // the cast.
            val collection = ArrayList<Pair<Any?, Any?>>(list.size)
            for (item in list) {
                val entry = item as ip5
                collection.add(Pair(entry.f, entry.g))
            }
            @Suppress("UNCHECKED_CAST")
            return collection.sortedWith(y55(22.toByte()) as Comparator<Pair<Any?, Any?>>)
        }

        @JvmStatic
        fun withOnDrag(modifier: ls8, callback: xw1): ls8 {
            // vw1, wrapping the callback, is chained after the given modifier through then.
            return modifier.then(vw1(callback))
        }

        @JvmStatic
        fun buildCursorAnchorInfo(
            builder: CursorAnchorInfo.Builder,
            textFieldValue: rne,
            offsetMapping: e32,
            layoutResult: noe,
            matrix: Matrix,
            visibleRect: mcb,
            editorBounds: mcb,
            z: Boolean,
            z2: Boolean,
            z3: Boolean,
            z4: Boolean,
        ): CursorAnchorInfo {
            // reset clears anything a reused builder still holds; every later set and add call
            // writes into this fresh state.
            builder.reset()
            builder.setMatrix(matrix)
            val selection = textFieldValue.b
            val composition = textFieldValue.c
            // ape.g and ape.f read the start and end of the packed selection value. The same
            // helpers read the composition range below.
            val selectionStart = ape.g(selection)
            builder.setSelectionRange(selectionStart, ape.f(textFieldValue.b))
            // The insertion marker is added only when z is set and the selection start is not
            // negative. The offset is first mapped through offsetMapping.b into layout
            // coordinates.
            if (z && selectionStart >= 0) {
                val selectionStartTransformed = offsetMapping.b(selectionStart)
                val cursor = layoutResult.c(selectionStartTransformed)
                // x is clamped to the text width, taken from the upper 32 bits of layoutResult.c.
                // For example, a caret at 530 in text 500 wide reports 500.
                val x = t4b.b(cursor.a, 0.0f, (layoutResult.c shr 32).toInt().toFloat())
                val topVisible = isPointInBounds(visibleRect, x, cursor.b)
                val bottomVisible = isPointInBounds(visibleRect, x, cursor.d)
                val rtl = if (layoutResult.a(selectionStartTransformed) == cnb.Rtl) 1 else 0
                var flags: Int
                // Flags follow CursorAnchorInfo: 1 (has visible region) when either end of the
                // caret is visible, 2 (has invisible region) when either end is not, and 4 for
                // RTL. A visible top with a clipped bottom gives 1 or 2 = 3.
                if (!topVisible && !bottomVisible) {
                    flags = 0
                } else {
                    flags = 1
                }
                if (!topVisible || !bottomVisible) {
                    flags = flags or 2
                }
                val markerFlags = if (rtl != 0) flags or 4 else flags
                val bottom = cursor.d
                // Both the baseline and bottom arguments receive the caret bottom, cursor.d.
                builder.setInsertionMarkerLocation(x, cursor.b, bottom, bottom, markerFlags)
            }
            if (z2) {
                val none = -1
                val compositionStart: Int
                if (composition != null) {
                    compositionStart = ape.g(composition.a)
                } else {
                    compositionStart = -1
                }
                val compositionEnd = if (composition != null) ape.f(composition.a) else none
                // Composition bounds need a non-empty range. A missing composition gives a start
                // and end of -1, which fails this check.
                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    builder.setComposingText(
                        compositionStart, textFieldValue.a.b.subSequence(compositionStart, compositionEnd),
                    )
                    val compositionStartTransformed = offsetMapping.b(compositionStart)
                    val compositionEndTransformed = offsetMapping.b(compositionEnd)
                    // Bounds are fetched once for the transformed range, four floats per character
                    // (left, top, right, bottom). They are read per original offset at
                    // (transformed offset − transformed start) × 4. For example, a transformed
                    // range of 10..13 fills 12 floats, and an offset mapping to 12 reads indices 8
                    // to 11.
                    val bounds = FloatArray((compositionEndTransformed - compositionStartTransformed) * 4)
                    layoutResult.b.a(vrh.c(compositionStartTransformed, compositionEndTransformed), bounds)
                    for (offset in compositionStart until compositionEnd) {
                        val offsetTransformed = offsetMapping.b(offset)
                        val base = (offsetTransformed - compositionStartTransformed) * 4
                        val left = bounds[base]
                        val top = bounds[base + 1]
                        val right = bounds[base + 2]
                        val bottom = bounds[base + 3]
                        // Flag 1 is set when the box overlaps visibleRect, using strict
                        // comparisons on all four sides. Flag 2 is added when either corner falls
                        // outside, and 4 when that character is RTL.
                        var flags = (if (visibleRect.a < right) 1 else 0) and (if (left < visibleRect.c) 1 else 0) and
                            (if (visibleRect.b < bottom) 1 else 0) and (if (top < visibleRect.d) 1 else 0)
                        if (!isPointInBounds(visibleRect, left, top) || !isPointInBounds(visibleRect, right, bottom)) {
                            flags = flags or 2
                        }
                        if (layoutResult.a(offsetTransformed) == cnb.Rtl) {
                            flags = flags or 4
                        }
                        builder.addCharacterBounds(offset, left, top, right, bottom, flags)
                    }
                }
            }
            val sdk = Build.VERSION.SDK_INT
            // Editor bounds need API 33 and z3. Visible line bounds need API 34, z4 and a
            // visibleRect for which h() is false.
            if (sdk >= 33 && z3) {
                v8.l(builder, editorBounds)
            }
            if (sdk >= 34 && z4 && !visibleRect.h()) {
                val paragraph = layoutResult.b
                // Lines are clamped to 0..f−1, or to 0 when there are no lines. The range runs
                // inclusively from the line at the visible top to the line at the visible bottom,
                // and is empty if the top line comes after the bottom one.
                var lastLine = paragraph.f - 1
                if (lastLine < 0) {
                    lastLine = 0
                }
                var line = t4b.c(paragraph.e(visibleRect.b), 0, lastLine)
                val endLine = t4b.c(paragraph.e(visibleRect.d), 0, lastLine)
                if (line <= endLine) {
                    while (true) {
                        xe.o(builder, layoutResult.g(line), paragraph.f(line), layoutResult.h(line), paragraph.b(line))
                        if (line == endLine) {
                            break
                        }
                        line++
                    }
                }
            }
            return builder.build()
        }

        @JvmStatic
        fun reverseBytes(source: q22): ByteArray {
            // Reverses in place the array returned by source.r(), swapping from both ends toward
            // the middle. size/2 swaps leave the middle byte of an odd length alone: [1,2,3]
            // becomes [3,2,1]. The same array object is returned.
            val r = source.r()
            val i = r.size / 2
            for (i2 in 0 until i) {
                val b = r[i2]
                r[i2] = r[(r.size - i2) - 1]
                r[(r.size - i2) - 1] = b
            }
            return r
        }

        @JvmStatic
        fun clampFloat(f: Float, f2: Float, f3: Float): Float {
            // The lower bound is checked first, so when f2 exceeds f3 any value below f2 gives f2
            // and any other gives f3. For example, clampFloat(5, 10, 3) gives 10 and
            // clampFloat(12, 10, 3) gives 3. NaN fails both comparisons and comes back as NaN.
            return if (f < f2) { f2 } else { if (f > f3) { f3 } else { f } }
        }

        @JvmStatic
        fun clampInt(i: Int, i2: Int, i3: Int): Int {
            // Uses the same order of checks as clampFloat: clampInt(-1, 0, 9) gives 0 and
            // clampInt(12, 0, 9) gives 9.
            return if (i < i2) { i2 } else { if (i > i3) { i3 } else { i } }
        }

        @JvmStatic
        fun isPointInBounds(rect: mcb, f: Float, f2: Float): Boolean {
            // a, b, c and d serve as left, top, right and bottom, and the test is inclusive on all
            // four edges, so a point exactly on the right or bottom edge counts as inside. A NaN
            // coordinate fails every comparison and gives false.
            val left = rect.a
            if (f <= rect.c && left <= f) {
                val top = rect.b
                if (f2 <= rect.d && top <= f2) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun copyParcelable(parcelable: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
            // Null input gives null without taking a Parcel from the pool. Otherwise the object is
            // deep-copied by writing it into a pooled Parcel and reading it back with creator.
            if (parcelable == null) {
                return null
            }
            val obtain = Parcel.obtain()
            return try {
                parcelable.writeToParcel(obtain, 0)
                // Reading must start at position 0. After the write the position sits at the end
                // of the data, where creator would find nothing to read.
                obtain.setDataPosition(0)
                creator.createFromParcel(obtain) as Parcelable
            } finally {
                // recycle sits in finally, so the pooled Parcel is returned even when
                // writeToParcel or createFromParcel throws.
                obtain.recycle()
            }
        }

        @JvmStatic
        fun copyParcelableList(list: List<*>?, creator: Parcelable.Creator<*>): ArrayList<Parcelable?>? {
            if (list == null) {
                return null
            }
            // Copies element by element in order. A null list gives null, null elements stay null,
            // and every element must cast to Parcelable and be readable by the same creator.
            val arrayList = ArrayList<Parcelable?>()
            for (i in list.indices) {
                arrayList.add(copyParcelable(list[i] as Parcelable?, creator))
            }
            return arrayList
        }

        @JvmStatic
        fun createTypeface(typeface: Typeface?, i: Int, z: Boolean): Typeface {
            // Typeface.create(family, weight, italic) is available from API 28. i is the weight,
            // which that call accepts in the range 1 to 1000.
            return Typeface.create(typeface, i, z)
        }

        @JvmStatic
        fun createInputConnection(owner: m20, connection: InputConnection?, info: EditorInfo?): fl6 {
            // info is not used. The returned fl6 wraps connection together with a yb5 bound to
            // owner.
            return fl6(connection, yb5(owner, 6.toByte()))
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // Only a directory's contents are removed; the directory itself stays. A null result
            // from listFiles(), which happens for an unreadable directory or an I/O error, returns
            // false before anything is deleted.
            if (file.isDirectory) {
                val listFiles = file.listFiles() ?: return false
                var z = true
                for (file2 in listFiles) {
                    // The recursive call comes first in the &&, so every child is attempted even
                    // after an earlier failure. z stays false once any nested listing has failed.
                    z = deleteRecursively(file2) && z
                }
                return z
            }
            // delete()'s result is not checked, so a file that cannot be deleted, or a path that
            // does not exist, still returns true.
            file.delete()
            return true
        }

        @JvmStatic
        fun clearCacheDir(
            context: Context,
            gz: gz7,
        ) {
            // API 34 and higher clear the device-protected context's cacheDir, while lower levels
            // clear its codeCacheDir. In both cases only the contents go, because
            // deleteRecursively keeps the root directory.
            val cacheDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.createDeviceProtectedStorageContext().cacheDir
            } else {
                context.createDeviceProtectedStorageContext().codeCacheDir
            }
            // gz.l receives 14 when every directory listing succeeded and 15 otherwise, with null
            // as its second argument.
            if (deleteRecursively(cacheDir)) {
                gz.l(14, null)
            } else {
                gz.l(15, null)
            }
        }
    }
}
