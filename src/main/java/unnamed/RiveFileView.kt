/*
 * Renders a Rive animation in Compose, showing a placeholder until it is ready. The source is a
 * raw resource or bytes loaded from riveCache. The injected loader starts the runtime, after which
 * a CommandQueue stored in SharedRiveWorker is reused, or created if absent or disposed, and is
 * acquired and later released. Each candidate source loads inside its own keyed block, which
 * publishes its Result into renderedStates. The displayed source switches only once a new one has
 * loaded, and load failures call onHover and keep the placeholder.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.rive.Fit
import app.rive.Result
import app.rive.RiveFileSource
import app.rive.RiveInitializationException
import app.rive.ViewModelInstance
import app.rive.core.CommandQueue
import app.rive.rememberRiveFile
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject

@Composable
fun RiveFileView(
    modifier: Modifier,
    resId: Int?,
    autoPlay: Boolean,
    text: String?,
    conjunction: String?,
    riveCache: RiveAnimationCache,
    fit: Fit,
    onBind: @Composable (ViewModelInstance) -> Unit,
    onHover: () -> Unit,
    onDraw: () -> Unit
) {
    val uri = resId
    val configuration = LocalConfiguration.current
    val currentLocale = remember(configuration) { configuration.locales.get(0).language }
    var byteResources by remember { mutableStateOf<ByteArray?>(null) }
    // A non-null resId takes priority over cached bytes; with neither, the source is null and only
    // the placeholder is shown.
    val riveSource: RiveFileSource? = when {
        uri != null -> RiveFileSource.RawRes.from(uri)
        byteResources != null -> RiveFileSource.Bytes(byteResources!!)
        else -> null
    }
    // Runs once per composition; if the cache returns null, onHover fires and the source stays
    // null unless resId is set.
    LaunchedEffect(Unit) {
        val bytes = riveCache.loadBytes()
        if (bytes != null) byteResources = bytes else onHover()
    }

    // Shared Rive worker, available once the runtime has loaded
    val runtimeLoader: RiveRuntimeLoader = koinInject()
    val loadRuntime: suspend CoroutineScope.() -> Boolean = remember(runtimeLoader) { { runtimeLoader.load() } }
    // null means loading is still in progress; true or false is the loader's result.
    val runtimeLoaded = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(runtimeLoader) { runtimeLoaded.value = loadRuntime() }
    val runtimeState = runtimeLoaded.value
    val states: Result<CommandQueue> = remember(runtimeState) {
        when (runtimeState) {
            null -> Result.Loading
            false -> Result.Error(RiveInitializationException("Rive runtime failed to load"))
            true -> {
                // A disposed queue is discarded; whichever path yields a queue acquires it exactly
                // once, balanced by the release in the DisposableEffect below.
                var queue = SharedRiveWorker.commandQueue?.takeUnless { it.isDisposed }
                if (queue != null) {
                    queue.acquire("SharedRiveWorker")
                } else {
                    // If the constructor throws, the queue stays null and the result becomes an
                    // Error.
                    queue = runCatching { CommandQueue() }.getOrNull()
                    if (queue != null) {
                        queue.acquire("SharedRiveWorker")
                        SharedRiveWorker.commandQueue = queue
                    }
                }
                if (queue != null) {
                    Result.Success(queue)
                } else {
                    Result.Error(RiveInitializationException("Rive worker unavailable"))
                }
            }
        }
    }
    if (states is Result.Success) {
        val queue = states.value
        val lifecycleOwner = LocalLifecycleOwner.current
        // The worker and lifecycle observer restart whenever the lifecycle owner or the queue
        // changes.
        LaunchedEffect(lifecycleOwner, queue) { runRiveWorker(lifecycleOwner, queue) }
        LaunchedEffect(lifecycleOwner, queue) { observeRiveLifecycle(lifecycleOwner) }
        DisposableEffect(queue) { onDispose { queue.release("SharedRiveWorker") } }
    }

    val commandQueue = when (states) {
        is Result.Loading -> {
            ComposerSentinel.showPlaceholder(modifier)
            // Returning early means nothing below is composed until a queue exists.
            return
        }

        is Result.Error -> {
            LaunchedEffect(states) { onHover() }
            ComposerSentinel.showPlaceholder(modifier)
            return
        }

        is Result.Success -> states.value
    }

    // primary is the source currently displayed; it starts as the source present when the queue
    // became available and resets if the queue changes.
    var primary by remember(commandQueue) { mutableStateOf(riveSource) }
    val renderedStates = remember(commandQueue) { mutableStateMapOf<RiveFileSource, Result<RiveResources>>() }
    // Keep the shown source composed while a changed source loads
    listOfNotNull(primary, riveSource.takeIf { it != primary }).forEach { source ->
        key(source, commandQueue, conjunction, currentLocale) {
            val context = LocalContext.current
            val state =
                when (conjunction) {
                    null -> rememberRiveFile(source, commandQueue)
                    else -> {
                        // The file load is chained after the localized bytes for the current
                        // locale are registered under the conjunction name.
                        produceState<Result<ByteArray>>(Result.Loading, currentLocale) {
                            value = loadLocalizedAsset(context, currentLocale)
                        }.value
                            .andThen { asset -> rememberRegisteredAsset(asset, commandQueue, conjunction) }
                            .andThen { rememberRiveFile(source, commandQueue) }
                    }
                }.andThen { file -> rememberRiveResources(file, text) }
            // The SideEffect publishes the state only after composition succeeds, and the matching
            // onDispose removes the entry once this source leaves the list.
            SideEffect { renderedStates[source] = state }
            DisposableEffect(source) { onDispose { renderedStates.remove(source) } }
        }
    }
    val pendingState = riveSource?.let { renderedStates[it] }
    // Switch to the new source once it has loaded
    LaunchedEffect(pendingState, riveSource) {
        // For example, if A is displayed and the source becomes B, both stay composed; when B
        // succeeds, primary becomes B, A drops out of the list and its entry is removed.
        if (pendingState is Result.Success) primary = riveSource
    }
    val validState = primary?.let { renderedStates[it] }
    when (validState) {
        null, is Result.Loading -> {
            ComposerSentinel.showPlaceholder(modifier)
        }

        is Result.Success -> {
            val res = validState.value
            Box(modifier) {
                RiveCanvasContent(
                    onDraw,
                    res.file,
                    autoPlay,
                    res.artboard,
                    res.stateMachine,
                    res.viewModelInstance,
                    fit,
                )
            }
            // onBind runs on every recomposition in which an instance exists.
            res.viewModelInstance?.also { vm -> onBind(vm) }
        }

        is Result.Error -> {
            // onHover fires once for each distinct error value.
            LaunchedEffect(validState) { onHover() }
            ComposerSentinel.showPlaceholder(modifier)
        }
    }
}
