/*
 * Drives the branded authorization screen, and every sign-in route ends in one Boolean handler. A
 * token arriving by deep link, a pending auth result and a Google account each go through
 * AuthManager. Lambdas attached to each chain set isLock to true or false. An error message, or an
 * empty string, is pushed to navigateTo. onSignedIn turns success into navigation to home or quiz.
 * All subscriptions are registered through untilDestroy.
 */
package com.miretra.books.presentation.screens.landing.authorization_with_brand

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import project.analytics.events.HeadwayContext
import com.miretra.books.entity.system.DeepLink
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AuthManager
import unnamed.AuthorizationScreenEvent
import unnamed.ConfigService
import unnamed.DeepLinkAttribution
import unnamed.EventLiveData
import unnamed.StateLiveData
import unnamed.hj9
import unnamed.homeScreen
import unnamed.ll3
import unnamed.quizScreen
import unnamed.rh
import unnamed.subscribeByWithError
import unnamed.subscribeSuccess
import unnamed.unlockIn

class AuthorizationWithBrandViewModel(
    private val configService: ConfigService,
    private val authManager: AuthManager,
    private val analytics: Analytics,
    private val scheduler: ll3,
    deepLinkAttribution: DeepLinkAttribution
) : BaseViewModel(HeadwayContext.AUTH) {

    /**
     * Written by the lambdas in each sign-in chain, where g sets true and h and f set false. It is
     * also given to unlockIn.
     */
    val isLock = StateLiveData<Boolean>()

    /**
     * Receives the error message of a failed sign-in, and an empty string if the error has none.
     * Successful sign-ins never write here.
     */
    val navigateTo = EventLiveData<String>()

    init {
        // Every deep link the subscriber receives triggers loginWithToken with that link's token.
        // The outer subscription is also registered with untilDestroy.
        deepLinkAttribution.deepLinks
            .s()
            .h(scheduler)
            .i(DeepLink.AUTH::class.java)
            .subscribeByWithError { auth ->
                val token = auth.token
                authManager.loginWithToken(token)
                    .m(scheduler)
                    .g { isLock.next(true) }
                    .h { isLock.next(false) }
                    .f { isLock.next(false) }
                    .unlockIn(isLock)
                    .f { navigateTo.next(it.message.orEmpty()) }
                    .subscribeSuccess { onSignedIn(it) }
                    .untilDestroy()
            }.untilDestroy()
    }

    /**
     * true means the quiz is completed and leads to homeScreen; false leads to quizScreen.
     */
    private fun onSignedIn(isQuizCompleted: Boolean) {
        when (isQuizCompleted) {
            true -> navigate(homeScreen())
            false -> navigate(quizScreen())
        }
    }

    override fun onScreenShown() {
        analytics.logEvent(AuthorizationScreenEvent(headwayContext, 0))
    }

    /**
     * A null from authResult.G() short-circuits to a null return with no sign-in. Otherwise the
     * result is cast to hj9, which throws if it is any other type, and C is used as isNewUser.
     */
    fun signInWithPendingState(authResult: rh): Boolean? =
        authResult.G()?.let { info ->
            val isNewUser = (info as hj9).C
            authManager.signInWithPendingState(isNewUser)
                .m(scheduler)
                .g { isLock.next(true) }
                .h { isLock.next(false) }
                .f { isLock.next(false) }
                .unlockIn(isLock)
                .f { navigateTo.next(it.message.orEmpty()) }
                .subscribeSuccess { onSignedIn(it) }
                .untilDestroy()
        }

    /**
     * Nothing is sent and null is returned if account.B is null. Otherwise B is the token for
     * signInWithGoogle.
     */
    fun signInWithGoogle(account: GoogleSignInAccount): Boolean? =
        account.B?.let { token ->
            authManager.signInWithGoogle(token)
                .m(scheduler)
                .g { isLock.next(true) }
                .h { isLock.next(false) }
                .f { isLock.next(false) }
                .unlockIn(isLock)
                .f { navigateTo.next(it.message.orEmpty()) }
                .subscribeSuccess { onSignedIn(it) }
                .untilDestroy()
        }
}
