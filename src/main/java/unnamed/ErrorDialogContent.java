/*
 * Function2 whose mode byte selects one of three bodies that share one MutableState. Modes 0 and 1
 * are composable bodies that take a Composer and an Integer of change flags: mode 0 shows a card
 * whose content is the Function2 held in the state, and mode 1 lays out an error panel with an
 * icon, a message and a call-to-action row. Any other mode takes two ints and forwards them to the
 * controller held in the same state, if there is one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class ErrorDialogContent implements Function2 {
    public final byte mode;
    /**
     * Shared by all modes: it holds a Function2 for mode 0, is captured by the remembered click
     * action in mode 1, and holds the controller for the other modes.
     */
    public final MutableState state;

    public ErrorDialogContent(MutableState mutableState, byte b) {
        this.mode = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte b2 = this.mode;
        EmptySlot empty = ComposerConstants.EMPTY;
        ColorTokens baseModifier = ColorTokens.INSTANCE;
        MutableState mutableState = this.state;
        switch (b2) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                // Bits 0 and 1 of the flags equal to 2 mean the inputs are unchanged, so shouldRun
                // may let the body be skipped; any other bit pattern forces it to run.
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(flags & 1, changed)) {
                    Object block = composerImpl.rememberedValue();
                    // EMPTY marks a slot with nothing remembered yet, so the SemanticsBlock is
                    // created on first composition only and reused afterwards.
                    if (block == empty) {
                        block = new SemanticsBlock((byte) 5);
                        composerImpl.updateRememberedValue(block);
                    }
                    Modifier d = SemanticsModifiers.semantics(baseModifier, false, (Function1) block);
                    // The state is read during composition, so the card shows whatever Function2
                    // is stored there at that moment.
                    Function2 function2 = (Function2) mutableState.getValue();
                    CardContent.render(d, function2, composerImpl, 0);
                } else {
                    // When the body is not run, skipToGroupEnd steps past its content so the slot
                    // table stays in step.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(flags & 1, changed)) {
                    // Modifier chain: a surface background with 12-unit rounded corners, then 16
                    // units of padding around the content.
                    Modifier o = PaddingModifiers.padding(PlatformColors.background(baseModifier, Color2.SURFACE, RoundedShapes.corner(12.0f)), 16.0f);
                    AlignmentValue alignment = AlignmentValues.CENTERED;
                    RowLayout rowPolicy = RowLayoutFactory.rowMeasurePolicy(CoroutineHelper.START, alignment, composerImpl, 48);
                    int i = Long.hashCode(composerImpl.compoundKeyHash);
                    PlatformAccountManager platformAccountManager = composerImpl.currentLocalMap();
                    Modifier materialized = ListUtils.materialize(composerImpl, o);
                    // The row node is opened before it is created or reused, and the setters below
                    // run after that, so these steps must keep this order.
                    composerImpl.startReusableNode();
                    // A new node is created only on first insertion; later recompositions reuse
                    // the one already in place.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, local map and key hash are set before finishNodeSetup,
                    // and the modifier after it.
                    CommonUtils3.updateNode(composerImpl, rowPolicy, NodeSetters.SET_MEASURE_POLICY);
                    CommonUtils3.updateNode(composerImpl, platformAccountManager, NodeSetters.SET_LOCAL_MAP);
                    CommonUtils3.updateNode(composerImpl, i, NodeSetters.SET_KEY_HASH);
                    CommonUtils3.finishNodeSetup(composerImpl);
                    CommonUtils3.updateNode(composerImpl, materialized, NodeSetters.SET_MODIFIER);
                    IconImage.image(CoroutineHelper.painter(com.miretra.books.R.drawable.ic_sad_emoji, composerImpl, 0), null, null, null, 0.0f, null, composerImpl, 56, 124);
                    // A 24-unit spacer separates the icon from the message; the button modifier
                    // below adds the same 24-unit gap with full width.
                    FlowCancel.spacer(composerImpl, BrushFactory.height(baseModifier, 24.0f));
                    String string2 = PaintFactory.stringResource(composerImpl, com.miretra.books.R.string.b2b_request_demo_dialog_error_message);
                    TextAppearance textStyle = ((UnstringifyException) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
                    TextComponent.text(string2, null, TextColors.PRIMARY, null, 0L, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 130042);
                    Modifier c0 = ComposeErrors.spacedFillWidth(baseModifier, 24.0f, composerImpl, baseModifier, 1.0f);
                    String string = PaintFactory.stringResource(composerImpl, com.miretra.books.R.string.b2b_request_demo_dialog_error_cta);
                    // The click action is remembered the same way as in mode 0, so recomposition
                    // keeps one StateInvoker tied to this state.
                    Object obj3 = composerImpl.rememberedValue();
                    if (obj3 == empty) {
                        obj3 = new StateInvoker(mutableState, (byte) 1);
                        composerImpl.updateRememberedValue(obj3);
                    }
                    SharedHelpers.renderCheckboxRow(c0, false, null, string, null, null, (Function0) obj3, composerImpl, 12582918, 118);
                    // Ends the group opened for the row after all its children have been emitted.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue3 = ((Integer) first).intValue();
                int intValue4 = ((Integer) second).intValue();
                AbstractStatefulController frame = (AbstractStatefulController) mutableState.getValue();
                // A null controller means there is no one to notify, so the two ints are dropped.
                if (frame != null) {
                    frame.handleResult(intValue3, intValue4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
