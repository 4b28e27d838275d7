package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The update block of a lowered layout node: each property is applied to the node when it is
 * inserted or when its value differs from the one remembered for it (Compose's Updater.set).
 * The calls that take only the composer close the composite key hash step, which set has already
 * applied; Compose UI keeps no further step there.
 */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2) block);
        }
    }

    public static <T, V> void update(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        set(composer, value, block);
    }

    public static void setCompositeKeyHash(Composer composer, int keyHash) {
        set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
    }

    public static void finishKeyHash(Composer composer) {
    }

    public static void initKeyHash(Composer composer) {
    }

    public static void reconcile(Composer composer) {
    }

    public static void updateNode(Composer composer) {
    }

    public static void markUpdated(Composer composer) {
    }

    public static void applyKeyHash(Composer composer) {
    }

    public static void applyCompoundKey(Composer composer) {
    }

    public static void applyCompositeKey(Composer composer) {
    }

    public static void finishUpdate(Composer composer) {
    }

    public static void finishSetup(Composer composer) {
    }

    public static void syncKeyHash(Composer composer) {
    }

    public static void flushUpdates(Composer composer) {
    }

    public static void commitKeyHash(Composer composer) {
    }

    public static void applyPendingUpdates(Composer composer) {
    }

    public static void applyPending(Composer composer) {
    }

    public static void afterKeyHash(Composer composer) {
    }

    public static void refreshKeyHash(Composer composer) {
    }

    public static void refresh(Composer composer) {
    }
}
