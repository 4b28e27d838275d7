/*
 * Runs image requests. At construction it assembles a component registry of mappers, keyers,
 * fetchers and decoders, plus an interceptor list that ends in `EngineInterceptor`. `enqueue`
 * starts `execute` on a main-thread scope and returns a handle. `execute` applies the defaults,
 * waits for the request's lifecycle, resolves the size, runs the interceptor chain on the
 * request's dispatcher and reports the result to the target. Failures other than cancellation
 * become an `ErrorResult`, and the request delegate is completed on every path.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class RealImageLoader(
    val context: Context,
    val defaults: RequestDefaults,
    val memoryCacheLazy: Lazy<*>,
    val bitmapPoolLazy: Lazy<*>,
    val decoderPoolLazy: Lazy<*>,
    val requestListener: EventListenerFactory,
    val registryBuilder: ComponentRegistry,
    val options: ImageLoaderOptions,
) {
    /**
     * `SupervisorJob` keeps one failed request from cancelling the scope or its siblings.
     * `Main.immediate` skips redispatch when already on the main thread. The handler receives
     * uncaught exceptions.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ImageLoaderExceptionHandler(this))
    val requestService: RequestService
    val componentRegistry: ComponentRegistry
    val interceptors: List<Any>

    init {
        // A single memory cache service is shared by `RequestService` and the `EngineInterceptor`
        // built below.
        val memoryCacheService = MemoryCacheService(this)
        requestService = RequestService(this, memoryCacheService)
        val builder = ComponentRegistryBuilder(registryBuilder)
        // `Uri` receives two mappers here and four fetchers below.
        builder.addMapper(BuiltInMapper(2), HttpUrl::class.java)
        builder.addMapper(BuiltInMapper(5), String::class.java)
        builder.addMapper(BuiltInMapper(1), Uri::class.java)
        builder.addMapper(BuiltInMapper(4), Uri::class.java)
        // `javaObjectType` registers boxed `Integer`, since request data arrives as objects and
        // the primitive `int` class would never match.
        builder.addMapper(BuiltInMapper(3), Int::class.javaObjectType)
        builder.addMapper(BuiltInMapper(0), ByteArray::class.java)
        val keyers = builder.keyers
        keyers.add(Pair(BuiltInKeyer(1), Uri::class.java))
        keyers.add(Pair(BuiltInKeyer(0), File::class.java))
        builder.addFetcher(UriFetcherFactory(decoderPoolLazy, bitmapPoolLazy), Uri::class.java)
        builder.addFetcher(BuiltInFetcherFactory(5), File::class.java)
        builder.addFetcher(BuiltInFetcherFactory(0), Uri::class.java)
        builder.addFetcher(BuiltInFetcherFactory(3), Uri::class.java)
        builder.addFetcher(BuiltInFetcherFactory(6), Uri::class.java)
        builder.addFetcher(BuiltInFetcherFactory(4), Drawable::class.java)
        builder.addFetcher(BuiltInFetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(BuiltInFetcherFactory(2), ByteBuffer::class.java)
        val decoders = builder.decoders
        decoders.add(BitmapDecoderFactory())
        // The interceptor list is snapshotted once, and the registry and the chain list share this
        // snapshot.
        val interceptorList = builder.interceptors.toImmutableList()
        this.componentRegistry = ComponentRegistry(
            interceptorList,
            builder.mappers.toImmutableList(),
            keyers.toImmutableList(),
            builder.fetchers.toImmutableList(),
            decoders.toImmutableList(),
        )
        // `EngineInterceptor` is appended after every registry interceptor, so it is the last link
        // in the chain.
        this.interceptors = interceptorList + EngineInterceptor(this, memoryCacheService, requestService)
        // A shutdown flag is created here but never kept or read.
        AtomicBoolean(false)
    }

    /**
     * The `Deferred` from `async` is not kept. Only view targets get a handle, from the view's
     * request manager; other targets get `NoOpDisposable`.
     */
    fun enqueue(request: ImageRequest): Disposable {
        scope.async { execute(request) }
        if (request.target() is ImageTarget) {
            return ViewRequestManagers.forView(request.target()!!.view() as ImageView).disposable()
        }
        return NoOpDisposable()
    }

    suspend fun execute(request: ImageRequest): ImageResult {
        // The current coroutine's `Job` is handed to the view delegate together with the
        // lifecycle.
        val job = coroutineContext.job
        val lifecycle = request.lifecycle()
        val target = request.target()
        val requestDelegate: RequestDelegate = if (target is ImageTarget) {
            ViewTargetRequestDelegate(requestService.imageLoader as RealImageLoader, request, target, lifecycle, job)
        } else {
            BaseRequestDelegate(lifecycle, job)
        }
        // Checks the delegate before the request is built or any work starts.
        requestDelegate.assertActive()
        val requestBuilder = request.newBuilder()
        requestBuilder.defaults(defaults)
        val builtRequest = requestBuilder.build()
        val eventListener = EventListener.NONE
        try {
            // Null data throws here. The catch below turns it into an `ErrorResult` that prefers
            // the fallback drawable.
            if (builtRequest.data() == RequestData.NULL) {
                throw NullRequestDataException()
            }
            requestDelegate.start()
            // Suspends until the request's lifecycle reports started, so no work is done for a
            // target that is not yet visible.
            builtRequest.lifecycle().awaitStarted()
            // Resolves the lazy memory cache; the placeholder key is read but not used.
            memoryCacheLazy.value as MemoryCache?
            builtRequest.placeholderMemoryCacheKey()
            builtRequest.target()?.onStart(null)
            val size = builtRequest.sizeResolver().size()
            val placeholderBitmap: Bitmap? = null
            // Only the chain runs on the interceptor dispatcher. Target callbacks below run back
            // in the calling context.
            val result = withContext(builtRequest.interceptorDispatcher()) {
                InterceptorChain(builtRequest, interceptors, size, eventListener, placeholderBitmap).proceed()
            }
            when (result) {
                is SuccessResult -> {
                    val successTarget = builtRequest.target()
                    if (successTarget !is ImageTarget) {
                        successTarget?.onSuccess(result.drawable())
                    } else {
                        successTarget.onSuccess(result.drawable())
                    }
                }
                is ErrorResult -> onError(result, builtRequest.target(), eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // `kotlinx` `CancellationException` is an alias of this type, so coroutine
            // cancellation propagates instead of becoming an `ErrorResult`.
            if (throwable is CancellationException) {
                throw throwable
            }
            // For example, a `NullRequestDataException` with no fallback drawable uses the error
            // drawable instead. Every other failure uses the error drawable directly.
            val errorDrawable = if (throwable is NullRequestDataException) {
                builtRequest.fallback() ?: builtRequest.error()
            } else {
                builtRequest.error()
            }
            val errorResult = ErrorResult(errorDrawable, builtRequest, throwable)
            onError(errorResult, builtRequest.target(), eventListener)
            return errorResult
        } finally {
            // Runs after success, error or cancellation, so the delegate is always completed.
            requestDelegate.complete()
        }
    }

    companion object {
        @JvmStatic
        fun onError(result: ErrorResult, target: ImageTarget?, eventListener: EventListener) {
            if (target !is ImageTarget) {
                target?.onError(result.drawable())
            } else {
                target.onError(result.drawable())
            }
        }
    }
}
