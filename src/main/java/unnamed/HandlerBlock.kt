package unnamed

// Suspending block that passes the scope it is invoked with to the captured handlers
internal fun handlerBlock(
    context: HandlerContext,
    state: HandlerState,
    firstHandler: (Any?) -> Unit,
    config: HandlerConfig,
    secondHandler: (Any?) -> Unit,
): suspend (HandlerScope) -> Unit = { scope ->
    runHandlers(scope, context, state, firstHandler, config, secondHandler)
}
