/*
 * Each instance holds four untyped captured values and, when invoked, casts them and the argument
 * to the types its index case expects, so a mismatched value throws ClassCastException. The cases
 * adjust an animation value, set up a book sheet, start text input, drive a per-frame animation
 * clock, toggle player activity, build lazy plan content, step a decay, create a WebView, record
 * survey text answers and close a sheet. The secondary constructors only reorder arguments into
 * the primary slots, so which slot holds which value differs between cases. Case 2 returns a
 * DisposeResult and case 7 returns the WebView; the others return Unit.
 */
package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.miretra.books.R

/**
 * Shared implementation of several single-argument callbacks; [index] selects
 * which behavior runs and how the captured values are interpreted.
 */
class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val index: Byte,
) : Function1<Any?, Any?> {

    /**
     * Builds the case 4 callback, placing selectionState in second and onEvent in third to match
     * the casts in case 4.
     */
    constructor(
        playerHolder: PlayerHolder,
        onEvent: Function1<*, *>,
        selectionState: MutableState<Any?>,
        activeState: MutableState<Any?>,
    ) : this(playerHolder, selectionState, onEvent, activeState, 4)

    /**
     * Takes fourth before third in its parameter list and passes them to the primary constructor
     * in slot order.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        third: Function1<*, *>,
        index: Byte,
    ) : this(first, second, third, fourth, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        when (index.toInt()) {

            // Case 0 lets the controller adjust the event's value. If the adjusted target differs,
            // the controller's and the holder's value states are both set to it, the event is
            // stopped and clampedFlag becomes true.
            0 -> {
                val controller = first as AnimationController
                val stateHolder = second as AnimationStateHolder
                val onUpdate = third as Function1<AnimationController, Any?>?
                val clampedFlag = fourth as WaitingFlag
                val event = it as ChangeEvent
                AnimationHelpers.updateState(event, controller.animationState)
                val valueState = event.valueState
                val newTarget = controller.adjustTargetValue(valueState.value)
                if (newTarget != valueState.value) {
                    controller.animationState.valueState.value = newTarget
                    stateHolder.valueState.value = newTarget
                    // onUpdate runs in both branches, but in this branch it runs only after the
                    // new value is written, so it sees the adjusted target.
                    onUpdate?.invoke(controller)
                    event.stop()
                    clampedFlag.value = true
                } else {
                    onUpdate?.invoke(controller)
                }
                return Unit
            }

            // Case 1 fills a book sheet dialog: it loads the cover through the image loader, sets
            // the title and author, and wires the share, optional mark-finished and delete
            // buttons. Each view lookup is null-checked, so a view missing from the layout simply
            // skips that step.
            1 -> {
                val book = first as Value
                val onMarkFinished = second as Function0<*>?
                val onShare = third as Function0<*>?
                val onDelete = fourth as Function0<*>?
                val dialog = it as BookSheetDialog
                UiHelpers.configureSheet(dialog, R.id.space)

                dialog.findViewById<ImageView>(R.id.iv_book_cover)?.let { coverView ->
                    val cover = book.cover
                    val imageLoader = ImageLoaderProvider.imageLoader(coverView.context)
                    val request = ImageRequestBuilder(coverView.context)
                    request.data = cover
                    ImageViewBinder.bind(request, coverView)
                    imageLoader.enqueue(request.build())
                }
                dialog.findViewById<TextView>(R.id.tv_book_title)?.text = book.title
                dialog.findViewById<TextView>(R.id.tv_book_author)?.text = book.author
                dialog.findViewById<View>(R.id.btn_share)?.setOnClickListener(SheetButtonListener(onShare, dialog, 0))
                // The mark-finished button is made visible and wired only when a callback was
                // given; otherwise its visibility is left as the layout sets it.
                if (onMarkFinished != null) {
                    dialog.findViewById<View>(R.id.btn_mark_finished)?.let { button ->
                        button.visibility = View.VISIBLE
                        button.setOnClickListener(SheetButtonListener(onMarkFinished, dialog, 1))
                    }
                }
                dialog.findViewById<View>(R.id.btn_delete)?.setOnClickListener(SheetButtonListener(onDelete, dialog, 2))
                return Unit
            }

            // Case 2 starts an input session only while tutorState.isLoading() is true, and it
            // returns DisposeResult(1) either way.
            2 -> {
                val tutorState = first as TutorState
                val inputController = second as ViewHolderRef
                val inputValue = third as InputValue
                val inputOptions = fourth as InputOptions
                it as TextFieldScope
                if (tutorState.isLoading()) {
                    val processor = tutorState.editProcessor
                    val valueCallback = tutorState.valueCallback
                    val actionCallback = tutorState.actionCallback
                    // sessionHolder starts empty and is filled only after the session exists, so
                    // the callback passed to startInput can reach the session later even though
                    // the callback is created first.
                    val sessionHolder = ObjectHolder(0)
                    val callback = InputCallback(processor, valueCallback, sessionHolder, 3)
                    val service = inputController.service
                    service.startInput(inputValue, inputOptions, callback, actionCallback)
                    val session = InputSession(inputController, service)
                    // The same session is stored in three places: the controller's sessionRef,
                    // sessionHolder and tutorState.inputSession.
                    inputController.sessionRef.set(session)
                    sessionHolder.value = session
                    tutorState.inputSession = session
                }
                return DisposeResult(1)
            }

            // Case 3 runs once per frame with the frame time. A non-null PlaybackProgress in
            // clockState overrides that time as the play time.
            3 -> {
                val clockState = first as MutableState<Any?>
                val holder = second as AnimationSpecHolder
                val scale = third as FloatHolder
                val scope = fourth as CoroutineScope2
                val frameTime = it as Long
                val clockOverride = clockState.value as PlaybackProgress?
                val playTime = if (clockOverride != null) (clockOverride.value as Number).toLong() else frameTime
                val animations = holder.animations
                // Restart every animation when the clock starts or the duration scale changes.
                if (holder.startTime == Long.MIN_VALUE || scale.value != AnimationHelpers.durationScale(scope.context())) {
                    holder.startTime = frameTime
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as RunningAnimation).restartNeeded = true
                    }
                    scale.value = AnimationHelpers.durationScale(scope.context())
                }
                val currentScale = scale.value
                if (currentScale == 0.0f) {
                    // Animations are disabled: jump straight to the target values.
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val animation = content[i] as RunningAnimation
                        animation.valueState.value = animation.animation.targetValue
                        // restartNeeded stays true, so each animation takes a fresh offset once
                        // the scale becomes non-zero again.
                        animation.restartNeeded = true
                    }
                } else {
                    // Elapsed time is divided by the duration scale: play time 1000, start 200 and
                    // scale 2.0 give (1000 - 200) / 2.0 = 400.
                    val elapsed = ((playTime - holder.startTime) / currentScale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = content[i] as RunningAnimation
                        var finished = animation.finished
                        if (!finished) {
                            animation.tracker.activeState.value = false
                            if (animation.restartNeeded) {
                                animation.restartNeeded = false
                                // A restarted animation measures from the current elapsed value,
                                // so with elapsed 400 its offset becomes 400 and it is sampled at
                                // time 0.
                                animation.offset = elapsed
                            }
                            val remaining = elapsed - animation.offset
                            animation.valueState.value = animation.animation.valueAt(remaining)
                            finished = animation.animation.isFinishedAt(remaining)
                            animation.finished = finished
                        }
                        // Finished animations are skipped but still count toward allFinished, so
                        // runningState turns false only when every animation in the list is done.
                        if (!finished) allFinished = false
                    }
                    holder.runningState.value = !allFinished
                }
                return Unit
            }

            // Case 4: on activation, the player, if present, gets signalEos(true) and onEvent
            // receives the current selection; activeState takes the new flag in both cases.
            4 -> {
                val playerHolder = first as PlayerHolder
                val onEvent = third as Function1<PlayerEvent, Any?>
                val selectionState = second as MutableState<Any?>
                val activeState = fourth as MutableState<Any?>
                val active = it as Boolean
                if (active) {
                    playerHolder.player?.signalEos(true)
                    onEvent.invoke(PlayerEvent(selectionState.value as PlayerData))
                }
                activeState.value = active
                return Unit
            }

            // Case 5 adds the plan's lazy list content in this order: title, then flails and
            // learningItems only when non-empty, then sections, modes, and finally steps or item
            // rows.
            5 -> {
                val plan = first as PlanContent
                val planHolder = second as PlanHolder
                val items = fourth as List<*>?
                val onAction = third as Function1<*, *>
                val scope = it as ComposeScope
                val titleContent = PointCheckBoxLambda(plan, items, 7)
                ComposeScope.item(scope, "title", ComposableContent(-1946675950, true, titleContent))
                if (plan.flails.isNotEmpty()) {
                    val section = PlanSectionLambda(plan, 0)
                    ComposeScope.item(scope, "flails", ComposableContent(472264023, true, section))
                }
                if (plan.learningItems.isNotEmpty()) {
                    val section = PlanSectionLambda(plan, 1)
                    ComposeScope.item(scope, "learningItems", ComposableContent(18262784, true, section))
                }
                UiHelpers.addSections(scope, plan.sections, planHolder, CallbackLambda(onAction, 13))
                val modes = ListCallbackLambda(items, onAction, 0)
                ComposeScope.item(scope, "modes", ComposableContent(-1005744133, true, modes))
                // Without items, the steps header and the steps are shown. With items, they are
                // laid out two per row, so five items give rows of 2, 2 and 1.
                if (items == null) {
                    ComposeScope.item(scope, "stepsTop", PlanSingletons.stepsTopContent)
                    UiHelpers.addSteps(scope, plan, onAction)
                } else {
                    val rows = items.chunked(2)
                    val keyMapper = ComposeMapper(29)
                    val size = rows.size
                    val keys = ComposeGrouper(keyMapper, rows, 19)
                    val types = ComposeKey(rows, 1)
                    val rowContent = RowsLambda(rows, onAction, 0)
                    scope.items(size, keys, types, ComposableContent(802480018, true, rowContent))
                }
                return Unit
            }

            // Case 6 passes decayHolder the change since the last consumed value: a value of 30
            // with 10 already consumed gives a delta of 20.
            6 -> {
                val consumed = first as FloatHolder
                val decayHolder = second as DecayHolder
                val bounds = third as DecayBounds
                val stopCondition = fourth as StopCondition
                val event = it as ChangeEvent
                val delta = (event.valueState.value as Number).toFloat() - consumed.value
                if (!MathHelpers.isNegligible(delta)) {
                    // Stop as soon as part of the delta could not be consumed.
                    if (!MathHelpers.isNegligible(delta - decayHolder.consume(bounds, delta))) {
                        event.stop()
                        return Unit
                    }
                    // consumed moves forward only after the full delta was taken; a partial
                    // consume returns early above and leaves consumed unchanged.
                    consumed.value += delta
                }
                // stopCondition is checked even when the delta was negligible, so the event can
                // stop on a consumed value that was already reached.
                if (stopCondition.invoke(consumed.value) as Boolean) {
                    event.stop()
                }
                return Unit
            }

            // Case 7 builds a WebView with DOM storage and JavaScript enabled, attaches a
            // WebClient that shares loadingState and both callbacks, starts loading url and
            // returns the view.
            7 -> {
                val url = first as String
                val loadingState = second as MutableState<Any?>
                val onPageCallback = fourth as Function0<*>
                val onUrlCallback = third as Function1<*, *>
                val context = it as Context
                val webView = WebView(context)
                val sessionHolder = ObjectHolder(0)
                val firstLoad = WaitingFlag(0)
                firstLoad.value = true
                webView.settings.domStorageEnabled = true
                webView.settings.javaScriptEnabled = true
                webView.webViewClient = WebClient(sessionHolder, loadingState, firstLoad, onPageCallback, url, onUrlCallback)
                webView.loadUrl(url)
                return webView
            }

            // Case 8 stores the trimmed text as the question's answer; blank or whitespace-only
            // input removes any existing answer instead. The whole map is then passed on through
            // collectAnswers.
            8 -> {
                val answers = first as AnswerMap
                val question = second as Question2
                val onAnswersChanged = third as Function1<*, *>
                val survey = fourth as SurveyModel
                val input = it as String
                val text = input.trim()
                val questionId = question.id

                if (text.isEmpty()) {
                    answers.remove(questionId)
                } else {
                    answers.put(questionId, OptionItem(2, questionId, null, text))
                }
                AppUtils2.collectAnswers(onAnswersChanged, survey, answers)
                return Unit
            }

            else -> {
                // The last case always calls onClose and removes entry from the controller. The
                // sheet is closed only when shouldClose is absent or returns true.
                val onClose = first as Function0<*>
                val shouldClose = second as Function0<*>?
                val controller = third as ScreenController
                val entry = fourth as ScreenEntry
                val sheet = it as ClosableSheet
                onClose.invoke()
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    sheet.close()
                }
                controller.remove(entry)
                return Unit
            }
        }
    }
}
