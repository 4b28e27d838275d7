/*
 * Composable function object whose mode byte picks what it renders. Modes 0 to 4 cast the target
 * and content to a row type and call that row's renderer with the enabled flag. Mode 5, set by the
 * ContentState constructor, builds a row layout inline. invoke takes a composer and a
 * changed-flags integer and always returns Unit.
 */
package unnamed;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SwitchingLambda implements Function2
{
    public final byte mode;
    public final boolean enabled;
    public final Lambda content;
    public final Object target;
    
    public SwitchingLambda(final ContentState target, final boolean enabled, final ContentLambda content) {
        // No case matches mode 5, so it takes the default branch in invoke.
        this.mode = 5;
        this.target = target;
        this.enabled = enabled;
        this.content = (Lambda)content;
    }
    
    /**
     * The mode must match the target and content types, because invoke casts them unchecked and
     * throws ClassCastException otherwise.
     */
    public SwitchingLambda(final Object target, final boolean enabled, final Function1 content, final int defaults, final byte mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
        this.content = (Lambda)content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte mode = this.mode;
        final Lambda content = this.content;
        final boolean enabled = this.enabled;
        final Object target = this.target;
        // Modes 0 to 3 render a ToggleItem, ChoiceItem, OptionEntry or SettingEntry row and mode 4
        // a ReviewModel; in these cases the second argument is only read as a Number.
        switch (mode) {
            case 0: {
                final ToggleItem toggleItem = (ToggleItem)target;
                final Function1 function1 = (Function1)content;
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                ToggleItemViews.toggleItemRow(toggleItem, enabled, function1, composer, AbstractLogger.updateChangedFlags(9));
                break;
            }
            case 1: {
                final ChoiceItem choiceItem = (ChoiceItem)target;
                final Function1 function2 = (Function1)content;
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                ChoiceItemViews.choiceItemRow(choiceItem, enabled, function2, composer2, AbstractLogger.updateChangedFlags(9));
                break;
            }
            case 2: {
                final OptionEntry optionEntry = (OptionEntry)target;
                final Function1 function3 = (Function1)content;
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                OptionEntryViews.optionEntryRow(optionEntry, enabled, function3, composer3, AbstractLogger.updateChangedFlags(9));
                break;
            }
            case 3: {
                final SettingEntry settingEntry = (SettingEntry)target;
                final Function1 function4 = (Function1)content;
                final Composer composer4 = (Composer)o;
                ((Number)o2).intValue();
                SettingEntryViews.settingEntryRow(settingEntry, enabled, function4, composer4, AbstractLogger.updateChangedFlags(9));
                break;
            }
            case 4: {
                final ReviewModel reviewModel = (ReviewModel)target;
                final Function1 function5 = (Function1)content;
                final Composer composer5 = (Composer)o;
                ((Number)o2).intValue();
                ReviewUi.reviewContent(reviewModel, enabled, function5, composer5, AbstractLogger.updateChangedFlags(1));
                break;
            }
            default: {
                final ContentState contentState = (ContentState)target;
                final ContentLambda contentLambda = (ContentLambda)content;
                final Composer composer6 = (Composer)o;
                // The unboxing requires o2 to be an Integer. With o2 = 2, (2 & 3) == 2 gives
                // shouldRun false and changedBit 0, so the composer may skip; o2 = 1 gives true
                // and 1.
                final int intValue = (Integer)o2;
                final boolean shouldRun = (intValue & 0x3) != 0x2;
                final int changedBit = intValue & 0x1;
                final DefaultComposer composer7 = (DefaultComposer)composer6;
                // When the composer declines to execute, skipToGroupEnd keeps the previous output
                // instead of recomposing.
                if (composer7.shouldExecute(changedBit, shouldRun)) {
                    final boolean changed = composer7.changed(contentState);
                    Object remembered = composer7.rememberedValue();
                    final UiConstant empty = ComposerCompanion.EMPTY;
                    // The modifier callback is rebuilt only when contentState changed or the slot
                    // still holds the EMPTY marker, as on the first composition; otherwise the
                    // remembered one is reused.
                    if (changed || remembered == empty) {
                        remembered = new ModifierCallback(contentState, (byte)3);
                        composer7.updateRememberedValue(remembered);
                    }
                    final Function1 function6 = (Function1)remembered;
                    Modifier modifier = Features.padding(ModifierExtensions.withCallback(ComposeTreeBuilder.emptyModifier, function6), 0.0f, 0.0f, 0.0f, 16.0f, 7);
                    // The SDK-dependent block sits in its own replace group, closed by end(false),
                    // so adding or dropping it between compositions does not shift the remembered
                    // slots that follow.
                    composer7.startReplaceGroup(-1416612811);
                    // Only when enabled and on API 31 or higher, a callback over two remembered
                    // handles is chained onto the modifier, and it is rebuilt whenever either
                    // handle instance changes.
                    if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        final RememberedHandle first = Handles.remember(composer7);
                        final RememberedHandle second = Handles.remember(composer7);
                        final boolean handlesChanged = composer7.changedInstance(first) | composer7.changedInstance(second);
                        Object callback = composer7.rememberedValue();
                        if (handlesChanged || callback == empty) {
                            callback = new PairCallback(first, second, (byte)26);
                            composer7.updateRememberedValue(callback);
                        }
                        modifier = ModifierChains.then(modifier, (Function1)callback);
                    }
                    composer7.end(false);
                    final VerticalAlignment alignment = UiConstant.defaultAlignment;
                    // Row measure policy with 12.0f spacing from SpacedArrangement and the default
                    // vertical alignment.
                    final LayoutPolicy policy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0f, true, new AlignmentLambda((byte)25)), alignment, composer7, 54);
                    final int keyHash = Long.hashCode(composer7.compoundKeyHash);
                    final LocalMap localMap = composer7.currentLocalMap();
                    final Modifier materialized = Materializer.materializeModifier(composer7, modifier);
                    composer7.startReusableNode();
                    // A new layout node is created while inserting new content; otherwise the
                    // existing node at this position is reused.
                    if (composer7.inserting) {
                        composer7.createNode(NodeConstructors.layoutNode);
                    }
                    else {
                        composer7.useNode();
                    }
                    NodeUpdater.set(composer7, policy, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(composer7, localMap, NodeSetters.setLocalMap);
                    NodeUpdater.set(composer7, keyHash, NodeSetters.setKeyHash);
                    NodeUpdater.reconcile(composer7);
                    NodeUpdater.set(composer7, materialized, NodeSetters.setModifier);
                    final Integer flags = 6;
                    // Content runs inside the node with ColumnScope.INSTANCE as its receiver and
                    // fixed flags of 6; end(true) then closes the node opened by
                    // startReusableNode.
                    contentLambda.invoke(ColumnScope.INSTANCE, composer7, flags);
                    composer7.end(true);
                    break;
                }
                composer7.skipToGroupEnd();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
