/*
 * Packs many unrelated two-argument callbacks into one Function2, where the Byte id picks the
 * branch that invoke runs. Each branch casts its arguments to the types it expects and returns a
 * result or Unit. The branches cover Compose group skipping, layout node updates from composition
 * locals, coroutine context merging, dependency-scope factories, retry backoff, saved-state
 * helpers and a missing DAO converter message. The id is a val set at construction, so one
 * instance always runs the same branch. An argument of the wrong type fails with
 * ClassCastException.
 */
package unnamed

import androidx.compose.ui.node.Owner
import androidx.compose.ui.unit.Density
import flow.tabs.widget.MiniPlayerView
import io.customer.messaginginapp.state.InAppMessageReducerKt
import io.customer.messaginginapp.state.InAppMessagingManager
import io.customer.messaginginapp.state.InAppMessagingState
import java.util.concurrent.CancellationException
import kotlin.collections.CollectionsKt
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Id values outside 0 to 28, including negative bytes, fall into the final else branch and produce
 * the converter error message.
 */
class Function2Dispatcher(@JvmField val id: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * Any instance built from a RetryDelaySource gets id 18, the backoff branch; the source itself
     * is not stored.
     */
    constructor(source: RetryDelaySource) : this(18)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id.toInt()) {
            // This skip check is shared by ids 0 to 3. shouldRun is false only when the low two
            // bits of changed are exactly 2: changed 2 gives false and changed 3 gives true. Bit 0
            // is passed separately, and when shouldExecute declines, the composer skips the rest
            // of the group.
            0 -> {
                val cr = p1 as ComposeContext
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = cr as ComposeContextImpl
                if (!composer.shouldExecute(skipFlag, shouldRun)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val cr = p1 as ComposeContext
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = cr as ComposeContextImpl
                if (!composer.shouldExecute(skipFlag, shouldRun)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val cr = p1 as ComposeContext
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = cr as ComposeContextImpl
                if (!composer.shouldExecute(skipFlag, shouldRun)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val cr = p1 as ComposeContext
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = cr as ComposeContextImpl
                if (!composer.shouldExecute(skipFlag, shouldRun)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Replaces the modifier on the layout node.
            4 -> {
                val uiNode = p1 as UiNode
                val modifier = p2 as Modifier
                (uiNode as UiLayoutNode).applyModifier(modifier)
                Unit
            }
            // Copies composition locals onto a layout node. It stores the local map, reads
            // density, layout direction and view configuration from it, and notifies modifier
            // nodes when the direction or the locals change.
            5 -> {
                val uiNode = p1 as UiNode
                val values = p2 as LocalValues
                val layoutNode = uiNode as UiLayoutNode
                layoutNode.localValues = values
                val nodes = layoutNode.nodes
                val densityKey = CompositionLocals.density
                val localMap = values as LocalMapImpl
                layoutNode.setDensity(LocalMaps.read(localMap, densityKey) as Density)
                val directionKey = CompositionLocals.layoutDirection
                val sameMap = values as LocalMapImpl
                val direction = LocalMaps.read(sameMap, directionKey) as LayoutDirectionValue
                // Direction is compared by identity, so reading back the same value does no work.
                // A change invalidates measurement first, then the parent's layer (or, for a node
                // with no parent, the owner view), then this node's own layers.
                if (layoutNode.layoutDirection !== direction) {
                    layoutNode.layoutDirection = direction
                    layoutNode.invalidateMeasurements()
                    val parent = layoutNode.parentNode()
                    if (parent != null) {
                        parent.invalidateLayer()
                    } else {
                        val owner: Owner? = layoutNode.owner
                        if (owner != null) {
                            (owner as AndroidOwnerView).invalidate()
                        }
                    }
                    layoutNode.invalidateLayers()
                    // Walks the modifier chain from head through child links so every node sees
                    // the new direction.
                    var entry = nodes.head as UiModifierNode?
                    while (entry != null) {
                        entry.onLayoutDirectionChanged()
                        entry = entry.child
                    }
                }
                // View configuration is set on every call, whether or not the direction changed.
                layoutNode.setViewConfiguration(LocalMaps.read(sameMap, CompositionLocals.viewConfiguration) as ViewConfigurationValue)
                // Notify every attached node of kind 0x8000, including delegates, that the locals changed
                var entry: UiModifierNode? = nodes.head as UiModifierNode
                // The head's aggregateKinds decides whether any walk happens at all; without bit
                // 0x8000 the whole loop is skipped.
                if ((entry.aggregateKinds and 0x8000) != 0) {
                    while (entry != null) {
                        if ((entry.kinds and 0x8000) != 0) {
                            var current: UiModifierNode? = entry
                            // The stack is allocated lazily, with room for 16, and only when some
                            // node has two or more matching delegates.
                            var stack: NodeStack? = null
                            while (current != null) {
                                if (current is LocalConsumerNode) {
                                    val target = current.node
                                    // Attached consumers are invalidated at once; detached ones
                                    // are only marked awaitingInvalidation.
                                    if (target.attached) {
                                        NodeInvalidation.invalidateLocals(target)
                                    } else {
                                        target.awaitingInvalidation = true
                                    }
                                } else if ((current.kinds and 0x8000) != 0 && current is DelegatingUiNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    // The first matching delegate is followed in place. From the
                                    // second match on, the pending current and each further
                                    // delegate go on the stack. With delegates A (match), B (no
                                    // match) and C (match), A becomes current, then A and C are
                                    // pushed, and C is popped and visited before A.
                                    while (delegate != null) {
                                        if ((delegate.kinds and 0x8000) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(0, arrayOfNulls<UiModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.push(current)
                                                    current = null
                                                }
                                                stack.push(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, the loop continues with that
                                    // delegate instead of popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // This is reached for consumers, non-delegating nodes, and
                                // delegating nodes with zero or several matches; the inner walk
                                // ends once popOrNull yields null.
                                current = UiHelpers.popOrNull(stack)
                            }
                        }
                        // The outer walk stops at the first entry whose aggregateKinds lacks the
                        // bit, so later entries are not visited.
                        if ((entry.aggregateKinds and 0x8000) == 0) {
                            break
                        }
                        entry = entry.child
                    }
                }
                Unit
            }
            // Replaces the layout node's measure policy.
            6 -> {
                val uiNode = p1 as UiNode
                val policy = p2 as LayoutMeasurePolicy
                (uiNode as UiLayoutNode).applyMeasurePolicy(policy)
                Unit
            }
            7 -> {
                val uiNode = p1 as UiNode
                p2 as Int
                uiNode as UiLayoutNode
                Unit
            }
            8 -> {
                // Merges one element into an accumulated context. Any element with the same key is
                // removed first, so the new one replaces it; if nothing else remains, the element
                // alone is the result.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                val removed = context.minusKey(element.key)
                val empty = EmptyCoroutineContext
                if (removed !== empty) {
                    // The continuation interceptor is always kept as the outermost element
                    val interceptorKey = ContinuationInterceptor.Key
                    val interceptor = removed.get(interceptorKey)
                    // Without an interceptor, the element and the remainder are combined directly.
                    // With one, the interceptor is taken out and passed as the first argument,
                    // around the element and any leftover.
                    if (interceptor == null) {
                        result = kotlin.coroutines.c(element, removed)
                    } else {
                        val left = removed.minusKey(interceptorKey)
                        if (left === empty) {
                            result = kotlin.coroutines.c(interceptor, result)
                        } else {
                            result = kotlin.coroutines.c(interceptor, kotlin.coroutines.c(element, left))
                        }
                    }
                }
                result
            }
            9 -> {
                // Returns the first argument as a Boolean and ignores the second.
                val value = p1 as Boolean
                value
            }
            // Ids 10 and 11 both add the element to the context with plus.
            10 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            11 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            12 -> {
                // Ids 12, 13, 27 and 28 build components from a DependencyScope, resolving each
                // dependency by class with null for both extra arguments.
                val scope = p1 as DependencyScope
                CombinedComponent(
                    scope.resolve(PrimaryComponent::class, null, null) as PrimaryComponent,
                    scope.resolve(SecondaryComponent::class, null, null) as SecondaryComponent,
                    scope.resolve(ContextComponent::class, null, null) as ContextComponent
                )
            }
            13 -> {
                val scope = p1 as DependencyScope
                ContextComponent(SharedHelpers.androidContext(scope))
            }
            14 -> {
                // Fails the request's ack with the given error, or with a CancellationException
                // when the error is null.
                val request = p1 as UpdateRequest
                val e = p2 as Throwable?
                request.ack.completeWithError(
                    if (e == null) CancellationException("DataStore scope was cancelled before updateData could complete") else e
                )
                Unit
            }
            // Ids 15 and 16 return Booleans: whether the two arguments are equal, and whether the
            // second is a MatchedEntry.
            15 -> p1 == p2
            16 -> p2 is MatchedEntry
            17 -> Unit
            18 -> {
                // Attempt 1 gives 1000 ms and attempt 3 gives 4000 ms. Attempt 7 would give 64000
                // ms but is capped at 60000, and attempt 0 gives 500 ms. The first argument is not
                // used.
                val attempt = p2 as Int
                // Exponential backoff capped at 60 s, plus up to 1 s of random jitter
                val min = Math.min((Math.pow(2.0, (attempt - 1).toDouble()) * 1000.0).toLong(), 60000L)
                RandomSource.instance.nextLong(1000L) + min
            }
            19 -> InAppMessageReducerKt.a(p1 as InAppMessagingState, p2)
            20 -> InAppMessagingManager.b(p1, p2)
            21 -> {
                // Puts the scroll index in slot 0 and the offset in slot 1 of a two-element array;
                // the first argument is ignored.
                val values = arrayOfNulls<Int>(2)
                val state = p2 as LazyScrollState
                values[0] = (state.scrollPosition.indexState as IntValueState).intValue()
                values[1] = (state.scrollPosition.offsetState as IntValueState).intValue()
                kotlin.collections.b.h(values)
            }
            22 -> {
                // An empty save result is returned as null instead.
                val saved = (p2 as SaveableRegistry).performSave()
                if (!saved.isEmpty()) saved else null
            }
            23 -> {
                val holder = p2 as ItemsHolder
                CollectionsKt.k0(holder.items)
            }
            24 -> {
                val state = MiniPlayerView.defaultState
                Unit
            }
            25 -> Unit
            26 -> {
                // Renders the request location, parses that text with true as the second argument,
                // renders the parsed location again and wraps the string in LocationResult.
                val request = p1 as RequestHolder
                val s = LocationParser.parse(request.location.render(), true).location.render()
                LocationResult(s)
            }
            27 -> {
                val scope = p1 as DependencyScope
                ContextSharedComponent(
                    SharedHelpers.androidContext(scope),
                    scope.resolve(SharedComponent::class, null, null) as SharedComponent
                )
            }
            28 -> {
                val scope = p1 as DependencyScope
                ContextScopedComponent(
                    SharedHelpers.androidContext(scope),
                    scope.resolve(SharedComponent::class, null, null) as SharedComponent,
                    scope.resolve(ScopedComponent::class, null, null) as ScopedComponent
                )
            }
            else -> {
                // Builds a message naming both classes by qualified name; nothing is thrown here,
                // and the text is returned.
                val converter = p1 as TypeReference
                val target = p2 as TypeReference
                StringConcat.join(
                    "A required DAO return type converter (",
                    ClassNames.qualifiedName(converter),
                    ") for ",
                    ClassNames.qualifiedName(target),
                    " is missing in the database configuration."
                )
            }
        }
    }
}
