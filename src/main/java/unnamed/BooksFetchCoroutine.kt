/*
 * Wraps updater calls in suspend lambdas that capture their arguments, so each update runs only
 * when the returned lambda is invoked.
 */
package unnamed

internal object UpdateCoroutines {

    fun listUpdate(
        updater: ListUpdater,
        first: String,
        second: String,
        items: ArrayList<Any>,
        extraItems: ArrayList<Any>,
    ): suspend () -> Unit = {
        updater.update(first, second, items, extraItems)
    }

    fun entryUpdate(
        updater: EntryUpdater,
        first: String,
        second: String,
        value: String,
        items: ArrayList<Any>,
    ): suspend () -> Unit = {
        updater.update(first, second, value, items)
    }

}
