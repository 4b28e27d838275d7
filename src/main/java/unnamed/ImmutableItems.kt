/*
 * One shared empty Guava list; typed Nothing, it fits any list type.
 */
package unnamed

import com.google.common.collect.ImmutableList

/** Guava's immutable lists. */
object ImmutableItems {
    @JvmField
    val EMPTY: ImmutableList<Nothing> = ImmutableList.of()
}
