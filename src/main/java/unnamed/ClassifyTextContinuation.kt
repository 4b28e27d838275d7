package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Classifies [text] around [selection] with the supplied [TextClassifier]. */
fun classifyTextBlock(
  selection: SelectionRange,
  helper: TextClassificationHelper,
  text: CharSequence,
): suspend (TextClassifier) -> Unit = { classifier ->
  helper.classify(text, selection, classifier)
}

/** Converts [velocity] to the scroll axis and animates from it. */
fun flingBlock(
  logic: ScrollAxisLogic,
  velocity: Long,
  progress: ScrollProgress,
): suspend (ScrollStepScope) -> Unit = { scope ->
  val axisVelocity = logic.toAxisFloat(velocity)
  animateFling(axisVelocity, null) { value -> progress.applyStep(logic, scope, value) }
}

/** Asks the classifier for a better selection and applies it to the field state. */
fun smartSelectionBlock(
  helper: TextClassificationHelper,
  text: CharSequence,
  selection: SelectionRange,
  target: SmartSelectionTarget,
): suspend CoroutineScope.() -> Unit = {
  val fieldState = target.fieldState
  val suggested: SelectionRange? =
    if (text.length == 0 || selection.collapsed) {
      // Empty text or a collapsed selection never reaches the classifier, so nothing changes.
      null
    } else {
      // The classifier runs in helper.classifierContext, and this coroutine suspends until it
      // returns.
      withContext(helper.classifierContext) {
        helper.withClassifier { classifier -> helper.suggestSelection(text, selection, classifier) }
      }
    }
  if (suggested != null) {
    // Only apply while the text and selection are still the ones the suggestion was made for.
    if (fieldState.value.text == text &&
      fieldState.value.selection == selection &&
      suggested != fieldState.value.selection
    ) {
      // Applied only when it differs from the current selection. If the user edited the text or
      // moved the selection meanwhile, the stale suggestion is dropped.
      fieldState.updateSelection(suggested)
    }
  }
}
