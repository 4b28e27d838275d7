package com.brarora.data

import io.reactivex.Single

/** Whether someone is signed in, as the push service asks it. */
class AuthManager(private val authManager: unnamed.AuthManager) {

    /** Fails when Firebase is not set up in this process. */
    fun isAuthorized(): Single<Boolean> = Single.fromCallable { authManager.auth().currentUser != null }
}
