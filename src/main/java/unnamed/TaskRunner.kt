/*
 * Runs one of many small, unrelated actions on target when invoked, with the action chosen by the
 * kind byte fixed at construction. Each branch casts target to the type it expects, so pairing a
 * kind with the wrong target throws ClassCastException on invoke. Branches that only act return
 * Unit. The rest return a built or looked-up value such as a timestamp, cache, scope, service or
 * nullable dial code. No state is kept between calls beyond what the branches change on target and
 * on shared objects such as FileLocks or the Koin container.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.Modifier
import app.HeadwayApp
import flow.tabs.widget.MiniPlayerView
import io.customer.messaginginapp.state.InAppMessagingManager
import java.io.File
import java.util.HashSet
import java.util.Locale
import javax.net.ssl.SSLPeerUnverifiedException

class TaskRunner(@JvmField val target: Any?, @JvmField val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            // Reads the first install time of the provider's own package from PackageManager and
            // wraps those epoch milliseconds as a Timestamp.
            0 -> {
                val provider = target as AppInfoProvider
                val context = provider.context
                Timestamp.fromEpochMillis(
                    context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                )
            }

            1 -> {
                ArrayWrapper(target as Array<Any?>)
            }

            2 -> {
                val attacher = target as LifecycleAttacher
                attacher.owner.lifecycle.a(AttachObserver(attacher))
                Unit
            }

            3 -> {
                SourceAdapter(target as WrappedSource)
            }

            // Creates the node's LayerHolder on first use and keeps it on the node; the graphics
            // context is filled from the owning ComposeHostView only while it is missing, so later
            // calls return the same holder untouched.
            4 -> {
                val node = target as LayerNode
                var holder = node.layerHolder
                if (holder == null) {
                    holder = LayerHolder()
                    node.layerHolder = holder
                }
                if (holder.graphicsContext() == null) {
                    holder.updateGraphicsContext((Nodes.requireOwner(node) as ComposeHostView).graphicsContext)
                }
                holder
            }

            5 -> {
                mapOf(target as Pair<Any?, Any?>)
            }

            6 -> {
                val anchor = target as ViewAnchor
                val isEqual = PackedValues.equal(0L, 0L)
                val view = anchor.view
                if (isEqual) ViewSizes.measure(view) else SizeConverter.toSize(DisplayMetricsSource.compute(view.context))
            }

            7 -> {
                (target as ValueSupplier).supply()
            }

            // Keys carrying extras are looked up with the extras dropped, so language and region
            // alone decide the match; a found code gets a plus prefix, e.g. a stored "12" yields
            // "+12", and no entry yields null.
            8 -> {
                val key = target as RegionKey
                val code = DialCodes.byRegion.get(
                    if (key.extras.isNotEmpty()) RegionKey(key.language, key.region, emptyList()) else key
                ) as String?
                if (code != null) "+".plus(code) else null
            }

            9 -> {
                (target as Activatable).setActive(true)
                Unit
            }

            10 -> {
                ApplicationHolder(target as Application)
            }

            // The removal happens under FileLocks.lock, so it cannot interleave with other access
            // to openPaths made under that lock.
            11 -> {
                val file = target as File
                synchronized(FileLocks.lock) {
                    FileLocks.openPaths.remove(file.absolutePath)
                }
                Unit
            }

            12 -> {
                (target as LatchHolder).latch.await()
                Unit
            }

            // Marks the flag done before handing a kind-3 DispatchTask to the context's
            // dispatcher, so the flag is already set when dispatch runs.
            13 -> {
                val triple = target as ObjectTriple
                val flag = triple.first as DoneFlag
                val context = triple.second as TaskContext
                val payload = triple.third as TaskPayload
                flag.done = true
                (context.dispatcher as TaskDispatcher).dispatch(DispatchTask(context, payload, 3.toByte()))
                Unit
            }

            // Reuses the Koin scope already registered under the component's scope id, or creates
            // one; when the component's retained state is a ScopeRetainer, that scope is linked to
            // the retainer's scope.
            14 -> {
                val component = target as ScopedComponent
                val handle = KoinAccess.koinOf(component)
                val scopeId = ScopeIds.idOf(component)
                val core = handle.core as KoinCore
                var scope = core.scopes.get(scopeId) as ComponentScope?
                if (scope == null) {
                    scope = ScopeFactory.createScope(component, component, ScopeKinds.DEFAULT)
                }
                val state = component.retainedState()
                val retainer = if (state is ScopeRetainer) state else null
                var parentScope: ComponentScope? = null
                if (retainer != null) {
                    parentScope = retainer.scope()
                }
                val logger = scope.owner.logger as KoinLogger
                if (parentScope != null) {
                    LogLevel.NONE.compareTo(LogLevel.DEBUG)
                    scope.linkTo(parentScope)
                } else {
                    component.toString()
                    LogLevel.NONE.compareTo(LogLevel.DEBUG)
                }
                scope
            }

            // Creates a RemoteService client for the config's endpoint, passing null for the two
            // remaining arguments.
            15 -> {
                val config = target as ServiceConfig
                ServiceFactory.create(RemoteService::class.java, config.endpoint(), null, null) as RemoteService
            }

            16 -> {
                (target as Computable).compute()
            }

            // Only SSLPeerUnverifiedException becomes an empty list; any other exception from the
            // function propagates.
            17 -> {
                val function = target as Function0<*>
                try {
                    function.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }

            // Builds start data from the stored customer user id plus extra fields. email is added
            // only for a SignedInAccount with a non-blank email. is_uk_locale is "true" or "false"
            // from comparing the current locale to Locale.UK.
            18 -> {
                val headwayApp = target as HeadwayApp
                val customerUserId = (headwayApp.sessionStore() as SessionStore).customerUserId()
                val data = HashMap<String, String>()
                val account = (headwayApp.sessionStore() as SessionStore).account()
                val signedIn = account as? SignedInAccount
                if (signedIn != null) {
                    val email = signedIn.email.takeIf { !it.isBlank() }
                    if (email != null) {
                        data.put("email", email)
                    }
                }
                data.put(
                    "is_uk_locale",
                    ((headwayApp.localeSource.value as DefaultLocaleSource).settings.locale() == Locale.UK).toString()
                )
                StartData(customerUserId, data.build())
            }

            // Sizes a bitmap memory cache from the app's heap: 15 percent of the memory class on
            // low-RAM devices and 20 percent otherwise, keeping 0.2 if the ActivityManager lookup
            // throws.
            19 -> {
                val context = (target as ContextHolder).context as Context
                var percent = 0.2
                try {
                    val systemService = context.getSystemService(ActivityManager::class.java) as ActivityManager
                    percent = if (systemService.isLowRamDevice) 0.15 else 0.2
                } catch (e: Exception) {
                }
                var result: Any? = null
                if (0.0 <= percent && percent <= 1.0) {
                    val weakCache = WeakBitmapCache()
                    // 256 is used as the memory class in megabytes when the lookup throws; apps
                    // with FLAG_LARGE_HEAP use largeMemoryClass instead.
                    var memoryClass = 256
                    try {
                        val activityManager = context.getSystemService(ActivityManager::class.java) as ActivityManager
                        val isLargeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        memoryClass = if (isLargeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
                    } catch (e: Exception) {
                    }
                    // Example: memory class 256 and percent 0.2 give 0.2 × 268,435,456 =
                    // 53,687,091.2, truncated to 53,687,091 bytes for the strong cache, while 0.15
                    // gives 40,265,318 bytes. Both caches share the same weak cache.
                    val strongCache = StrongBitmapCache((percent * (memoryClass * 1048576L)).toLong(), weakCache)
                    result = BitmapMemoryCache(strongCache, weakCache)
                } else {
                    Errors.illegalArgument("percent must be in the range [0.0, 1.0].")
                }
                result
            }

            20 -> {
                InAppMessagingManager.d(target as InAppMessagingManager)
            }

            21 -> {
                // Fetches the input method manager through the host view's context using the
                // "input_method" service name.
                val hostContext = target as HostContext
                (hostContext.host as View).context.getSystemService("input_method") as InputMethodManager
            }

            22 -> {
                (target as DeclarationRef).descriptor.findJavaDeclaration()
            }

            // Resolves an instance of the class from the started Koin application's root scope.
            // Before Koin starts, Errors.illegalState is called, and null is returned if that call
            // returns.
            23 -> {
                val kClass = (target as Class<*>).kotlin
                val application = koinApplication
                if (application != null) {
                    (application.core as KoinCore).rootScope.get(kClass, null, null)
                } else {
                    Errors.illegalState("KoinApplication has not been started")
                    null
                }
            }

            // Flags the chain's head for update and invalidates the outer node only if one exists.
            24 -> {
                val chain = (target as TreeNode).chain
                chain.head.needsUpdate = true
                chain.outer?.invalidate()
                Unit
            }

            // Cancels the owner's job when present; a null job makes this a no-op.
            25 -> {
                val job = (target as JobOwner).job
                job?.let { Jobs.cancel(it) }
                Unit
            }

            26 -> {
                val ratio = target as Ratio
                // Float division, e.g. 16 over 9 gives about 1.7777778; a zero denominator yields
                // Infinity or NaN rather than throwing.
                ratio.numerator.toFloat() / ratio.denominator
            }

            // A disposed store is skipped silently, and an already installed store is reported
            // through RuntimeErrors.fail; isInstalled is set only after install, so a throwing
            // install leaves it unset.
            27 -> {
                val store = (target as ValuesStoreOwner).holder.store as ValuesStore
                if (!store.isDisposed) {
                    if (store.isInstalled) {
                        RuntimeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.install()
                    store.isInstalled = true
                }
                Unit
            }

            28 -> {
                val miniPlayer = target as MiniPlayerView
                miniPlayer.onDismiss.invoke()
                Unit
            }

            else -> {
                // Processes queued invalidations: it clears the scheduled flag, then walks pending
                // nodes and pending modifiers, each paired by index with a state in its matching
                // state vector.
                val tracker = target as InvalidationTracker
                tracker.scheduled = false
                // invalidate adds the consumers to refresh here; each is refreshed once at the end.
                val set = HashSet<Modifier.Node>()
                val pendingNodes = tracker.pendingNodes
                if (pendingNodes != null) {
                    val content = pendingNodes.content
                    val size = pendingNodes.size
                    var index = 0
                    while (index < size) {
                        val node = content[index] as TreeNode
                        var states = tracker.pendingStates
                        if (states == null) {
                            states = NodeVector()
                            tracker.pendingStates = states
                        }
                        val state = states.elementAt(index) as NodeState
                        val owner = node.holder.node as TrackedNode
                        // Only attached owners are invalidated; detached ones are skipped but
                        // still dropped by the clear below.
                        if (owner.isAttached) {
                            InvalidationTracker.invalidate(owner, state, set)
                        }
                        index++
                    }
                    // The node list and its state vector are cleared together, so the index
                    // pairing starts fresh on the next run.
                    pendingNodes.clear()
                    tracker.pendingStates?.clear()
                }
                // Modifiers follow the same rule as nodes: attached ones are invalidated with the
                // state at the same index.
                val pendingModifiers = tracker.pendingModifiers
                if (pendingModifiers != null) {
                    val content = pendingModifiers.content
                    val size = pendingModifiers.size
                    var index = 0
                    while (index < size) {
                        val modifier: TrackedNode = content[index] as Modifier.Node
                        var states = tracker.modifierStates
                        if (states == null) {
                            states = NodeVector()
                            tracker.modifierStates = states
                        }
                        val state = states.elementAt(index) as NodeState
                        if (modifier.isAttached) {
                            InvalidationTracker.invalidate(modifier, state, set)
                        }
                        index++
                    }
                    pendingModifiers.clear()
                    tracker.modifierStates?.clear()
                }
                // Because the set removes duplicates, a node reached from several pending entries
                // is refreshed only once.
                set.forEach {
                    it.refresh()
                }
                Unit
            }
        }
    }
}
