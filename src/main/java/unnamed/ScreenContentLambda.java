package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composable bodies, chosen by kind. Kind 0 wraps kind 1 in SwitchContent.
 * Any other kind draws the page buttons for the screen's view model.
 */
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
                // shouldRun is false only when the low two bits of flags are exactly 2. Either
                // way, shouldExecute decides whether the body runs or the group is skipped.
                boolean shouldRun = (flags & 3) != 2;
                int i2 = flags & 1;
                ComposerHost composerHost = (ComposerHost) composer;
                if (composerHost.shouldExecute(i2, shouldRun)) {
                    // The nested lambda is built with kind 1 over the same screen, so the buttons
                    // are drawn inside the switch container.
                    SwitchStyles.SwitchContent(false, ComposableLambdas.remember(1495358351, new ScreenContentLambda(this.screen, (byte) 1), composerHost), composerHost, 48, 1);
                } else {
                    composerHost.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                boolean shouldRun2 = (flags2 & 3) != 2;
                int i3 = 1 & flags2;
                ComposerHost composerHost2 = (ComposerHost) composer2;
                if (composerHost2.shouldExecute(i3, shouldRun2)) {
                    // currentPage and actionEnabled are read through observeState on every run.
                    // The pages list is read directly from the view model.
                    ThemeState observeState = MiscUtils.observeState(this.screen.getViewModel().currentPage, composerHost2);
                    ThemeState observeState2 = MiscUtils.observeState(this.screen.getViewModel().actionEnabled, composerHost2);
                    StreamTracer.attach(composerHost2, 0);
                    List list = this.screen.getViewModel().pages;
                    int intValue = ((Number) observeState.getValue()).intValue();
                    boolean booleanValue = ((Boolean) observeState2.getValue()).booleanValue();
                    IntroViewModel viewModel = this.screen.getViewModel();
                    boolean viewModelChanged = composerHost2.changed(viewModel);
                    Object onNextAction = composerHost2.rememberedValue();
                    SlotMarker empty = ComposerDefaults.EMPTY;
                    IntroFragment screen = this.screen;
                    // A new callback is built only when the view model changed or nothing is
                    // remembered yet. Otherwise ButtonBlocks gets the same reference object as
                    // last time.
                    if (viewModelChanged || onNextAction == empty) {
                        MethodReference reference = new MethodReference(0, viewModel, IntroViewModel.class, "onNextAction", "onNextAction()V", 0, (byte) 8);
                        composerHost2.updateRememberedValue(reference);
                        onNextAction = reference;
                    }
                    FunctionRef nextReference = (FunctionRef) onNextAction;
                    IntroViewModel viewModel2 = screen.getViewModel();
                    boolean viewModel2Changed = composerHost2.changed(viewModel2);
                    Object onLoginAction = composerHost2.rememberedValue();
                    // Same rule as for onNextAction, applied to the view model fetched a second
                    // time.
                    if (viewModel2Changed || onLoginAction == empty) {
                        onLoginAction = new MethodReference(0, viewModel2, IntroViewModel.class, "onLoginAction", "onLoginAction()V", 0, (byte) 9);
                        composerHost2.updateRememberedValue(onLoginAction);
                    }
                    ButtonBlocks.Content(list, intValue, booleanValue, (Function0) nextReference, (Function0) ((FunctionRef) onLoginAction), composerHost2, 0);
                } else {
                    composerHost2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
