/*
 * Shows a Rive animation from a raw resource or from downloaded bytes once the runtime and a
 * shared worker are ready, and shows a placeholder until a scene exists. Runtime readiness is held
 * in a tri-state value, which is turned into a worker result, which in turn gates the file and
 * scene loading. Each loaded source's scene result is written into a map keyed by source. A swap
 * effect then moves the shown source to the requested one, so the old animation stays visible
 * while the new one loads. onError is reported through launched effects keyed on the failing
 * result.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.rive.Fit
import app.rive.Result
import app.rive.RiveFile
import app.rive.RiveFileSource
import app.rive.RiveInitializationException
import app.rive.core.CommandQueue
import app.rive.rememberRiveFile
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject

@Composable
public fun RiveAnimation(
    modifier: Modifier,
    resId: Int?,
    url: String?,
    animate: Boolean,
    stateMachine: String?,
    artboard: String?,
    loader: RiveBytesLoader,
    fit: Fit,
    content: ViewModelContent,
    onError: () -> Unit,
    onRendered: () -> Unit,
) {
    // Without any source there is nothing to load, so the call is reported and nothing is drawn,
    // not even the placeholder.
    if (resId == null && url == null) {
        ErrorReporter.report("Either resId or url must be provided")
        return
    }
    val configuration = LocalConfiguration.current
    // The language of the first configured locale is recomputed only when the configuration
    // changes. It keys both the per-source block and the locale-aware load below, so a locale
    // change reloads the file.
    val languageCode = remember(configuration) { configuration.locales.get(0).language }
    // Keyed on url, so a new url starts again from null instead of showing the previous download's
    // bytes.
    val downloadedBytes = remember(url) { mutableStateOf<ByteArray?>(null) }
    // A resource id wins over a url. With only a url, the source stays null until the download
    // effect below has filled downloadedBytes.
    val source: RiveFileSource? = if (resId != null) {
        RiveFileSource.RawRes.from(resId)
    } else if (downloadedBytes.value != null) {
        RiveFileSource.Bytes(downloadedBytes.value!!)
    } else {
        null
    }
    LaunchedEffect(
        url,
        RemoteRiveDownload(url, loader, onError, downloadedBytes, null, 13) as suspend CoroutineScope.() -> Unit
    )

    val runtimeInitializer: RiveRuntimeInitializer = koinInject()
    val initialize = RiveRuntimeInitCall(runtimeInitializer, null, 19)
    // null means initialization has not finished, false means it failed and true means it is
    // ready; the when below maps these to Loading, Error and Success.
    val runtimeReady = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(
        runtimeInitializer,
        RuntimeReadyUpdate(initialize, runtimeReady, null, 0) as suspend CoroutineScope.() -> Unit
    )
    val runtimeStatus = runtimeReady.value
    val workerResult: Result<CommandQueue> = remember(runtimeStatus) {
        when (runtimeStatus) {
            null -> Result.Loading
            false -> Result.Error(RiveInitializationException("Rive runtime failed to load"))
            true -> {
                // Reuse the shared worker while it is alive, otherwise create and share a new one
                var worker = SharedRiveWorker.instance
                // A disposed worker is treated as absent, so a fresh CommandQueue is created and
                // published as the shared instance.
                if (worker != null && worker.isDisposed) {
                    worker = null
                }
                if (worker != null) {
                    worker.acquire("SharedRiveWorker")
                } else {
                    // Construction failures are swallowed here and surface as the "Rive worker
                    // unavailable" error below.
                    worker = runCatching { CommandQueue() }.getOrNull()
                    if (worker != null) {
                        worker.acquire("SharedRiveWorker")
                        SharedRiveWorker.instance = worker
                    }
                }
                if (worker != null) {
                    Result.Success(worker)
                } else {
                    Result.Error(RiveInitializationException("Rive worker unavailable"))
                }
            }
        }
    }
    // The lifecycle effects and the release effect exist only while a worker is held. They are
    // keyed on that worker, so replacing it restarts them.
    val activeWorker = (workerResult as? Result.Success<*>)?.value as CommandQueue?
    if (activeWorker != null) {
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(
            lifecycleOwner,
            activeWorker,
            WorkerLifecycleBinding(24, null, lifecycleOwner, activeWorker) as suspend CoroutineScope.() -> Unit
        )
        LaunchedEffect(
            lifecycleOwner,
            activeWorker,
            LifecycleRenderBinding(lifecycleOwner, null, 19) as suspend CoroutineScope.() -> Unit
        )
        DisposableEffect(
            activeWorker,
            WorkerRelease(activeWorker) as DisposableEffectScope.() -> DisposableEffectResult
        )
    }

    val worker = when (workerResult) {
        is Result.Loading -> {
            RiveLoadingPlaceholder(modifier)
            return
        }

        is Result.Error -> {
            // Keyed on the error result, so onError is delivered once per distinct failure, not on
            // every recomposition.
            LaunchedEffect(
                workerResult,
                ErrorNotification(onError, null, 1) as suspend CoroutineScope.() -> Unit
            )
            RiveLoadingPlaceholder(modifier)
            return
        }

        is Result.Success -> workerResult.value
    }

    // The shown source and the scene cache are scoped to the worker. A new worker starts with the
    // current source and an empty cache.
    val currentSource = remember(worker) { mutableStateOf(source) }
    val loadedScenes = remember(worker) { mutableStateMapOf<RiveFileSource, Result<RiveScene>>() }
    val shownSource = currentSource.value
    // For example, while A is shown and B is requested, both A and B get a keyed block below.
    // After the swap, A's block leaves composition.
    val pendingSource = if (source != currentSource.value) source else null
    // The shown source stays composed while a newly requested one loads
    for (fileSource in listOfNotNull(shownSource, pendingSource)) {
        key(fileSource, worker, artboard, null, languageCode) {
            val context = LocalContext.current
            // Without an artboard the file comes straight from rememberRiveFile. Otherwise a
            // locale-dependent load is produced first and passed through two SceneStep transforms
            // in order.
            val fileResult: Result<RiveFile> = if (artboard == null) {
                rememberRiveFile(fileSource, worker)
            } else {
                produceState<Result<Any?>>(
                    Result.Loading,
                    null,
                    languageCode,
                    LocaleResourceLoad(context, languageCode, null)
                        as suspend ProduceStateScope<Result<Any?>>.() -> Unit
                ).value
                    .andThen(SceneStep(14, worker, artboard) as (Any?) -> Result<Any?>)
                    .andThen(SceneStep(fileSource, worker, 15) as (Any?) -> Result<RiveFile>)
            }
            val sceneResult = fileResult.andThen(SceneSelection(stateMachine, 2) as (RiveFile) -> Result<RiveScene>)
            // Runs after every successful composition of this block, so the cache always holds the
            // latest result for this source.
            SideEffect(SceneCacheUpdate(loadedScenes, fileSource, sceneResult, 17) as () -> Unit)
            // Keyed on the source, so it is disposed when this source's block leaves composition.
            DisposableEffect(
                fileSource,
                SceneCacheEviction(loadedScenes, fileSource, 19) as DisposableEffectScope.() -> DisposableEffectResult
            )
        }
    }

    // Restarts the swap effect whenever the requested source or its cached result changes.
    val pendingScene = if (source != null) loadedScenes[source] else null
    LaunchedEffect(
        pendingScene,
        source,
        SourceSwap(source, pendingScene, currentSource, null) as suspend CoroutineScope.() -> Unit
    )
    // null when no source has been adopted yet or its scene is not cached, and both cases show the
    // placeholder.
    val currentScene = currentSource.value?.let { loadedScenes[it] }
    when (currentScene) {
        null, is Result.Loading -> RiveLoadingPlaceholder(modifier)

        is Result.Error -> {
            LaunchedEffect(
                currentScene,
                ErrorNotification(onError, null, 0) as suspend CoroutineScope.() -> Unit
            )
            RiveLoadingPlaceholder(modifier)
        }

        is Result.Success -> {
            val scene = currentScene.value
            val file = scene.file
            val sceneArtboard = scene.artboard
            val viewModelInstance = scene.viewModelInstance
            val sceneStateMachine = scene.stateMachine
            RiveSurface(
                modifier,
                content = rememberComposableLambda(
                    -56433076,
                    true,
                    RiveSceneContent(onRendered, file, animate, sceneArtboard, sceneStateMachine, viewModelInstance, fit)
                ) as @Composable () -> Unit
            )
            // Caller content is composed only when the scene has a view model instance to hand it.
            if (viewModelInstance != null) {
                content.invoke(viewModelInstance)
            }
        }
    }
}
