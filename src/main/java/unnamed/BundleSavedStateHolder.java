/*
 * Keeps saved state per key for composable content and wires it into composition. bind runs inside
 * a composer restart group and remembers one SavedStateSource per key, built from the map stored
 * in values for that key. It provides that source through two policy holders to the aspect content
 * and registers a side effect tied to this holder, the key and the source. unbind later drops a
 * key's stored map from values, but only if snapshotHolder has no entry for that key. SAVER pairs
 * a ValueSaver with a ValueRestorer for use elsewhere.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BundleSavedStateHolder implements StateRegistryOwner {
    /**
     * Stored state per key; bind reads the entry for a key as a Map, and unbind removes it.
     */
    public final Map values;
    public final SnapshotHolder snapshotHolder;
    public RegistryHolder registry;
    public final SupportedCheck supportedCheck;
    public static final ApplyResult SAVER;

    static {
        ValueSaver saver = new ValueSaver((byte) 2);
        ValueRestorer restorer = new ValueRestorer((byte) 5);
        SAVER = new ApplyResult(saver, restorer);
    }

    public BundleSavedStateHolder(Map values) {
        this.values = values;
        long[] emptyGroup = ScatterMapDefaults.EMPTY_GROUP;
        this.snapshotHolder = new SnapshotHolder();
        // Used by bind to reject keys before any state is built for them.
        this.supportedCheck = new SupportedCheck(this, ((byte) 25));
    }

    @Override
    public final void bind(Object key, ActionCallback aspect, Composer composer, int n) {
        ArrayIteratorKt composerImpl = (ArrayIteratorKt) composer;
        composerImpl.startCompressedFromInts(533563200);
        int dirty;
        // Each parameter has a two-bit field in n; when the field is 0, the composer is asked, and
        // 4 (changed) or 2 (unchanged) is written into it. The key uses mask 6, aspect uses 48 (32
        // or 16) and this uses 384 (256 or 128).
        if ((n & 6) == 0) {
            dirty = (composerImpl.changed(key) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 48) == 0) {
            dirty |= composerImpl.changed(aspect) ? 32 : 16;
        }
        if ((n & 384) == 0) {
            dirty |= composerImpl.changed(this) ? 256 : 128;
        }
        // 147 is bit 0 plus the three unchanged bits. The second argument is false only when all
        // three inputs are unchanged and bit 0 is clear: with n = 0 and nothing changed, dirty = 2
        // | 16 | 128 = 146, so (146 & 147) == 146.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composerImpl.recordInput(key);
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // The source is built only when the slot holds the EMPTY sentinel, so the key's stored
            // map is read once and later passes reuse the remembered source.
            if (remembered == empty) {
                SupportedCheck isSupported = this.supportedCheck;
                // Keys rejected by the support check go to Preconditions.throwIfUnsupported with
                // the message, and bind returns early; the source is never built and the end-group
                // calls below are not reached.
                if (!(Boolean) isSupported.invoke(key)) {
                    Preconditions.throwIfUnsupported(key, " is not supported. On Android you can only use types which can be stored inside the Bundle.", "Type of the key ");
                    return;
                }
                Map storedValue = (Map) this.values.get(key);
                Object defaultPolicy = DefaultPolicyHolder.DEFAULT_POLICY;
                RegistryHolder registry = new RegistryHolder(storedValue, isSupported);
                SavedStateSource source = new SavedStateSource(registry);
                composerImpl.rememberValue(source);
                remembered = source;
            }

            ProvidedValue[] providedValues = new ProvidedValue[2];
            SavedStateSource saveable = (SavedStateSource) remembered;
            providedValues[0] = DefaultPolicyHolder.DEFAULT_POLICY.provide(saveable);
            providedValues[1] = ValuePolicyHolder.INSTANCE.provide(saveable);
            // Precedence makes this (dirty & 112) | 8: the aspect's change bits, with 8 added.
            CursorUtil.provide(providedValues, aspect, composerImpl, dirty & 112 | 8);

            Unit unit = Unit.INSTANCE;
            // Non-short-circuit | makes all three changed() calls run on every pass, so the
            // sequence of composer calls does not depend on earlier results. The effect is rebuilt
            // when any of them changed or when the slot is still empty.
            boolean invalid = composerImpl.changed(this) | composerImpl.changed(key) | composerImpl.changed(saveable);
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == empty) {
                effect = new SideEffectAction(this, key, saveable, (byte) 4);
                composerImpl.rememberValue(effect);
            }
            AbstractWrapper.sideEffect(unit, (Function1) effect, composerImpl);
            // When the composer is reusing and its reader has reached reuseIndex, reuse is
            // switched off and the index is reset to -1.
            if (composerImpl.reusing && composerImpl.slotReader.index == composerImpl.reuseIndex) {
                composerImpl.reuseIndex = -1;
                composerImpl.reusing = false;
            }
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }

        // When a restart scope exists, it is given a ScopeBlock holding this, key, aspect and n,
        // the arguments needed to run bind again.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeBlock(this, key, aspect, n, ((byte) 3));
        }
    }

    @Override
    public final void unbind(Object key) {
        if (this.snapshotHolder.get(key) == null) {
            this.values.remove(key);
        }
    }
}
