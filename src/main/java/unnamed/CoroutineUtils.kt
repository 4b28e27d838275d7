package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/** The coroutine scopes of lifecycles and view models, and small helpers their callers share. */
object CoroutineUtils {
    @JvmStatic
    fun lifecycleScope(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope

    @JvmStatic
    fun scopeOf(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope

    @JvmStatic
    fun createScope(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope

    @JvmStatic
    fun scope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The fragment's view with [id], looked up on first read. */
    @JvmStatic
    fun lazyView(id: Int, fragment: Fragment): LazyView =
        LazyFactory.lazy(LazyMode.NONE) { fragment.requireView().findViewById<View>(id) }

    /** Maps each element of [upstream] with [mapper]. */
    @JvmStatic
    fun mapSafely(upstream: List<*>, mapper: Function1<Any?, Any?>): List<Any?> = upstream.map { mapper(it) }

    @JvmStatic
    fun mutableState(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun stateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun throwIfFailure(result: Any?) = Checks.throwOnFailure(result)

    /** A future that already holds [value]. */
    @JvmStatic
    fun immediateResult(value: Any?): ListenableFuture<Any?> = Futures.immediateFuture(value)

    /** A future failed with UnsupportedOperationException, for a request the service does not serve. */
    @JvmStatic
    fun unsupportedResult(): ListenableFuture<Any?> = Futures.immediateFailedFuture(UnsupportedOperationException())

    @JvmStatic
    suspend fun yieldNow() = yield()
}
