/*
 * Resolves deep links through the AppsFlyer SDK obtained from the analytics initializer and hands
 * the result to suspending callers. The constructor registers the link domains and a deep-link
 * callback, then collects conversion events in the app scope. resolveDeepLink reads linkState and
 * either returns a resolved link or waits up to 10 seconds, while close, guarded by lock, makes
 * later calls return null.
 */
package unnamed

import android.content.Context

internal class DeepLinkHandler(
	context: Context,
	analytics: AnalyticsInitializer,
	scopeProvider: AppScopeProvider,
) : DeepLinkProvider {

	/* private */

	private val linkDomains = arrayOf(
		"links.app.example",
		"clicks.app.example",
	)

	private val linkResolver = LazyFactory.create(LazyContextValue(context, 0))

	/* thread lock */

	private val lock = Any()

	private var closed = false

	private val linkState = StateFlowFactory.mutableOf(LinkPending)

	private val resultState = StateFlowFactory.mutableOf(NoResult)

	init {
		val appsFlyer = analytics.appsFlyer

		appsFlyer.setResolveDeepLinkURLs(
			*linkDomains.copyOf(2)
		)

		appsFlyer.subscribeForDeepLink(DispatchingCallback(this, 3))

		val linkEvents = MutableStateRef(analytics.conversionEvents, this, 0)
		val linkConverter = ConverterStep(this, null, 1)


		TransformingFlow3(linkEvents, linkConverter, 3).collectIn((scopeProvider as AppScopeHolder).scope)
	}

	suspend fun resolveDeepLink(): Any? {
		// The flag is read under lock so that a concurrent close is seen before linkState is
		// touched.
		val closed = synchronized(lock) { closed }

		if (closed) return null

		val state = DisplayUtils.firstMatching(linkState, CoroutineAction(0)) as LinkState

		return when (DebugLog.classify(state)) {
			0 -> (state as LinkResolved).result()
			1 -> {
				val waiter = DeepLinkWaiter(this, null, 3)
				ResultHandler.runWithTimeout(10000L, waiter)
			}
			else -> null
		}
	}

	fun close() {
		synchronized(lock) {
			closed = true
			// The flag and the LinkClosed state are set together under one lock.
			linkState.updateState(null, LinkClosed)
		}
	}

}
