/*
 * Dispatches a single argument to a receiver chosen by kind, casting both to the types each case
 * expects, and returns Unit from every case. Most cases pass the argument to a view model's action
 * or event handler. Other cases store survey answers and notify a listener, animate a survey point
 * image, or call R on an el3 instance under its lock. Pager, picker and feed actions are handled
 * inline. Any kind outside 0 to 28 falls through to the feed-action branch, and a receiver or
 * argument of the wrong type fails with ClassCastException.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.miretra.books.R
import com.talsano.surveys.presentation.widget.MicroSurveyPointImage
import kotlinx.coroutines.flow.update

/**
 * Bound function reference whose target is chosen by [kind].
 */
class ViewStateDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Byte
) : qe5(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * kind is fixed at construction, so a given instance always takes the same branch.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                (receiver as ItemsViewModel).onItemsChanged(obj as List<*>)
                return Unit
            }
            1 -> {
                (receiver as CollectionViewModel).onAction(obj as CollectionAction)
                return Unit
            }
            2 -> {
                (receiver as CollectionEditorViewModel).onAction(obj as CollectionEditorAction)
                return Unit
            }
            3 -> {
                (receiver as ContentViewModel).onAction(obj as ContentAction)
                return Unit
            }
            4 -> {
                val answer = obj as String
                val holder = receiver as TextAnswerHolder
                // The answer is stored before the optional listener runs, so a listener that reads
                // answer back sees the new value. Cases 5 and 7 to 10 keep the same order for
                // their holder types.
                holder.answer = answer
                holder.onAnswerChanged?.invoke(answer)
                return Unit
            }
            5 -> {
                val answer = obj as String
                val holder = receiver as CommentAnswerHolder
                holder.answer = answer
                holder.onAnswerChanged?.invoke(answer)
                return Unit
            }
            6 -> {
                val selected = obj as Boolean
                val pointImage = receiver as MicroSurveyPointImage
                // target starts as b and is swapped for c when unselected, so the view made
                // visible is always the one whose height gets animated.
                var target = pointImage.b
                val placeholder = pointImage.d
                placeholder.clearAnimation()
                val unselected = pointImage.c
                // Exactly one of c and b is visible afterwards: true shows b and hides c, false
                // shows c and hides b, and d is hidden in both cases.
                unselected.visibility = if (!selected) View.VISIBLE else View.GONE
                target.visibility = if (!selected) View.GONE else View.VISIBLE
                placeholder.visibility = View.GONE
                if (!selected) {
                    target = unselected
                }
                val container = pointImage.a
                // measuredHeight is only meaningful once the view has been laid out and has no
                // pending layout request, so the animation starts here only in that state.
                if (target.isLaidOut && !target.isLayoutRequested) {
                    // The animation starts from the fixed container-height dimension, not from the
                    // container's current height, and runs for 300 ms to the target's measured
                    // height.
                    val animator = ValueAnimator.ofInt(
                        container.resources.getDimensionPixelSize(R.dimen.talsano_micro_survey_point_image_container_height),
                        target.measuredHeight
                    )
                    animator.duration = 300L
                    animator.addUpdateListener(ContainerHeightUpdateListener(container, 4.toByte()))
                    animator.start()
                } else {
                    // Animate once the target view has been measured.
                    target.addOnLayoutChangeListener(PointImageLayoutListener(target, container))
                }
                return Unit
            }
            7 -> {
                val answer = obj as String
                val holder = receiver as ChoiceAnswerHolder
                holder.answer = answer
                holder.onAnswerChanged?.invoke(answer)
                return Unit
            }
            8 -> {
                val answer = obj as String
                val holder = receiver as RatingAnswerHolder
                holder.answer = answer
                holder.onAnswerChanged?.invoke(answer)
                return Unit
            }
            9 -> {
                val answer = obj as String
                val holder = receiver as ScaleAnswerHolder
                holder.answer = answer
                holder.onAnswerChanged?.invoke(answer)
                return Unit
            }
            10 -> {
                val answer = obj as String
                val holder = receiver as NpsAnswerHolder
                holder.answer = answer
                holder.onAnswerChanged?.invoke(answer)
                return Unit
            }
            11 -> {
                val book = obj as BookInfo
                val viewModel = receiver as BookListViewModel
                val destination = BookDestination(book)
                val navigationContext = NavigationContext(viewModel.screenContext)
                // indexOf uses equals and returns the first match. A book found at index 2 sets
                // position to 2, while -1 leaves the navigation context without a position.
                val index = viewModel.books.items.value.indexOf(book)
                if (index != -1) {
                    navigationContext.update(position = index)
                }
                viewModel.openBook(navigationContext, destination)
                return Unit
            }
            12 -> {
                (receiver as NotesViewModel).onAction(obj as NotesAction)
                return Unit
            }
            13 -> {
                // Accepting any Number and calling toInt truncates fractions, so 4.7f becomes 4.
                // Cases 15 and 16 convert their argument the same way.
                val rating = (obj as Number).toInt()
                (receiver as RatingViewModel).onRatingSelected(rating)
                return Unit
            }
            14 -> {
                val action = obj as DestinationPickerAction
                val viewModel = receiver as DestinationPickerViewModel
                val state = viewModel.state
                // Selection replaces only the last field of DestinationPickerContent, and in any
                // other state the current value is returned unchanged. update re-runs the lambda
                // if the state changes concurrently.
                when (action) {
                    is DestinationSelected -> state.update { current ->
                        if (current is DestinationPickerContent) {
                            DestinationPickerContent(current.primary, current.secondary, action.destination)
                        } else {
                            current
                        }
                    }
                    DestinationConfirmed -> {
                        // Confirmation reads one snapshot and navigates to its selected value only
                        // when that snapshot is content; otherwise the action is dropped.
                        val content = state.value as? DestinationPickerContent
                        if (content != null) {
                            viewModel.navigate(content.selected)
                        }
                    }
                    DestinationPickerClosed -> viewModel.close()
                    is DestinationPickerItemClicked -> viewModel.onItemClick(action.item)
                    DestinationSkipped -> viewModel.skip()
                    DestinationBackPressed -> viewModel.back()
                }
                return Unit
            }
            15 -> {
                val rating = (obj as Number).toInt()
                (receiver as PostRatingViewModel).onRatingSelected(rating)
                return Unit
            }
            16 -> {
                val rating = (obj as Number).toInt()
                (receiver as ReviewRatingViewModel).onRatingSelected(rating)
                return Unit
            }
            17 -> {
                (receiver as StatisticsViewModel).onEvent(obj as ScreenEvent)
                return Unit
            }
            18 -> {
                val action = obj as OptionPickerAction
                val viewModel = receiver as OptionPickerViewModel
                val state = viewModel.state
                // Follows the same pattern as case 14, with a third content field carried over
                // unchanged.
                when (action) {
                    is OptionSelected -> state.update { current ->
                        if (current is OptionPickerContent) {
                            OptionPickerContent(current.primary, current.secondary, current.tertiary, action.option)
                        } else {
                            current
                        }
                    }
                    OptionConfirmed -> {
                        val content = state.value as? OptionPickerContent
                        if (content != null) {
                            viewModel.navigate(content.selected)
                        }
                    }
                    OptionPickerClosed -> viewModel.close()
                    OptionSkipped -> viewModel.skip()
                    OptionBackPressed -> viewModel.back()
                }
                return Unit
            }
            19 -> {
                (receiver as SummaryViewModel).onEvent(obj as ScreenEvent)
                return Unit
            }
            20 -> {
                val action = obj as PagerAction
                val viewModel = receiver as PagerViewModel
                // Both forward actions call goNext and differ only in the source string passed.
                when (action) {
                    NextClicked -> viewModel.goNext("next")
                    EmptyAreaClicked -> viewModel.goNext("empty_area")
                    PreviousClicked -> {
                        // One snapshot of state supplies the lock flag, the position and the
                        // current page, so all three checks see the same state.
                        val state = viewModel.state.value
                        val locked = state.isLocked
                        val position = state.position
                        if (!locked && state.canGoBack()) {
                            val screenContext = viewModel.screenContext
                            // The logged page number is 1-based while positions are 0-based: at
                            // position 3 the event reports page 4 and openPage receives 2.
                            val pageNumber = position + 1
                            val page = state.currentPage()
                            // Nothing is logged or opened when currentPage returns null, even if
                            // going back is otherwise allowed.
                            if (page != null) {
                                EventLogger.log(PageBackEvent(screenContext, pageNumber, page), viewModel.analytics)
                                viewModel.openPage(position - 1)
                            }
                        }
                    }
                }
                return Unit
            }
            21 -> {
                (receiver as SettingsViewModel).onAction(obj as SettingsAction)
                return Unit
            }
            22 -> {
                (receiver as SheetViewModel).onAction(obj as SheetAction)
                return Unit
            }
            23 -> {
                val maxId = (obj as Number).toLong()
                val database = receiver as el3
                // Holding the receiver's monitor serializes this call with other blocks
                // synchronized on the same el3 instance. toLong lets any Number serve as the id.
                synchronized(database) {
                    database.R(maxId, "events")
                }
                return Unit
            }
            24 -> {
                val maxId = (obj as Number).toLong()
                val database = receiver as el3
                synchronized(database) {
                    database.R(maxId, "identifys")
                }
                return Unit
            }
            25 -> {
                val maxId = (obj as Number).toLong()
                val database = receiver as el3
                synchronized(database) {
                    // Unlike cases 23 and 24, the call for "identify_interceptor" runs only when d
                    // is at least 4, and that check is made while the lock is held.
                    if (database.d >= 4) {
                        database.R(maxId, "identify_interceptor")
                    }
                }
                return Unit
            }
            26 -> {
                (receiver as ShareViewModel).onAction(obj as ShareAction)
                return Unit
            }
            27 -> {
                val link = obj as String
                val viewModel = receiver as LinkViewModel
                val screenContext = viewModel.screenContext
                // The event is logged before open is called, and it uses the same screenContext
                // that is passed to open.
                EventLogger.log(ContextEvent(screenContext, 11.toByte()), viewModel.tracker)
                viewModel.open(screenContext, LinkDestination(link))
                return Unit
            }
            28 -> {
                val feedTab = obj as FeedTab
                val viewModel = receiver as FeedViewModel
                val selectedTab = viewModel.selectedTab
                // The identity comparison means that reselecting the current tab instance logs
                // nothing and leaves selectedTab untouched. A different instance is logged first
                // and then stored.
                if (feedTab !== selectedTab.value) {
                    EventLogger.log(TabSelectedEvent(viewModel.screenContext, feedTab), viewModel.analytics)
                    selectedTab.update { feedTab }
                }
                return Unit
            }
            else -> {
                val action = obj as FeedAction
                val viewModel = receiver as FeedViewModel
                val cardDelegate = viewModel.cardDelegate
                val bannerDelegate = viewModel.bannerDelegate
                val hintDelegate = viewModel.hintDelegate
                val listDelegate = viewModel.listDelegate
                val promoDelegate = viewModel.promoDelegate
                // Clicks go directly to the delegate for their type. The two immersive actions are
                // handled here because they depend on the blocking status and the pending item.
                when (action) {
                    is ImmersiveShown -> {
                        // While the feed is blocked the immersive item is kept until it can be shown.
                        if (viewModel.content.status.state.value is BlockingStatus) {
                            // A later ImmersiveShown during blocking overwrites the pending one,
                            // so only the most recent is kept.
                            viewModel.pendingShown = action
                        } else {
                            viewModel.showImmersive(action.item, action.source)
                        }
                    }
                    is ImmersiveDismissed -> {
                        val pendingId = viewModel.pendingShown?.item?.id
                        val dismissed = action.item
                        // Dismissing the pending item only clears it; neither the delegates nor
                        // onImmersiveDismissed are called for it.
                        if (pendingId == dismissed.id) {
                            viewModel.pendingShown = null
                        } else {
                            when (dismissed) {
                                // Cards need no dismissal handling.
                                is CardImmersiveAction -> {}
                                is BannerImmersiveAction -> bannerDelegate.onBannerDismissed(dismissed)
                                is HintImmersiveAction -> hintDelegate.onHintDismissed(dismissed)
                                is ListImmersiveAction -> listDelegate.onListDismissed(dismissed)
                                is PromoImmersiveAction -> promoDelegate.onDismissed(dismissed)
                                else -> {}
                            }
                            // Every other dismissal, including cards and unmatched action types,
                            // reaches onImmersiveDismissed after any type-specific delegate call.
                            viewModel.onImmersiveDismissed(dismissed.id)
                        }
                    }
                    is CardClick -> cardDelegate.onClick(action)
                    is BannerClick -> bannerDelegate.onBannerClick(action)
                    is HintClick -> hintDelegate.onHintClick(action)
                    is ListClick -> listDelegate.onListClick(action)
                    is PromoClick -> promoDelegate.onClick(action)
                }
                return Unit
            }
        }
    }
}
