/*
 * Two composer-driven functions that take a composer and a changed bit mask, work out which
 * arguments differ, and then either run their body or skip it. ButtonContent fills in a default
 * width, shape and colors when defaults apply, then draws its content through omd.a. TooltipPanel
 * keeps a transition, a listener, a state holder and a scope in the composer's slots and hands
 * them to boa.a. Both end by storing a restart object that holds their arguments and the original
 * changed mask.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class TooltipSupport {
    public static final lk9 DefaultPadding = new lk9(8.0F, 4.0F, 8.0F, 4.0F);

    public static final void ButtonContent(fge scope, CoroutineContext2 modifier, float width, ModifierFactory shape, long contentColor, long containerColor, ActionCallback content, cr2 composer, int changed) {
        nc5 impl = (nc5) composer;
        impl.Y(-343758958);
        int dirty;
        // For scope, 4 is recorded when the composer reports a change and 2 when not, unless the
        // caller's bits already decide; bit 8 chooses whether f or h makes the comparison.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.f(scope) : impl.h(scope)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Arguments other than scope and content are not compared here; they receive constant bits
        // instead.
        int dirty1 = dirty | 0xdb0;
        if ((changed & 0x6000) == 0) {
            dirty1 = dirty | 0x2db0;
        }
        if ((0x30000 & changed) == 0) {
            dirty1 |= 0x10000;
        }
        int dirty2 = 0x6c00000 | ((0x180000 & changed) == 0 ? dirty1 | 0x80000 : dirty1);
        if ((0x30000000 & changed) == 0) {
            dirty2 |= impl.h(content) ? 536870912 : 268435456;
        }
        CoroutineContext2 resolvedModifier;
        ModifierFactory resolvedShape;
        // The body runs when O returns true for the low bit and for a check that the masked dirty
        // bits differ from one fixed pattern; otherwise R() skips it and the incoming arguments
        // are kept.
        if (impl.O(dirty2 & 1, (0x12492493 & dirty2) != 306783378)) {
            impl.T();
            int dirty3;
            // With bit 1 set and x() false, every argument is kept as passed, including width and
            // both colors.
            if ((changed & 1) != 0 && !impl.x()) {
                impl.R();
                dirty3 = dirty2 & ~0x3fe000;
                resolvedModifier = modifier;
                resolvedShape = shape;
            } else {
                // Defaults
                width = yfe.a;
                resolvedShape = erc.a(f6a.b, impl);
                contentColor = gl2.d(f6a.c, impl);
                containerColor = gl2.d(f6a.a, impl);
                // Both branches clear the same bit range before the mask is shifted for omd.a.
                dirty3 = dirty2 & ~0x3fe000;
                resolvedModifier = ColorTokens.a;
            }
            impl.q();
            impl.X(-1719831991);
            impl.p(false);
            // The content is wrapped together with the chosen width and content color, so omd.a
            // draws it with the resolved values.
            ActionCallback body = w20.B(-1573998995, new IconPainterContent(width, contentColor, content), impl);
            // Shifting right by 9 moves the kept dirty bits into place for the mask passed to
            // omd.a, where only two masked ranges plus a constant are forwarded.
            int shifted = dirty3 >> 9;
            omd.a(resolvedModifier, resolvedShape, containerColor, 0L, 0.0F, body, impl, 0xe000 & shifted | 0xc00000 | shifted & 0x70000, 72);
        } else {
            impl.R();
            resolvedModifier = modifier;
            resolvedShape = shape;
        }
        // When r() returns an object, its d field gets an age holding the resolved arguments and
        // the original changed mask, so a rerun sees the defaults chosen here.
        xya scopeUpdate = impl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new age(scope, resolvedModifier, width, resolvedShape, contentColor, containerColor, content, changed);
        }
    }

    public static final void TooltipPanel(sca placement, ActionCallback tooltip, Task2 state, CoroutineContext2 modifier, boolean flag, ActionCallback content, cr2 composer, int changed) {
        nc5 impl = (nc5) composer;
        impl.Y(-293753984);
        int dirty;
        // placement and state are compared with f, with state compared by h when bit 0x200 is set,
        // and tooltip with h; the remaining arguments get constant bits.
        if ((changed & 6) == 0) {
            dirty = (impl.f(placement) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(tooltip) ? 32 : 16;
        }
        int dirty1 = ((changed & 0x180) == 0 ? dirty | (((changed & 0x200) == 0 ? impl.f(state) : impl.h(state)) ? 256 : 128) : dirty) | 0xdb6c00;
        if ((0x6000000 & changed) == 0) {
            dirty1 |= impl.h(content) ? 67108864 : 33554432;
        }
        CoroutineContext2 resolvedModifier;
        if (impl.O(dirty1 & 1, (0x2492493 & dirty1) != 38347922)) {
            // The transition is tied to state.b: it is rebuilt when f reports that object changed,
            // or when the slot still holds ar2.a.
            pu8 transitionState = state.b;
            boolean stateChanged = impl.f(transitionState);
            Object remembered = impl.L();
            ModeHolder empty = ar2.a;
            if (stateChanged || remembered == empty) {
                // The kje is created between ListUtils.y and ListUtils.E using the current
                // snapshot, and the finally block always passes the snapshot, the previous value
                // and the observer to E, even if construction throws.
                m3d snapshot = ListUtils.s();
                Function1 observer;
                if (snapshot != null) {
                    observer = snapshot.e();
                } else {
                    observer = null;
                }
                m3d previous = ListUtils.y(snapshot);
                kje created;
                try {
                    created = new kje(transitionState, null, "tooltip transition");
                } finally {
                    ListUtils.E(snapshot, previous, observer);
                }
                impl.g0(created);
                remembered = created;
            }
            kje transition = (kje) remembered;
            impl.X(-1356407283);
            // Passes the current value of transitionState.c to the transition on every run, inside
            // its own group.
            transition.a(transitionState.c.getValue(), impl, 0);
            impl.p(false);
            boolean transitionChanged = impl.f(transition);
            Object listener = impl.L();
            // The listener is rebuilt only when the transition object changes, so it always refers
            // to the transition in use.
            if (transitionChanged || listener == empty) {
                listener = new MultiCaseFunction(transition, (byte) 15);
                impl.g0(listener);
            }
            AbstractWrapper.H(transition, (Function1) listener, impl);
            Object holder = impl.L();
            // The state holder starts with null and is created only once; later runs reuse the
            // stored one.
            if (holder == empty) {
                holder = MiscUtils.createStateHolder(null);
                impl.g0(holder);
            }
            nu8 stateHolder = (nu8) holder;
            Object rememberedScope = impl.L();
            // The scope is created once and shared with the tooltip content on later runs.
            if (rememberedScope == empty) {
                new ur(stateHolder, (byte) 23);
                rememberedScope = new fge();
                impl.g0(rememberedScope);
            }
            fge tooltipScope = (fge) rememberedScope;
            // The caller's content is wrapped together with the state holder before boa.a receives
            // it.
            ActionCallback wrappedContent = w20.B(-23901870, new a31(stateHolder, content, (byte) 1), impl);
            // The tooltip lambda receives the transition, the tooltip and the remembered scope;
            // the mask forwards the caller's bit ranges unchanged plus constant bits.
            boa.a(placement, w20.B(-527401546, new SummaryContentLambda(transition, tooltip, tooltipScope), impl), state, wrappedContent, impl,
                    dirty1 & 0x1c00000
                    | (dirty1 & 0xe | 0x6000030 | dirty1 & 0x380 | dirty1 & 0x1c00 | 0xe000 & dirty1 | 0x70000 & dirty1 | 0x380000 & dirty1));
            // After the body runs, modifier and flag are replaced with ColorTokens.a and true, and
            // these replaced values go into the restart object.
            resolvedModifier = ColorTokens.a;
            flag = true;
        } else {
            impl.R();
            resolvedModifier = modifier;
        }
        xya scopeUpdate = impl.r();
        if (scopeUpdate != null) {
            // The restart object keeps the original changed mask along with the arguments resolved
            // above.
            scopeUpdate.d = new x21(placement, tooltip, state, resolvedModifier, flag, content, changed);
        }
    }
}
