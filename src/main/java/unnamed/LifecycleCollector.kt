package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * Collects a screen's source while its owner is started: the loader state shows or hides the
 * target view; events go to the target activity (an Intent is started).
 */
class LifecycleCollector(
    private val owner: LifecycleOwner,
    private val source: Any,
    completion: Continuation<*>?,
    private val target: Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            when (source) {
                is LoaderState -> source.isVisible.collect { visible ->
                    (target as View).visibility = if (visible) View.VISIBLE else View.GONE
                }
                is Flow<*> -> source.collect { event ->
                    if (event is Intent) (target as android.app.Activity).startActivity(event)
                }
            }
        }
    }
}
