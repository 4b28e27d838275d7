/*
 * Generic Firestore failure with a fixed message; being open, it can be subclassed.
 */
package service.firestore.exception

open class FirestoreCommonException() : Exception(
    "unhandled firestore exception"
)
