/*
 * Reads a pending deep link, resolves it to an action, and either opens it at once or stores it
 * for processing. A separate handler maps action ordinals to data-source calls.
 */
package unnamed

suspend fun LaunchViewModel.consumePendingDeepLink(force: Boolean) {
    val deeplinkData =
        runCatching { (loader as DeepLinkHandler).resolveDeepLink() }
            .getOrNull() as? MapSnapshot ?: return
    val action = (linkResolver as DefaultLinkResolver).resolve(deeplinkData, LinkSource.DEFAULT) ?: return
    // Continuation signals open without consuming the link; other actions consume it and are
    // stored first.
    if (action !is ContinuationSignal) {
        (loader as DeepLinkHandler).consume()
        deeplink = deeplinkData
        pendingAction = action
        processPendingAction(force)
    } else {
        openDeepLink(action)
    }
}

suspend fun ViewModelState.handlePendingAction(action: PendingAction, force: Boolean) {
    // Ordinals other than 17 to 19 do nothing.
    when (action.ordinal) {
        17 -> dataSource.refresh(false)
        18 -> dataSource.sync(force)
        19 -> dataSource.reset()
    }
}
