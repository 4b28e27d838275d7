/*
 * Routes a view click to one of thirteen actions picked by the kind byte, casting the captured
 * target and argument to the types that action needs. Kinds 0 through 12 each have their own
 * branch, and every other value, negative ones included, falls to the adapter listener branch. A
 * kind paired with objects of the wrong types fails with ClassCastException when the click
 * happens, not at construction. The answer branches share one pattern: update the selection,
 * rebind the affected views, launch a notify coroutine in the owner's lifecycle scope when
 * allowed, then pass the value to the optional listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import com.talsano.surveys.presentation.widget.MicroTalsanoCommentField
import feature.library.see_all.SortingType
import kotlinx.coroutines.launch

/**
 * Click listener that runs one of several click actions, chosen by [kind],
 * on the captured [target] and [arg].
 */
class ClickListenerDispatcher(
    val target: Any?,
    val arg: Any?,
    val kind: Byte,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind.toInt()) {
            0 -> (target as ResultHolder3).addAnswer(arg as Answer)
            1 -> {
                val vmh = target as ViewModelHolder
                val item = arg as AnswerItem
                // The old selection is captured before current is replaced, so both the previously
                // chosen answer and the new one go through updateAnswer.
                val previous = vmh.current
                vmh.current = item
                if (previous != null) vmh.updateAnswer(previous)
                vmh.updateAnswer(item)
                if (vmh.canNotify()) {
                    // Notification is skipped when no lifecycle owner is found; once launched in
                    // the lifecycle coroutine scope, it is cancelled along with that lifecycle.
                    val lifecycleOwner = FragmentLookup.lifecycleOwnerOf(vmh)
                    if (lifecycleOwner != null) {
                        lifecycleOwner.lifecycle.coroutineScope.launch { vmh.notifyAnswer() }
                    }
                }
                vmh.listener?.invoke(item.value)
            }
            2 -> {
                val vvm = target as OrderedAnswersViewModel
                val item = arg as AnswerItem
                vvm.current = item
                // Each ordered answer is rebound to the child at the same index, so the children
                // are expected to follow orderedAnswers' order; an index past the child count
                // gives null and is skipped.
                vvm.orderedAnswers.forEachIndexed { index, anItem ->
                    vvm.answerContainer.getChildAt(index)?.let { view ->
                        vvm.bindView(view, anItem)
                    }
                }
                if (vvm.canNotify()) {
                    val lifecycleOwner = FragmentLookup.lifecycleOwnerOf(vvm)
                    if (lifecycleOwner != null) {
                        lifecycleOwner.lifecycle.coroutineScope.launch { vvm.notifyAnswer() }
                    }
                }
                vvm.listener?.invoke(item.value)
            }
            3 -> {
                val mvm = target as MultiChoiceViewModel
                val vg = mvm.container
                val item = arg as ChoiceItem
                // The first selected choice is cleared and rebound before the new one is marked,
                // so one choice stays selected when at most one was before.
                val previous = mvm.choices.find { it.isSelected }
                if (previous != null) {
                    // The pending entry is cleared only when its view holds the comment field;
                    // otherwise pending stays set.
                    mvm.pending?.let { p ->
                        val prevView = vg.getChildAt(mvm.choices.indexOf(p))
                        prevView?.findViewById<MicroTalsanoCommentField>(
                            R.id.item_micro_single_comment_field
                        )?.let {
                            it.b()
                            mvm.pending = null
                        }
                    }
                    previous.isSelected = false
                    val previousView = vg.getChildAt(mvm.choices.indexOf(previous))
                    if (previousView != null) mvm.bindView(previousView, previous)
                }
                item.isSelected = true
                val selectedView = vg.getChildAt(mvm.choices.indexOf(item))
                if (selectedView != null) mvm.bindView(selectedView, item)
                mvm.onSelected?.invoke(item.value)
            }
            4 -> {
                val svm = target as SingleChoiceViewModel
                val item = arg as AnswerItem
                svm.updateAnswer(item)
                if (svm.canNotify()) {
                    val lifecycleOwner = FragmentLookup.lifecycleOwnerOf(svm)
                    if (lifecycleOwner != null) {
                        lifecycleOwner.lifecycle.coroutineScope.launch { svm.notifyAnswer() }
                    }
                }
                svm.listener?.invoke(item.value)
            }
            5 -> {
                val handler = target as ActionHandler
                val action = arg as ContentBlock
                handler.listener(action)
            }
            6 -> {
                val action = target as ConfirmAction
                val dialog = arg as Dialog2
                // The action runs before the dialog is dismissed, the reverse of the order in kind
                // 7.
                action.invoke()
                dialog.dismiss()
            }
            7 -> {
                val dialog = target as Dialog2
                val callback = arg as Callback2
                dialog.dismiss()
                callback.invoke()
            }
            8 -> {
                val pvh = target as PageHolder
                val item = arg as PageItem
                pvh.categoryClickAction(item)
            }
            9 -> {
                val group = target as ViewGroup
                val callback = arg as ((View) -> Unit)?
                repeat(group.childCount) { group.getChildAt(it).isActivated = false }
                // All children are deactivated first, so the clicked view, if it is a child of the
                // group, ends up as the only activated one.
                v.isActivated = true
                callback?.invoke(v)
            }
            10 -> {
                val delegate = target as Dispatcher2
                val original = arg as ClickHandler
                // The wrapped handler runs first, then dispatch(1) is sent to the delegate.
                original.onClick(v)
                delegate.dispatch(1)
            }
            11 -> {
                val recyclerView = target as ViewGroup?
                val sortListener = arg as SortingCallback
                // A null group gives a count of 0, so the non-null assertion below never runs on
                // null.
                repeat(recyclerView?.childCount ?: 0) {
                    recyclerView!!.getChildAt(it).isSelected = false
                }
                v.isSelected = true
                // A view id matching none of the four choices returns from onClick without calling
                // the callback, even though the selection flags were already changed.
                sortListener.invoke(
                    when (v.id) {
                        R.id.choice_name -> SortingType.ALPHABETICAL
                        R.id.choice_last_added -> SortingType.LATEST_ADDED
                        R.id.choice_last_opened -> SortingType.LATEST_ADDED
                        R.id.choice_progress -> SortingType.PROGRESS
                        else -> return
                    }
                )
            }
            12 -> QuoteView.onShareClicked(target as QuoteView, arg as BlockItem)
            else -> {
                val adapter = target as JourneyTimePeriodAdapter
                val payload = arg as Payload
                adapter.listener?.invoke(payload)
            }
        }
    }
}
