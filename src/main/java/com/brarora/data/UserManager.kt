package com.brarora.data

import io.reactivex.Completable
import unnamed.Analytics

/**
 * The user's profile as the push service changes it: push properties are user properties of every
 * analytics client, so the messaging tools among them can reach the user.
 */
class UserManager(private val analytics: Analytics) {

    fun updatePushProperties(vararg properties: Pair<String, Any?>): Completable =
        Completable.fromAction { analytics.track(mapOf(*properties)) }
}
