/*
 * Final Firestore error whose message is always the same fixed text.
 */
package service.firestore.exception

class FirestoreServiceException() : Exception(
    "Firestore service exception"
) {
    private val detail = "Firestore service exception"
    override val message = detail
}
