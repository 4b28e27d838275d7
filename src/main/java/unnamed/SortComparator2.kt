/*
 * A single Comparator whose behaviour is chosen by type, with object carrying what the chosen mode
 * needs. Mode 0 orders LifeCategory values by a prefix-to-rank map. Mode 1 orders BookRecap values
 * by the position of their book id in a list. Mode 2 orders files by modification time, preferring
 * a sidecar .meta file. Mode 3 and all other values chain a given comparator with tie-breaks on
 * Contact fields.
 */
package unnamed

import java.io.File

class SortComparator2(
    @JvmField val `object`: Any?,
    @JvmField val type: Byte,
) : Comparator<Any?> {

    override fun compare(object1: Any?, object2: Any?): Int {
        when (this.type.toInt()) {
            0 -> {
                val lifeCategory1 = object1 as LifeCategory
                val lifeCategory2 = object2 as LifeCategory
                val order = (this.`object` as LinkedHashMap<String, Int>)
                // Prefixes missing from the map rank as Int.MAX_VALUE, so unknown categories sort
                // last and tie with each other.
                val order1 = order[LifeCategory.extractPrefix(lifeCategory1.name)] ?: Int.MAX_VALUE
                val order2 = order[LifeCategory.extractPrefix(lifeCategory2.name)] ?: Int.MAX_VALUE
                return order1.compareTo(order2)
            }
            1 -> {
                val recap1 = object1 as BookRecap
                val recap2 = object2 as BookRecap
                return (this.`object` as List<String>).let {
                    // indexOf returns -1 for ids not in the list, so such recaps sort before every
                    // listed one; with the list [x, y], an unlisted id comes first, then x, then
                    // y.
                    it.indexOf(recap1.book.bookId).compareTo(it.indexOf(recap2.book.bookId))
                }
            }
            2 -> {
                val file1 = object1 as File
                val file2 = object2 as File
                val cacheDir = (this.`object` as RiveAnimationCache).cacheDir
                val file1Meta = File(cacheDir, file1.name + ".meta")
                val file2Meta = File(cacheDir, file2.name + ".meta")
                // When a .meta file exists, its timestamp stands in for the file's own, and older
                // times sort first.
                val time1 = if (file1Meta.exists()) file1Meta.lastModified() else file1.lastModified()
                val time2 = if (file2Meta.exists()) file2Meta.lastModified() else file2.lastModified()
                return time1.compareTo(time2)
            }
            3 -> {
                val first = (this.`object` as Comparator<Any?>).compare(object1, object2)
                return if (first == 0) {
                    val leftLocation = (object1 as Contact).location
                    val rightLocation = (object2 as Contact).location
                    // Ties fall back to location, comparing z first and then x when the z values
                    // are equal.
                    if (leftLocation.z() == rightLocation.z()) {
                        leftLocation.x().compareTo(rightLocation.x())
                    } else {
                        leftLocation.z().compareTo(rightLocation.z())
                    }
                } else {
                    first
                }
            }
            else -> {
                // Here object must itself be a SortComparator2; ties fall back to comparing the
                // Contact accounts.
                val first = (this.`object` as SortComparator2).compare(object1, object2)
                return if (first == 0) {
                    val leftAccount = (object1 as Contact).account
                    val rightAccount = (object2 as Contact).account
                    leftAccount.compareTo(rightAccount)
                } else {
                    first
                }
            }
        }
    }
}
