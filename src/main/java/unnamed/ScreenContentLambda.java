/*
 * Compose content for the intro screen, with two behaviors chosen by kind. Kind 0 renders AppTheme
 * with a kind-1 instance, passed through ComposableLambdas.remember, as its content. Kind 1
 * collects the view model's current page and action-enabled flows as state and renders
 * ButtonBlocks.Content with the pages and two remembered click callbacks. Both kinds call
 * skipToGroupEnd when shouldExecute returns false.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final byte kind;
    public final IntroFragment screen;

    public ScreenContentLambda(IntroFragment screen, byte b) {
        this.kind = b;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // shouldRun is false only when the low two bits of flags equal 2, for example
                // flags 2 or 6, and flags 1 gives true. It is passed to shouldExecute together
                // with bit 0.
                boolean shouldRun = (flags & 3) != 2;
                int i2 = flags & 1;
                Composer composerHost = composer;
                if (composerHost.shouldExecute(shouldRun, i2)) {
                    AppTheme.render(false, ComposableLambdas.remember(1495358351, new ScreenContentLambda(this.screen, (byte) 1), composerHost), composerHost, 48, 1);
                } else {
                    composerHost.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                boolean shouldRun2 = (flags2 & 3) != 2;
                int i3 = 1 & flags2;
                Composer composerHost2 = composer2;
                if (composerHost2.shouldExecute(shouldRun2, i3)) {
                    // collectAsState subscribes to each flow while this composition is active and
                    // recomposes when a new value is emitted.
                    State observeState = SnapshotStateKt.collectAsState(this.screen.getViewModel().getCurrentPage(), null, composerHost2, 0, 1);
                    State observeState2 = SnapshotStateKt.collectAsState(this.screen.getViewModel().getActionEnabled(), null, composerHost2, 0, 1);
                    List list = this.screen.getViewModel().getPages();
                    int intValue = ((Number) observeState.getValue()).intValue();
                    boolean booleanValue = ((Boolean) observeState2.getValue()).booleanValue();
                    IntroViewModel viewModel = this.screen.getViewModel();
                    boolean viewModelChanged = composerHost2.changed(viewModel);
                    Object onNextAction = composerHost2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    IntroFragment screen = this.screen;
                    // The callback is rebuilt only when the view model instance changed or nothing
                    // has been remembered yet, so ButtonBlocks receives the same function object
                    // across recompositions.
                    if (viewModelChanged || onNextAction == empty) {
                        Function0 reference = () -> { viewModel.onNextAction(); return Unit.INSTANCE; };
                        composerHost2.updateRememberedValue(reference);
                        onNextAction = reference;
                    }
                    Function0 nextReference = (Function0) onNextAction;
                    IntroViewModel viewModel2 = screen.getViewModel();
                    // The two rememberedValue reads must stay in this order, because each read
                    // takes the composer's next slot.
                    boolean viewModel2Changed = composerHost2.changed(viewModel2);
                    Object onLoginAction = composerHost2.rememberedValue();
                    if (viewModel2Changed || onLoginAction == empty) {
                        onLoginAction = (Function0) () -> { viewModel2.onLoginAction(); return Unit.INSTANCE; };
                        composerHost2.updateRememberedValue(onLoginAction);
                    }
                    ButtonBlocks.Content(list, intValue, booleanValue, nextReference, (Function0) onLoginAction, composerHost2, 0);
                } else {
                    composerHost2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
