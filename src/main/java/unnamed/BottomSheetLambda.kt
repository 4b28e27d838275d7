/*
 * Draws a bottom sheet as one composable lambda whose behaviour is picked by a private slot byte
 * that the chosen constructor sets. Slot 1 lays out a full-width padded column and applies offset
 * and state layers. It then draws a handle by building a slot-0 instance with three localized
 * labels and the same content, and finally draws the body. Slot 0 wraps that content in a box
 * whose click and semantics actions are remembered and rebuilt only when their inputs change. Each
 * slot emits one layout node and must read its remembered values in the same order on every pass.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import com.miretra.books.R

/**
 * Slot 0 draws the sheet's outer box; slot 1 draws the sheet's column with its drag handle.
 * The three shared values hold the labels in slot 0 and the insets, offset and body in slot 1.
 */
public class BottomSheetLambda private constructor(
  private val slot: Byte,
  private val sheetState: SheetState,
  private val onDismiss: () -> Unit,
  private val scope: AnimationScope,
  private val isExpandable: Boolean,
  private val dismissLabelOrInsets: Any?,
  private val expandLabelOrOffset: Any?,
  private val collapseLabelOrBody: Any?,
  private val content: ComposableLambda,
) : (Composer, Int) -> Unit {

  /**
   * Builds slot 0. The three labels land in the shared Any? fields, which slot 0 later casts back
   * to String.
   */
  public constructor(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    scope: AnimationScope,
    isExpandable: Boolean,
    dismissLabel: String,
    expandLabel: String,
    collapseLabel: String,
    content: ComposableLambda,
  ) : this(0, sheetState, onDismiss, scope, isExpandable, dismissLabel, expandLabel, collapseLabel, content)

  /**
   * Builds slot 1. Insets, offset and body go into the shared fields in that order, and slot 1
   * casts them back to a function, a SheetOffset and a ComposableLambda.
   */
  public constructor(
    insets: (Any?, Any?) -> Any?,
    offset: SheetOffset,
    sheetState: SheetState,
    content: ComposableLambda,
    body: ComposableLambda,
    onDismiss: () -> Unit,
    scope: AnimationScope,
    isExpandable: Boolean,
  ) : this(1, sheetState, onDismiss, scope, isExpandable, insets, offset, body, content)

  override fun invoke(composer: Composer, changed: Int) {
    val nodeFactory = NodeFactories.layoutNode
    val empty = ComposerSentinels.EMPTY
    val baseModifier = EmptyModifier
    when (slot.toInt()) {
      0 -> {
        // The second argument to shouldExecute is false only when the low two bits of changed
        // equal 2; for example, changed = 6 gives 6 and 3 = 2.
        val skippable = (changed and 3) != 2
        val composerImpl = composer as SlotComposer
        if (composerImpl.shouldExecute(changed and 1, skippable)) {
          val state = sheetState
          val dismiss = onDismiss
          val animationScope = scope
          // The non-short-circuit or makes every changed call run on each pass, so each one
          // consumes its slot and the later remembered reads stay aligned.
          val dismissInvalid = composerImpl.changed(state) or composerImpl.changed(dismiss) or
            composerImpl.changedInstance(animationScope)
          var dismissAction = composerImpl.rememberedValue()
          // The dismiss action is recreated only when the state, the dismiss callback or the scope
          // changed, or on first composition while the slot still holds the empty sentinel.
          if (dismissInvalid || dismissAction === empty) {
            dismissAction = DismissAction(state, dismiss, animationScope)
            composerImpl.updateRememberedValue(dismissAction)
          }
          val clickModifier = ModifierFactories.withHandler(baseModifier, ClickHandler(dismissAction as () -> Unit, 0))
          // These casts hold only in slot 0, where the public constructor stored the three labels
          // as strings.
          val semanticsInvalid = composerImpl.changed(isExpandable) or composerImpl.changed(state) or
            composerImpl.changed(dismissLabelOrInsets as String) or composerImpl.changed(dismiss) or
            composerImpl.changed(expandLabelOrOffset as String) or composerImpl.changedInstance(animationScope) or
            composerImpl.changed(collapseLabelOrBody as String)
          val dismissLabel = dismissLabelOrInsets
          val expandLabel = expandLabelOrOffset
          val collapseLabel = collapseLabelOrBody
          var semantics = composerImpl.rememberedValue()
          if (semanticsInvalid || semantics === empty) {
            val sheetSemantics = SheetSemantics(isExpandable, state, dismissLabel, expandLabel, collapseLabel, onDismiss, scope)
            composerImpl.updateRememberedValue(sheetSemantics)
            semantics = sheetSemantics
          }
          val sheetModifier = SemanticsModifiers.semantics(clickModifier, true, semantics as (Any?) -> Unit)
          val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
          val keyHash = CompositionKeys.currentKeyHash(composerImpl)
          val locals = composerImpl.currentLocals()
          val materialized = ModifierFactories.materialize(composerImpl, sheetModifier)
          // A node is created while inserting and reused otherwise; the setters below then apply
          // to that node until endGroup(true) closes it.
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.measurePolicy)
          NodeUpdater.set(composerImpl, locals, NodeSetters.locals)
          val keyHashSetter = NodeSetters.keyHash
          // The key hash is written only for a new node or when the stored value differs, so
          // unchanged recompositions skip the update.
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            SharedHelpers.updateKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
          }
          NodeUpdater.set(composerImpl, materialized, NodeSetters.modifier)
          content.invoke(composerImpl, 0)
          composerImpl.endGroup(true)
        } else {
          composerImpl.skipToGroupEnd()
        }
      }
      else -> {
        val offset = expandLabelOrOffset as SheetOffset
        val skippable = (changed and 3) != 2
        val composerImpl = composer as SlotComposer
        if (composerImpl.shouldExecute(changed and 1, skippable)) {
          // Width fills the parent at fraction 1.0, and padding then comes from the insets
          // function called with this composer and 0.
          val insetsModifier = InsetsModifiers.padding(
            SizeModifiers.fillWidth(baseModifier, 1.0f),
            (dismissLabelOrInsets as (Any?, Any?) -> Any?).invoke(composerImpl, 0) as SheetInsets,
          )
          val offsetInvalid = composerImpl.changedInstance(offset)
          var offsetLayer = composerImpl.rememberedValue()
          // The offset layer is kept across passes and rebuilt only when a different offset
          // instance arrives.
          if (offsetInvalid || offsetLayer === empty) {
            offsetLayer = OffsetLayer(offset, 1)
            composerImpl.updateRememberedValue(offsetLayer)
          }
          val state = sheetState
          val layered = LayerModifiers.layer(
            LayerModifiers.layer(insetsModifier, offsetLayer as (Any?) -> Unit),
            StateLayer(state, 1),
          )
          val body = collapseLabelOrBody as ComposableLambda
          val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
          val keyHash = CompositionKeys.currentKeyHash(composerImpl)
          val locals = composerImpl.currentLocals()
          val materialized = ModifierFactories.materialize(composerImpl, layered)
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.measurePolicy)
          NodeUpdater.set(composerImpl, locals, NodeSetters.locals)
          val keyHashSetter = NodeSetters.keyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            SharedHelpers.updateKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
          }
          NodeUpdater.set(composerImpl, materialized, NodeSetters.modifier)
          composerImpl.startReplaceGroup(1352934765)
          // The labels are read inside this replace group and passed to a new slot-0 instance,
          // which gives the handle its dismiss, expand and collapse texts along with the same
          // content and callbacks.
          val collapseLabel = StringResources.get(composerImpl, R.string.m3c_bottom_sheet_collapse_description)
          val dismissLabel = StringResources.get(composerImpl, R.string.m3c_bottom_sheet_dismiss_description)
          val expandLabel = StringResources.get(composerImpl, R.string.m3c_bottom_sheet_expand_description)
          SheetHandle.show(
            ComposableLambdas.remember(
              2000500644,
              BottomSheetLambda(state, onDismiss, scope, isExpandable, dismissLabel, expandLabel, collapseLabel, content),
              composerImpl,
            ),
            composerImpl,
            54,
          )
          composerImpl.endGroup(false)
          // The body is drawn after the handle in the same column, so with a top arrangement it
          // sits below the handle.
          body.invoke(ColumnContentScope, composerImpl, 6)
          composerImpl.endGroup(true)
        } else {
          composerImpl.skipToGroupEnd()
        }
      }
    }
  }
}
