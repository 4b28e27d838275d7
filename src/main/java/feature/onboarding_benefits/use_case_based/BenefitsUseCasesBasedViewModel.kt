/*
 * Drives a three-page onboarding flow and its continue action. benefits fixes the content: a page
 * with one item, a page of four use-case items that share one description string, and a closing
 * page with one item. At construction the current position is recorded through setPosition. The
 * deferred deep link is then passed through a DeferredDeeplinkCallbacks step and the
 * DeeplinkHandler before it reaches DeeplinkCallback. signInAnonymously runs the anonymous sign-in
 * through SignInCallbacks stages, with loading tracked in loadingState, or it navigates straight
 * to NextScreen when anonymous is false.
 */
package feature.onboarding_benefits.use_case_based

import com.miretra.books.R

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.AuthManager
import unnamed.AuthManagerImpl
import unnamed.BenefitItem
import unnamed.BenefitPage
import unnamed.ContextUtils
import unnamed.DeeplinkCallback
import unnamed.DeeplinkHandler
import unnamed.DeeplinkHandlerCallback
import unnamed.DeferredDeeplinkCallbacks
import unnamed.DeferredDeeplinkHandler
import unnamed.DeferredDeeplinkHandlerImpl
import unnamed.NextScreen
import unnamed.SignInCallbacks
import unnamed.SignInState
import unnamed.StepEvent
import unnamed.ViewUtils
import unnamed.b14
import unnamed.cn5
import unnamed.g16
import unnamed.i37

class BenefitsUseCasesBasedViewModel(
    private val anonymousAllowed: Boolean,
    private val authManager: AuthManager,
    private val analytics: Analytics,

    deferredDeeplinkHandler: DeferredDeeplinkHandler,
    deeplinkHandler: DeeplinkHandler,

    private val scheduler: cn5
) : BaseViewModel(HeadwayContext.BENEFITS) {

    /**
     * Position
     */

    private var position: Int = 0

    /**
     * Created with 0, and getPosition reads it; setPosition pushes each new value into it through
     * BaseViewModel.update.
     */
    private val positionState = i37(0)

    /**
     * Loading
     */

    private val loadingState = i37<Boolean>()

    /**
     * Anonymous response
     */

    private val anonymousSignInState = SignInState(1)

    /**
     * Data
     */

    val benefits: List<BenefitPage> = listOf(

        BenefitPage(
            BenefitItem(
                R.drawable.img_mascot_on_books,
                R.string.onboarding_benefit_use_cases_based_books_title,
                R.string.onboarding_benefit_use_cases_based_books_description
            )
        ),

        BenefitPage(
            listOf(
                BenefitItem(
                    R.drawable.img_mascot_exercising,
                    R.string.onboarding_benefit_use_cases_based_exercising_title,
                    R.string.onboarding_benefit_use_cases_based_case_description
                ),
                BenefitItem(
                    R.drawable.img_mascot_on_the_go,
                    R.string.onboarding_benefit_use_cases_based_on_the_go_title,
                    R.string.onboarding_benefit_use_cases_based_case_description
                ),
                BenefitItem(
                    R.drawable.img_mascot_getting_ready,
                    R.string.onboarding_benefit_use_cases_based_getting_ready_title,
                    R.string.onboarding_benefit_use_cases_based_case_description
                ),
                BenefitItem(
                    R.drawable.img_mascot_relaxing,
                    R.string.onboarding_benefit_use_cases_based_relaxing_title,
                    R.string.onboarding_benefit_use_cases_based_case_description
                )
            )
        ),

        BenefitPage(
            BenefitItem(
                R.drawable.img_vertically_stacked_books,
                R.string.onboarding_benefit_use_cases_based_plan_title,
                R.string.onboarding_benefit_use_cases_based_plan_description
            )
        )
    )

    /**
     * Initialization
     */

    init {
        // Reads the stored position and writes it back, so a step event is tracked for the
        // starting page as soon as the view model is created; from the initial 0 this tracks step
        // 1.
        setPosition(getPosition())

        // Deferred deep links are passed through the deep link handler before being delivered here
        val handler = deferredDeeplinkHandler as DeferredDeeplinkHandlerImpl
        // Each deferred deep link goes through DeferredDeeplinkCallbacks with index 2, then
        // through a DeeplinkHandlerCallback wrapping deeplinkHandler. Only after that does
        // DeeplinkCallback receive it with this view model.
        val deeplinks = b14(
            handler.deferredDeeplink().b(DeferredDeeplinkCallbacks(handler, 2)),
            DeeplinkHandlerCallback(deeplinkHandler),
            1
        ).d(scheduler).e()
        addDisposable(ViewUtils.safeSubscribeMaybe(deeplinks, DeeplinkCallback(this)))
    }

    /**
     * Position
     */

    private fun getPosition(): Int {
        // Falls back to 0 when d on positionState yields null.
        return positionState.d() ?: 0
    }

    /**
     * A negative input is clamped to 0 for position and positionState, but the step event is built
     * from the raw i plus one, so i = 2 tracks step 3.
     */
    private fun setPosition(i: Int) {
        position = if (i < 0) 0 else i
        analytics.track(StepEvent(headwayContext, i + 1, 0))
        BaseViewModel.update(positionState, position)
    }

    /**
     * Continue
     */

    fun signInAnonymously(anonymous: Boolean) {
        // When anonymous is false, no sign-in runs and no loading is tracked; the screen navigates
        // to NextScreen at once.
        if (anonymous) {
            // The cast needs the manager to be AuthManagerImpl, otherwise it throws
            // ClassCastException.
            val signIn = (authManager as AuthManagerImpl).anonymousSignIn().d().c(scheduler)
            // The nested g16 calls apply SignInCallbacks 0, 1 and 2 in that order, innermost
            // first, and each one holds this view model.
            val handled = g16(
                g16(
                    g16(signIn, SignInCallbacks(this, 0), 1),
                    SignInCallbacks(this, 1),
                    2
                ),
                SignInCallbacks(this, 2),
                0
            )
            // Loading is tracked around the whole sign-in chain. SignInCallbacks 3 wraps that, and
            // index 4 is the final subscriber callback.
            val tracked = g16(
                ContextUtils.trackLoading(handled, loadingState),
                SignInCallbacks(this, 3),
                0
            )
            addDisposable(ViewUtils.safeSubscribeSingle(tracked, SignInCallbacks(this, 4)))
        } else ContextUtils.navigate(this, NextScreen.INSTANCE, headwayContext)
    }

}
