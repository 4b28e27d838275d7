package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Runs the block inside a new job that is stored on the holder and linked to the
 * request's job in both directions.
 */
fun scopedJobBlock(
    requestBuilder: RequestBuilder
): suspend (ScopeHolder, suspend () -> Unit) -> Unit = { holder, block ->
    val job = ScopedJob(holder.job)
    val parent = requestBuilder.scope.context[TaggedTask.KEY]!! as OptionalContext
    val handle = parent.invokeOnCompletion(CompletionLink(job, 3))
    job.invokeOnCompletion(CompletionLink(handle, 4))
    try {
        // The new job is put on the holder before the block runs, so the block sees it.
        holder.job = job
        block()
    } catch (cause: Throwable) {
        // On failure the job is completed with the cause and the same exception is rethrown to the
        // caller.
        job.makeCompleting(FailedState(cause, false))
        throw cause
    } finally {
        // release runs after both success and failure.
        job.release()
    }
}

/** Passes the request together with the config's options on to the block. */
fun configuredBlock(
    block: suspend (ConfiguredRequest, ScopeHolder) -> Any?,
    config: RequestConfig
): suspend (Request, ScopeHolder) -> Any? = { request, holder ->
    block(ConfiguredRequest(request, config.options), holder)
}

/** Emits an empty list when disabled, otherwise the source's items. */
fun storiesFlowTransform(
    source: SourceHolder,
    items: List<Any?>
): suspend FlowCollector<Any?>.(Boolean) -> Unit = { enabled ->
    val flow: Flow<Any?> = if (!enabled) {
        ConstantFlow(emptyList<Any?>(), 3)
    } else {
        // This cast throws when the data source is not a FlowSource.
        val observed = (source.dataSource as FlowSource).observe()
        ItemsFlow(FlowTransform(observed, 27), items, 27)
    }
    emitAll(flow)
}
