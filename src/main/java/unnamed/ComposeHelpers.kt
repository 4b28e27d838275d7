/*
 * Gathers helpers for Compose-based screens and their data. Autofill structure, text-input
 * extraction, pointer predicates, focus search and paragraph lookups all read values that pack two
 * 32-bit halves into one Long: x or a width in the high half, y or a height in the low half. A
 * serializer-factory lookup builds a class name and loads it by reflection, and the serialize
 * functions send every failure through it to a null result. Onboarding content is first pruned by
 * allowed property keys, then localized and mapped to screen entries, with filterCatalogItem
 * acting as the final gate. The composables at the end each open a restart group, compute a dirty
 * mask, either emit nodes or skip, and close by storing a restart block that re-invokes them with
 * the same arguments.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillValue
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.LayoutDirection
import com.miretra.books.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.time.LocalDateTime
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import project.analytics.events.HeadwayContext

object ComposeHelpers {
    @JvmField
    val defaultContent = composableLambdaInstance(907525746, false, ContentLambda(10))

    @JvmField
    val blankState = BlankState()

    @JvmField
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

    /**
     * Single instance shared by every modifier chain that addTrackingModifiers marks, so all
     * marked chains hold the same marker object.
     */
    @JvmField
    val trackingMarker = TrackingMarker()

    /**
     * Kept as its own field because the same object is also placed into authCredentialFeatures, so
     * both references point to one instance.
     */
    @JvmField
    val getSignInIntentFeature = ApiFeature(-1, 6L, "auth_api_credentials_get_sign_in_intent", true)

    /**
     * Lists every credential feature in one array, in a fixed order; the sign-in-intent entry is
     * the shared field above, not a second copy.
     */
    @JvmField
    val authCredentialFeatures = arrayOf(
        ApiFeature(-1, 9L, "auth_api_credentials_begin_sign_in", true),
        ApiFeature(-1, 2L, "auth_api_credentials_sign_out", true),
        ApiFeature(-1, 1L, "auth_api_credentials_authorize", true),
        ApiFeature(-1, 1L, "auth_api_credentials_revoke_access", true),
        ApiFeature(-1, 1L, "auth_api_credentials_clear_token", true),
        ApiFeature(-1, 4L, "auth_api_credentials_save_password", true),
        getSignInIntentFeature,
        ApiFeature(-1, 3L, "auth_api_credentials_save_account_linking_token", true),
        ApiFeature(-1, 3L, "auth_api_credentials_get_phone_number_hint_intent", true),
        ApiFeature(-1, 1L, "auth_api_credentials_verify_with_google", true),
        ApiFeature(-1, 1L, "auth_api_credentials_credential_provider", true),
        ApiFeature(-1, 1L, "auth_api_credentials_save_webauthn_credential_specifics", true),
        ApiFeature(-1, 1L, "auth_api_credentials_delete_webauthn_credential_specifics", true),
        ApiFeature(-1, 1L, "auth_api_credentials_delete_webauthn_credential_specifics_with_deletion_origin", true),
        ApiFeature(-1, 1L, "auth_api_credentials_list_webauthn_credential_specifics", true),
        ApiFeature(-1, 2L, "auth_api_credentials_get_google_passkey_for_export", true),
        ApiFeature(-1, 1L, "auth_api_credentials_get_authentication_intent", true),
        ApiFeature(-1, 1L, "auth_api_credentials_get_registration_intent", true),
        ApiFeature(-1, 1L, "auth_api_credentials_check_key_availability", true),
        ApiFeature(-1, 1L, "auth_api_credentials_has_discoverable_key", true),
        ApiFeature(-1, 1L, "auth_api_credentials_validate_calling_browser", true),
        ApiFeature(-1, 1L, "auth_api_credentials_validate_rp_id_and_calling_package", true),
        ApiFeature(-1, 1L, "auth_api_credentials_get_credential_list_for_browser", true),
        ApiFeature(-1, 1L, "auth_api_credentials_share_passwords_with_ai_agent", true),
        ApiFeature(-1, 1L, "auth_api_credentials_update_webauthn_credential_specifics", true),
        ApiFeature(-1, 1L, "auth_api_credentials_request_agent_password_sharing_intent", true)
    )

    fun provideAutofillStructure(
        host: AutofillHost,
        structure: ViewStructure
    ) {
        // Nothing is added to the ViewStructure when the registry has no children.
        val composeStructure: AutofillRegistry = host.registry
        if (!composeStructure.children.isEmpty()) {
            // Reserves one virtual child per registered entry; addChildCount returns the index of
            // the first new child, which newChild then fills.
            val size = structure.addChildCount(composeStructure.children.size)
            val iterator = composeStructure.children.entries.iterator()
            if (iterator.hasNext()) {
                val entry = iterator.next()
                // Registry keys are numeric and become both the virtual autofill id and the view
                // id of the child.
                val id = (entry.key as Number).toInt()
                // An entry with a non-null value goes to Failures.fail() and the method returns,
                // leaving the reserved child slots unfilled.
                if (entry.value != null) {
                    Failures.fail()
                    return
                }
                val it = structure.newChild(size)
                // Ties the virtual child to the host's root autofill id, so the framework routes
                // values for this id back to the host.
                it.setAutofillId(host.rootId, id)
                // The resource package comes from the host view's context; the type and entry
                // names are left null.
                it.setId(id, host.view.context.packageName, null, null)
                it.setAutofillType(View.AUTOFILL_TYPE_TEXT)
                throw NullPointerException()
            }
        }
    }

    fun fillAutofillValues(
        host: AutofillHost,
        array: SparseArray<AutofillValue>
    ) {
        val composeStructure: AutofillRegistry = host.registry
        // Incoming values are ignored when the registry is empty, even if the array holds entries.
        if (!composeStructure.children.isEmpty()) {
            for (index in 0 until array.size()) {
                // The SparseArray is walked by position, and each key is the virtual id that
                // provideAutofillStructure assigned.
                val virtualId = array.keyAt(index)
                val composeId = array.get(virtualId)
                when {
                    // Text values are turned into a string; when the registry holds a non-null
                    // entry for the id, Failures.fail() runs and the remaining values are not
                    // processed.
                    composeId.isText -> {
                        composeId.textValue.toString()
                        if (composeStructure.children[virtualId] != null) {
                            Failures.fail()
                            return
                        }
                    }

                    composeId.isDate -> TODO("b/138604541: Add onFill() callback for date")

                    composeId.isList -> TODO("b/138604541: Add onFill() callback for list")

                    composeId.isToggle -> TODO("b/138604541:  Add onFill() callback for toggle")
                }
            }
        }
    }

    fun createSerializableFactory(serializableClass: Class<*>): SerializableDataFactory {
        // LocalDateTime and Uri are matched only by simple name and sent to the fixed proxies
        // package, so any class with one of those simple names takes that path; every other class
        // uses its own package.
        val factoryPackageName =
            if (setOf(
                    LocalDateTime::class.simpleName,
                    Uri::class.simpleName
                ).contains(
                    serializableClass.simpleName
                )
            ) {
                "androidx.appfunctions.internal.serializableproxies"
            } else {
                serializableClass.packageName
            }

        val className = serializableClass.name
        // Builds "<package>.$<SimpleName>Factory". For class a.b.Foo this gives "a.b.$FooFactory";
        // for nested a.b.Outer$Inner, substringAfterLast('.') keeps "Outer$Inner", giving
        // "a.b.$Outer$InnerFactory".
        val factoryClassName = StringJoin.concat3(
            factoryPackageName,
            ".",
            StringJoin.concat3("$", className.substringAfterLast('.', className), "Factory")
        )

        // Any failure becomes an IllegalArgumentException that names the class: a missing class, a
        // missing no-argument constructor, or an instance that is not a SerializableDataFactory.
        return try {
            val factoryClass = Class.forName(factoryClassName)
            factoryClass.getDeclaredConstructor().newInstance() as SerializableDataFactory
        } catch (e: Exception) {
            throw IllegalArgumentException(
                "Unable to create AppFunctionSerializableFactory for $serializableClass"
            )
        }
    }

    fun wrapWithContext(
        collector: ValueCollector,
        context: CoroutineContext
    ): ValueCollector {
        // ChannelSendingCollector and NoOpCollector are returned as they are; every other
        // collector is wrapped together with the given context.
        return if (collector is ChannelSendingCollector || collector is NoOpCollector) {
            collector
        } else {
            ContextSwitchingCollector(collector, context)
        }
    }

    suspend fun withNewContext(
        context: CoroutineContext,
        collector: ValueCollector,
        block: ForwardingBlock
    ): Any? {
        // The collector becomes the value handed to the block, and the context's thread elements
        // are computed once here and passed along as countOrElement.
        return withCoroutineContext(context, collector, ThreadContextOps.elementsOf(context), block)
    }

    // Runs the block with the thread context of the given context installed, restoring it afterwards.
    suspend fun withCoroutineContext(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: Function2<Any?, Continuation<Any?>, Any?>
    ): Any? {
        // update installs the context's thread-local state and returns the previous state, which
        // the finally block restores.
        val threadStateToRecover = ThreadContextOps.update(context, countOrElement)
        try {
            // The block gets the value and a FrameContinuation wrapping the caller's continuation
            // with the context. If the block suspends, this call returns the suspension marker at
            // once and the finally block still restores thread state before control leaves.
            return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                block.invoke(value, FrameContinuation(continuation, context))
            }
        } finally {
            ThreadContextOps.restore(context, threadStateToRecover)
        }
    }

    fun wrapWithCause(
        e: Throwable,
        method: ErrorSource?,
        editor: SlotEditor,
        params: ErrorFrame
    ): Throwable {
        // With no error source the throwable comes back untouched; otherwise details are attached
        // to the same instance, so callers can rethrow what they get back.
        if (method == null) {
            return e
        }
        DiagnosticsUtils.attach(e, ErrorDetails(params, editor, method, 15))
        return e
    }

    fun createErrorContext(source: ErrorSource, editor: SlotEditor): SlotErrorContext {
        return SlotErrorContext(source, editor, 9)
    }

    fun getVisibleSize(scrollAxisRange: PointerSample) =
        positionDelta(scrollAxisRange, true)

    fun getPositionChange(scrollAxisRange: PointerSample) =
        positionDelta(scrollAxisRange, false)

    /**
     * The delta is the packed position minus the packed previous position. Only the
     * position-change path (isVisible false) reports 0 for a consumed sample; the visible-size
     * path always returns the raw delta.
     */
    fun positionDelta(scrollAxisRange: PointerSample, isVisible: Boolean): Long {
        val previous = scrollAxisRange.previousPosition
        val delta = PackedOffset.minus(scrollAxisRange.position, previous)
        if (!isVisible && scrollAxisRange.isConsumed()) {
            return 0L
        }
        return delta
    }

    fun hasVisibleSize(scrollAxisRange: PointerSample): Boolean {
        // True whenever the raw delta is nonzero, whether or not the sample was consumed.
        return !PackedOffset.isEqual(positionDelta(scrollAxisRange, true), 0L)
    }

    fun scrollToLine(layoutCache: SlotEditor, scrollDelegate: NodeApplier, lineNumber: Int) {
        while (true) {
            val parent = layoutCache.parent
            if (lineNumber > parent && lineNumber < layoutCache.currentGroupEnd || parent == 0 && lineNumber == 0) {
                return
            }
            // The rest of the group must be skipped before endGroup; when the parent is a node,
            // the applier is moved up one level so its depth keeps pace with the editor.
            layoutCache.skipToGroupEnd()
            if (layoutCache.isNode(layoutCache.parent)) {
                scrollDelegate.up()
            }
            layoutCache.endGroup()
        }
    }

    fun isShownAndNotHidden(scrollAxisRange: PointerSample): Boolean {
        // A press transition (not pressed before, pressed now), reported whether or not the sample
        // was consumed; isCompletelyShown is the same test limited to unconsumed samples.
        return !scrollAxisRange.previousPressed && scrollAxisRange.pressed
    }

    fun isHiddenAndAttached(scrollAxisRange: PointerSample): Boolean {
        // A release transition limited to unconsumed samples; isHiddenOnly reports the same
        // transition regardless of consumption.
        return !scrollAxisRange.isConsumed() && scrollAxisRange.previousPressed && !scrollAxisRange.pressed
    }

    fun isHiddenOnly(scrollAxisRange: PointerSample): Boolean {
        return scrollAxisRange.previousPressed && !scrollAxisRange.pressed
    }

    fun isCompletelyShown(scrollAxisRange: PointerSample): Boolean {
        return !scrollAxisRange.isConsumed() && !scrollAxisRange.previousPressed && scrollAxisRange.pressed
    }

    /**
     * value packs the integer width in its high 32 bits and the height in its low 32 bits; the
     * position packs float x and y the same way. Points exactly on an edge count as inside: with
     * size 100x50, the point (100, 50) is inside and (100.5, 10) is outside.
     */
    fun isOutsideBounds(
        value: Long,
        targetRect: PointerSample
    ): Boolean {
        val position = targetRect.position
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        // Non-short-circuit `or`, so every comparison is evaluated.
        return (y < 0f) or ((x > (value shr 32).toInt()) or (x < 0f)) or
                (y > (value and 0xffffffffL).toInt())
    }

    fun isOutOfBoundsWithOffset(
        targetRect: PointerSample,
        childRect: Long,
        offset: Long
    ): Boolean {
        // The offset widens the bounds only when the sample type is 1; for any other type the
        // factor is 0 and the check matches isOutsideBounds.
        val sign = if (targetRect.type == 1) 1 else 0
        val position = targetRect.position
        val left = Float.fromBits((position shr 32).toInt())
        val top = Float.fromBits((position and 0xffffffffL).toInt())
        val factor = sign.toFloat()
        val dx = Float.fromBits((offset shr 32).toInt()) * factor
        val dy = Float.fromBits((offset and 0xffffffffL).toInt()) * factor
        // With type 1, bounds 100x50 and offset (10, 5), the accepted ranges are x in [-10, 110]
        // and y in [-5, 55].
        return (left > (childRect shr 32).toInt() + dx) or
                (left < -dx) or
                (top < -dy) or
                (top > (childRect and 0xffffffffL).toInt() + dy)
    }

    /**
     * Not clamped: fraction 0 gives start, 1 gives stop, 0.25 from 0 to 8 gives 2, and fractions
     * outside [0, 1] extrapolate.
     */
    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return fraction * stop + (1.0f - fraction) * start
    }

    /**
     * Returns bounds relative to the root only when the target is attached, has a coordinator, and
     * its root is attached; every other case yields RectBounds.ZERO.
     */
    fun resolveFocusProperties(modifierLocal: FocusTarget): RectBounds {
        if (modifierLocal.isAttached) {
            val coordinator = modifierLocal.coordinator
            if (coordinator != null) {
                val root = CoordinatesUtils.findRoot(coordinator).takeIf { it.isAttached() }
                if (root != null) {
                    return modifierLocal.boundsRelativeTo(root)
                }
            }
        }
        return RectBounds.ZERO
    }

    fun applyFocusProperties(
        modifier: Modifier,
        properties: FocusRequesterRef
    ): Modifier {
        return modifier.then(FocusRequesterModifier(properties))
    }

    fun addTrackingModifiers(
        modifier: Modifier,
        enabled: Boolean,
        withMarker: Boolean,
        callback: Function0<*>
    ): Modifier {
        // Adds modifiers only when both the caller's flag and the global TrackingFlags.enabled are
        // set; the marker, when requested, always comes before the callback element.
        var result = modifier
        if (enabled && TrackingFlags.enabled) {
            if (withMarker) {
                result = result.then(TrackingMarkerElement(trackingMarker))
            }
            result = result.then(TrackingCallbackElement(callback))
        }
        return result
    }

    fun resetCache() {
        @Suppress("UNUSED_VARIABLE")
        val registry: WeakHashMap<*, *> = WeakRegistry.entries
    }

    fun serialize(
        lookup: SchemaLookup,
        sync: DataTypeSpec,
        relatedFactoryObject: Any,
        serializableClass: Class<*>
    ): FunctionData? {
        // Resolves the parent schema through the lookup; serializeWithContext skips this step and
        // takes the schema directly, and both then share serializeData.
        val parentAppSearchSchema = lookup.lookup(sync)
        return serializeData(
            DataBuilder(parentAppSearchSchema, sync),
            relatedFactoryObject,
            serializableClass
        )
    }

    fun serializeWithContext(
        parentAppSearchSchema: ObjectSchema,
        sync: DataTypeSpec,
        relatedFactoryObject: Any,
        serializableClass: Class<*>
    ): FunctionData? {
        return serializeData(
            DataBuilder(parentAppSearchSchema, sync),
            relatedFactoryObject,
            serializableClass
        )
    }

    fun serializeData(
        appFunctionDataStub: DataBuilder,
        relatedFactoryObject: Any,
        serializableClass: Class<*>
    ): FunctionData? {
        // Failures from the factory lookup itself are also caught here, since
        // IllegalArgumentException is an Exception, so a class with no factory yields null rather
        // than a throw.
        return try {
            createSerializableFactory(serializableClass).toAppFunctionData(
                appFunctionDataStub,
                relatedFactoryObject
            )
        } catch (e: Exception) {
            Objects.toString(relatedFactoryObject)
            Objects.toString(serializableClass)
            // The failure is reported with the class and a hint about the serializable annotation,
            // and the caller receives null.
            Failures.reportSerializationFailure(
                serializableClass,
                ". Is the class annotated with @AppFunctionSerializable?",
                "Unable to serialize "
            )
            null
        }
    }

    fun shouldReplaceAnchor(
        anchor: SnapAnchor,
        currentAnchor: SnapAnchor?,
        layoutDirection: AnchorMeasure
    ): Boolean {
        // With no current anchor the new one always wins. A floating anchor replaces a pinned one,
        // a pinned anchor never replaces a floating one, and in the same row and column the
        // smaller offset wins.
        if (currentAnchor != null) {
            if (currentAnchor is PinnedAnchor && anchor is FloatingAnchor) {
                return true
            }
            // Same cell example: current offset 10 and new offset 12 keeps the current anchor; new
            // offset 8 falls through to true and replaces it.
            if (anchor is PinnedAnchor && currentAnchor is FloatingAnchor ||
                anchor.row == currentAnchor.row && anchor.column == currentAnchor.column &&
                currentAnchor.offsetFor(layoutDirection) <= anchor.offsetFor(layoutDirection)
            ) {
                return false
            }
        }
        return true
    }

    fun decodeHandleSide(packed: Long): HandleSide? {
        // Only the low 32 bits are read: negative gives null, 0 gives Start and any positive value
        // gives End; the offset in the high half is ignored.
        val side = (packed and 0xffffffffL).toInt()
        if (side < 0) {
            return null
        }
        if (side == 0) {
            return HandleSide.Start
        }
        return HandleSide.End
    }

    fun encodeFocusResult(offset: Int, side: HandleSide): Long {
        val sideIndex: Int = when (side) {
            HandleSide.Start -> 0
            HandleSide.End -> 1
            else -> {
                NoBranch.raise()
                return 0L
            }
        }

        // Offset in the high half and side index in the low half. Offset 7 with End packs to (7
        // shl 32) or 1, and decodeHandleSide reads back End from the low 1.
        return (offset.toLong() shl 32) or (sideIndex.toLong() and 0xffffffffL)
    }

    // Directions: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit.
    fun performFocusSearch(
        focusNode: FocusTarget,
        direction: Int,
        layoutDirection: LayoutDirection,
        focusedItem: RectBounds?,
        onFound: FocusVisitor
    ): Boolean? {
        var returnValue: FocusTarget? = null
        // One-dimensional moves go to LinearFocusSearch: forward for next and backward for
        // previous.
        if (direction == 1 || direction == 2) {
            val result: Boolean
            if (direction == 1) {
                result = LinearFocusSearch.searchForward(focusNode, onFound)
            } else {
                if (direction != 2) {
                    StateErrors.raise("This function should only be used for 1-D focus search")
                    return null
                }
                result = LinearFocusSearch.searchBackward(focusNode, onFound)
            }
            return result
        }
        // The enter direction defaults to 3 and becomes 4 when the layout direction ordinal is 0;
        // ordinal 1 keeps 3, and any other ordinal goes to NoBranch.raise().
        var enterDirection = 3
        if (direction == 3 || direction == 4 || direction == 5 || direction == 6) {
            return PlanarFocusSearch.search(direction, onFound, focusNode, focusedItem)
        }
        if (direction == 7) {
            val ordinal = layoutDirection.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    NoBranch.raise()
                    return null
                }
            } else {
                enterDirection = 4
            }
            // Entering searches outward from the currently active target in the chosen planar
            // direction, not from focusNode; with no active target the result is null.
            val active = findFocusableChild(focusNode)
            if (active != null) {
                return PlanarFocusSearch.search(enterDirection, onFound, active, focusedItem)
            }
            return null
        }
        // Only 8 reaches the ancestor walk below; any other unknown direction throws, with the
        // direction described in the message.
        if (direction != 8) {
            throw IllegalStateException("Focus search invoked with invalid FocusDirection " + FocusDirections.describe(direction))
        }
        val start: UiNode? = findFocusableChild(focusNode)
        if (start != null) {
            if (!start.node.isAttached) {
                NodeErrors.raise("visitAncestors called on an unattached node")
            }
            // Starts at the parent of the active target's node inside its own layout node, then
            // moves to each ancestor layout node's tail and walks up its node chain.
            var current: UiNode? = start.node.parent
            var layoutNode: LayoutTreeNode? = ComposeUtils.requireLayoutNode(start)
            // 0x400 marks nodes that can be focus targets.
            search@ while (layoutNode != null) {
                // A layout node is searched only if its head's aggregate child kinds include the
                // focus bit, which skips subtrees with no focus targets.
                if (((layoutNode.nodes.head as UiNode).aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var candidate: UiNode? = current
                            // The pending stack is created only when a delegating node has more
                            // than one focus-capable delegate; capacity starts at 16.
                            var pending: NodeStack? = null
                            while (candidate != null) {
                                if (candidate is FocusTarget) {
                                    // The first ancestor target whose properties allow focus ends
                                    // the whole search through the labeled break.
                                    if (candidate.fetchFocusProperties().canFocus) {
                                        returnValue = candidate
                                        break@search
                                    }
                                } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingUiNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = NodeStack(0, arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    pending.add(candidate)
                                                    candidate = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one focus delegate the loop re-examines that
                                    // delegate as the candidate without popping; with several, all
                                    // are on the pending stack and the next one is popped below.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = ComposeUtils.pop(pending)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                current = layoutNode?.nodes?.tail as TailUiNode?
            }
        }
        // onFound runs only for a target different from focusNode, and its result is cast to
        // Boolean; finding nothing or focusNode itself gives false.
        return if (returnValue != null && returnValue != focusNode) {
            onFound.invoke(returnValue) as Boolean
        } else {
            false
        }
    }

    fun findFocusableChild(focusNode: FocusTarget): FocusTarget? {
        // Reads the active target from the owner's focus controller, so it is not limited to
        // focusNode's subtree; the casts throw ClassCastException if the owner or its focus owner
        // has another type.
        val active = ((ComposeUtils.requireOwner(focusNode) as ComposeViewHost).focusOwner as FocusController).activeTarget()
        if (active != null && active.isAttached) {
            return active
        }
        return null
    }

    fun findFocusedChild(focusNode: FocusTarget): FocusTarget? {
        val attached = focusNode.node.isAttached
        if (attached) {
            if (!attached) {
                NodeErrors.raise("visitChildren called on an unattached node")
            }
            // Depth-first walk over descendants using an explicit stack: a node with no child
            // contributes its child nodes through addChildNodes, otherwise its first child is
            // pushed.
            val stack = NodeStack(0, arrayOfNulls<UiNode>(16))
            val self = focusNode.node
            val firstChild = self.child
            if (firstChild == null) {
                ComposeUtils.addChildNodes(stack, self)
            } else {
                stack.add(firstChild)
            }
            while (true) {
                var size = stack.size
                if (size == 0) {
                    return null
                }
                size--
                val next = stack.removeAt(size) as UiNode
                // Entries whose aggregate kinds lack the focus bit are only expanded into their
                // children, never tested themselves.
                if ((next.aggregateChildKindSet and 0x400) == 0) {
                    ComposeUtils.addChildNodes(stack, next)
                    continue
                }
                var node: UiNode? = next
                // Walks down the child chain to the first node carrying the focus bit, examines it
                // together with its delegates, then breaks back to the stack.
                while (node != null) {
                    if ((node.kindSet and 0x400) != 0) {
                        var pending: NodeStack? = null
                        while (node != null) {
                            if (node is FocusTarget) {
                                if (node.node.isAttached) {
                                    val ordinal = node.focusState().ordinal
                                    // Focus state ordinals 0, 1 and 2 return the node at once;
                                    // ordinal 3 moves on to the next candidate; any other ordinal
                                    // raises and returns null.
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return node
                                    }
                                    if (ordinal != 3) {
                                        NoBranch.raise()
                                        return null
                                    }
                                }
                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingUiNode) {
                                var delegate = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            node = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeStack(0, arrayOfNulls<UiNode>(16))
                                            }
                                            if (node != null) {
                                                pending.add(node)
                                                node = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            node = ComposeUtils.pop(pending)
                        }
                        break
                    }
                    node = node.child
                }
            }
        }
        return null
    }

    fun findNextFocus(
        focusNode: FocusTarget,
        direction: Int,
        layoutDirection: LayoutDirection
    ): FocusRequesterRef? {
        // Directions 1, 2, 5 and 6 map straight to the next, previous, up and down properties.
        val properties = focusNode.fetchFocusProperties()
        var enter = properties.start
        val end = properties.end

        if (direction == 1) return properties.next
        if (direction == 2) return properties.previous
        if (direction == 5) return properties.up
        if (direction == 6) return properties.down

        // For direction 3, start is used under layout ordinal 0 and end under ordinal 1; when that
        // value is DEFAULT, the explicit left property is used instead.
        if (direction == 3) {
            val ordinal = layoutDirection.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    NoBranch.raise()
                    return null
                }
                enter = end
            }

            return enter
                .takeIf { it != FocusRequesterRef.DEFAULT }
                ?: properties.left
        }

        // Direction 4 mirrors direction 3: end under ordinal 0, start under ordinal 1, falling
        // back to the right property when the chosen value is DEFAULT.
        if (direction == 4) {
            val ordinal = layoutDirection.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    NoBranch.raise()
                    return null
                }
            } else {
                enter = end
            }

            return enter
                .takeIf { it != FocusRequesterRef.DEFAULT }
                ?: properties.right
        }

        if (direction == 7 || direction == 8) {
            val scope = FocusBoundaryScope(direction)
            val focusManager =
                (ComposeUtils.requireOwner(focusNode) as ComposeViewHost).focusOwner as FocusController
            // The active target must be captured before the callback runs, because a change during
            // the callback is what produces REDIRECT.
            val previousFocus = focusManager.activeTarget()
            if (direction == 7) {
                properties.onEnter.invoke(scope)
            } else {
                properties.onExit.invoke(scope)
            }

            // Cancellation takes priority over a focus change, and DEFAULT is returned only when
            // the callback did neither.
            if (scope.isCanceled) {
                return FocusRequesterRef.CANCEL
            } else if (previousFocus != focusManager.activeTarget()) {
                return FocusRequesterRef.REDIRECT
            }

            return FocusRequesterRef.DEFAULT
        }

        StateErrors.raise("invalid FocusDirection")
        return null
    }

    fun isPlacedAndAttached(focusNode: FocusTarget) =
        focusNode.coordinator?.layoutNode?.let { it.isPlaced() && it.isAttached() } ?: false

    fun forEachLineInRange(
        lines: ArrayList<ParagraphSpan>,
        textRange: Long,
        action: Function1<ParagraphSpan, Unit>
    ) {
        // Starts at the paragraph containing the range's minimum, stops at the first span starting
        // at or after the maximum, and skips empty spans. Spans [0,5), [5,5), [5,12) with range
        // 3..8 act on spans 0 and 2 only.
        var index = findParagraphIndex(TextSpan.min(textRange), lines)
        while (index < lines.size) {
            val line = lines[index]
            if (line.startIndex >= TextSpan.max(textRange)) break
            if (line.startIndex != line.endIndex) action.invoke(line)
            index++
        }
    }

    fun findLineForPosition(
        lines: ArrayList<ParagraphSpan>,
        position: Float
    ): Int {
        // Positions at or before 0 clamp to the first line and positions at or past the last
        // bottom clamp to the last line; last() throws NoSuchElementException on an empty list.
        if (position <= 0) {
            return 0
        } else if (position >= lines.last().bottom) {
            return lines.size - 1
        }

        var low = 0
        var high = lines.size - 1

        // Binary search over half-open [top, bottom) intervals. With lines [0,10), [10,22),
        // [22,30), position 15 finds index 1; a position in a gap between lines yields -(insertion
        // point + 1).
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val line = lines[mid]

            val compareTo = when {
                line.top > position -> 1
                line.bottom <= position -> -1
                else -> 0
            }

            when {
                compareTo < 0 -> low = mid + 1
                compareTo > 0 -> high = mid - 1
                else -> return mid
            }
        }

        return -(low + 1)
    }

    fun findItemIndex(index: Int, list: List<ParagraphSpan>): Int {
        var low = 0
        var high = list.size - 1

        // The same half-open binary search over [startLineIndex, endLineIndex), returning
        // -(insertion point + 1) on a miss.
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val it = list[mid]
            val compareTo = when {
                it.startLineIndex > index -> 1
                it.endLineIndex <= index -> -1
                else -> 0
            }

            when {
                compareTo < 0 -> low = mid + 1
                compareTo > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    fun findParagraphIndex(index: Int, paragraphs: List<ParagraphSpan>): Int {
        val lastEnd = paragraphs.last().endIndex
        // An index past the last span's end fails right away with both values in the message.
        if (index > paragraphs.last().endIndex) {
            ArgumentChecks.fail("Index $index should be less or equal than last line's end $lastEnd")
        }
        var low = 0
        var high = paragraphs.size - 1
        var found = 0
        while (true) {
            if (low > high) {
                found = -(low + 1)
                break
            }
            found = (low + high).ushr(1)
            val paragraph = paragraphs[found]
            // Half-open match on [startIndex, endIndex); a miss sets found to -(low + 1), which is
            // never in [0, size) and so reaches the failure below.
            val compareTo = when {
                paragraph.startIndex > index -> 1
                paragraph.endIndex <= index -> -1
                else -> 0
            }
            if (compareTo < 0) {
                low = found + 1
                continue
            }
            if (compareTo <= 0) {
                break
            }
            high = found - 1
        }
        if (found >= 0 && found < paragraphs.size) {
            return found
        }
        val size = paragraphs.size
        // On failure the message lists every paragraph through ParagraphFormatter, along with the
        // found index, the list size and the requested index.
        val description = ListJoiner.joinDefault(paragraphs, null, ParagraphFormatter(29), 31)
        ArgumentChecks.fail(
            StringJoin.rangeMessage(found, size, "Found paragraph index ", " should be in range [0, ", ").\nDebug info: index=")
                .append(index)
                .append(", paragraphs=[")
                .append(description)
                .append("]")
                .toString()
        )
        return found
    }

    fun clampSelection(selection: Long, original: Long): Long {

        var result_start = TextSpan.min(selection)
        var result_end = TextSpan.max(selection)
        // Despite its name, this flag is true when the two ranges overlap. min and max normalize
        // reversed ranges, so the packed result is always ordered start to end.
        val inverted_selection =
            (TextSpan.min(original) < TextSpan.max(selection)) and (TextSpan.min(selection) < TextSpan.max(original))

        if (inverted_selection) {
            // When original covers the whole selection, the selection collapses to original's
            // start.
            if (TextSpan.contains(original, selection)) {
                result_start = TextSpan.min(original)
                result_end = result_start
            } else if (TextSpan.contains(selection, original)) {
                val originalSize = TextSpan.length(original)
                result_end -= originalSize
            } else {
                val originalStart = TextSpan.min(original)
                // On partial overlap, a selection that starts before original keeps its start and
                // is cut at original's start: [0,4) with [2,5) gives [0,2). Otherwise it starts at
                // original's start and the end shrinks by its length: [4,8) with [2,5) gives
                // [2,5).
                if (result_start >= TextSpan.max(original) || originalStart > result_start) {
                    result_end = TextSpan.min(original)
                } else {
                    result_start = TextSpan.min(original)
                    result_end -= TextSpan.length(original)
                }
            }
        } else if (result_end > TextSpan.min(original)) {
            result_start -= TextSpan.length(original)
            result_end -= TextSpan.length(original)
        }

        return RangePacker.pack(result_start, result_end)
    }

    fun toExtractedText(value: EditorValue): ExtractedText {
        val extracted = ExtractedText()
        val text = value.annotated.text
        extracted.text = text
        extracted.startOffset = 0
        // Offsets cover the whole text, and a partialStartOffset of -1 tells the input method the
        // entire text is being reported.
        extracted.partialEndOffset = text.length
        extracted.partialStartOffset = -1
        val selection = value.selection
        extracted.selectionStart = TextSpan.min(selection)
        extracted.selectionEnd = TextSpan.max(selection)
        // Sets ExtractedText.FLAG_SINGLE_LINE, which has value 1, only when the text has no
        // newline.
        extracted.flags = if (!value.annotated.text.contains('\n')) 1 else 0
        return extracted
    }

    fun filterProperties(source: Block?, allowedProps: Set<String>): Block? {
        Objects.checkIndex(0, 9)
        val hk = source ?: return null

        // Recursively prunes a block tree by allowed property keys; a null result removes that
        // block from its parent.
        when (hk) {
            is ConditionalBlock -> return if (ContentRules.isAllowed(hk.condition, allowedProps)) filterProperties(hk.inner, allowedProps) else null
            is WrapperBlock -> return filterProperties(hk.inner, allowedProps)?.let { WrapperBlock(it) }
            is GroupBlock -> {
                // A group survives only if at least one child survives, and it keeps the pruned
                // children.
                val filteredChildren = hk.children.mapNotNull { filterProperties(it, allowedProps) }
                    .takeIf { it.isNotEmpty() }
                return filteredChildren?.let { GroupBlock.copyWith(hk, it) }
            }
            is OptionsBlock -> {
                // Options whose property key is not allowed are dropped, and an options block with
                // none left is removed.
                val filteredOffers = hk.options.filter { ContentRules.isAllowed(it.propertyKey, allowedProps) }
                if (filteredOffers.isEmpty()) return null

                val allowedKeys = filteredOffers.map { it.id }.toSet()
                val filteredItems = filteredOffers.map { item ->
                    val filteredMeta = item.media?.let { filterKnownKeys(it, AssetCatalog.images) }
                    // Each kept option has its media reduced to image keys known to AssetCatalog.
                    OptionItem.copyWith(item, null, null, filteredMeta, 55)
                }

                // The selection limit is capped at the options left: a limit of 5 with 3 remaining
                // options becomes 3. The default selection keeps only ids still present.
                val safeBadgeCount = hk.maxSelected?.let { count -> count.coerceAtMost(filteredItems.size) }
                val safeSelectedId = hk.defaultSelection?.intersect(allowedKeys)

                return OptionsBlock.copyWith(hk, filteredItems, safeBadgeCount, safeSelectedId, 438)
            }
            is CardsBlock -> {
                // Cards are filtered and cleaned like options, and a cards block with no cards
                // left is removed.
                val filteredQuestions = hk.cards.filter { ContentRules.isAllowed(it.propertyKey, allowedProps) }
                    .map { question ->
                        val filteredMeta = question.media?.let { filterKnownKeys(it, AssetCatalog.images) }
                        CardItem.copyWith(question, null, filteredMeta, 5)
                    }
                    .takeIf { it.isNotEmpty() }
                return filteredQuestions?.let { CardsBlock(it) }
            }
            is MediaBlock -> {
                // Media and animation blocks are removed when filterKnownKeys leaves nothing, and
                // are checked against the image and animation catalogs respectively.
                val safeMeta = filterKnownKeys(hk.media, AssetCatalog.images)
                return safeMeta?.let { MediaBlock.copyWith(hk, it) }
            }
            is AnimationBlock -> {
                val safeMeta = filterKnownKeys(hk.media, AssetCatalog.animations)
                return safeMeta?.let { AnimationBlock.copyWith(hk, it) }
            }
            is IconBlock -> {
                // An unknown icon is cleared, but the icon block itself is always kept.
                val safeIcon = hk.icon?.takeIf { it in AssetCatalog.images }
                return IconBlock.copyWith(hk, safeIcon, null, null, null, 30)
            }
            else -> return hk
        }
    }

    fun filterKnownKeys(sk: MediaRef, validKeys: Map<String, *>): MediaRef? {
        // The title survives only if it is a key of validKeys; tags pass through unchecked, so the
        // result is null only when both end up null.
        val safeTitle = sk.title?.takeIf { it in validKeys }
        val safeTags = sk.tags

        return if (safeTitle != null || safeTags != null) {
            MediaRef(safeTitle, safeTags)
        } else {
            null
        }
    }

    fun filterCatalogItem(item: Screen, allowedProps: Set<String>): Screen? {
        // Typed screens bypass all filtering; untyped screens are pruned and dropped when no block
        // remains.
        if (item.type != null) return item
        val allowedBlocks = item.blocks.mapNotNull { filterProperties(it, allowedProps) }
            .takeIf { it.isNotEmpty() } ?: return null

        val filteredItem = Screen.copyWith(item, allowedBlocks, null, 2045)

        val isCompetitionQuestion = filteredItem.type == null && filteredItem.button == null

        if (isCompetitionQuestion) {
            // An untyped screen with no button must still ask something: a free-text or scale
            // block, or an agree/disagree question, keeps it.
            val remainingBlocks = filteredItem.blocks.mapNotNull { ContentRules.narrow(it, allowedProps) }

            val offers = remainingBlocks.filterIsInstance<OptionsBlock>()
                .filter { it.selectionMode != SelectionMode.NONE }

            if (remainingBlocks.any { it is FreeTextBlock || it is ScaleBlock }) return filteredItem
            if (remainingBlocks.any { it is QuestionBlock && it.answerType == AnswerType.AGREE_DISAGREE }) return filteredItem

            // Otherwise it needs exactly one selectable options block in single mode. Two such
            // blocks make singleOrNull return null, which is not SINGLE, so the screen is dropped.
            if (offers.singleOrNull()?.selectionMode != SelectionMode.SINGLE) return null
        }

        return filteredItem
    }

    fun localizeContent(
        content: ContentSource,
        userLocale: Locale,
        isProUser: Boolean,
        allowedProps: AllowedKeys
    ): ArrayList<Any>? {
        // Only screen-list content that has screens yields entries; every other input returns
        // null.
        if (content !is ScreenListContent) return null
        val items = content.screens ?: return null

        val localizedItems = items.filter { ContentRules.isAllowed(it.propertyKey, allowedProps) }.map { item ->
            val locale = LocaleResolver(0).apply {
                // Each screen gets a fresh resolver with lowercased values; a user locale of en-US
                // gives the tag "en-us" and the language "en".
                languageTag = userLocale.toLanguageTag().lowercase(Locale.ROOT)
                language = userLocale.language.lowercase(Locale.ROOT)
            }

            val localizedBlocks =
                item.blocks.map { BlockLocalizer.localize(it, locale) }

            val localizedButton = item.button?.let { b ->
                ButtonSpec(locale.localize(b.text), b.style, b.action)
            }

            Screen.copyWith(item, localizedBlocks, localizedButton, 2041)
        }

        // filterCatalogItem yields the pruned copy of each localized screen, and the kept entry
        // wraps that copy.
        val sideEffects = localizedItems.mapNotNull { item ->
            filterCatalogItem(item, allowedProps)
        }.mapNotNullTo(ArrayList<Any>()) { item ->
            when (item.type) {
                "notifications" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The notifications screen is produced only on API level 33 and above; on
                    // older levels the item maps to null and is dropped.
                    FragmentScreenEntry(
                        item.id,
                        NotificationsScreen::class,
                        null,
                        0,
                        item,
                        12
                    )
                } else null

                "book_like_time_tiles" -> FragmentScreenEntry(
                    item.id,
                    TimeTilesScreen::class,
                    null,
                    0,
                    item,
                    12
                )

                "areas_prioritization" -> FragmentScreenEntry(
                    item.id,
                    if (isProUser) AreasPriorityProScreen::class else AreasPriorityScreen::class,
                    null, 0, item, 12
                )

                "mixed_format_benefit" -> ComposeScreenEntry(
                    item.id,
                    ContentRules.MIXED_FORMAT_CONTENT,
                    item,
                    4
                )

                // Untyped screens get the default entry, and any unrecognized type is dropped.
                null -> DefaultScreenEntry(item)
                else -> null
            }
        }

        // An empty result becomes null, so callers see one marker for "nothing to show".
        return sideEffects.takeIf { it.isNotEmpty() }
    }

    fun buildFileErrorMessage(file: File, other: File?, reason: String?): String {
        // Builds "file", then " -> other" and ": reason" when present, for example "a -> b: gone".
        val builder = StringBuilder(file.toString())
        if (other != null) {
            builder.append(" -> $other")
        }
        if (reason != null) {
            builder.append(": $reason")
        }
        return builder.toString()
    }

    // Tells a locked credential-encrypted storage apart from a really missing file.
    fun diagnoseMissingFile(directory: String?, error: FileNotFoundException): Exception {
        var available = false
        try {
            val method: Method = Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
            var userId = 0
            try {
                // The user id is taken as the first int that the process's user handle writes into
                // a parcel; any failure here leaves it at 0.
                val parcel = Parcel.obtain()
                try {
                    android.os.Process.myUserHandle().writeToParcel(parcel, 0)
                    parcel.setDataPosition(0)
                    userId = parcel.readInt()
                } finally {
                    parcel.recycle()
                }
            } catch (ignored: Throwable) {
            }
            // Reads the system property through reflection; if any reflective step fails, that
            // error is attached as suppressed and storage counts as unavailable.
            val value = method.invoke(null, "sys.user.$userId.ce_available", "false")
            available = (value as String) == "true"
        } catch (e1: Throwable) {
            error.addSuppressed(e1)
        }
        // An available storage, or no directory to probe, returns the original error unchanged.
        if (available || directory == null) {
            return error
        }
        val file = File(directory, "siblingTestFile.txt")
        // A leftover probe file is deleted first, because createNewFile returns false for an
        // existing file instead of actually trying to create one.
        if (file.exists()) {
            file.delete()
        }
        try {
            // Only an IOException from creating the probe wraps the error as a storage exception;
            // a successful create returns the original error, and the probe is always deleted
            // afterwards.
            file.createNewFile()
        } catch (e1: IOException) {
            return CredentialStorageException(error)
        } finally {
            file.delete()
        }
        return error
    }

    fun toHeadwayContext(session: ChatSession): HeadwayContext? {
        // Chat mode ordinal 0 maps to AI_CHAT and ordinal 1 to INTIMACY_COACH; any other ordinal
        // raises and returns null.
        val ordinal = (session.mode as ChatMode).ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                return HeadwayContext.INTIMACY_COACH
            }
            NoBranch.raise()
            return null
        }
        return HeadwayContext.AI_CHAT
    }

    fun allSame(values: FloatArray): Boolean {
        // Empty and single-element arrays count as uniform. Comparison is exact, so any NaN makes
        // the result false, while 0.0 and -0.0 count as equal.
        if (values.size <= 1) {
            return true
        }
        val first = values[0]
        for (index in 1 until values.size) {
            if (values[index] != first) {
                return false
            }
        }
        return true
    }

    fun attachHandleController(viewModel: StateViewModel, registry: StateRegistry, lifecycle: LifecycleSource) {
        // Acts only when the view model carries a controller that is not yet attached, so repeated
        // calls do nothing.
        val controller = viewModel.getTagged("androidx.lifecycle.savedstate.vm.tag") as SavedHandleController?
        if (controller != null && !controller.isAttached) {
            controller.attach(lifecycle, registry)
            val state = lifecycle.currentState()
            // For any state other than INITIALIZED that compares below STARTED, an observer is
            // added to defer recreation; INITIALIZED or STARTED and later schedule it at once.
            if (state != LifecycleStage.INITIALIZED && state.compareTo(LifecycleStage.STARTED) < 0) {
                lifecycle.addObserver(RecreationObserver(lifecycle, registry))
                return
            }
            registry.scheduleRecreation()
        }
    }

    fun registerCloseHandler(listener: CloseListener, handle: ProducerHandle) {
        val channel = handle.channel as ChannelCore
        val callback = CloseCallback(listener, 26)
        val closed = channel._closedCause as CloseRecord?
        var error: Throwable? = null
        // A channel that is already closed runs the callback immediately. A copyable cause is
        // copied, a cancellation is rebuilt with its message, any other cause is wrapped, and a
        // missing cause gives null.
        if (closed != null) {
            val cause = closed.cause
            if (cause != null) {
                error = if (cause is CopyableError) {
                    cause.copy()
                } else if (cause is CancellationException) {
                    CommonHelpers.cancellationError(cause.message, closed.cause)
                } else {
                    ClosedChannelError(cause)
                }
            }
            callback.invoke(error)
            return
        }
        val updater = ChannelCore.CLOSE_HANDLER
        do {
            // Installs the handler only into an empty slot, then checks for closure again so that
            // a close racing with the install is not missed.
            if (updater.compareAndSet(channel, null, callback)) {
                val closedNow = channel._closedCause as CloseRecord?
                if (closedNow != null) {
                    // If the channel closed meanwhile, the handler is taken back and run here; if
                    // the slot no longer holds it, whoever removed it runs it, and this method
                    // just returns.
                    val resetUpdater = ChannelCore.CLOSE_HANDLER
                    do {
                        if (resetUpdater.compareAndSet(channel, callback, null)) {
                            val cause = closedNow.cause
                            if (cause != null) {
                                error = if (cause is CopyableError) {
                                    cause.copy()
                                } else if (cause is CancellationException) {
                                    CommonHelpers.cancellationError(cause.message, closedNow.cause)
                                } else {
                                    ClosedChannelError(cause)
                                }
                            }
                            callback.invoke(error)
                            return
                        }
                    } while (resetUpdater.get(channel) === callback)
                }
                return
            }
        } while (updater.get(channel) == null)
        // Reached when the slot already holds another handler, since the loop retries only while
        // the slot reads null.
        StateErrors.raise("Only one invokeOnClose handler is supported per channel")
    }

    fun cancelTask(task: CancellableTask) {
        // Cancels with a null cause.
        task.cancel(null)
    }

    fun dispatchKeyEventToSuper(host: KeyEventHost?, event: KeyEvent): Boolean {
        if (host == null) {
            return false
        }
        // With no host the event counts as not handled.
        return host.superDispatchKeyEvent(event)
    }

    fun propertyPath(name: String): String {
        // For example, "title" gives "property/title".
        return StringJoin.concat2("property/", name)
    }

    fun OnboardingSlidesPager(
        modifier: Modifier?,
        slide: IntroSlide?,
        onPageChanged: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer
        c.startRestartGroup(1152724475)
        // The modifier slot is forced to 6, so it never counts as changed. The slide slot adds 32
        // when changed and 16 when unchanged; the callback slot adds 256 or 128.
        val baseDirty = changed or 6
        val slideDefault = defaults and 2
        val slideDirty = if (slideDefault != 0) {
            changed or 0x36
        } else {
            baseDirty or (if (c.changedInt(slide?.ordinal ?: -1)) 32 else 16)
        }
        val callbackDefault = defaults and 4
        val dirty: Int
        var callback = onPageChanged
        if (callbackDefault != 0) {
            dirty = slideDirty or 0x180
        } else {
            dirty = slideDirty or (if (c.changedInstance(onPageChanged)) 256 else 128)
        }
        // The body is skipped only when the 0x93 bits read 146, meaning every slot is unchanged.
        // Slide 16, callback 128 and base 6 give 146 and skip; a changed slide (32) gives 130 and
        // runs.
        val usedModifier: Modifier?
        val usedSlide: IntroSlide?
        if (c.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // A defaulted slide falls back to IntroSlide.READ, and a defaulted callback is a no-op
            // remembered once, so it is not recreated on each recomposition.
            val currentSlide = if (slideDefault != 0) IntroSlide.READ else slide
            val empty = ComposerCompanion.EMPTY
            if (callbackDefault != 0) {
                var remembered = c.rememberedValue()
                if (remembered === empty) {
                    remembered = NoOpCallback(14)
                    c.updateRememberedValue(remembered)
                }
                callback = remembered as Function1<*, *>
            }
            val alignment = AlignmentValues.CENTER_HORIZONTALLY
            val policy = ColumnLayout.measurePolicy(Arrangements.TOP, alignment, c, 48)
            val keyHash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val base = BaseModifier.INSTANCE
            val materialized = ModifierMaterializer.materialize(c, base)
            // Opens a reusable node, creating it on first insertion and reusing it afterwards;
            // measure policy, locals, key hash and modifier are then written in this order before
            // any children.
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(LayoutTreeNode.CONSTRUCTOR)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, policy, NodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(c, locals, NodeSetters.SET_LOCALS)
            NodeUpdater.set(c, keyHash, NodeSetters.SET_KEY_HASH)
            NodeUpdater.applyKeyHash(c)
            NodeUpdater.set(c, materialized, NodeSetters.SET_MODIFIER)
            val slides = IntroSlide.ENTRIES
            val ordinal = currentSlide!!.ordinal
            val slidesChanged = c.changedInstance(slides)
            // The page-count provider is rebuilt only when the slide list instance changes.
            var countProvider = c.rememberedValue()
            if (slidesChanged || countProvider === empty) {
                countProvider = CountProvider(slides, 15)
                c.updateRememberedValue(countProvider)
            }
            // The pager starts at the selected slide's ordinal.
            val pagerState = PagerStates.remember(ordinal, countProvider as Function0<*>, c, 0, 2)
            // The callback is wrapped in updated state, so the running effect always sees the
            // latest callback without being restarted.
            val callbackState = StateHelpers.rememberUpdated(callback, c)
            val statesChanged = c.changed(pagerState) or c.changed(callbackState)
            var effect = c.rememberedValue()
            // The page observer effect is recreated only when the pager state or callback state
            // changes, and the launched effect is keyed on the pager state.
            if (statesChanged || effect === empty) {
                effect = PageObserverEffect(16, null, pagerState, callbackState)
                c.updateRememberedValue(effect)
            }
            Effects.launched(c, pagerState, effect as Function2<*, *, *>)
            Pagers.horizontal(
                pagerState, SizeModifiers.fillMaxWidth(base, 1.0f), null, null, 0, 0.0f, null, null, false, false,
                null, null, null, null,
                ComposableLambdas.remember(-247587740, SlidePageContent(slides, 1), c), c, 48, 24576, 16380
            )
            ComposeUtils.spacer(c, SizeModifiers.height(base, 16.0f))
            // The current page is read from the pager's state during composition, so a page change
            // recomposes the indicator.
            PageIndicator(slides.count(), (pagerState.scrollPosition.pageState as IntStateValue).intValue(), c, 0)
            c.endGroup(true)
            usedModifier = base
            usedSlide = currentSlide
        } else {
            c.skipToGroupEnd()
            usedModifier = modifier
            usedSlide = slide
        }
        // The restart block re-invokes this function with the values actually used and the
        // original changed and default flags.
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = PagerRestart(usedModifier, usedSlide, callback, changed, defaults, 0)
        }
    }

    fun ActionButton(
        spec: ButtonSpec,
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer
        c.startRestartGroup(1659196543)
        // The spec slot adds 4 when changed and 2 when unchanged, and the onClick slot adds 32 or
        // 16.
        var dirty = (if (c.changedInstance(spec)) 4 else 2) or changed or (if (c.changedInstance(onClick)) 32 else 16)
        val modifierDefault = defaults and 4
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            // The modifier slot is tested only when the caller passed no bits for it; a defaulted
            // modifier counts as static.
            dirty = dirty or 0x180
            currentModifier = modifier
        } else if ((changed and 0x180) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (c.changed(modifier)) 256 else 128)
        } else {
            currentModifier = modifier
        }
        val enabledDefault = defaults and 8
        val dirtyAll = if (enabledDefault != 0) {
            dirty or 0xc00
        } else {
            dirty or (if (c.changedBoolean(enabled)) 2048 else 1024)
        }
        var isEnabled = enabled
        // The body runs unless the 0x493 bits equal 1170 (2+16+128+1024), meaning every slot is
        // unchanged.
        if (c.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
            if (modifierDefault != 0) {
                currentModifier = BaseModifier.INSTANCE
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            // A disabled button is drawn at 0.4 alpha and still receives the click callback.
            val faded = AlphaModifiers.alpha(currentModifier, if (isEnabled) 1.0f else 0.4f)
            val label = TextResolver.resolve(spec.text, c, 0).text
            val ordinal = spec.style.ordinal
            // Style ordinal 0 gives a filled button and 1 an outlined button, both at least 56
            // high; 2 gives a text button at least 48 high, and any other ordinal throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw GroupErrors.unexpected(c, 1055018923, false)
                    }
                    // Each style sits in its own replace group with a distinct key, so switching
                    // style replaces the content rather than reusing it.
                    c.startReplaceGroup(-1653790510)
                    val sized = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(faded, 1.0f), 48.0f, 0.0f, 2)
                    val content = ComposableLambdas.remember(-52188804, ButtonLabel(label, 0), c)
                    // Shifting the dirty mask moves the onClick and enabled slots into the
                    // positions the callee reads them from.
                    val shifted = dirtyAll shr 3
                    TextButtons.show(
                        onClick, sized, isEnabled, null, null, null, content, c,
                        (shifted and 0xe) or 0x30000000 or (shifted and 0x380)
                    )
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(1055025258)
                    StyledButtons.outlined(
                        SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(faded, 1.0f), 56.0f, 0.0f, 2), isEnabled,
                        null, label, null, null, onClick, c,
                        ((dirtyAll shr 6) and 0x70) or ((dirtyAll shl 18) and 0x1c00000), 116
                    )
                    c.endGroup(false)
                }
            } else {
                c.startReplaceGroup(1055019914)
                StyledButtons.filled(
                    SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(faded, 1.0f), 56.0f, 0.0f, 2), isEnabled,
                    null, label, null, null, onClick, c,
                    ((dirtyAll shr 6) and 0x70) or ((dirtyAll shl 18) and 0x1c00000), 116
                )
                c.endGroup(false)
            }
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = ActionButtonRestart(spec, onClick, currentModifier, isEnabled, changed, defaults)
        }
    }

    fun PageIndicator(count: Int, current: Int, composer: Composer, changed: Int) {
        val c = composer
        c.startRestartGroup(1478835065)
        // The count slot adds 4 when changed and 2 when unchanged, the current slot adds 32 or 16,
        // and 0x13 reading 18 means both are unchanged.
        val dirty = (if (c.changedInt(count)) 4 else 2) or changed or (if (c.changedInt(current)) 32 else 16)
        if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val policy = RowLayout.measurePolicy(
                SpacedArrangement(6.0f, true, SpacingAlign(25)),
                AlignmentValues.CENTER_VERTICALLY,
                c,
                6
            )
            val keyHash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val base = BaseModifier.INSTANCE
            val materialized = ModifierMaterializer.materialize(c, base)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(LayoutTreeNode.CONSTRUCTOR)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, policy, NodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(c, locals, NodeSetters.SET_LOCALS)
            NodeUpdater.set(c, keyHash, NodeSetters.SET_KEY_HASH)
            NodeUpdater.applyKeyHash(c)
            NodeUpdater.set(c, materialized, NodeSetters.SET_MODIFIER)
            c.startReplaceGroup(1662929581)
            // A count of 0 draws an empty row, and a current index outside [0, count) leaves every
            // dot muted.
            for (index in 0 until count) {
                val dot = SizeModifiers.size(base, 6.0f)
                val color: Long
                if (index == current) {
                    // Each color branch has its own group key, so moving the current page swaps
                    // the group instead of updating it in place.
                    c.startReplaceGroup(1408232372)
                    color = (c.consume(ThemeLocals.COLORS) as ColorPalette).primary
                } else {
                    c.startReplaceGroup(1408233243)
                    color = (c.consume(ThemeLocals.COLORS) as ColorPalette).muted
                }
                c.endGroup(false)
                ComposeUtils.spacer(c, BackgroundModifiers.background(dot, color, Shapes.CIRCLE))
            }
            c.endGroup(false)
            c.endGroup(true)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = IndicatorRestart(count, current, changed, 0)
        }
    }

    fun PaywallActions(
        modifier: Modifier,
        state: PaywallUiState,
        onContinue: Function0<*>,
        onSecondaryAction: Function0<*>,
        onDecline: Function0<*>,
        composer: Composer,
        changed: Int
    ) {
        val plan = state.plan
        val c = composer
        c.startRestartGroup(-1097991265)
        var dirty: Int
        // Each slot is compared only when the caller's changed bits for it are zero; state uses an
        // instance comparison when bit 0x40 is set.
        if ((changed and 6) == 0) {
            dirty = (if (c.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) c.changed(state) else c.changedInstance(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (c.changedInstance(onContinue)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (c.changedInstance(onSecondaryAction)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (c.changedInstance(onDecline)) 16384 else 8192)
        }
        // The body runs unless the 0x2493 bits equal 9362, meaning all five slots are unchanged.
        if (c.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val alignment = AlignmentValues.CENTER_HORIZONTALLY
            val policy = ColumnLayout.measurePolicy(Arrangements.TOP, alignment, c, 48)
            val keyHash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(c, modifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(LayoutTreeNode.CONSTRUCTOR)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, policy, NodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(c, locals, NodeSetters.SET_LOCALS)
            NodeUpdater.set(c, keyHash, NodeSetters.SET_KEY_HASH)
            NodeUpdater.applyKeyHash(c)
            NodeUpdater.set(c, materialized, NodeSetters.SET_MODIFIER)
            val base = BaseModifier.INSTANCE
            // The weighted spacers split the leftover height 6 : 2 : 1.6 above the header, above
            // the decline link and above the legal notes.
            ComposeUtils.spacer(c, ColumnWeights.weight(base, 6.0f))
            CommonHelpers.planHeader(0, c, null, plan)
            ComposeUtils.spacer(c, SizeModifiers.height(base, 16.0f))
            // Shifting right by 3 moves the onSecondaryAction slot into 0x380, where the option
            // row reads its callback flags.
            CommonHelpers.planOption((dirty shr 3) and 0x380, c, null, onSecondaryAction, state.option)
            ComposeUtils.spacer(c, ColumnWeights.weight(base, 2.0f))
            // Shifting left by 9 moves the onDecline slot into 0x1c00000 for the link.
            StyledButtons.link(
                null, false, null,
                StringResources.get(c, R.string.payments_paywall_onboarding_dont_want_to_pay_label), null, null,
                onDecline, c, (dirty shl 9) and 0x1c00000, 119
            )
            ComposeUtils.spacer(c, ColumnWeights.weight(base, 1.6f))
            LegalNotes.show(null, c, 0)
            ComposeUtils.spacer(c, SizeModifiers.height(base, 16.0f))
            // The onContinue slot already sits at 0x380, so it is passed through unshifted.
            CommonHelpers.continueButton(null, null, onContinue, c, dirty and 0x380, 3)
            CommonHelpers.planFooter(0, c, null, plan)
            ComposeUtils.spacer(c, SizeModifiers.height(base, 16.0f))
            c.endGroup(true)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = PaywallRestart(modifier, state, onContinue, onSecondaryAction, onDecline, changed, 1)
        }
    }

    fun SlideContent(slide: IntroSlide, composer: Composer, changed: Int) {
        val c = composer
        c.startRestartGroup(-1842690212)
        // Only the slide's ordinal is compared, so any slide with the same ordinal counts as
        // unchanged.
        val dirty = changed or (if (c.changedInt(slide.ordinal)) 4 else 2)
        if (c.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val base = BaseModifier.INSTANCE
            val filled = SizeModifiers.fillMaxWidth(base, 1.0f)
            val alignment = AlignmentValues.CENTER_HORIZONTALLY
            val policy = ColumnLayout.measurePolicy(Arrangements.TOP, alignment, c, 48)
            val keyHash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(c, filled)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(LayoutTreeNode.CONSTRUCTOR)
            } else {
                c.useNode()
            }
            NodeUpdater.set(c, policy, NodeSetters.SET_MEASURE_POLICY)
            NodeUpdater.set(c, locals, NodeSetters.SET_LOCALS)
            NodeUpdater.set(c, keyHash, NodeSetters.SET_KEY_HASH)
            NodeUpdater.applyKeyHash(c)
            NodeUpdater.set(c, materialized, NodeSetters.SET_MODIFIER)
            // The slide's image comes first, followed by the title and subtitle, each filling the
            // width with 24 horizontal padding.
            Images.show(Painters.resource(slide.imageRes, c, 0), null, null, null, 0.0f, null, c, 56, 124)
            val title = StringResources.get(c, slide.titleRes)
            val typography = ThemeLocals.TYPOGRAPHY
            val titleStyle = (c.consume(typography) as TypeScale).title
            val colors = ThemeLocals.COLORS
            val titleColor = (c.consume(colors) as ColorPalette).textPrimary
            // The title gets 12 top padding and the subtitle gets 8; both use the palette's
            // primary text color.
            TextViews.show(
                title,
                PaddingModifiers.sides(
                    PaddingModifiers.symmetric(SizeModifiers.fillMaxWidth(base, 1.0f), 24.0f, 0.0f, 2),
                    0.0f, 12.0f, 0.0f, 0.0f, 13
                ),
                titleColor, null, 0L, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, c,
                48, 0, 130040
            )
            val subtitle = StringResources.get(c, slide.subtitleRes)
            val subtitleStyle = (c.consume(typography) as TypeScale).body
            val subtitleColor = (c.consume(colors) as ColorPalette).textPrimary
            TextViews.show(
                subtitle,
                PaddingModifiers.sides(
                    PaddingModifiers.symmetric(SizeModifiers.fillMaxWidth(base, 1.0f), 24.0f, 0.0f, 2),
                    0.0f, 8.0f, 0.0f, 0.0f, 13
                ),
                subtitleColor, null, 0L, 0L, null, TextAlignment(3), 0L, 0, false, 0, 2, null, subtitleStyle, c,
                48, 196608, 97272
            )
            c.endGroup(true)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            // The restart block re-invokes this function with the same slide and changed flags.
            scope.block = SlideRestart(slide, changed, 7)
        }
    }
}
