/*
 * Implements a four-argument composable lambda (item scope, int index, composer, changed bits)
 * whose behaviour is chosen by kind. Kind 0 draws an image from a captured list of resource ids,
 * cycling through the list by index. Kind 1 shows ModeDescription for the item at the index in a
 * captured item list. Any other kind passes the scope on to a captured content lambda. Each branch
 * first works out change bits so the composer can skip the group when its inputs are unchanged.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ComposeLambda2 implements ComposableFunction4 {
    public final byte kind;
    public final Object captured;

    public ComposeLambda2(Object obj, byte b) {
        kind = b;
        captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            case 0: {
                List firstVisibleItemsIndex = (List) captured;
                ItemScope moveToItemWithOffset = (ItemScope) obj;
                int progressIndex = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int dirty = (Integer) obj4;

                moveToItemWithOffset.getClass();
                // If neither bit of 48 is set, the caller has not reported the index's state, so
                // the composer is asked: 32 means changed, 16 means unchanged.
                if ((48 & dirty) == 0) {
                    dirty |= ((ComposerBackend) composer).changedInt(progressIndex) ? 32 : 16;
                }
                // Skipping is allowed only when the bits under mask 145 equal 144: bits 16 and 128
                // are set and the lowest bit is clear.
                boolean progressOffset = (dirty & 145) != 144;
                ComposerBackend composerImpl3 = (ComposerBackend) composer;
                if (composerImpl3.shouldExecute(1 & dirty, progressOffset)) {
                    // The index wraps by modulo. With three ids, index 4 selects the id at
                    // position 1.
                    ImageComposables.image(Painters.loadPainter(((Number) firstVisibleItemsIndex.get(progressIndex % firstVisibleItemsIndex.size())).intValue(), composerImpl3, 0), null, null, null, 0.0f, null, composerImpl3, 56, 124);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ImmutableItems statePairs = (ImmutableItems) captured;
                PagerItemScope pagerBrowserDialog = (PagerItemScope) obj;
                int statePair = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int dirty = (Integer) obj4;

                pagerBrowserDialog.getClass();
                if ((48 & dirty) == 0) {
                    dirty |= ((ComposerBackend) composer).changedInt(statePair) ? 32 : 16;
                }
                boolean modeDescription = (dirty & 145) != 144;
                ComposerBackend composerImpl = (ComposerBackend) composer;
                if (composerImpl.shouldExecute(1 & dirty, modeDescription)) {
                    ModeItem listOfModes = (ModeItem) ((ImmutableItemList) statePairs).get(statePair);
                    ComposeHelpers.ModeDescription(listOfModes, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambda3 content = (ComposableLambda3) captured;
                ItemScope scope = (ItemScope) obj;
                int unused = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = (Integer) obj4;
                // This branch tracks the scope by instance rather than the index: 4 means changed,
                // 2 means unchanged, and only when neither bit of 6 was given.
                if ((dirty & 6) == 0) {
                    dirty |= ((ComposerBackend) composer).changedInstance(scope) ? 4 : 2;
                }
                // Skipping is allowed only when the bits under mask 131 equal 130.
                boolean shouldRun = (dirty & 131) != 130;
                ComposerBackend composerImpl2 = (ComposerBackend) composer;
                if (composerImpl2.shouldExecute(dirty & 1, shouldRun)) {
                    // dirty & 14 passes only the scope's change bits on to the content lambda.
                    content.invoke(scope, composerImpl2, Integer.valueOf(dirty & 14));
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
