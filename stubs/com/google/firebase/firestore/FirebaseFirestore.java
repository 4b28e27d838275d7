/*
 * Stand-in for the Cloud Firestore client's entry point (no registry serves that library here, and
 * no Firestore server is reachable). The app's code holds and compares instances of it; the
 * collection, document and listener internals its callers reach into are their own code. With no
 * server, the reads and writes that would go through it do not happen, and the code's own error
 * paths run.
 */
package com.google.firebase.firestore;

public final class FirebaseFirestore {
}
