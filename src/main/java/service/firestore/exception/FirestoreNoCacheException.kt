/*
 * Signals that no cached data was available, with a fixed message.
 */
package service.firestore.exception

open class FirestoreNoCacheException() : Exception(
    "no cache firebase exception"
)
