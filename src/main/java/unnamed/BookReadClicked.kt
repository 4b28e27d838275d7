/*
 * Immutable value that holds a single bookId string and can be passed wherever a Provider2 is
 * expected.
 */
package unnamed

data class BookReadClicked(val bookId: String) : Provider2
