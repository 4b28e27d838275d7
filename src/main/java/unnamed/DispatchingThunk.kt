/*
 * Runs one of many small zero-argument actions, chosen by a byte code, against a stored target.
 * Each action casts the target to the type that branch expects. It then either performs a side
 * effect and returns Unit, or returns a computed value. The kind is fixed at construction, so an
 * instance takes the same branch on every call. Branches cover composition store entry, local
 * invalidation, remeasure requests, change notification, class path scanning, view model
 * resolution, file checks and small value factories. A target of the wrong type for its kind fails
 * at the cast when invoked.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.os.Trace
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.Modifier
import com.miretra.books.R
import flow.tabs.widget.MiniPlayerView
import flow.tabs.widget.OfferButtonView
import flow.tabs.widget.OfferButtonViewOld
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.UUID
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Both target and kind are read on every invoke and never changed here, so one instance can be
 * invoked repeatedly with the same effect path.
 */
class DispatchingThunk(
    @JvmField val target: Any?,
    @JvmField val kind: Byte,
) : () -> Any? {
    /**
     * Any code not matched by 0 through 28 falls to the final branch, which treats the target as a
     * main fragment.
     */
    override fun invoke(): Any? = when (kind) {
        0.toByte() -> {
            val store = (target as ValueStoreOwner).registry.store as CompositionValueStore
            // The store is entered at most once. A released store is ignored, and a second entry
            // goes to StateChecks.fail before onEnter can run again.
            if (!store.released) {
                if (store.entered) {
                    StateChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                store.onEnter()
                // The entered flag is set only after onEnter returns, so if onEnter throws, the
                // flag stays false.
                store.entered = true
            }
            Unit
        }
        1.toByte() -> {
            (target as MiniPlayerView).onClose.invoke()
            Unit
        }
        2.toByte() -> {
            val tracker = target as LocalsInvalidator
            // The invalidated flag is reset before the pending lists are drained.
            tracker.invalidated = false
            val toUpdate = HashSet<CompatModifierNode>()
            // Removed nodes and removedKeys are paired by index, so entry i of one list is
            // invalidated with key i of the other. Only nodes whose head modifier node is still
            // attached notify their consumers.
            val removed = tracker.removedNodes
            if (removed != null) {
                val content = removed.content
                val size = removed.size
                for (i in 0 until size) {
                    val node = content[i] as LayoutElement
                    var keys = tracker.removedKeys
                    if (keys == null) {
                        keys = ObjectVector()
                        tracker.removedKeys = keys
                    }
                    val key = keys.itemAt(i) as LocalKey
                    val head = node.nodes.head as Modifier.Node
                    if (head.isAttached) {
                        LocalsInvalidator.invalidateConsumers(head, key, toUpdate)
                    }
                }
                // Both paired lists are cleared after the pass, so the next invocation starts with
                // no removed entries.
                removed.clear()
                val removedKeys = tracker.removedKeys
                if (removedKeys != null) {
                    removedKeys.clear()
                }
            }
            // Inserted nodes are handled the same way, except that the node itself, rather than a
            // chain head, is checked for attachment and passed along.
            val inserted = tracker.insertedNodes
            if (inserted != null) {
                val content = inserted.content
                val size = inserted.size
                for (i in 0 until size) {
                    val node: Modifier.Node = content[i] as CompatModifierNode
                    var keys = tracker.insertedKeys
                    if (keys == null) {
                        keys = ObjectVector()
                        tracker.insertedKeys = keys
                    }
                    val key = keys.itemAt(i) as LocalKey
                    if (node.isAttached) {
                        LocalsInvalidator.invalidateConsumers(node, key, toUpdate)
                    }
                }
                inserted.clear()
                val insertedKeys = tracker.insertedKeys
                if (insertedKeys != null) {
                    insertedKeys.clear()
                }
            }
            for (node in toUpdate) {
                node.updateConsumer()
            }
            Unit
        }
        3.toByte() -> {
            (target as Releasable).dispose()
            Unit
        }
        4.toByte() -> {
            (target as ValueHolder).value
        }
        5.toByte() -> {
            (target as LazyComputation).compute()
        }
        6.toByte() -> {
            (target as StateOwner).holder.state.getValue() as StateSnapshot
        }
        // Both offer button variants resolve the same gift notification image by id within the
        // target's own view hierarchy.
        7.toByte() -> {
            val view: View = target as OfferButtonView
            view.findViewById<View>(R.id.iv_layout_offer_button_gift_notification) as ImageView
        }
        8.toByte() -> {
            val view: View = target as OfferButtonViewOld
            view.findViewById<View>(R.id.iv_layout_offer_button_gift_notification) as ImageView
        }
        9.toByte() -> {
            (target as CachedDataSource).load()
        }
        10.toByte() -> {
            val scope = target as SectionScope
            SectionScopeImpl(scope)
        }
        11.toByte() -> {
            val binder = target as StateBinder
            var next: RenderState? = null
            val source = binder.source
            if (source != null) {
                // A missing source yields null, so a binder that had a state is cleared to null.
                // The change is applied only when the new state differs by equals from the current
                // one. current is updated even when nothing is attached.
                next = source.state.getValue() as RenderState
            }
            if (binder.current != next) {
                binder.current = next
                val attached = binder.attached
                if (attached != null) {
                    binder.applyChange(attached, next)
                }
            }
            Unit
        }
        12.toByte() -> {
            val serializer = target as PolymorphicTypeSerializer
            // Builds a polymorphic descriptor with no type parameters, then wraps it together with
            // the serializer's base class.
            val descriptor = DescriptorBuilders.build(
                "kotlinx.serialization.Polymorphic",
                PolyKinds.standard,
                emptyArray<SerialDescriptor>(),
                DescriptorElementsBuilder(serializer, 26),
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }
        13.toByte() -> {
            val file = (target as FileSupplier).invoke() as File
            // Accepts only a file whose extension, as FileNames.extensionOf reports it, equals
            // preferences_pb, and returns its absolute form. Any other file is passed to
            // Failures.illegalValue, after which the branch yields null.
            if (FileNames.extensionOf(file) == "preferences_pb") {
                file.absoluteFile
            } else {
                Failures.illegalValue(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ")
                null
            }
        }
        14.toByte() -> {
            // Each call produces a fresh random UUID string.
            UUID.randomUUID().toString()
        }
        15.toByte() -> {
            val fragment: HostFragment = (target as ViewModelDelegate).fragment
            // The view model store comes from the owner produced by OwnerThunk, while the creation
            // extras and the scope come from the fragment itself. The result is cast to
            // MainViewModel.
            val viewModelStore = (OwnerThunk(fragment, 23).invoke() as StoreOwner).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = ComponentScopes.fragmentScope(fragment)
            ViewModelResolver.resolve(ClassRefs.of(MainViewModel::class.java), viewModelStore, extras, null, scope, null) as MainViewModel
        }
        16.toByte() -> {
            val dispatcher = target as PositionDispatcher
            // pendingDispatch is cleared before dispatching, so the dispatcher no longer refers to
            // this scheduled run. The trace section is closed in finally, so it stays balanced
            // even if dispatch throws.
            dispatcher.pendingDispatch = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        17.toByte() -> {
            val fileSystem = target as ClasspathFileSystem
            val classLoader = fileSystem.classLoader
            val system = fileSystem.system
            // Directories on the class path are served by the system file system.
            val resources = classLoader.getResources("")
            val roots: Iterable<URL> = Collections.list(resources)
            val classPathCoords = ArrayList<Pair<StorageSystem, StoragePath>>()
            for (url in roots) {
                val element = if (url.protocol != "file") null else {
                    val path = StoragePaths.fromFile(File(url.toURI()))
                    Pair(system, path)
                }
                if (element != null) classPathCoords.add(element)
            }
            // Jars on the class path are opened as zip file systems.
            val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
            val manifestUrls: Iterable<URL> = Collections.list(manifests)
            val manifestCoords = ArrayList<Pair<ZipStorage, StoragePath>>()
            for (url in manifestUrls) {
                val s = url.toString()
                val element = if (s.startsWith("jar:file:")) {
                    // For a URL such as jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, the search for
                    // "!" starts at index 6. substring(4, idx) then strips the jar: prefix,
                    // leaving file:/libs/a.jar, which is opened as a zip archive rooted at ROOT.
                    // URLs without "!" are skipped.
                    val idx = s.indexOf("!", 6)
                    if (idx != -1) {
                        val zip = ZipArchives.open(StoragePaths.fromFile(File(URI.create(s.substring(4, idx)))), system, EntryFilter(13))
                        Pair(zip, ClasspathFileSystem.ROOT)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (element != null) manifestCoords.add(element)
            }
            // Directories come first in the result, followed by jar archives, each group in class
            // loader order.
            classPathCoords + manifestCoords
        }
        18.toByte() -> {
            val delegated = target as DelegatedValue
            val adapter = delegated.adapter
            val value = delegated.value
            // A value that was never set goes to Failures.illegalState, and the branch yields
            // null. Otherwise the adapter transforms the value, receiving the delegate as well.
            if (value != null) {
                adapter.transform(delegated, value)
            } else {
                Failures.illegalState("Value should be initialized")
                null
            }
        }
        19.toByte() -> {
            val writer = (target as StateSaverHost).writer
            var result: Bundle? = null
            if (writer != null) {
                // The writer fills a fresh empty bundle. Null is returned both when there is no
                // writer and when the writer added nothing, so callers never receive an empty
                // bundle.
                val bundle = Bundles.of(*emptyArray<Pair<String, Any?>>())
                writer.writeTo(bundle)
                if (!bundle.isEmpty) {
                    result = bundle
                }
            }
            result
        }
        20.toByte() -> {
            ComponentScopes.ownerScope(target as StoreOwner)
        }
        21.toByte() -> {
            val owner: LifecycleHost = target as SavedStateOwner
            owner.lifecycle.register(LifecycleEffect(owner, 0))
            Unit
        }
        22.toByte() -> {
            val node = target as PaddingConsumerNode
            // Stores the raw spec and a ResolvedPadding copied from its four edges. A missing spec
            // sets both fields to null.
            val spec = LocalReads.read(node, PaddingLocals.current) as PaddingSpec?
            node.rawPadding = spec
            val resolved = spec?.let { ResolvedPadding(it.start, it.top, it.end, it.bottom) }
            node.padding = resolved
            Unit
        }
        23.toByte() -> {
            val descriptor = target as BuiltDescriptor
            DescriptorMath.combine(descriptor, descriptor.typeParams)
        }
        24.toByte() -> {
            val drawable: RingDrawable = target as RingDrawable
            // The stroke width is twice strokeWidthPx, so 3 px gives a 6 px stroke. Both !! reads
            // throw if the drawable's width or color is null.
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = drawable.strokeWidthPx!! * 2f
                color = drawable.strokeColor!!
            }
        }
        25.toByte() -> {
            // Under the lock, each observer's collected changed elements are delivered to its
            // onChanged callback and then cleared. The isNotifying flag keeps a nested pass from
            // running the body twice, and finally resets it even if a callback throws. The outer
            // loop repeats while hasPendingChanges reports more work.
            val notifier = target as ChangeNotifier
            do {
                synchronized(notifier.lock) {
                    if (!notifier.isNotifying) {
                        notifier.isNotifying = true
                        try {
                            val entries = notifier.entries
                            val content = entries.content
                            val size = entries.size
                            for (i in 0 until size) {
                                val entry = content[i] as ObserverEntry
                                val changed = entry.changed
                                val onChanged = entry.onChanged
                                val elements = changed.elements
                                val metadata = changed.metadata
                                // Visit every occupied slot of the set's metadata groups.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slot = metadata[group]
                                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (j in 0 until count) {
                                                if ((slot and 0xffL) < 128L) {
                                                    onChanged.invoke(elements[(group shl 3) + j])
                                                }
                                                slot = slot shr 8
                                            }
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Clearing after delivery means each recorded change is reported
                                // once per pass.
                                changed.clear()
                            }
                        } finally {
                            notifier.isNotifying = false
                        }
                    }
                }
            } while (notifier.hasPendingChanges())
            Unit
        }
        26.toByte() -> {
            val slotState = (target as StateProvider).state()
            val layoutNode = slotState.root
            val childCount = (layoutNode.children() as ChildList).vector.size
            // This runs only when the recorded child count differs from the layout node's real
            // child count, for example 3 recorded against 4 children. Equal counts leave every
            // slot untouched.
            if (slotState.knownChildCount != childCount) {
                val slots = slotState.slots
                val values = slots.values
                val metadata = slots.metadata
                // Mark every occupied slot of the map for recomposition.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (values[(group shl 3) + j] as SlotEntry).needsRecompose = true
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // A node with a lookahead root gets a lookahead remeasure; any other node gets a
                // normal remeasure. Either request is skipped when one is already pending.
                if (layoutNode.lookaheadRoot != null) {
                    if (!layoutNode.layoutState.lookaheadPending) {
                        LayoutElement.requestLookaheadRemeasure(layoutNode, false, 7)
                    }
                } else if (!layoutNode.isMeasurePending()) {
                    LayoutElement.requestRemeasure(layoutNode, false, 7)
                }
            }
            Unit
        }
        27.toByte() -> {
            val scheduler = target as TimedItemStore
            val all = (scheduler.parent as StoreLink).store.items()
            // An item is due when its dueAt is set and the current time has reached it, so dueAt
            // 1000 with time 1000 counts as due; a null dueAt never does. onDue receives the due
            // items plus the full list, and is not called when nothing is due.
            val time = System.currentTimeMillis()
            val due = ArrayList<TimedItem>()
            for (item in all) {
                val timed = item as TimedItem
                val dueAt = timed.dueAt
                if (dueAt != null && time >= dueAt) {
                    due.add(timed)
                }
            }
            if (!due.isEmpty()) {
                scheduler.onDue(due, all)
            }
            Unit
        }
        28.toByte() -> {
            val group = target as ContributionGroup
            // Collects each source's contribution in order, dropping sources that return null.
            group.sources.mapNotNull { source -> (source as ContributionSource).contribution() }
        }
        else -> {
            val fragment: HostFragment = target as MainFragment
            val args = fragment.args
            // Uses the tab from the fragment's arguments, falling back to HOME when there are no
            // arguments or they carry no tab.
            val tab = if (args != null) {
                val homeTab = MainArgs(args).tab as MainTab?
                if (homeTab != null) homeTab else MainTab.HOME
            } else { MainTab.HOME }
            tab
        }
    }
}
