/*
 * Signals a missing Firestore document, with a fixed message.
 */
package service.firestore.exception

open class FirestoreNoDocumentException() : Exception(
    "no document firestore exception"
)
