/*
 * Runs one of many behaviours chosen by the byte tag fixed at construction, using up to three
 * captured values and the single argument passed to invoke. Tags 0 to 28 each have their own
 * branch, and every other tag falls to the last branch. Each constructor stores the tag and the
 * captured values in its own field order, and invoke casts data, data2 and data3 back to the types
 * the chosen branch expects. A value placed in the wrong slot, or paired with the wrong tag,
 * therefore fails with a ClassCastException when invoked rather than when constructed. Most
 * branches return Unit, while some return a flow, a URI, a traversal action, a Boolean or a
 * disposable handle.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import com.google.android.material.button.MaterialButton
import com.miretra.books.R
import feature.payment.subs.widget.plan.PaymentPlanView
import project.analytics.events.HeadwayContext
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Function object whose behaviour is selected by [tag]; [data], [data2] and [data3]
 * hold the values captured for that behaviour.
 */
class DispatchingLambda : (Any?) -> Any? {

	/**
	 * Selects the branch in invoke and is never changed after construction.
	 */
	@JvmField
	val tag: Byte

	/**
	 * Only invoke reads these three values, and each branch casts them to its own types. Which
	 * field holds which value differs per tag, as the constructors show.
	 */
	@JvmField
	val data2: Any?

	@JvmField
	val data: Any?

	@JvmField
	val data3: Any?

	constructor(dispatcher: ScrollDispatcher, scrollScope: ScrollScopeMarker, continuation: ScrollContinuation, session: ScrollSession) {
		// Fixes tag 10, which dispatches a scroll delta through the session and cancels the
		// continuation when the delta is not fully consumed.
		tag = 10
		data = dispatcher
		data2 = continuation
		data3 = session
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(arg: Any?): Any? {
		// Each branch casts arg to its own expected type, so an argument of another type throws.
		return when (tag.toInt()) {
			0 -> {
				val text = data as String

				val onTextChange = data2 as Function1<Any?, Any?>

				val valueState = data3 as ValueState

				val value = arg as EditorValue

				// The new editor value is stored before the text comparison. A value whose
				// selection moved but whose text equals the captured string updates the state
				// without calling onTextChange.
				valueState.setValue(value)

				val styledText = value.annotatedText

				if (styledText.text != text) {
					onTextChange.invoke(styledText.text)
				}

				Unit
			}
			1 -> {
				val holder = data as EmbeddedViewHolder

				val layoutNode = data2 as LayoutTreeNode

				val holderView: View = data3 as EmbeddedViewHolder

				val canvas = (arg as DrawingScope).drawContext().canvas()

				// A GONE view is not drawn at all, and isDrawing is set true only around the draw
				// attempt.
				if (holder.view.visibility != View.GONE) {
					holder.isDrawing = true

					val hostView = layoutNode.owner as? ComposeHostView

					// Draws only when the layout node's owner is a ComposeHostView. The draw
					// scope's canvas is converted to a native Canvas for View.draw.
					if (hostView != null) {
						val nativeCanvas: Canvas = CanvasUtils.toNativeCanvas(canvas)

						hostView.`getAndroidViewsHandler$ui`()

						holderView.draw(nativeCanvas)
					}

					holder.isDrawing = false
				}

				Unit
			}
			2 -> {
				val label = data as String

				val scope = data2 as TaskScope

				val handler = data3 as ActionHandler

				val receiver = arg as SemanticsReceiver

				// The scope and handler become the action stored under primaryAction, paired with
				// the captured label.
				val action = ActionLambda(scope, handler, 11.toByte())

				receiver.set(SemanticsKeys.primaryAction, LabeledAction(label, action))

				Unit
			}
			3 -> {
				val tracker = data2 as PlayerTracker

				val contentId = data as String

				val sourceId = data3 as String

				val navigator = arg as Navigator

				// Records player_screen on the tracker before the player destination is navigated
				// to and committed.
				tracker.screenInfo.screen = "player_screen"

				// Only the content and source ids are passed, and the other three player
				// parameters are null.
				navigator.navigate(Destinations.player(contentId, null, null, sourceId, null))

				navigator.commit()

				Unit
			}
			4 -> {
				val title = data as String

				val onShare = data2 as ActionLambda

				val onDelete = data3 as DeleteAction

				val dialog = arg as SheetDialog

				// The sheet is set up before its views are filled. Each lookup is null-safe, so a
				// layout lacking one of the ids leaves that part unset without failing.
				DialogUtils.setUpSheet(dialog, R.id.space)

				dialog.findViewById<TextView>(R.id.tv_title)?.text = title

				// The share and delete actions are each wrapped with the dialog into a click
				// listener.
				dialog.findViewById<View>(R.id.btn_share)?.setOnClickListener(DialogClickListener(onShare, dialog, 9.toByte()))

				dialog.findViewById<View>(R.id.btn_delete)?.setOnClickListener(DialogClickListener(onDelete, dialog, 10.toByte()))

				Unit
			}
			5 -> {
				val flowFactory = data2 as FlowFactory

				val loader = data3 as ContentLoader

				val locale = arg as Locale

				// Builds the pipeline for the locale passed in. The factory's source is mapped,
				// chained into a loader step that also captures the locale, and mapped again. The
				// resulting flow is returned without being collected.
				val source = flowFactory.invoke(locale) as SourceFlow

				val mapping = MappingLambda(3, null, 4.toByte())

				val mapped = MappedFlow(source, mapping, 1.toByte())

				val chained = FlowUtils.chain(mapped, ChainLambda(28.toByte(), null, loader, locale))

				val finalMapping = MappingLambda(3, null, 5.toByte())

				MappedFlow(chained, finalMapping, 1.toByte())
			}
			6 -> {
				val callback = data as MediaCallback

				val controller = data2 as ControllerInfo

				val contextHolder = data3 as ContextHolder

				// A null artwork string returns null. Ordinary controllers get the string parsed
				// as a URI, while car or automotive controllers get a content URI under this app's
				// own package authority.
				val artUri = arg as String?

				if (artUri != null) {
					if (!callback.isCarController(controller) && !callback.isAutomotiveController(controller)) {
						Uri.parse(artUri)
					} else {
						// Car hosts get a square copy of the artwork, sized to the hint they sent
						var size: Int? = controller.connectionHints().getInt("android.media.extras.MEDIA_ART_SIZE_HINT_PIXELS")
							.takeIf { it > 0 }

						// Without a positive art-size hint, the car browser icon size times four
						// is used; for example, an icon size of 64 gives 256. If neither hint is
						// positive, size stays null and SizeUtils.sizeOrDefault chooses the value.
						if (size == null) {
							val iconSize: Int? = controller.connectionHints().getInt("com.google.android.gms.car.media.BrowserIconSize")
								.takeIf { it > 0 }

							size = if (iconSize != null) iconSize * 4 else null
						}

						val context = contextHolder.context

						val packageName = controller.packageName()

						// The path is images_squared, then the size, then the artwork string
						// appended as one encoded segment. With size 256, it reads
						// images_squared/256/ followed by the encoded string.
						val uri = Uri.Builder().scheme("content").authority(context.packageName)
							.appendEncodedPath("images_squared").appendPath(SizeUtils.sizeOrDefault(size).toString())
							.appendPath(artUri).build()

						// The grant lets the
						// controller's package read the squared image.
						context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

						uri
					}
				} else {
					null
				}
			}
			7 -> {
				val plans = data as ThreePlans

				val third = plans.third

				val onPurchase = data2 as PurchaseCallback

				val onCancel = data3 as CancelCallback

				val dialog = arg as SheetDialog

				// Sets up the sheet with its wrapper and close button. Layout changes in the
				// product group are animated only when that group exists.
				DialogUtils.setUpSheet(dialog, R.id.wrapper_dialog_three_products, R.id.btn_dialog_three_products_close)

				val group = dialog.findViewById<ViewGroup>(R.id.wrapper_dialog_three_products_products)

				if (group != null) {
					ViewTransitions.animateChanges(group, null)
				}

				// The first and third plans get fixed labels. The second is bound with a
				// comparison built from the second and third plans.
				PlanViewBinder.bindPlan(
					dialog.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_first),
					plans.first, PlanLabel(16.toByte()), null
				)

				val secondView = dialog.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_second)

				val second = plans.second

				PlanViewBinder.bindPlan(secondView, second, PlanComparison(second, third, 1.toByte()), null)

				PlanViewBinder.bindPlan(
					dialog.findViewById<PaymentPlanView>(R.id.ppv_dialog_three_products_third),
					third, PlanLabel(17.toByte()), null
				)

				// The call-to-action listener receives the product group, the purchase callback
				// and the dialog. Cancel-subscription uses a separate dialog listener.
				dialog.findViewById<View>(R.id.btn_dialog_three_products_cta)
					?.setOnClickListener(PlanClickListener(group, onPurchase, dialog, 3.toByte()))

				dialog.findViewById<MaterialButton>(R.id.btn_cancel_sub)
					?.setOnClickListener(DialogClickListener(onCancel, dialog, 21.toByte()))

				Unit
			}
			8 -> {
				val registry = data2 as JobRegistry

				val key = data as String

				val job = data3 as RegisteredJob

				// Only drop the entry if it still maps to this job
				(registry.jobs as ConcurrentHashMap<Any?, Any?>).remove(key, job)

				Unit
			}
			9 -> {
				val actions = data as BookListActions

				val collection = data2 as BookCollection

				val items = data3 as List<*>

				val item = arg as BookItem

				val title = collection.title

				val index = items.indexOf(item)

				// Positions are 1-based for analytics: index 0 reports 1, and an item missing from
				// the list (indexOf gives -1) reports null.
				val position: Int? = if (index != -1) index + 1 else null

				val params = AnalyticsParams(HeadwayContext.CUSTOM_BOOKS)

				// Fills the custom-books context with the collection title and position before
				// both reach the list's item click handler.
				AnalyticsParams.fill(params, null, null, title, position, 3)

				actions.onItemClick.invoke(BookClick(item), params)

				Unit
			}
			10 -> {
				val dispatcher = data as ScrollDispatcher

				val continuation = data2 as ScrollContinuation

				val session = data3 as ScrollSession

				val requested = arg as Float

				// The requested delta is negated unless the dispatcher is reversed. The consumed
				// amount is multiplied by the same sign, so consumed and requested are compared on
				// one scale.
				val direction = if (dispatcher.reverseDirection) 1.0f else -1.0f

				val delta = direction * requested

				val scrollingState = dispatcher.scrollingState

				// The float becomes an axis offset and is converted back after dispatch, with
				// reverseIfNeeded applied both ways, so the session receives the delta in its own
				// orientation.
				val offset = scrollingState.reverseIfNeeded(scrollingState.toOffset(delta))

				val state = session.state

				val consumed = scrollingState.offsetToFloat(
					scrollingState.reverseIfNeeded(state.dispatchScroll(state.scrollScope, offset, 1))
				) * direction

				// Any shortfall cancels the continuation; for example, requesting 10 but consuming
				// 4 cancels with both numbers in the message.
				if (Math.abs(consumed) < Math.abs(requested)) {
					continuation.cancel(
						CancellationErrors.create(
							"Scroll animation cancelled because scroll was not consumed ($consumed < $requested)",
							null
						)
					)
				}

				Unit
			}
			11 -> {
				val controller = data as SelectionController

				val value = data2 as EditorValue

				val mapper = data3 as OffsetMapper

				val drawScope = arg as DrawingScope

				val holder = controller.layoutHolder()

				// Nothing is drawn, not even the text, until a text layout is available.
				if (holder != null) {
					val canvas = drawScope.drawContext().canvas()

					val selection = (controller.selectionState.value as TextSelection).packed

					val composing = (controller.composingState.value as TextSelection).packed

					val layout = holder.layout

					val paint = controller.highlightPaint

					val highlightColor = controller.highlightColor

					// At most one highlight is drawn, chosen in order: the selection state, then
					// the composing region, then the editor value's own selection. Each range is
					// normalised with min and max and checked against the offset mapper before its
					// path is drawn.
					if (!TextSelection.isCollapsed(selection)) {
						paint.setColor(highlightColor)

						val start = TextSelection.min(selection)

						mapper.checkOffset(start)

						val end = TextSelection.max(selection)

						mapper.checkOffset(end)

						if (start != end) {
							canvas.drawPath(layout.pathForRange(start, end), paint)
						}
					} else if (!TextSelection.isCollapsed(composing)) {
						val textColor = layout.input.style.color()

						// 16 marks an unspecified colour
						val color: Color? = if (textColor == 16L) null else Color(textColor)

						// The composing highlight uses the text style's colour, or Color.DEFAULT
						// when none is set, at one fifth of its alpha; an opaque colour becomes
						// 20% opaque.
						val base = if (color != null) color.value else Color.DEFAULT

						paint.setColor(Color.withAlpha(base, Color.alpha(base) * 0.2f))

						val start = TextSelection.min(composing)

						mapper.checkOffset(start)

						val end = TextSelection.max(composing)

						mapper.checkOffset(end)

						if (start != end) {
							canvas.drawPath(layout.pathForRange(start, end), paint)
						}
					} else if (!TextSelection.isCollapsed(value.selection)) {
						paint.setColor(highlightColor)

						val range = value.selection

						val start = TextSelection.min(range)

						mapper.checkOffset(start)

						val end = TextSelection.max(range)

						mapper.checkOffset(end)

						if (start != end) {
							canvas.drawPath(layout.pathForRange(start, end), paint)
						}
					}

					// Text is painted after the highlight, so the glyphs lie over it.
					TextPainter.paint(canvas, layout)
				}

				Unit
			}
			12 -> {
				val previous = data as FloatRef

				val consumer = data2 as ScrollConsumer

				val velocity = data3 as FloatRef

				val step = arg as AnimationStep

				// The animation reports absolute values, so delta is the change since the last
				// frame. previous is then updated so the next frame measures from here.
				val delta = (step.currentValue.value as Number).toFloat() - previous.element

				val consumed = consumer.scrollBy(delta)

				previous.element = (step.currentValue.value as Number).toFloat()

				// The velocity at the elapsed time is written to the shared ref, so it stays
				// readable after the animation stops.
				velocity.element = (step.spec.velocityAt.invoke(step.elapsed) as Number).toFloat()

				// Stop once the scroll is no longer fully consumed
				if (Math.abs(delta - consumed) > 0.5f) {
					// With the 0.5 tolerance, asking for 10 and consuming 9.8 continues, while
					// consuming 9 cancels.
					step.cancelAnimation()
				}

				Unit
			}
			13 -> {
				val model = data as ContextMenuModel

				val context = data2 as Context?

				val menuState = data3 as MenuState

				val builder = arg as MenuBuilder

				val items = model.items

				val size = items.size

				// Entries follow model order. Custom items get an entry, classified items only
				// when a context is present, separators add the shared separator entry, and any
				// other item kind is skipped.
				for (i in 0 until size) {
					val item = items[i] as MenuItem

					if (item is CustomMenuItem) {
						val label = CustomLabel(item, 10.toByte())

						// An icon composable is created only for a non-zero icon resource.
						val icon = if (item.iconRes == 0) {
							null
						} else {
							composableLambdaInstance(-1930700965, true, CustomIcon(item, 0.toByte()))
						}

						MenuBuilder.addItem(builder, label, icon, ActionLambda(item, menuState, 23.toByte()), 6)
					} else if (item is ClassifiedMenuItem) {
						if (context != null) {
							val actionIndex = item.actionIndex

							val classification: TextClassification = item.classification

							val drawable: Drawable? = item.icon

							// A negative action index makes the whole classification the action,
							// with label and click taken from it and the context. Otherwise the
							// RemoteAction at that index supplies both.
							if (actionIndex < 0) {
								val label = ActionLabel(classification, 17.toByte())

								val icon = if (drawable != null) {
									composableLambdaInstance(-1123224187, true, DrawableIcon(drawable, 0.toByte()))
								} else {
									null
								}

								MenuBuilder.addItem(builder, label, icon, ClassificationClick(context, classification, 12.toByte()), 6)
							} else {
								val action: RemoteAction = classification.actions[actionIndex]

								val label = ActionLabel(action, 18.toByte())

								val icon = if (drawable != null) {
									composableLambdaInstance(1106162332, true, DrawableIcon(drawable, 1.toByte()))
								} else {
									null
								}

								MenuBuilder.addItem(builder, label, icon, RemoteActionClick(action, 10.toByte()), 6)
							}
						}
					} else if (item is MenuSeparator) {
						builder.entries.add(MenuEntries.separator)
					}
				}

				Unit
			}
			14 -> {
				val event = data as DragStartEvent

				val rootNode = data2 as DropTargetNode

				val accepted = data3 as BooleanRef

				val node = arg as DropTargetNode

				// Runs for each node of a traversal, and detached nodes are skipped together with
				// their subtrees.
				if (!node.isAttached) {
					TraversalAction.SkipSubtreeAndContinueTraversal
				} else {
					// A target left over from an earlier session is reported as an illegal state
					// before the new target is assigned.
					if (node.activeTarget != null) {
						StateChecks.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
					}

					val onStarted = node.onStarted

					// A node with no onStarted callback, or whose callback returns null, ends with
					// a null target and is not interested.
					val target = if (onStarted != null) onStarted.invoke(event) as DropTarget? else null

					node.activeTarget = target

					val interested = target != null

					// Interested nodes are registered with the drop manager of the root node's
					// owner.
					if (interested) {
						((NodeUtils.requireOwner(rootNode) as ComposeHostView).dragAndDropManager as DropManager)
							.interestedTargets.add(node)
					}

					// accepted accumulates with OR across the traversal, so it ends true if any
					// node accepted, and a later uninterested node never clears it.
					accepted.element = accepted.element || interested

					TraversalAction.ContinueTraversal
				}
			}
			15 -> {
				val lookahead = data as LookaheadNode

				val draggable = data2 as DraggableNode

				val placeable = data3 as Placeable

				val scope = arg as PlacementScope

				// During lookahead, the position of the anchor state's target value is used, so
				// placement matches where the drag is heading. Otherwise the state's current
				// offset is used.
				val isLookingAhead = lookahead.isLookingAhead()

				val anchorState = draggable.anchorState

				val offset = if (isLookingAhead) {
					anchorState.anchors().positionOf(draggable.anchorState.targetValue.value)
				} else {
					anchorState.requireOffset()
				}

				val orientation = draggable.orientation

				// The offset applies only on the drag axis; a horizontal orientation with offset
				// 12 places the child at x 12, y 0.
				val x = if (orientation == Axis.Horizontal) offset else 0.0f

				val y = if (orientation == Axis.Vertical) offset else 0.0f

				// isPlacing is set only for the duration of placeAt.
				scope.isPlacing = true

				PlacementScope.placeAt(scope, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y))

				scope.isPlacing = false

				Unit
			}
			16 -> {
				val fragment = data2 as BaseFragment

				val message = data as String?

				val onOk = data3 as Function0<Any?>

				val dialog = arg as SheetDialog

				DialogUtils.setUpSheet(dialog, R.id.space)

				val context = fragment.contextOrNull()

				// A missing context leaves manager null, which counts as offline and shows the
				// network error.
				val manager = (if (context != null) context.getSystemService("connectivity") else null) as ConnectivityManager?

				var connected = false

				if (manager?.activeNetworkInfo != null) {
					val activeNetworkInfo: NetworkInfo = manager.activeNetworkInfo!!

					connected = activeNetworkInfo.isConnected
				}

				// Online, the message chooses the text, and a null or unknown message falls to the
				// common error. Offline, the message is ignored and the network error with a
				// tinted no-internet icon is shown instead.
				if (connected) {
					val messageView = dialog.findViewById<TextView>(R.id.tv_message)

					if (messageView != null) {
						// Map known authentication errors to their own text
						val text = when (message) {
							"There is no user record corresponding to this identifier. The user may have been deleted." -> R.string.error_auth_email
							"The password is invalid or the user does not have a password." -> R.string.error_auth_pass
							"The email address is already in use by another account." -> R.string.error_auth_email_used
							else -> R.string.error_common
						}

						messageView.text = fragment.stringOf(text)
					}
				} else {
					dialog.findViewById<TextView>(R.id.tv_message)?.setText(R.string.error_network)

					val icon = dialog.findViewById<ImageView>(R.id.iv_icon)

					if (icon != null) {
						icon.setImageResource(R.drawable.ic_no_internet)
						icon.setColorFilter(icon.context.getColor(R.color.orange_100))
					}
				}

				// The OK button is wired in both the online and offline cases.
				dialog.findViewById<View>(R.id.btn_ok)?.setOnClickListener(OkClickListener(onOk, dialog, 9.toByte()))

				Unit
			}
			17 -> {
				val origin = data as FocusNode

				val focusOwner = data3 as FocusOwner

				val onFound = data2 as Function1<Any?, Any?>

				val node = arg as FocusNode

				var found = false

				// The origin node returns false without calling onFound. Any other non-root node
				// returns whatever onFound decides.
				if (node != origin) {
					// We have just landed at the root focus group, without finding a focus target.
					if (node == focusOwner.rootNode) {
						ErrorUtils.fail("Focus search landed at the root.")
						return null
					}

					// We landed at some other focus target. Invoke the lambda.
					found = onFound.invoke(node) as Boolean
				}

				found
			}
			18 -> {
				val section = data as SectionModel

				val listState = data3 as ListState

				val onClick = data2 as Function1<Any?, Any?>

				val builder = arg as LazyListBuilder

				val entries = section.entries

				// Keys and content types come from per-entry selectors applied by index. Each item
				// renders its entry with the list state and click handler.
				val keys = KeySelector(3.toByte())

				val contentTypes = KeySelector(4.toByte())

				val size = entries.size

				val keyOf = IndexedSelector(keys, entries, 15.toByte())

				val contentTypeOf = IndexedSelector(contentTypes, entries, 16.toByte())

				val content = EntryContent(entries, listState, onClick, 1.toByte())

				builder.items(size, keyOf, contentTypeOf, composableLambdaInstance(802480018, true, content))

				Unit
			}
			19 -> {
				val onSelect = data2 as Function1<Any?, Any?>

				val trackList = data as TrackList

				val sheetHolder = data3 as SheetHolder

				val track = arg as TrackItem

				// Selection is reported for every track. The sheet is dismissed only when the
				// chosen track is the captured list's current one and a sheet is held.
				onSelect.invoke(TrackSelected(trackList, track))

				if (track.id == trackList.current.id) {
					sheetHolder.sheet?.dismiss()
				}

				Unit
			}
			20 -> {
				val node = data as DragNode

				val dragged = data3 as BooleanRef

				val onDrag = data2 as Function1<Any?, Any?>

				val change = arg as DragChange

				// Only drags starting in the outer thirds of the card count
				val edge = ((node as CardNode).size shr 32).toInt() / 3.0f

				// Size and position pack x in the upper 32 bits: the size as an int, the position
				// as float bits. A card 300 wide gives an edge of 100, so x below 100 or above 200
				// counts.
				val x = Float.fromBits((change.position shr 32).toInt())

				if (x < edge || x > ((node as CardNode).size shr 32).toInt() - edge) {
					// This branch only sets dragged, never clears it, so it stays true once a
					// qualifying drag is seen.
					dragged.element = true
					onDrag.invoke(true)
				}

				Unit
			}
			21 -> {
				val drawer = data as NodeDrawer

				val layerScope = drawer.drawScope

				val node = data3 as DrawNode

				val block = data2 as Function1<Any?, Any?>

				val drawScope = arg as DrawingScope

				// The current node is swapped in for the block and restored in finally, even if
				// the block throws.
				val previousNode = drawer.currentNode

				drawer.currentNode = node

				try {
					// Point the layer's draw state at the incoming scope while the block runs
					val density = drawScope.drawContext().density()

					val direction = drawScope.drawContext().direction()

					val canvas = drawScope.drawContext().canvas()

					val size = drawScope.drawContext().size()

					val layer = drawScope.drawContext().layer as LayerRef?

					val savedDensity = layerScope.state.density()

					val savedDirection = layerScope.state.direction()

					val savedCanvas = layerScope.state.canvas()

					val savedSize = layerScope.state.size()

					val state = layerScope.state

					val savedLayer = state.layer as LayerRef?

					state.applyDensity(density)

					state.applyDirection(direction)

					state.applyCanvas(canvas)

					state.applySize(size)

					state.layer = layer

					// save and restore bracket the block, so clip or transform changes it makes
					// stay within it.
					canvas.save()

					try {
						block.invoke(drawer)
					} finally {
						canvas.restore()

						val target = layerScope.state

						target.applyDensity(savedDensity)

						target.applyDirection(savedDirection)

						target.applyCanvas(savedCanvas)

						target.applySize(savedSize)

						target.layer = savedLayer
					}
				} finally {
					drawer.currentNode = previousNode
				}

				Unit
			}
			22 -> {
				val lesson = data as LessonModel

				val stepsState = data3 as StepsState

				val onStepClick = data2 as Function1<Any?, Any?>

				val builder = arg as LazyListBuilder

				// The learning-items row is added only when the lesson has any. Steps, the steps
				// lead and the footer always follow in that order.
				if (!lesson.learningItems.isEmpty()) {
					val content = LearningItemsContent(lesson, 2.toByte())

					LazyListBuilder.item(builder, "learningItems", composableLambdaInstance(-961579455, true, content))
				}

				DialogUtils.addSteps(builder, lesson.steps, stepsState, StepClick(onStepClick, 17.toByte()))

				LazyListBuilder.item(builder, "stepsLead", StaticContent.stepsLead)

				DialogUtils.addFooter(builder, lesson, onStepClick)

				Unit
			}
			23 -> {
				val host = data as LifecycleHost

				val target = data3 as EventTarget

				val onEvent = data2 as Function1<Any?, Any?>

				// A fresh ref starting at 0 is shared by the observer and the returned handle.
				val latest = ObjectRef(0)

				val observer = EventObserver(target, latest, onEvent, 0.toByte())

				host.lifecycle.addObserver(observer)

				ObserverDisposable(host, observer, latest)
			}
			24 -> {
				val input = data as FieldInput

				val callbacks = data2 as FormCallbacks

				val section = data3 as FormSection

				val value = arg as String

				// The input keeps the new text even when no change callback is set. The callback
				// receives the section id, the field key and the value.
				input.value = value

				val onValueChanged = callbacks.onValueChanged

				if (onValueChanged != null) {
					onValueChanged.invoke(section.id, input.key, value)
				}

				Unit
			}
			25 -> {
				val scope = data as TaskScope

				val slider = data2 as PlayerSlider

				val onFinished = data3 as Function0<Any?>

				val position = arg as Float

				// Each position launches a new seek coroutine in the scope. Whether that coroutine
				// completes, fails or is cancelled, the completion handler receives the slider and
				// onFinished.
				Coroutines.launch(scope, null, null, SeekTask(slider, position, null, 0.toByte()), 3)
					.invokeOnCompletion(SeekCompletion(slider, onFinished, 1.toByte()))

				Unit
			}
			26 -> {
				val keys = data as Set<*>

				val index = data2 as ScopeIndex

				val collected = data3 as ObjectRef

				// Only keys in the set are looked up. A match is a single entry or a packed set,
				// and every entry is appended to a list created on the first hit, so collected
				// stays null when nothing matched.
				if (keys.contains(arg)) {
					val found = index.scopeMap.lookup(arg)

					if (found != null) {
						if (found is PackedSet) {
							val elements = found.elements

							val metadata = found.metadata

							// A metadata array shorter than two words leaves lastIndex negative,
							// and nothing is scanned.
							val lastIndex = metadata.size - 2

							if (lastIndex >= 0) {
								var i = 0

								while (true) {
									var word = metadata[i]

									// Each metadata word covers eight slots; skip words without a full slot
									if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
										// For earlier words, i - lastIndex is negative, its
										// inverse is non-negative and the shift gives 0, so count
										// is 8. On the last word, the inverse of 0 is -1, the
										// shift gives 1, and count is 7.
										val count = 8 - ((i - lastIndex).inv() ushr 31)

										for (j in 0 until count) {
											// Slots are tested from the low byte upward, shifting
											// by eight after each. Slot j of word i maps to
											// element i*8+j, so word 2 slot 3 is element 19.
											if ((word and 0xffL) < 128L) {
												val entry = elements[(i shl 3) + j] as ScopeEntry

												var list = collected.element

												if (list == null) {
													list = ArrayList<Any?>()
													collected.element = list
												}

												(list as MutableList<Any?>).add(entry)
											}

											word = word shr 8
										}

										// Only the last word has a count below 8, so finishing it
										// ends the scan.
										if (count != 8) {
											break
										}
									}

									if (i == lastIndex) {
										break
									}

									i++
								}
							}
						} else {
							val entry = found as ScopeEntry

							var list = collected.element

							if (list == null) {
								list = ArrayList<Any?>()
								collected.element = list
							}

							(list as MutableList<Any?>).add(entry)
						}
					}
				}

				Unit
			}
			27 -> {
				val plans = data as ThreePlans

				val fragment = data2 as BaseFragment

				val onContinue = data3 as ContinueCallback

				val dialog = arg as SheetDialog

				val group = dialog.findViewById<ViewGroup>(R.id.wrapper_plans)

				val title = dialog.findViewById<TextView>(R.id.tv_title)

				DialogUtils.setUpSheet(dialog, R.id.space, R.id.btn_close)

				if (group != null) {
					// Layout changes in the plans group are animated, and a title update is passed
					// along.
					ViewTransitions.animateChanges(group, TitleUpdate(title, 29.toByte()))
				}

				// Only the monthly plan gets a selection callback and a title link. plans.third
				// fills the yearly view and plans.second the three-month view, with no callback.
				val monthView = PlanViewBinder.bindPlanView(
					dialog.findViewById<PaymentPlanView>(R.id.plan_one_month),
					plans.first, PlanSelected(fragment, 0.toByte())
				)

				if (monthView != null) {
					PlanViewBinder.attachTitle(monthView, title)
				}

				PlanViewBinder.bindPlanView(dialog.findViewById<PaymentPlanView>(R.id.plan_yearly), plans.third, null)

				PlanViewBinder.bindPlanView(dialog.findViewById<PaymentPlanView>(R.id.plan_three_months), plans.second, null)

				dialog.findViewById<View>(R.id.btn_continue)
					?.setOnClickListener(PlanClickListener(group, onContinue, dialog, 9.toByte()))

				Unit
			}
			28 -> {
				val sizeProvider = data as SizeProvider

				val padding = data2 as Padding

				val aligner = data3 as HorizontalAligner

				val drawer = arg as NodeDrawer

				// The packed size holds the width in the upper 32 bits and the height in the lower
				// bits, both as float bits. A width of zero or less draws the content unclipped.
				val packed = (sizeProvider.get() as PackedSize).packed

				val width = Float.fromBits((packed shr 32).toInt())

				if (width > 0.0f) {
					val margin = drawer.toPx(4.0f)

					val scope = drawer.drawScope

					val start = drawer.toPx(padding.start(drawer.layoutDirection))

					val end = drawer.toPx(padding.end(drawer.layoutDirection))

					// The item is aligned within the width left after padding, then shifted by the
					// start padding. With width 100, scope 400, paddings 16 and 16 and a centring
					// aligner, left is 16 + 134 = 150.
					val left = aligner.align(
						MathUtils.roundToInt(width),
						MathUtils.roundToInt(Float.fromBits((scope.size() shr 32).toInt()) - start - end),
						drawer.layoutDirection
					) + start

					val half = width / 2.0f

					val center = left + half

					// The band extends the margin past each side and is clamped to the scope. With
					// the numbers above at density 1, it runs from 146 to 254.
					val rawLeft = center - half - margin

					val clipLeft = if (rawLeft < 0.0f) 0.0f else rawLeft

					val rawRight = center + half + margin

					val scopeWidth = Float.fromBits((scope.size() shr 32).toInt())

					val clipRight = if (rawRight > scopeWidth) scopeWidth else rawRight

					val height = Float.fromBits((packed and 0xffffffffL).toInt())

					// Vertically, the band is centred on y 0, spanning half the height above and
					// half below.
					val top = -height / 2.0f

					val bottom = height / 2.0f

					val state = scope.state

					val savedSize = state.size()

					state.canvas().save()

					try {
						// Clip the content to the horizontal band around the aligned item
						((state.transform as DrawTransform).state as DrawState).canvas()
							.clipRect(clipLeft, top, clipRight, bottom, 0)

						drawer.drawContent()
					} finally {
						DrawStateUtils.restoreSize(state, savedSize)
					}
				} else {
					drawer.drawContent()
				}

				Unit
			}
			else -> {
				val navigator = data as Navigator?

				val listener = data2 as Function1<Any?, Any?>

				val view = data3 as View

				// A listener is registered only when a navigator is present. The returned handle
				// holds the added listener and the navigator, both null when there was none.
				var added: ViewListener? = null

				if (navigator != null) {
					added = ViewListener(view, listener)
					navigator.addListener(added)
				}

				ListenerDisposable(added, navigator, 3.toByte())
			}
		}
	}

	/**
	 * Stores the tag with data, data3 and a function in data2. The caller must put each value
	 * where the tag's branch reads it.
	 */
	constructor(tag: Byte, data: Any?, data3: Any?, data2: Function1<*, *>) {
		this.tag = tag
		this.data = data
		this.data3 = data3
		this.data2 = data2
	}

	/**
	 * Takes data2 before data, and the branch that runs depends only on the tag passed.
	 */
	constructor(tag: Byte, data2: Any?, data: Any?, data3: Any?, flag: Boolean) {
		this.tag = tag
		this.data2 = data2
		this.data = data
		this.data3 = data3
	}

	constructor(previous: FloatRef, consumer: ScrollConsumer, velocity: FloatRef, marker: ScrollMarker) {
		// Fixes tag 12: the previous-value ref, the scroll consumer and the velocity ref used by
		// the animation-frame branch.
		tag = 12
		data = previous
		data2 = consumer
		data3 = velocity
	}

	constructor(data: Any?, data2: Any?, data3: Any?, tag: Byte) {
		// General form taking the three values in field order followed by the tag.
		this.tag = tag
		this.data = data
		this.data2 = data2
		this.data3 = data3
	}
}
