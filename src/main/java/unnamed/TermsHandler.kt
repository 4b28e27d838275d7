/*
 * Dispatches a one-argument callback on caseId. Each case casts target and the argument to the
 * types it expects and runs one behaviour, returning Unit or a computed value. The cases cover
 * pager snapping, forwarding screen actions to view models, descriptor labels, channel
 * cancellation, frame deltas, lazy-list building, paging-mediator state, dialog button wiring,
 * goal-state reducers, an in-app review request, settings actions and shadow-layer setup. A caseId
 * with no case of its own falls through to the shadow case. A wrong target or argument type fails
 * at the cast when invoked, not at construction.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.miretra.books.R

import java.util.Locale

import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Single-argument callback shared by many screens; [caseId] selects which behaviour runs
 * against [target].
 */
class TermsHandler(@JvmField val target: Any?, @JvmField val caseId: Byte) :
    Function1<Any?, Any?> {

    /**
     * Builds a case-21 handler with progress as target; updater is not kept.
     */
    constructor(updater: GoalsUpdater?, progress: GoalProgress) : this(progress, 21)

    /**
     * Builds a case-1 handler; settings is not kept.
     */
    constructor(dragHandler: PagerDragHandler, settings: DragSettings?) : this(dragHandler, 1)

    /**
     * The target is read once into a local so every case works from the same reference.
     */
    override fun invoke(o: Any?): Any? {
        val target = this.target
        return when (this.caseId.toInt()) {
            0 -> {
                val fragment = target as HostFragment
                // Ignores the argument and returns the resolved string.
                fragment.getString(R.string.payment_general_popular)
            }
            1 -> {
                val dragHandler = target as PagerDragHandler
                val floatValue = o as Float
                val pagerState = dragHandler.pagerState
                // Turns a drag distance into whole pages by dividing by the page span and
                // rounding, with ties going up. A zero span gives a delta of 0 instead of dividing
                // by zero; e.g. 250 over span 100 gives 3, and -250 gives -2.
                val pageDelta =
                    (if (pagerState.pageSpan() != 0) floatValue / pagerState.pageSpan() else 0.0f)
                        .roundToInt()
                // The new target is the current page plus the delta, passed through coercePage
                // before being stored.
                val page = pagerState.coercePage(
                    (pagerState.scrollPosition.currentPage as IntValueHolder).intValue() + pageDelta
                )
                pagerState.targetPage.setIntValue(page)
                Unit
            }
            2 -> {
                // Cases 2 to 10 differ only in fragment type: each forwards the action to that
                // fragment's view model.
                val fragment = target as FirstActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            3 -> {
                val fragment = target as SecondActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            4 -> {
                val fragment = target as ThirdActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            5 -> {
                val fragment = target as FourthActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            6 -> {
                val fragment = target as FifthActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            7 -> {
                val fragment = target as SixthActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            8 -> {
                val fragment = target as SeventhActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            9 -> {
                val fragment = target as EighthActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            10 -> {
                val fragment = target as NinthActionFragment
                val action = o as ScreenAction
                fragment.viewModel().onAction(action)
                Unit
            }
            11 -> {
                val descriptor = target as SerialDescriptor
                val index = o as Int
                // Produces a label such as "id: kotlin.Int" from the element name and its
                // descriptor's serial name.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            12 -> {
                val holder = target as ValueHolder
                val event = o as MotionEvent
                (holder.getValue() as MotionEventHandler).invoke(event)
                Unit
            }
            13 -> {
                val closer = target as ChannelCloser
                val cause = o as Throwable?
                if (cause != null) {
                    val exception = cause as? CancellationException
                        ?: CancellationException(cause.message ?: "Channel was cancelled", cause)
                    if (closer.closedState == null) {
                        closer.closedState = ClosedState(exception)
                        closer.channel.close()
                    }
                }
                Unit
            }
            14 -> {
                val tracker = target as FrameTimeTracker
                val time = o as Long
                // Returns the time since the previous call and stores the new time; e.g. last 1000
                // and now 1016 give 16.
                val delta = time - tracker.lastTime
                tracker.lastTime = time
                delta
            }
            15 -> {
                val list = target as IdentifiedItemList
                val index = o as Int
                (list.items.get(index) as IdentifiedItem).getId()
            }
            16 -> {
                val screen = target as ItemListScreen
                val scope = o as LazyListBuilder
                val items = screen.items
                val keySelector = ItemKeySelector(2)
                val size = items.size
                val keyProvider = IndexedKeyProvider(keySelector, items, 24)
                val contentType = IndexedContentType(items, 13)
                val content = IndexedItemContent(items)
                // Registers one entry per item, with per-index key, content-type and content
                // lambdas over the same list.
                scope.items(size, keyProvider, contentType, composableLambdaInstance(802480018, true, content))
                Unit
            }
            17 -> {
                (target as EventSink).send(o as SinkEvent)
                Unit
            }
            18 -> {
                val append = PageLoadType.APPEND
                val prepend = PageLoadType.PREPEND
                val result = target as MediatorSuccess
                val accessor = o as RemoteAccessState
                val refresh = PageLoadType.REFRESH
                // The refresh request is cleared first, whatever the result.
                accessor.clearPendingRequest(refresh)
                // At the end of pagination all three load types are completed and queued requests
                // dropped. Otherwise only prepend and append are unblocked, and refresh's block
                // state is left as it was.
                if (result.endOfPaginationReached) {
                    val blockState = RemoteBlockState.COMPLETED
                    accessor.setBlockState(refresh, blockState)
                    accessor.setBlockState(prepend, blockState)
                    accessor.setBlockState(append, blockState)
                    accessor.pendingRequests.clear()
                } else {
                    val blockState = RemoteBlockState.UNBLOCKED
                    accessor.setBlockState(prepend, blockState)
                    accessor.setBlockState(append, blockState)
                }
                accessor.setError(prepend, null)
                accessor.setError(append, null)
                // Returns whether another refresh is still pending after this one.
                accessor.pendingRefresh() != null
            }
            19 -> {
                val host = target as LeaveDialogHost
                val dialog = o as SheetDialog
                // Adjusts the dialog views, then wires the leave button to a click listener
                // holding both the host and the dialog.
                DialogUtils.adjustViews(dialog, R.id.space, R.id.btn_continue)
                val view = dialog.findViewById<View>(R.id.btn_leave)
                view?.setOnClickListener(DialogClickListener(host, dialog, 6))
                Unit
            }
            20 -> {
                val draft = target as GoalDraft
                val id = draft.id
                val setState = o as GoalsState
                // Puts the draft first and drops any entry with the same id, clearing the error;
                // e.g. goals [A, B] and a draft with B's id give [B, A].
                val goalStatuses = setState.goals.filterNot { it.id == id }
                setState.copy(
                    error = null,
                    goals = listOf(GoalEntry(id = id, draft = draft)) + goalStatuses
                )
            }
            21 -> {
                val status = target as GoalProgress
                val setState = o as GoalsState
                val updatedState = setState.copy(error = null)
                val stateStatuses = setState.goals
                // An existing goal with this id is reset in place, keeping its position; otherwise
                // a new entry goes first. The error is cleared either way.
                if (stateStatuses.any { it.id == status.id }) {
                    val id = status.id
                    val goalStatuses = updatedState.goals.map { goalStatus ->
                        if (goalStatus.id == id) {
                            goalStatus.copy(lastError = null, attempts = 0, inProgress = false)
                        } else {
                            goalStatus
                        }
                    }
                    // Returns from invoke directly, skipping the prepend below.
                    return updatedState.copy(goals = goalStatuses)
                }
                val id = status.id
                updatedState.copy(goals = listOf(GoalEntry(id = id, progress = status)) + stateStatuses)
            }
            22 -> {
                val host = target as GotItDialogHost
                val dialog = o as SheetDialog
                DialogUtils.adjustViews(dialog, R.id.space)
                val view = dialog.findViewById<View>(R.id.btn_got_it)
                view?.setOnClickListener(DialogClickListener(dialog, host, 7))
                Unit
            }
            23 -> {
                val fragment: HostFragment = target as ReviewPromptFragment
                when (o as ReviewPromptEvent) {
                    ReviewPromptEvent.REQUEST_REVIEW -> {
                        val context: Context = fragment.requireContext()
                        val applicationContext: Context? = context.applicationContext
                        // Uses the application context when there is one, falling back to the
                        // fragment's context.
                        val reviewContext = applicationContext ?: context
                        val reviewService = ReviewService(reviewContext)
                        val reviewManager = ReviewManagerImpl(reviewService)
                        val service = reviewManager.service as ReviewService
                        val logger = ReviewService.logger
                        logger.debug("requestInAppReview (%s)", service.packageName)
                        val connector = service.connector
                        val task: Task<Any>
                        // With no service connector the task fails at once with code -1, and the
                        // message carries a description only if that code has one. Otherwise the
                        // request is posted to the connector's handler and the task completes
                        // through the callback.
                        if (connector == null) {
                            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                PlayCoreLogger.error(
                                    logger.tag,
                                    "Play Store app is either not installed or not the official version"
                                )
                            }
                            val locale = Locale.getDefault()
                            val errorCode = -1
                            val descriptions = ReviewErrorCodes.descriptions
                            val message = String.format(
                                locale,
                                "Review Error(%d): %s",
                                errorCode,
                                if (!descriptions.containsKey(errorCode)) ""
                                else (descriptions.get(errorCode) as String) +
                                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                                    (ReviewErrorCodes.names.get(errorCode) as String) + ")"
                            )
                            val status = Status(-1, message, null, null)
                            task = Tasks.forException(ReviewFailure(status, 0))
                        } else {
                            val source = TaskCompletionSource<Any>()
                            val callback = RequestReviewCallback(service, source, source)
                            val request = ConnectedRequest(connector, source, source, callback)
                            connector.handler().post(request)
                            task = source.task
                        }
                        // The same completion listener handles both the immediate failure and the
                        // posted request.
                        task.addOnCompleteListener(ReviewFlowListener(fragment, reviewManager, 5))
                    }
                }
                Unit
            }
            24 -> {
                val controller = target as SyncController
                val request = o as SyncRequest
                BlockingRunner.run(SuspendTask(21, null, controller, request))
                Unit
            }
            25 -> {
                val slot = target as ValueSlot
                slot.value = o as SlotContent
                Unit
            }
            // Prints "(this)" when the element is the collection itself, so its string form does
            // not recurse into itself.
            26 -> if (o === target as StateCollection) "(this)" else o.toString()
            27 -> {
                val filter = target as KeyFilter
                val entry = o as PendingEntry
                if (filter.accepts(entry.key)) {
                    // Only entries whose key the filter accepts are disposed; the rest are left
                    // alone.
                    entry.dispose()
                }
                Unit
            }
            28 -> {
                val fragment = target as AccountSettingsFragment
                val action = o as SettingsAction
                when (action) {
                    is OpenLanguageSettings -> {
                        val activity = fragment.requireActivity()
                        // The per-app locale settings screen exists from API 33; older versions
                        // and a failed launch both show the same toast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            try {
                                val uri = Uri.fromParts("package", activity.packageName, null)
                                activity.startActivity(Intent("android.settings.APP_LOCALE_SETTINGS", uri))
                            } catch (e: Exception) {
                                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }
                    is CopyText -> {
                        val text = action.text
                        val context = fragment.getContext()
                        // A missing context or clipboard service skips the copy silently; the text
                        // is both the clip label and its content.
                        val systemService = context?.getSystemService("clipboard")
                        val manager = systemService as? ClipboardManager
                        manager?.setPrimaryClip(ClipData.newPlainText(text, text))
                    }
                    is LogOut -> {
                        // Log out and delete account act only through a dialog: each shows a
                        // layout and passes an action object to its setup.
                        val logOut = FragmentAction(fragment, 29)
                        DialogUtils.showDialog(fragment, R.layout.dialog_log_out, DialogSetup(logOut, 16))
                    }
                    is DeleteAccount -> {
                        val deleteAccount = FragmentItemAction(fragment, action, 25)
                        DialogUtils.showDialog(
                            fragment,
                            R.layout.dialog_cancel_before_deleting,
                            DialogBinder(deleteAccount, 28)
                        )
                    }
                }
                Unit
            }
            else -> {
                val spec = target as ShadowSpec
                val layer = o as LayerScope
                val elevation = spec.elevation
                // Elevation is scaled by the current density; e.g. 4 at density 2.5 gives 10.
                layer.setShadowElevation(layer.densityHolder.density() * elevation)
                layer.setShape(spec.shape)
                layer.setClip(spec.clip)
                layer.setAmbientShadowColor(spec.ambientColor)
                layer.setSpotShadowColor(spec.spotColor)
                Unit
            }
        }
    }
}
