/*
 * Applies navigation commands to a fragment container and its host activity. It keeps backStack as
 * a list of transaction names that mirrors the manager's back stack. navigate first flushes
 * pending transactions and rebuilds that list from the recorded transactions and the pending one.
 * It then walks the commands in order, enqueueing pop operations, committing fragment transactions
 * through commitFragment, or starting and finishing activities on the host. commitFragment appends
 * a screen key whenever it adds a transaction to the back stack, and each pop removes the matching
 * names, so later commands in the same batch see names that match the manager.
 */
package unnamed

import android.content.ActivityNotFoundException
import kotlin.collections.CollectionsKt

class FragmentNavigator(
    val host: HostActivity,
    val containerId: Int,
    val fragmentManager: ScreenNavigation
) {

    /**
     * Names of back-stack transactions in order, oldest first; it is rebuilt at the start of every
     * navigate call and holds only non-null names.
     */
    val backStack = ArrayList<String>()
    /**
     * Taken from the manager once at construction; commitFragment hands it to each screen to build
     * its fragment.
     */
    val factory: ScreenFactory = fragmentManager.fragmentFactory()

    fun navigate(commands: Array<out Command?>) {
        // Pending transactions are flushed first so that records reflects the real back stack
        // before it is copied into backStack.
        fragmentManager.executePendingTransactions()
        backStack.clear()
        run {
            // Collects the names of the recorded transactions, plus the pending one if present
            val count = fragmentManager.records.size + (if (fragmentManager.pendingRecord != null) 1 else 0)
            // With three records and a pending record, count is 4 and index 3 reads the pending
            // record instead of records.
            for (index in 0 until count) {
                val record: Transaction
                if (index == fragmentManager.records.size) {
                    // This index is reached only when count included the pending record; the throw
                    // fires if it reads as null on this second access.
                    record = fragmentManager.pendingRecord ?: throw IndexOutOfBoundsException()
                } else {
                    record = fragmentManager.records[index] as Transaction
                }
                val backStackId: String? = record.name
                // Transactions without a name are skipped, so backStack can be shorter than the
                // manager's record list.
                backStackId?.let { backStack.add(it) }
            }
        }
        // Commands run in array order; a null screen, an unsupported screen type or an unknown
        // command hits break, so later commands are dropped while operations already enqueued stay
        // in place.
        for (command in commands) {
            if (command is Forward) {
                val screen = command.screen
                if (screen == null) {
                    Failures.unexpected()
                    break
                }
                if (screen is ActivityScreen) {
                    try {
                        // A missing activity for the intent is swallowed, so the remaining
                        // commands still run.
                        host.startActivity(screen.create(host), null)
                    } catch (e: ActivityNotFoundException) {
                        // no activity can handle the intent
                    }
                } else if (screen is ScreenArgs) {
                    // Forward pushes the fragment onto the back stack, and commitFragment appends
                    // its key to backStack.
                    commitFragment(screen, true)
                } else {
                    Failures.unexpected()
                    break
                }
            } else if (command is Replace) {
                val screen = command.screen
                if (screen == null) {
                    Failures.unexpected()
                    break
                }
                if (screen is ActivityScreen) {
                    try {
                        host.startActivity(screen.create(host), null)
                    } catch (e: ActivityNotFoundException) {
                        // no activity can handle the intent
                    }
                    // The host finishes even if the launch above failed, because finish sits
                    // outside the try block.
                    host.finish()
                } else if (screen is ScreenArgs) {
                    if (backStack.isNotEmpty()) {
                        // If there are items in the backStack, pop off the last and replace it
                        // with the new screen.
                        fragmentManager.enqueueAction(PopOperation(fragmentManager, null, -1, 0), false)
                        // Removing the last name and then letting commitFragment append the new
                        // key keeps the length unchanged: [a, b] replaced by c becomes [a, c].
                        backStack.removeAt(backStack.size - 1)
                        commitFragment(screen, true)
                    } else {
                        // Otherwise, we can just replace the current visible Fragment.
                        commitFragment(screen, false)
                    }
                } else {
                    Failures.unexpected()
                    break
                }
            } else if (command is BackTo) {
                val screen = command.screen
                if (screen != null) {
                    // The first name equal to the screen key is used when the same key appears
                    // more than once.
                    val index = backStack.indexOfFirst { it == screen.key }
                    if (index != -1) {
                        // This is a live view running from the matched name to the end: with [a,
                        // b, c] and key b it holds [b, c], and clearing it below leaves [a].
                        val subBackStack = backStack.subList(index, backStack.size)
                        val backStackName = CollectionsKt.L(subBackStack) as String
                        fragmentManager.enqueueAction(
                            PopOperation(
                                fragmentManager,
                                backStackName,
                                -1,
                                0
                            ), false
                        )

                        // Clear the obsolete ids from our backstack.
                        subBackStack.clear()
                    } else {
                        // Unknown key: clear the whole back stack.
                        backStack.clear()
                        // The same pop arguments as the screen-less branch below, with the last
                        // argument 1 instead of the 0 used for single pops.
                        fragmentManager.enqueueAction(
                            PopOperation(
                                fragmentManager,
                                null,
                                -1,
                                1
                            ), false
                        )
                    }
                } else {
                    // No screen: clear the whole back stack.
                    backStack.clear()
                    fragmentManager.enqueueAction(PopOperation(fragmentManager, null, -1, 1), false)
                }
            } else if (command is Back) {
                if (backStack.isNotEmpty()) {
                    // If there are items in the backStack, pop off the last.
                    fragmentManager.enqueueAction(PopOperation(fragmentManager, null, -1, 0), false)
                    backStack.removeAt(backStack.size - 1)
                } else {
                    // Otherwise, close the host.
                    host.finish()
                }
            } else {
                // Any command type other than the four handled above stops the batch.
                Failures.unexpected()
                break
            }
        }
    }

    /**
     * Builds one transaction with reordering allowed and puts the fragment from the screen into
     * the container, tagged with the screen key. If addToBackStack is set, the transaction is
     * named after the key and the key is appended to backStack before commit. Either failed check
     * returns early, so nothing is committed and backStack stays unchanged.
     */
    fun commitFragment(screen: ScreenArgs, addToBackStack: Boolean) {
        val manager = fragmentManager
        val transaction = Transaction(manager)
        transaction.reorderingAllowed = true

        val fragment = screen.createFragment(factory)
        val key = screen.key
        val replace = screen.shouldReplace()
        val container = containerId
        if (replace) {
            // The non-zero container check applies only on the replace path; the add path passes
            // containerId as it is.
            if (container == 0) {
                ErrorUtils.illegalArgument("Must use non-zero containerViewId")
                return
            }
            transaction.addOperation(container, fragment, key, 2)
        } else {
            // shouldReplace picks the operation code: 2 when it returns true, 1 otherwise.
            transaction.addOperation(container, fragment, key, 1)
        }
        if (addToBackStack) {
            if (!transaction.allowAddToBackStack) {
                ErrorUtils.illegalState("This FragmentTransaction is not allowed to be added to the back stack.")
                return
            }
            transaction.addToBackStack = true
            transaction.name = key
            // The key is appended before commit, so commands that follow in the same navigate call
            // already see it.
            backStack.add(key)
        }
        transaction.commit()
    }


}
