/*
 * Plain wrappers, marked @JvmStatic so Java code calls them as static methods, each passing
 * straight to one Kotlin or Compose call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Kotlin's list helpers, coroutine delay and Compose's modifier materializing, as called here. */
object ListUtils {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> toList(elements: Array<out T>): List<T> = elements.toList()

    /**
     * Copies into a new ArrayList the caller may change; toList also gives a new list.
     */
    @JvmStatic
    fun <T> toArrayList(elements: Array<out T>): ArrayList<T> = elements.toCollection(ArrayList())

    /** The list with element in front. */
    @JvmStatic
    fun <T> withElement(element: T, list: List<T>): List<T> = listOf(element) + list

    /** The first count elements of list. */
    @JvmStatic
    fun <T> limit(count: Int, list: List<T>): List<T> = list.take(count)

    /**
     * True for null as well as for an empty collection.
     */
    @JvmStatic
    fun isNullOrEmpty(list: kotlin.collections.Collection<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun <T, R> mapItems(items: Iterable<T>, mapper: (T) -> R): List<R> = items.map(mapper)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /**
     * The same call as materialize under another name; so is composeWith.
     */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun composeWith(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
