/*
 * What lowered composables throw when a when-expression over a sealed state matches no branch:
 * the group the branch would have opened is opened and closed empty, so the composer's group
 * nesting stays balanced, and the exception is handed back for the caller to throw. Beside
 * that, a spacer followed by a full-width modifier, as two stacked rows use it, and the index of
 * the landing's step.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.NoWhenBranchMatchedException;

public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static RuntimeException noBranchMatched(Composer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    public static RuntimeException invalidEntry(Composer composer, int key, boolean unused) {
        return noBranchMatched(composer, key, unused);
    }

    public static RuntimeException unmatchedBranch(Composer composer, int key, boolean unused) {
        return noBranchMatched(composer, key, unused);
    }

    public static RuntimeException unexpectedBranch(Composer composer, int key, boolean unused) {
        return noBranchMatched(composer, key, unused);
    }

    public static RuntimeException illegalGroup(Composer composer, int key, boolean unused) {
        return noBranchMatched(composer, key, unused);
    }

    public static RuntimeException invalidGroup(Composer composer, int key, boolean unused) {
        return noBranchMatched(composer, key, unused);
    }

    /** Emits a spacer of the given height (dp) and returns the second modifier at full width. */
    public static Modifier spacedFillWidth(Modifier spacer, float height, Composer composer, Modifier next, float fraction) {
        SpacerKt.Spacer(ComposeDp.height(spacer, height), composer, 0);
        return SizeKt.fillMaxWidth(next, fraction);
    }

    /**
     * The landing's step as TwoPlanLandingViewModel's back reads it (the index its when-mapping gives):
     * 0 the confirmed plan, 1 the payment, 2 the reminder, -1 any other step.
     */
    public static int stepIndex(Object state) {
        if (state instanceof ConfirmedState) return 0;
        if (state instanceof PaymentDestination) return 1;
        if (state instanceof TrialReminder) return 2;
        return -1;
    }
}
