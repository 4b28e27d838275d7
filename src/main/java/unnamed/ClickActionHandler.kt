/*
 * Dispatches one view click to one of many behaviours, chosen by a byte code fixed when the
 * listener is built. The two untyped payloads are cast to whatever that code expects, so a wrong
 * pairing fails with a ClassCastException only when the view is clicked. The branches cover
 * action-sheet items, list and adapter item callbacks, book popup menus whose items depend on the
 * book's state, a language picker popup for a survey header, and answer selection in single,
 * multiple and commented survey questions. No state is shared between clicks beyond the three
 * fields, and any code without an explicit case runs the commented-answer branch.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import androidx.appcompat.widget.PopupMenu
import com.miretra.books.R
import com.talsano.surveys.presentation.widget.MicroSurveyHeader
import com.talsano.surveys.presentation.widget.MicroTalsanoCommentField
import java.util.Locale

/** Click listener whose action is chosen by [type] and applied to [first] and [second]. */
public class ClickActionHandler : View.OnClickListener {

    /**
     * Read on every click. The cases cover every value from 0 to 28, so 29 and above, and any
     * negative value, reach the else branch.
     */
    private val type: Byte
    /**
     * Its expected type depends on type: for example an ActionSheetDialog for codes 0 and 8, or a
     * BookRecord for codes 6 and 14.
     */
    private val second: Any?
    private val first: Any?

    constructor(dialog: ActionSheetDialog, onClick: () -> Unit) {
        // Code 8 dismisses the dialog before running onClick. That is the reverse of code 0 and
        // the other sheet codes, so here the sheet is already gone when the action runs.
        type = 8
        second = dialog
        first = onClick
    }

    /**
     * Callers must pair first and second with the types the chosen code casts to, because nothing
     * is checked until a click arrives.
     */
    constructor(first: Any?, second: Any?, type: Byte) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Casts to function types can check only the function interface at runtime; their parameter
     * and return types are erased, which is what this suppresses.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (type.toInt()) {
            // The action runs while the sheet is still showing, and the dismiss comes after it.
            0, 9, 10, 16, 17, 18, 19, 20, 21, 23, 25 -> {
                val action = first as () -> Unit
                val dialog = second as ActionSheetDialog
                action.invoke()
                dialog.dismiss()
            }
            1 -> {
                val fragment = first as SelectionFragment
                val option = second as SelectionOption
                val viewModel = fragment.viewModel
                // The chosen option's id and title go to a save task in the view model's task
                // scope. The pending-state step below runs as soon as launch returns.
                TaskRunner.launch(
                    SelectionSaveTask(viewModel.repository, option.id, option.title, 2),
                    viewModel.taskScope()
                )
                // A null pendingState applies nothing; otherwise the held state is pushed back
                // into the view model.
                val pendingState = viewModel.pendingState
                if (pendingState != null) {
                    viewModel.applyState(pendingState)
                }
            }
            2 -> {
                val holder = first as ItemHolder
                val item = second as ListItem
                holder.onItemClick.invoke(item)
            }
            3 -> {
                val adapter = first as EntryAdapter
                // Only entry.value, not the entry itself, reaches the adapter's callback, whose
                // parameter type the cast treats as Any?.
                val entry = second as Entry
                (adapter.onEntryClick as (Any?) -> Unit).invoke(entry.value)
            }
            4 -> {
                val bookScreen = first as BookScreen
                val bookDomain = second as BookDomain
                // createViewModel is called on each click of this branch, and the returned model
                // is updated with the book's id and title.
                bookScreen.createViewModel().update(bookDomain.bookId, bookDomain.title)
            }
            5 -> {
                val book = first as BookRecord
                val callbacks = second as PlaybackCallbacks
                // Books already in the library go to onPremiumClick and the rest to onFreeClick;
                // each callback receives only the id.
                val inLibrary = book.isInLibrary()
                val bookId = book.id
                if (inLibrary) {
                    callbacks.onPremiumClick.invoke(bookId)
                } else {
                    callbacks.onFreeClick.invoke(bookId)
                }
            }
            6 -> {
                val viewHolder = first as QueueBookViewHolder
                val book = second as BookRecord
                val bookId = book.id
                val inLibrary = book.isInLibrary()
                val context = view.context
                val popup = PopupMenu(context, view)
                val menu = popup.menu
                val callbacks = viewHolder.callbacks
                // Anchors the menu to the end edge of the clicked view and forces item icons to
                // show, which PopupMenu does not do by default.
                popup.gravity = Gravity.END
                popup.setForceShowIcon(true)
                popup.menuInflater.inflate(R.menu.menu_book_reader_audio_queue, menu)
                // Library membership makes exactly one of add or remove visible. The safe call
                // skips an id the inflated menu does not contain.
                menu.findItem(R.id.action_book_reader_audio_queue_library_add)?.isVisible = !inLibrary
                menu.findItem(R.id.action_book_reader_audio_queue_library_remove)?.isVisible = inLibrary
                // The book id is captured now, so menu choices target this book even if the holder
                // is later bound to another one.
                popup.setOnMenuItemClickListener(BookMenuItemClickListener(callbacks, bookId, 1))
                popup.show()
                // onMenuOpened is called after show(), so it reports a menu already on screen.
                callbacks.onMenuOpened.invoke(bookId)
            }
            7 -> {
                val callbacks = first as PlaybackCallbacks
                val libraryBook = second as LibraryBook
                callbacks.onPlayClick.invoke(libraryBook.id)
            }
            8 -> {
                val dialog = second as ActionSheetDialog
                val action = first as () -> Unit
                dialog.dismiss()
                action.invoke()
            }
            // The callback receives the stored view from second, not the view that was clicked.
            11 -> {
                (first as (View) -> Unit).invoke(second as View)
            }
            12 -> {
                val actions = first as RecentActions
                val libraryBook = second as LibraryBook
                actions.onPlayClick.invoke(libraryBook.id)
            }
            13 -> {
                val actions = first as RecentActions
                val book = second as BookRecord
                // The book's current bookmarked flag is passed along with the id, so the callback
                // decides the new state.
                actions.onBookmarkToggle.invoke(book.id, book.bookmarked)
            }
            14 -> {
                val viewHolder = first as RecentBookViewHolder
                val book = second as BookRecord
                val bookId = book.id
                // Only a FINISHED status hides the mark-finished item; every other status keeps it
                // visible.
                val finished = book.status == BookStatus.FINISHED
                val context = view.context
                val popup = PopupMenu(context, view)
                val menu = popup.menu
                val actions = viewHolder.actions
                popup.gravity = Gravity.END
                popup.setForceShowIcon(true)
                popup.menuInflater.inflate(R.menu.menu_book_reader_audio_recent, menu)
                menu.findItem(R.id.action_book_reader_audio_recent_mark_finished)?.isVisible = !finished
                popup.setOnMenuItemClickListener(BookMenuItemClickListener(actions, bookId, 2))
                popup.show()
                actions.onMenuOpened.invoke(bookId)
            }
            15 -> {
                val holder = first as LibraryBookHolder
                val libraryBook = second as LibraryBook
                holder.onBookClick.invoke(libraryBook)
            }
            22 -> {
                val holder = first as CollectionHolder
                val collection = second as BookCollection
                holder.onCollectionClick.invoke(collection)
            }
            24 -> {
                val adapter = first as EntryAdapter
                val entry = second as GroupEntry
                (adapter.onEntryClick as (Any?) -> Unit).invoke(entry.value)
            }
            26 -> {
                val header = first as MicroSurveyHeader
                val languageOptions = second as LanguageOptions
                val context = header.context
                val anchor = header.f
                val selector = LanguageSelector()
                selector.context = context
                selector.colorScheme = header.colorScheme
                selector.viewDependencies = header.viewDependencies
                val languages = languageOptions.languages
                val currentLanguage = languageOptions.currentLanguage
                val onLanguageSelected = ValueCallback(header, 21)
                // Each language tag is parsed twice with the same steps. The first result is named
                // in its own locale, the second in Locale.getDefault(), and both names go into the
                // item.
                val items = languages.map { code ->
                    val nativeLocale = LocaleNames.normalize(Locale.forLanguageTag(code))
                    val nativeName = LocaleNames.displayName(nativeLocale, nativeLocale)
                    val locale = LocaleNames.normalize(Locale.forLanguageTag(code))
                    val localizedName = LocaleNames.displayName(locale, Locale.getDefault())
                    LanguageItem(code, nativeName, localizedName)
                }
                val adapter = LanguageAdapter(selector, items, currentLanguage)
                val popupContext = selector.context as Context
                val window = ListPopupWindow(popupContext)
                window.anchorView = anchor
                // Measure every row so the popup is as wide as its widest item.
                val measureParent = FrameLayout(popupContext)
                // UNSPECIFIED specs let each row report its natural width instead of being limited
                // by a parent size.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                var maxWidth = 0
                // The previous row is passed back as convertView, so the adapter may reuse one
                // view for every measurement.
                var itemView: View? = null
                val itemCount = adapter.items.size
                for (position in 0 until itemCount) {
                    itemView = adapter.getView(position, itemView, measureParent)
                    itemView.measure(widthSpec, heightSpec)
                    maxWidth = Math.max(maxWidth, itemView.measuredWidth)
                }
                // With an empty language list the loop never runs, and the width stays 0.
                window.width = maxWidth
                // A modal ListPopupWindow takes focus, so a touch outside it dismisses it.
                // INPUT_METHOD_NOT_NEEDED keeps the keyboard from interacting with the popup.
                window.isModal = true
                window.inputMethodMode = ListPopupWindow.INPUT_METHOD_NOT_NEEDED
                val colorScheme = selector.colorScheme as SurveyColorScheme
                val backgroundColor = colorScheme.backgroundColor
                val borderWidth = popupContext.resources
                    .getDimensionPixelSize(R.dimen.talsano_micro_language_selector_border_width)
                val borderColor = Colors.withAlpha(colorScheme.foregroundColor, 0.2f)
                val cornerRadius = popupContext.resources
                    .getDimension(R.dimen.talsano_micro_language_selector_border_radius)
                val background = GradientDrawable()
                background.setColor(backgroundColor)
                background.setStroke(borderWidth, borderColor)
                background.setCornerRadius(cornerRadius)
                window.setBackgroundDrawable(background)
                window.setAdapter(adapter)
                window.setOnItemClickListener(LanguageClickListener(window, onLanguageSelected, items))
                // The observer is registered only when the anchor has a lifecycle owner. The
                // dismiss listener gets the same owner, which may be null, together with the
                // observer.
                val lifecycleOwner = ViewLifecycles.findOwner(anchor)
                val dismissObserver = PopupLifecycleObserver(window)
                lifecycleOwner?.lifecycle?.addObserver(dismissObserver)
                window.setOnDismissListener(PopupDismissListener(lifecycleOwner, dismissObserver, selector))
                window.show()
                // ListPopupWindow builds its list view only in show(), so the clipping and the
                // transparent selector must come after that call.
                val listView = window.listView
                if (listView != null) {
                    (listView.parent as? View)?.clipToOutline = true
                    listView.setSelector(ColorDrawable(Color.TRANSPARENT))
                }
                header.a(anchor, true)
                selector.onDismiss = SimpleAction(header, 5)
            }
            27 -> {
                val questionView = first as SingleAnswerQuestionView
                val answersContainer = questionView.answersContainer
                val answer = second as SurveyAnswer
                // The new selection is stored before either row is rebound, so both rebinds run
                // against the updated selectedAnswer.
                val previousAnswer = questionView.selectedAnswer
                questionView.selectedAnswer = answer
                if (previousAnswer != null) {
                    // Rows are found by each answer's index in orderedAnswers. getChildAt returns
                    // null for -1 or an out-of-range index, which skips that rebind.
                    val previousView =
                        answersContainer.getChildAt(questionView.orderedAnswers.indexOf(previousAnswer))
                    if (previousView != null) {
                        questionView.bindAnswer(previousView, previousAnswer)
                    }
                }
                val selectedView = answersContainer.getChildAt(questionView.orderedAnswers.indexOf(answer))
                if (selectedView != null) {
                    questionView.bindAnswer(selectedView, answer)
                }
                // The submit block is launched in the owner's lifecycle scope only when canSubmit
                // is true and a lifecycle owner is found. Otherwise the click only changes the
                // selection.
                if (questionView.canSubmit()) {
                    val lifecycleOwner = ViewLifecycles.findOwner(questionView)
                    if (lifecycleOwner != null) {
                        CoroutineLauncher.launch(
                            LifecycleScopes.of(lifecycleOwner.lifecycle),
                            null,
                            null,
                            AutoSubmitBlock(questionView, null, 7),
                            3
                        )
                    }
                }
                // Called with the answer id after the rebinds and any launch; it is skipped when
                // unset.
                questionView.onAnswerSelected?.invoke(answer.id)
            }
            28 -> {
                val questionView = first as MultipleAnswerQuestionView
                val answer = second as MultipleAnswer
                // Exclusive answers go through clearAnswers and then selectAnswer. Other answers
                // go through clearExclusiveAnswers and then toggleAnswer.
                if (answer.isExclusive) {
                    questionView.clearAnswers()
                    questionView.selectAnswer(answer)
                } else {
                    questionView.clearExclusiveAnswers(answer)
                    questionView.toggleAnswer(answer)
                }
            }
            else -> {
                val questionView = first as CommentAnswersQuestionView
                val answer = second as CommentAnswer
                val answersContainer = questionView.answersContainer
                val commentedAnswer = questionView.commentedAnswer
                // The previously commented answer's row is looked up first. Only when its comment
                // field exists is b() called and commentedAnswer reset, so a missing row or field
                // leaves commentedAnswer set.
                if (commentedAnswer != null) {
                    val commentedView = answersContainer.getChildAt(questionView.answers.indexOf(commentedAnswer))
                    val commentField: MicroTalsanoCommentField? =
                        commentedView?.findViewById(R.id.item_micro_multiple_comment_field)
                    if (commentField != null) {
                        commentField.b()
                        questionView.commentedAnswer = null
                    }
                }
                // The flag is flipped in place, so a second click on the same answer reverses the
                // first before the row is rebound.
                answer.isSelected = !answer.isSelected
                val answerView = answersContainer.getChildAt(questionView.answers.indexOf(answer))
                if (answerView != null) {
                    questionView.bindAnswer(answerView, answer)
                }
                // Called after the rebind with the toggled answer's id; it is skipped when no
                // callback is set.
                questionView.onAnswerToggled?.invoke(answer.id)
            }
        }
    }
}
