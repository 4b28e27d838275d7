/*
 * Suspendable step that fetches shorts for the repository's default language, either the saved
 * ones (mode 0) or the general list (any other mode), keyed by an integer. invoke copies the
 * number into a fresh instance through create and then runs invokeSuspend. The first run issues
 * the fetch; if that fetch suspends, the later resumption returns the fetched result unchanged.
 */
package unnamed

import java.util.Locale

class FormatLocalizedSuspend(
    val repository: TargetingSurveyRepository,
    completion: z33?,
    val mode: Byte,
) : hvd(2, completion), Function2<Number, z33, Any?> {

    /**
     * Set before the fetch, so a resumption returns the result instead of fetching again.
     */
    var started: Boolean = false

    /**
     * Integer key given to the fetch; a number such as 7.9 is truncated to 7 by toInt.
     */
    var value: Int = 0

    override fun create(entId: Any?, completion: z33): z33 =
        when (mode.toInt()) {
            0 -> {
                val task = FormatLocalizedSuspend(repository, completion, 0)
                task.value = (entId as Number).toInt()
                task
            }
            else -> {
                val task = FormatLocalizedSuspend(repository, completion, 1)
                task.value = (entId as Number).toInt()
                task
            }
        }

    override fun invoke(entId: Number, completion: z33): Any? =
        (create(Integer.valueOf(entId.toInt()), completion) as FormatLocalizedSuspend).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val current = value
        // A resumed lambda hands back the result of the suspended call.
        if (started) {
            return result
        }
        val shorts = repository.bookDao
        // The locale always comes from the provider's default language, not from the caller.
        val locale: Locale = (repository.localeProvider as BookSourceImpl).defaultLang.locale()
        value = current
        started = true
        // Mode 0 loads the saved shorts, any other mode loads the shorts list.
        return when (mode.toInt()) {
            0 -> (shorts as ShortsRepository).fetchSavedShorts(locale, current, this)
            else -> (shorts as ShortsRepository).fetchShorts(locale, current, this)
        }
    }
}
