/*
 * TaggedLambda is a single one-argument function type that stands for many small callbacks: it
 * stores two captured values and a byte tag, and invoke uses the tag to pick one branch. Each
 * branch casts first, second and the call argument to the types it needs, then acts on them. Most
 * branches return Unit. Some return a result instead, such as a Boolean, a draw result, a disposal
 * object, a parcel value or a batch result. Tags 10 and 28 run once in a cache pass and build a
 * new TaggedLambda with tag 11 or 29, which then runs in each draw pass with the outline that the
 * cache pass made.
 */
package unnamed

import android.os.Build
import android.os.Parcel
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.viewpager.widget.ViewPager
import app.rive.RiveFileSource
import com.miretra.books.R
import platform.widget.pager_indicator.PagerIndicator
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Holds two captured values and runs one of several small callbacks, chosen by [tag].
 */
class TaggedLambda(
    private val first: Any?,
    private val second: Any?,
    private val tag: Byte,
) : (Any?) -> Any? {

    /**
     * Stores source and options as the two captured values with tag 26, so invoke hands its list
     * argument to BatchProcessor.process; the processor argument is not kept.
     */
    constructor(processor: BatchProcessor, source: BatchSource, options: BatchOptions) : this(source, options, 26)

    /**
     * Casts to generic or function types such as MutableState<Any?> or (Any?) -> Any? only check
     * the raw class, so a wrong type argument fails later, where the value is used, not at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Tags 0 through 28 have their own branches; any other byte value, including 29 which
        // branches 28 create, falls through to the else branch.
        when (tag.toInt()) {
            0 -> {
                val handler = first as ApiErrorHandler
                val holder = second as OneTimeDataHolder
                val error = argument as ApiError
                val tracker = handler.tracker
                val handled = error.isHandled
                val data = holder.payload as OneTimeData
                // Each call sends one event, built from the error and the one-time data's id, on
                // the tracker's channel: an IdEvent when the error is already handled, otherwise
                // an ErrorEvent that carries the literal "pending" in place of the message for a
                // pending error.
                EventDispatch.sendAll(
                    kotlin.collections.a.c(
                        if (handled) {
                            IdEvent(data.id, 1)
                        } else {
                            ErrorEvent(data.id, error.code, error.reason, if (error.isPending) "pending" else error.message)
                        }
                    ),
                    tracker.channel
                )
                return Unit
            }

            1 -> {
                val state = first as OtpUiState
                val onCodeChange = second as (Any?) -> Any?
                val textState = argument as TextState2
                var code = state.code
                // Keeps only the digit characters of the field text, then passes them with 4 to
                // StringUtil.takePrefix.
                val digits = StringUtil.takePrefix(4, textState.value.text.filter { ch: Char -> Character.isDigit(ch) })
                // On every path through this block, code ends up equal to digits: it stays the
                // same when they already match, becomes "" for an empty result and is set to
                // digits otherwise. The nested checks do not change the outcome.
                if (!digits.equals(code)) {
                    if (digits.length == 0) {
                        code = ""
                    } else {
                        if ((digits.length != code.length + 1 || !kotlin.text.c.s(digits, code, false)) &&
                            code.length == digits.length + 1
                        ) {
                            kotlin.text.c.s(code, digits, false)
                        }
                        code = digits
                    }
                }
                // The callback fires only when the filtered digits differ from the stored code, so
                // a keystroke that adds no digit, such as a letter, triggers no update.
                if (code != state.code) {
                    onCodeChange.invoke(code)
                }
                return Unit
            }

            2 -> {
                val callback = first as (Any?, Any?) -> Any?
                val holder = second as ResourceHolder
                // Passes the selected item together with the holder's current value, read at the
                // moment of the event and not when the lambda was built.
                callback.invoke((argument as SelectionEvent).item, holder.current().value)
                return Unit
            }

            3 -> {
                val state = first as MutableState<Any?>
                val items = second as ArrayList<*>
                val scope = argument as BuildScope
                val action = ListAction(items, 3)
                // isBuilding is true only while the list action runs on the scope, so code that
                // checks the flag can tell it is inside this build step.
                scope.isBuilding = true
                action.invoke(scope)
                scope.isBuilding = false
                // The value is read and the result thrown away; in Compose, reading a MutableState
                // inside an observing scope records that read, so the scope depends on later
                // changes to this state.
                state.value
                return Unit
            }

            4 -> {
                val taskScope = first as TaskScope
                val state = second as MutableState<Any?>
                val view = argument as SurfaceView
                // Only on API level 34 (UPSIDE_DOWN_CAKE), and only when the call on
                // Build.FINGERPRINT with "robolectric" returns false, is a SurfaceViewTask for the
                // view and state launched in taskScope on MainThreadDispatcher.instance. On every
                // other level this branch does nothing.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !kotlin.text.c.n(Build.FINGERPRINT, "robolectric", true)) {
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    TaskLauncher.launch(taskScope, MainThreadDispatcher.instance, null, SurfaceViewTask(view, state, null), 2)
                }
                return Unit
            }

            5 -> {
                val tracker = first as DispatchTracker
                val holder = second as TouchHandlerHolder
                val event = argument as MotionEvent
                // The down action decides the tracker state for the gesture from the
                // handler's Boolean result. For later events the handler still runs, but its
                // result is ignored.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // handler() is called again for each event rather than being cached, so a
                    // handler that is replaced mid-gesture takes effect at once.
                    tracker.state = if ((holder.handler() as MotionEventHandler).invoke(event) as Boolean) {
                        DispatchState.Dispatching
                    } else {
                        DispatchState.NotDispatching
                    }
                } else {
                    (holder.handler() as MotionEventHandler).invoke(event)
                }
                return Unit
            }

            6 -> {
                val host = first as StatementHost
                val callback = second as StatementCallback
                val database = argument as DatabaseHandle
                // Runs the callback against the given database through the host's delegate; branch
                // 27 has the same shape for transaction callbacks.
                host.delegate.execute(database, callback)
                return Unit
            }

            7 -> {
                val backgroundIsDark = first as Boolean?
                val settings = second as ThemeSettings
                val editor = argument as SettingsEditor
                // The captured value has three states: null removes the theme key so no stored
                // choice remains, true stores "DARK" and false stores "LIGHT".
                if (backgroundIsDark == null) {
                    editor.remove(settings.themeKey)
                } else {
                    editor.putString(settings.themeKey, if (backgroundIsDark) "DARK" else "LIGHT")
                }
                return Unit
            }

            8 -> {
                val colorState = first as BooleanState
                val widthState = second as BooleanState
                val scope = argument as CanvasScope
                // The ring stroke is 2 dp, converted to pixels. The circle is drawn at radius
                // minus half the stroke so the outer edge of the stroke lands on the indicator
                // radius. For example, at density 1 with IndicatorMetrics.size 24, the radius is
                // 12 px, halfStroke is 1 px and the ring is drawn at 11 px.
                val strokeWidth = scope.toPx(2.0f)
                val color = (colorState.value as Color).packed
                val radius = scope.toPx(IndicatorMetrics.size / 2.0f)
                val halfStroke = strokeWidth / 2.0f
                CanvasScope.drawCircleDefault(
                    scope,
                    color,
                    radius - halfStroke,
                    0L,
                    StrokeStyle(strokeWidth, 0.0f, 0, 0, 30),
                    108
                )
                // The inner filled circle is drawn only when the Dp in widthState is above zero.
                // Its radius is that Dp in pixels minus the same half stroke, and it uses the same
                // colour as the ring.
                if (Dp.compare((widthState.value as Dp).value, 0.0f) > 0) {
                    CanvasScope.drawCircleDefault(
                        scope,
                        (colorState.value as Color).packed,
                        scope.toPx((widthState.value as Dp).value) - halfStroke,
                        0L,
                        DefaultDrawStyles.fill,
                        108
                    )
                }
                return Unit
            }

            9 -> {
                val scaleX = first as AnimatedValue
                val scaleY = second as AnimatedValue
                val target = argument as PropertyTarget
                // Both scales are read from their animated values at the moment of the call, so
                // each invocation applies the current animation frame.
                target.setScaleX((scaleX.current() as Number).toFloat())
                target.setScaleY((scaleY.current() as Number).toFloat())
                return Unit
            }

            10 -> {
                val shape = first as ShapeSpec
                val colorState = second as BooleanState
                val cacheScope = argument as CacheDrawContext
                // The outline depends only on size, layout direction and density from the cache
                // scope, so it is built here in the cache pass. The colour is read later by the
                // tag-11 lambda each time it draws.
                val outline = shape.createOutline(cacheScope.params.size(), cacheScope.params.layoutDirection, cacheScope)
                val drawLambda = TaggedLambda(outline, colorState, 11)
                return cacheScope.onDrawBehind(DrawBlock(drawLambda, 3))
            }

            11 -> {
                val outline = first as ModifierFactory
                val colorState = second as BooleanState
                val scope = argument as CanvasScope
                // Reads colorState at draw time, so a colour change reaches the next draw while
                // the outline made in the cache pass stays in use.
                CursorUtil.drawOutline(scope, outline, (colorState.value as Color).packed)
                return Unit
            }

            12 -> {
                // The whole update happens under cacheStore.lock, so setting closeCause and moving
                // the state to ShutDown are seen together by code that takes the same lock.
                val cacheStore = first as CacheStore
                val cause = second as Throwable?
                val error = argument as Throwable?
                synchronized(cacheStore.lock) {
                    // A second failure is attached to the stored cause as suppressed only when
                    // both exist and it is not a CancellationException. For example, an
                    // IOException cause with a CancellationException error is stored as is.
                    // closeCause is written even when cause is null.
                    if (cause != null && error != null) {
                        val suppressed = if (error is CancellationException) null else error
                        if (suppressed != null) {
                            ThrowableUtil.addSuppressed(cause, suppressed)
                        }
                    }
                    cacheStore.closeCause = cause
                    cacheStore.state.setState(null, ShutdownReason.ShutDown)
                }
                return Unit
            }

            13 -> {
                val loadType = first as RefreshState
                val snapshot = second as PagingSnapshot
                val accessState = argument as LoadAccessState
                var added = false
                // A request for the same load type already in the queue only gets the newer
                // snapshot, and the call returns false.
                val queue = accessState.pendingRequests
                var existing: PendingRequest? = null
                for (request in queue) {
                    if ((request as PendingRequest).loadType == loadType) {
                        existing = request
                        break
                    }
                }
                if (existing != null) {
                    existing.pagingState = snapshot
                } else {
                    val blockState = accessState.blockStates[loadType.ordinal]
                    // A non-refresh type that is waiting for refresh is queued but still reports
                    // false. Refresh, or any unblocked type, is queued and reports true only when
                    // its error slot is empty. setError(refresh, null) runs first for refresh,
                    // before that slot is checked. Any other block state queues nothing.
                    if (blockState == PipeSource.REQUIRES_REFRESH && loadType != RefreshState.REFRESH) {
                        queue.addLast(PendingRequest(loadType, snapshot))
                    } else if (blockState == PipeSource.UNBLOCKED || loadType == RefreshState.REFRESH) {
                        val refresh = RefreshState.REFRESH
                        if (loadType == refresh) {
                            accessState.setError(refresh, null)
                        }
                        if (accessState.errors[loadType.ordinal] == null) {
                            queue.addLast(PendingRequest(loadType, snapshot))
                            added = true
                        }
                    }
                }
                return added
            }

            14 -> {
                val colorFilter = first as ColorFilter2
                val fragment = second as BaseFragment
                val dialog = argument as DismissibleDialog
                // Each view is looked up and may be missing. The click listener is set only if the
                // space view exists, even when viewPager is null. The adapter and indicator are
                // set up only when the pager exists.
                val viewPager = dialog.findViewById(R.id.vp_repetition) as ViewPager?
                val space = dialog.findViewById(R.id.space) as View?
                space?.setOnClickListener(ClickAction(colorFilter, viewPager, dialog, 10))
                if (viewPager != null) {
                    viewPager.adapter = RepetitionPagerAdapter(fragment.requireContext())
                    val indicator = dialog.findViewById(R.id.pi_repetition) as PagerIndicator?
                    indicator?.attach(viewPager, IndicatorConfig())
                }
                return Unit
            }

            15 -> {
                val state = first as RiveFileState
                val source = second as RiveFileSource
                // Does no work now; it returns a DisposeAction that holds the Rive file state and
                // source for whatever the disposal step runs.
                return DisposeAction(state, source, 4)
            }

            16 -> {
                val host = first as LifecycleHost
                val handler = second as LifecycleEventHandler
                // Builds the observer from the handler and host and registers it through
                // host.lifecycle. The returned DisposeAction holds the same host and observer, so
                // disposal works with the very instance that was registered.
                val observer = LifecycleObserverAdapter(handler, host, 1)
                host.lifecycle.a(observer)
                return DisposeAction(host, observer, 5)
            }

            17 -> {
                val listState = first as ItemListState
                val onItem = second as (Any?) -> Any?
                val scope = argument as ListBuilderScope
                // The list is read once, so the item count, key factory, content-type factory and
                // item content all see the same list instance for this build.
                val items = listState.items
                val keySelector = KeySelector(24)
                val size = items.size
                val keyFactory = IndexedKeyFactory(keySelector, items, 25)
                val contentTypes = ContentTypeFactory(items, 2)
                val itemContent = ItemContent(items, onItem, 1)
                scope.items(size, keyFactory, contentTypes, composableLambdaInstance(802480018, true, itemContent))
                return Unit
            }

            18 -> {
                val dispatcher = first as ScrollDispatcher
                val config = second as ScrollConfig
                val delta = argument as ScrollDelta
                // A reversed delta flips the sign of the whole offset. Horizontal and vertical
                // orientation use different OffsetMath.copy calls to zero one component before the
                // result is scaled and dispatched with 1.
                val direction = if (delta.reversed) -1.0f else 1.0f
                val offset = delta.offset
                dispatcher.dispatch(
                    1,
                    OffsetMath.times(
                        if (config.orientation == Axis.Horizontal) {
                            OffsetMath.copy(offset, 0.0f, 1)
                        } else {
                            OffsetMath.copy(offset, 0.0f, 2)
                        },
                        direction
                    )
                )
                return Unit
            }

            19 -> {
                val contentSource = first as LocalizedContentSource
                val key = second as String?
                val locale = argument as Locale
                val context = contentSource.context
                val loadBlock = LocaleLoadBlock(contentSource, key, locale, 18)
                // Wraps the locale load for this key in a FlowBuilder tied to the content source's
                // context and returns the flow's result; nothing is loaded here unless that result
                // starts it.
                return ContextFlow(FlowBuilder(loadBlock, null, 1), context, null).result
            }

            20 -> {
                val callback = first as (Any?, Any?) -> Any?
                val item = second as ToggleItem
                // Passes the toggle item and its new checked state straight to the captured
                // callback.
                val enabled = argument as Boolean
                callback.invoke(item, enabled)
                return Unit
            }

            21 -> {
                val contentLayer = first as GraphicsLayerHandle
                val shadowLayer = second as GraphicsLayerHandle
                val scope = argument as LayerDrawScope
                // The content is recorded into one layer. A second layer then replays that content
                // layer with a 4 dp blur and a tint of the base colour at 25% alpha, making a soft
                // shadow.
                val layerContent = LayerContent(scope, 0)
                val drawContext = scope.drawContext
                scope.record(SizeUtil.toIntSize(drawContext.size()), contentLayer, layerContent)
                val shadowContent = ShadowContent(contentLayer, 1)
                scope.record(SizeUtil.toIntSize(drawContext.size()), shadowLayer, shadowContent)
                val blurX = scope.toPx(4.0f)
                val blurY = scope.toPx(4.0f)
                shadowLayer.setEffect(BlurEffect(3, blurX, blurY))
                val shadowColor = Color.withAlpha(Color.base, 0.25f)
                shadowLayer.setColorFilter(TintFilter(shadowColor, 5))
                val shadowOffset = scope.toPx(2.0f)
                (drawContext.canvasState.transform as TransformHandle).translate(0.0f, shadowOffset)
                // The shadow is drawn first, moved down by 2 dp, so the unshifted content drawn
                // after it lies on top. The finally block undoes the shift even if drawing throws,
                // so later drawing is not left offset.
                try {
                    LayerDrawing.drawLayer(scope, shadowLayer)
                } finally {
                    (drawContext.canvasState.transform as TransformHandle).translate(-0.0f, -shadowOffset)
                }
                LayerDrawing.drawLayer(scope, contentLayer)
                return Unit
            }

            22 -> {
                val holder = first as PendingFlagHolder
                val observer = second as ValueObserver
                // compareAndSet lets exactly one call deliver a value after the flag is set, even
                // when several run at once; calls made while the flag is false drop their value.
                if (holder.pending.compareAndSet(true, false)) {
                    observer.onChanged(argument)
                }
                return Unit
            }

            23 -> {
                // Reads the next value from the captured parcel with the captured class loader and
                // returns it; each call moves the parcel forward by one value.
                val parcel = first as Parcel
                val classLoader = second as ClassLoader?
                return parcel.readValue(classLoader)
            }

            24 -> {
                val listState = first as EntryListState
                val onEntry = second as (Any?) -> Any?
                val scope = argument as ListBuilderScope
                // Same item-building steps as tag 17, but for entries, with their own key selector
                // and the onEntry callback.
                val entries = listState.entries
                val keySelector = EntryKeySelector(28)
                val size = entries.size
                val keyFactory = IndexedKeyFactory(keySelector, entries, 26)
                val contentTypes = ContentTypeFactory(entries, 3)
                val itemContent = ItemContent(entries, onEntry, 2)
                scope.items(size, keyFactory, contentTypes, composableLambdaInstance(802480018, true, itemContent))
                return Unit
            }

            25 -> {
                val hostFragment: BaseFragment = first as HostFragment
                val request = second as PointRequest
                val selectedDate = argument as SelectedDate
                var result: Unit? = null
                val pointId = request.pointId
                val datePickerFragment = DatePickerFragment()
                // The picker gets the selected date and point id as arguments under the keys
                // "selected_date" and "point_id".
                datePickerFragment.putArguments(
                    BundleUtil.bundleOf(Pair("selected_date", selectedDate), Pair("point_id", pointId))
                )
                val defaultPolicy = FragmentPolicy.defaultPolicy
                // Before the target is linked, a target-fragment violation is logged. It is passed
                // to the policy handler only when the picker's policy has
                // DETECT_TARGET_FRAGMENT_USAGE set and shouldHandle allows this pair of classes.
                val violation = TargetFragmentViolation(
                    datePickerFragment,
                    "Attempting to set target fragment $hostFragment with request code 100 for fragment $datePickerFragment"
                )
                FragmentPolicy.logIfDebugging(violation)
                val policy = FragmentPolicy.policyFor(datePickerFragment)
                if (policy.flags.contains(PolicyFlag.DETECT_TARGET_FRAGMENT_USAGE) &&
                    FragmentPolicy.shouldHandle(policy, DatePickerFragment::class.java, TargetFragmentViolation::class.java)
                ) {
                    FragmentPolicy.handle(policy, violation)
                }
                val pickerManager = datePickerFragment.fragmentManager
                val hostManager = hostFragment.fragmentManager
                // When both fragments have different non-null managers, ErrorUtil.failWith is
                // called, the picker is not shown, and if that call returns, invoke returns null.
                if (pickerManager != null && hostManager != null && pickerManager !== hostManager) {
                    ErrorUtil.failWith(hostFragment, " must share the same FragmentManager to be set as a target fragment", "Fragment ")
                } else {
                    // Follows the target chain from the host; if it reaches the picker, linking
                    // would form a loop, so an IllegalArgumentException is thrown before any field
                    // changes.
                    var current: BaseFragment? = hostFragment
                    while (current != null) {
                        if (current === datePickerFragment) {
                            throw IllegalArgumentException(
                                "Setting $hostFragment as the target of $datePickerFragment would create a target cycle"
                            )
                        }
                        current = current.findTargetFragment(false)
                    }
                    // When both fragments are attached to a manager, the link is stored by the
                    // host's who value. Otherwise the host reference is kept directly, and exactly
                    // one of the two fields is set.
                    if (datePickerFragment.fragmentManager != null && hostFragment.fragmentManager != null) {
                        datePickerFragment.targetWho = hostFragment.who
                        datePickerFragment.target = null
                    } else {
                        datePickerFragment.targetWho = null
                        datePickerFragment.target = hostFragment
                    }
                    datePickerFragment.targetRequestCode = 100
                    // The picker is shown with request code 100 and tag "datePicker" on the host's
                    // parentManager(); only this path returns Unit.
                    datePickerFragment.show(hostFragment.parentManager(), "datePicker")
                    result = Unit
                }
                return result
            }

            26 -> {
                val source = first as BatchSource
                val options = second as BatchOptions
                val list = argument as List<*>
                // Gives the captured source and options, together with the list argument, to
                // BatchProcessor.process and returns its result as is.
                return BatchProcessor.process(source, options, list)
            }

            27 -> {
                val host = first as TransactionHost
                val callback = second as TransactionCallback
                val database = argument as DatabaseHandle
                host.delegate.execute(database, callback)
                return Unit
            }

            28 -> {
                val shape = first as OutlineShape
                val colorSource = second as ColorSource
                val cacheScope = argument as CacheDrawContext
                val outline = shape.createOutline(cacheScope.params.size(), cacheScope.params.layoutDirection, cacheScope)
                val drawLambda = TaggedLambda(outline, colorSource, 29)
                // Same cache and draw split as tag 10, but the colour comes from a ColorSource and
                // the draw step uses tag 29, which falls to the else branch.
                return cacheScope.onDrawBehind(DrawBlock(drawLambda, 3))
            }

            else -> {
                val outline = first as ModifierFactory
                val colorSource = second as ColorSource
                // Reads the colour through colorSource.current.get() at each draw, so the drawn
                // outline always uses the latest colour the source holds.
                CursorUtil.drawOutline(argument as CanvasScope, outline, (colorSource.current.get() as Color).packed)
                return Unit
            }
        }
    }
}
