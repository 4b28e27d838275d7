/*
 * Runs one of two sheet actions for a sheet view model. Which action runs depends on the
 * constructor that built it, since the two constructors take the same types in a different order.
 * One action asks the sheet to hide and finishes through a completion handler. The other inspects
 * the sheet's current value and either finishes at once or launches an animation block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateLambda implements Function0 {
    public final byte switchState;
    public final SheetViewModel viewModel;
    public final Function0 onDone;
    public final LaunchScope scope;

    /**
     * Argument order (viewModel, scope, onDone) selects action 0. The other constructor, with
     * onDone before scope, selects action 1.
     */
    public ScreenStateLambda(SheetViewModel viewModel, LaunchScope scope, Function0 onDone) {
        this.switchState = 0;
        this.viewModel = viewModel;
        this.scope = scope;
        this.onDone = onDone;
    }

    public ScreenStateLambda(SheetViewModel viewModel, Function0 onDone, LaunchScope scope) {
        this.switchState = 1;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        byte state = this.switchState;
        LaunchScope scope = this.scope;
        Function0 onDone = this.onDone;
        SheetViewModel viewModel = this.viewModel;
        switch (state) {
            case 0:
                // The animation is launched only if the sheet's confirmStateChange accepts Hidden.
                // If it refuses, nothing happens and onDone is not called.
                if ((Boolean) viewModel.sheetState.confirmStateChange.invoke(SheetValue.Hidden)) {
                    // onDone is not called directly here. It reaches HideCompletionHandler, which
                    // is attached to the launched job and runs when that job completes.
                    Coroutines.launch(scope, null, null, new SheetAnimationBlock(viewModel, null, (byte) 3), 3).invokeOnCompletion(new HideCompletionHandler(viewModel, onDone, (byte) 0));
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Object stateValue = viewModel.sheetState.currentValue.getValue();
                SheetValue currentState2 = (SheetValue) stateValue;
                int ordinal = currentState2.ordinal();
                // Ordinal 1 calls onDone with no coroutine. Ordinal 2 launches block kind 4, and
                // every other value launches block kind 5.
                switch (ordinal) {
                    case 1:
                        onDone.invoke();
                        break;
                    case 2:
                        Coroutines.launch(scope, null, null, new SheetAnimationBlock(viewModel, null, (byte) 4), 3);
                        break;
                    default:
                        Coroutines.launch(scope, null, null, new SheetAnimationBlock(viewModel, null, (byte) 5), 3);
                        break;
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

}
