/*
 * Bundles many unrelated callbacks into one zero-argument function object. It stores two untyped
 * arguments and a kind byte, and invoke casts the arguments to the types that kind expects before
 * running the matching branch. Kinds 0–4, 11, 14, 17 and 18 run event handlers or update views,
 * 5–9 post survey API requests, 10, 13, 15 and 19 compute values, and 12 and 16 handle tapped text
 * and links. Every other kind runs the vocabulary branch. Nothing checks the pairing up front, so
 * arguments of the wrong type for a kind fail with ClassCastException only when invoke runs.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.TextView
import com.talsano.surveys.presentation.widget.MicroDisclaimerView
import feature.book_reader.text.widgets.SummaryContent
import java.net.URI
import java.util.Objects
import kotlin.Pair
import kotlin.math.abs
import project.analytics.events.HeadwayContext

/**
 * The meaning and required type of arg1 and arg2 depend entirely on kind.
 */
class DeferredAction(
    val arg1: Any?,
    val arg2: Any?,
    val kind: Byte,
) : () -> Any? {

    /**
     * Builds the link-handling action by storing delegate and opener as arg1 and arg2 under kind
     * 16.
     */
    constructor(owner: LinkHandlerScope, delegate: TaggedRange, opener: ContextUriOpener) : this(delegate, opener, 16)

    /**
     * Branches that only act return Unit, while kinds 5–10, 13, 15 and 19 return a response,
     * number, packed offset or null for the caller to use.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            // Wraps the banner in BannerClicked and passes it to the stored click callback, and
            // the callback's own result is dropped.
            @Suppress("UNCHECKED_CAST")
            val click = arg1 as (BannerClicked) -> Any?
            click(BannerClicked(arg2 as Banner))
            Unit
        }
        1 -> {
            val summaryContent = arg1 as SummaryContent
            val clickSegment = arg2 as SummarySegment
            // Reports a CLICK on the stored segment to the content's onSegment listener.
            summaryContent.listeners.onSegment.invoke(SegmentEvent.CLICK, clickSegment)
            Unit
        }
        2 -> {
            val adapter = arg1 as DisclaimerAdapter
            val view = arg2 as MicroDisclaimerView
            // When onConsentChanged is null nothing is notified; otherwise it receives the current
            // isChecked value.
            adapter.onConsentChanged?.invoke(view.c.isChecked)
            Unit
        }
        3 -> {
            val fragment = arg1 as SurveyPointFragment
            val controller = arg2 as SurveyController
            // Answers are collected from the controller at click time, so the page view receives
            // whatever is selected at that moment.
            fragment.getSurveyPageView().submitAnswers(controller.collectAnswers())
            Unit
        }
        4 -> {
            val controller = arg1 as SurveyController
            val holder = arg2 as SurveyPointRow
            val pageState = controller.settings as PageState
            var unanswered = false
            // Auto-submit is considered only when at most one answer exists and the question is
            // marked auto-submit, and then only if no disclaimer requires consent.
            if ((controller.answers as ArrayList<*>).size <= 1 && holder.question().isAutoSubmit()) {
                val q = controller.disclaimer as DisclaimerSettings?
                if (q == null || !q.requiresConsent) {
                    // With checkAnswered set, a question whose id is not yet in answeredIds counts
                    // as unanswered.
                    if (pageState.checkAnswered) {
                        val surveyContext = controller.surveyContext as SurveyContext
                        unanswered = holder.question().id !in surveyContext.state.answeredIds
                    }
                    // Submits when the page has no submit button, or when it has one but this
                    // question was unanswered; for example, hasSubmitButton true with
                    // checkAnswered false never submits here.
                    if (!pageState.hasSubmitButton || unanswered) {
                        controller.submit()
                    }
                }
            }
            Unit
        }
        5 -> {
            val store = arg1 as SurveyDataStore
            val body = arg2 as VerifyUserRequest
            val access = store.config as PairAccess
            val repo = access.repository as RepositoryRef
            // Kinds 5–9 share one pattern: the path template, still holding {workspaceKey}, goes
            // to resolve together with the base URL, the body is encoded with its own serializer,
            // and a POST is executed.
            val uri = URI(repo.resolve(repo.baseUrl as String, "contacts/workspaces/{workspaceKey}/verify_user"))
            val codec = access.codec as JsonCodec
            val requestBody = codec.json.encode(VerifyUserRequest.serializer(), body)
            (store.executor as RequestExecutor).execute(ApiRequest(uri, "POST", requestBody))
        }
        6 -> {
            val store = arg1 as SurveyDataStore
            val body = arg2 as TargetingRequest
            val access = store.config as PairAccess
            val repo = access.repository as RepositoryRef
            val uri = URI(repo.resolve(repo.baseUrl as String, "contacts/workspaces/{workspaceKey}/targeting"))
            val codec = access.codec as JsonCodec
            val requestBody = codec.json.encode(TargetingRequest.serializer(), body)
            val json = (store.executor as RequestExecutor).execute(ApiRequest(uri, "POST", requestBody))
            // A null response is reported and turned into null instead of being decoded, and a
            // non-null one is decoded with responseCodec rather than the request codec.
            if (json != null) {
                val helper = store.responseCodec as JsonCodec
                helper.json.decode(json, BackendTargetingResult.serializer())
            } else {
                SerializationHelper.report("Failed to check backend targeting: empty API response")
                null
            }
        }
        7 -> {
            val store = arg1 as SurveyDataStore
            val command = arg2 as SurveyInteractionsRequest
            val access = store.config as PairAccess
            val repo = access.repository as RepositoryRef
            val uri = URI(repo.resolve(repo.baseUrl as String, "contacts/workspaces/{workspaceKey}/survey_interactions"))
            val codec = access.codec as JsonCodec
            val requestBody = codec.json.encode(SurveyInteractionsRequest.serializer(), command)
            (store.executor as RequestExecutor).execute(ApiRequest(uri, "POST", requestBody))
        }
        8 -> {
            val store = arg1 as SurveyDataStore
            val body = arg2 as UserAttributesRequest
            val access = store.config as PairAccess
            val repo = access.repository as RepositoryRef
            val uri = URI(repo.resolve(repo.baseUrl as String, "contacts/workspaces/{workspaceKey}/user_attributes"))
            val codec = access.codec as JsonCodec
            val requestBody = codec.json.encode(UserAttributesRequest.serializer(), body)
            (store.executor as RequestExecutor).execute(ApiRequest(uri, "POST", requestBody))
        }
        9 -> {
            val store = arg1 as SurveyDataStore
            val body = arg2 as UserEventsRequest
            val access = store.config as PairAccess
            val repo = access.repository as RepositoryRef
            val uri = URI(repo.resolve(repo.baseUrl as String, "contacts/workspaces/{workspaceKey}/user_events"))
            val codec = access.codec as JsonCodec
            val requestBody = codec.json.encode(UserEventsRequest.serializer(), body)
            (store.executor as RequestExecutor).execute(ApiRequest(uri, "POST", requestBody))
        }
        10 -> {
            val source = arg1 as IntrinsicSizeSource
            val constraints = arg2 as Timeline2
            val measured = source.measure(constraints)
            // Returns the measured value scaled by 1.2, so 10 becomes 12.
            measured * 1.2f
        }
        11 -> {
            val holder = arg1 as ContinueReadingModel
            val resolution = arg2 as Pair<*, *>
            // Book and progress are read from the normalized pair, and only the progress position
            // goes into the request.
            val selection = resolution.normalized()
            val bookRef = selection.book()
            val positionRef = selection.progress()
            val request = ContinueReadingRequest(bookRef, positionRef.position())
            holder.track(HeadwayContext.CONTINUE_READING, request)
            Unit
        }
        12 -> {
            val actionContext = arg1 as Context
            val classification = arg2 as TextClassification
            val tag = classification.text
            // The request code is the hash of the classified text, or 0 when there is no text.
            // Because of FLAG_UPDATE_CURRENT, texts with the same hash and an equivalent intent
            // share one PendingIntent whose extras are updated.
            val pendingIntent = PendingIntent.getActivity(
                actionContext,
                tag?.hashCode() ?: 0,
                classification.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // From API 34 the send carries ActivityOptions whose background-start mode is set
            // through PendingIntentOptions, with a separate call for API 36 and up; older versions
            // send without options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    val options = ActivityOptions.makeBasic()
                    if (Build.VERSION.SDK_INT >= 36) {
                        PendingIntentOptions.applyBackgroundStartMode(options)
                    } else {
                        PendingIntentOptions.applyLegacyBackgroundStartMode(options)
                    }
                    pendingIntent.send(options.toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Objects.toString(pendingIntent)
                    e.toString()
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        13 -> {
            val element = arg1 as DirectionalNode
            val fallback = arg2 as ErrorInfo
            // The controller is reset before the factor and value are computed.
            element.controller.reset()
            // The factor is 1 only for an attached element whose read direction is reversed;
            // otherwise it is 2.
            val initialSign = if (element.isAttached &&
                (CompositionReader.read(element, CompositionValues.direction) as DirectionInfo).isReversed()
            ) {
                1
            } else {
                2
            }
            // Returns the factor times the current value and stores the value's negation, so
            // successive calls alternate sign: value 3, not reversed, returns 6 and leaves -3.
            val delta = fallback.value
            val turn = delta * -1
            fallback.value = turn
            initialSign * delta
        }
        14 -> {
            val source = arg1 as DataSource
            val current = arg2 as ViewModelState
            // Invalidation runs only when refresh is not skipped and the node is attached.
            if (!source.skipRefresh) {
                val gate = current.delegate
                if (gate.isAttached) {
                    NodeUpdates.invalidate(gate.node)
                }
            }
            Unit
        }
        15 -> {
            val handler = arg1 as TextSelectionController
            // The size is packed, and its high 32 bits, read as an Int, give the distance
            // threshold used below.
            val sizePacked = ((arg2 as StateHolder).value as PixelSize).packed
            val value = handler.dragPosition()
            // Both halves are NaN floats: no position.
            var result = 9205357640488583168L
            // Any missing piece keeps the no-position result: no drag position, empty text, no
            // dragged handle, no field state, no layout or no text.
            if (value != null) {
                val previous = value.packed
                val text = handler.transformedText()
                if (text != null && text.text.length != 0) {
                    val mode = handler.draggingHandle.value as DragHandle?
                    if (mode != null) {
                        val index = when (mode) {
                            // Cursor and SelectionStart take the high half of the packed
                            // selection, and SelectionEnd takes the low half.
                            DragHandle.Cursor, DragHandle.SelectionStart -> handler.textValue().selection shr 32
                            DragHandle.SelectionEnd -> handler.textValue().selection and 0xffffffffL
                        }.toInt()
                        val state = handler.fieldState
                        if (state != null) {
                            val layout = state.layoutResult()
                            if (layout != null) {
                                val currentState = handler.fieldState
                                if (currentState != null) {
                                    val characters = currentState.textDelegate.text
                                    if (characters != null) {
                                        // The index is mapped into transformed text and clamped to
                                        // 0..length so that lineForOffset receives a valid offset.
                                        val transformedIndex = handler.offsetMapping.toTransformed(index)
                                        val characterIndex = NumberClamp.clampInt(transformedIndex, 0, characters.text.length)
                                        // The x of the mapped drag position, taken from the float
                                        // bits in the high half, is clamped between the line's
                                        // left and right edges in either order.
                                        val currentScale = Float.fromBits((layout.mapPosition(previous) shr 32).toInt())
                                        val textLayout = layout.textLayout
                                        val paragraph = textLayout.lines
                                        val direction = paragraph.lineForOffset(characterIndex)
                                        val leftEdge = textLayout.lineLeft(direction)
                                        val rightEdge = textLayout.lineRight(direction)
                                        val clampedScale = NumberClamp.clampFloat(
                                            currentScale,
                                            minOf(leftEdge, rightEdge),
                                            maxOf(leftEdge, rightEdge),
                                        )
                                        // A point is produced when the size is zero or when
                                        // clamping moved x by no more than half the high half,
                                        // using integer division. For example, with a line
                                        // spanning 10..50, x at 60 and a high half of 30, x clamps
                                        // to 50, the distance of 10 is within 15, and x 50 is
                                        // returned.
                                        if (PixelSize.equalsPacked(sizePacked, 0L) ||
                                            !(abs(currentScale - clampedScale) > (sizePacked shr 32).toInt() / 2)
                                        ) {
                                            val top = paragraph.lineTop(direction)
                                            // y is the midpoint between the line's top and bottom.
                                            val verticalCenter = (paragraph.lineBottom(direction) - top) / 2.0f + top
                                            // x in the high 32 bits, y in the low 32 bits
                                            result = (clampedScale.toRawBits().toLong() shl 32) or
                                                (verticalCenter.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            PackedOffset(result)
        }
        16 -> {
            val delegate = arg1 as TaggedRange
            val handler = arg2 as ContextUriOpener
            // A UrlLink opens with ACTION_VIEW. A missing activity is rethrown as
            // IllegalArgumentException and then caught by the outer handler, so neither escapes
            // this branch.
            val target = delegate.item as LinkTarget
            if (target is UrlLink) {
                try {
                    val url = target.url
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        handler.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        throw IllegalArgumentException("Can't open " + url + ".", e)
                    }
                } catch (e: IllegalArgumentException) {
                    // Ignore failures raised while opening the URL.
                }
            } else if (target is ClickableLink) {
                val ref = target.listener
                // A ClickableLink without a listener does nothing; otherwise its callback receives
                // the listener's tag.
                if (ref != null) {
                    @Suppress("UNCHECKED_CAST")
                    val lambda = ref.callback as (String) -> Any?
                    val key = ref.tag as String
                    lambda(key)
                }
            }
            Unit
        }
        17 -> {
            val helper = arg1 as OverlayController
            val request = arg2 as OverlayRequest
            val placement = request.isHidden
            val target = helper.overlayView as OverlayView
            // Hides when the request is hidden and otherwise shows with its anchor and content. In
            // both cases OverlayTask is then posted to the view's message queue, so it runs after
            // this call returns.
            if (placement) {
                target.hide()
            } else {
                target.show(request.anchor(), request.content())
            }
            target.post(OverlayTask(helper, 23))
            Unit
        }
        18 -> {
            val footer = arg1 as TextView
            footer.text = arg2 as CharSequence
            // Starts fully transparent and visible, then fades to opaque over 200 ms.
            footer.alpha = 0f
            footer.visibility = View.VISIBLE
            footer.animate().alpha(1f).setDuration(200L).withEndAction(ViewEndAction(10))
            Unit
        }
        19 -> {
            val session = arg1 as ReadingSession
            val mapping = arg2 as BookMapping
            // Reads one snapshot and one mode so the text and the ranges below all come from the
            // same state.
            val snapshot = session.state.snapshot()
            val mode = session.mappingMode.value
            val pc = IntRangeSet(1)
            var anyReplacement = false
            val builder = StringBuilder()
            var raw = 0
            // Walks by code point so that surrogate pairs are copied whole.
            while (raw < snapshot.text.length) {
                val codePoint = Character.codePointAt(snapshot, raw)
                // Line feeds become spaces, carriage returns become zero-width no-break spaces.
                val safe = when (codePoint) {
                    10 -> ' '.code
                    13 -> '\uFEFF'.code
                    else -> codePoint
                }
                val charCount = Character.charCount(codePoint)
                // Each replacement records its start in the new text, the end using the original
                // char count, and the replacement's length. For example, "a\nb" records start 1,
                // end 2 and size 1, and yields "a b".
                if (safe != codePoint) {
                    val size = Character.charCount(safe)
                    pc.recordChange(
                        builder.length,
                        builder.length + charCount,
                        size,
                    )
                    anyReplacement = true
                }
                builder.appendCodePoint(safe)
                raw += charCount
            }
            // Without replacements the snapshot itself is kept, so the identity check below
            // returns null.
            val safeText: CharSequence = if (anyReplacement) builder.toString() else snapshot
            if (safeText !== snapshot) {
                // Selection and composition are remapped through the recorded changes using the
                // current mode.
                val adjustedSelection = RangeMapper.mapRange(snapshot.selection, pc, mode)
                val adjustedComposition = snapshot.composition?.let { composition ->
                    PackedRange(RangeMapper.mapRange(composition.packed, pc, mode))
                }
                val sanitized = TextSnapshot(
                    safeText,
                    adjustedSelection,
                    adjustedComposition,
                )
                SanitizedText(sanitized, pc)
            } else {
                null
            }
        }
        else -> {
            // Any kind not matched above, negative bytes included, lands here. It starts a
            // VocabularyJob on the view model's scope and logs a vocabulary event for the word.
            val fragment = arg1 as VocabularyFragment
            val entry = arg2 as VocabularyWord
            val state = fragment.viewModel.value as VocabularyViewModel
            JobLauncher.startJob(ScopeOwner.scopeOf(state), block = VocabularyJob(26, null, state, entry))
            val screenContext = state.screenContext
            val wordId = entry.id
            state.tracker.log(AnalyticsEvent(screenContext, "vocabulary", wordId, 5))
            val current = (state.words.current() as List<*>?) ?: emptyList<Any?>()
            // When the current list, treated as empty if null, holds no word with this id, the
            // empty state is shown.
            if (current.none { (it as VocabularyWord).id == wordId }) {
                state.showState(screenContext, VocabularyEmpty)
            }
            Unit
        }
    }
}
