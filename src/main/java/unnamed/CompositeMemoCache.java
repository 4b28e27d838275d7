/*
 * Joins a map-backed key-value store with a fallback state holder. contains, lookup and getOrPut
 * go to the store, while remove and provide go through the fallback. snapshot first removes from
 * the fallback every element occupying valueMap, then returns the store's snapshot. provide wraps
 * the fallback's provide in a composer group and registers a disposable effect keyed on the
 * provided key.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CompositeMemoCache implements KeyValueStore, StateHolder {
    public final MapKeyValueStore store;
    public final StateHolder fallback;
    public final SlotSet valueMap = new SlotSet();

    public CompositeMemoCache(final KeyValueStore keyValueStore, final Map map, final StateHolder fallback) {
        // The given store is wrapped in a DispatchLambda and paired with the map inside
        // MapKeyValueStore.
        this.store = new MapKeyValueStore(map, new DispatchLambda(keyValueStore, (byte)17));
        this.fallback = fallback;
    }

    @Override
    public final boolean contains(final Object o) {
        return this.store.contains(o);
    }

    @Override
    public final Map snapshot() {
        final SlotSet valueMap = this.valueMap;
        final Object[] elements = valueMap.elements;
        final long[] metadata = valueMap.metadata;
        // metadata holds one control byte per slot, eight to a long; the loop scans groups 0
        // through lastGroup, which is length minus 2.
        final int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // skip groups without any occupied slot
                if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                    // For group < lastGroup the shifted sign bit is 0, so count is 8. For group ==
                    // lastGroup, ~0 >>> 31 is 1, so only 7 slots of the last group are checked.
                    final int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // A control byte below 128 marks an occupied slot; its element sits at
                        // index group*8+j.
                        if ((0xFFL & slots) < 128L) {
                            this.fallback.remove(elements[(group << 3) + j]);
                        }
                        slots >>= 8;
                    }
                    // Only the last group yields a count of 7, so this ends the scan there.
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return this.store.snapshot();
    }

    @Override
    public final Object lookup(final String s) {
        return this.store.lookup(s);
    }

    @Override
    public final RegistryEntry getOrPut(final String s, final Function0 function0) {
        return this.store.getOrPut(s, function0);
    }

    /**
     * Each parameter has a 3-bit field in the changed mask: o at 0x6, contentLambda at 0x30 and
     * this at 0x180. A field the caller left at 0 is filled from the composer with changed (4, 32,
     * 256) or same (2, 16, 128).
     */
    @Override
    public final void provide(final Object o, final ContentLambda contentLambda, final Composer2 composer2, final int changedInstance) {
        final ComposerState composer3 = (ComposerState)composer2;
        composer3.startGroup(-858296452);
        int n;
        if ((changedInstance & 0x6) == 0x0) {
            n = (composer3.changed(o) ? 4 : 2) | changedInstance;
        }
        else {
            n = changedInstance;
        }
        if ((changedInstance & 0x30) == 0x0) {
            n |= composer3.changed(contentLambda) ? 32 : 16;
        }
        if ((changedInstance & 0x180) == 0x0) {
            n |= composer3.changed(this) ? 256 : 128;
        }
        // The body is skipped only when bit 0 is clear and all three fields read same. For
        // example, n = 0x92 gives (n & 0x93) == 0x92, so the group is skipped.
        if (composer3.shouldRun(n & 0x1, (n & 0x93) != 0x92)) {
            // Masking with 0x7E forwards only the fields for o and contentLambda, the parameters
            // the fallback shares.
            this.fallback.provide(o, contentLambda, composer3, n & 0x7E);
            final boolean changed = composer3.changed(this) | composer3.changed(o);
            Object actionLambda = composer3.rememberedValue();
            // A new ActionLambda is built and remembered when this or o changed or nothing was
            // remembered yet, so the effect never closes over stale values.
            if (changed || actionLambda == ComposerCompanion.EMPTY) {
                actionLambda = new ActionLambda(this, o, (byte)9);
                composer3.updateRememberedValue(actionLambda);
            }
            EffectUtils.disposableEffect(o, (Function1)actionLambda, composer3);
        }
        else {
            composer3.skipToGroupEnd();
        }
        final RestartScope r = composer3.endGroup();
        if (r != null) {
            // The restart block re-invokes provide with the same arguments and the caller's
            // original mask.
            r.block = new RecomposeBlock(this, o, contentLambda, changedInstance, (byte)3);
        }
    }

    @Override
    public final void remove(final Object o) {
        this.fallback.remove(o);
    }
}
