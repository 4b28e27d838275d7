/*
 * Drives an onboarding carousel of benefit slides and listens for auth deep links. The index of
 * the shown slide lives in currentIndex and is mirrored into savedIndexState, with an analytics
 * event for each change. Construction restores that index first and then builds the deep link
 * chain: resolve, move onto scheduler, keep DeepLink.Auth, and hand each one to BenefitsAction.
 */
package feature.onboarding_benefits

import com.miretra.books.R
import kotlin.math.max
import project.analytics.events.HeadwayContext
import project.entity.system.DeepLink
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BenefitSlide
import unnamed.BenefitSlideEvent
import unnamed.BenefitsAction
import unnamed.CallbackStream
import unnamed.Callbacks
import unnamed.CastFunction
import unnamed.ConsumerAdapter
import unnamed.DeeplinkErrorHandler
import unnamed.DeeplinkHandler
import unnamed.DeeplinkResolver
import unnamed.DeferredDeeplinkHandler
import unnamed.DeferredDeeplinkProvider
import unnamed.EventChannel
import unnamed.FilteredStream
import unnamed.FunctionAdapter
import unnamed.InstanceOfPredicate
import unnamed.LiveDataHolder
import unnamed.MappedStream
import unnamed.Scheduler
import unnamed.SignInAnonymouslyUseCase
import unnamed.SignInByTokenUseCase
import unnamed.Subscriptions

class BenefitsViewModel(
    val enableSignIn: Boolean,
    val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    val signInByTokenUseCase: SignInByTokenUseCase,
    val analytics: Analytics,
    deferredDeeplinkHandler: DeferredDeeplinkHandler,
    deeplinkHandler: DeeplinkHandler,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.BENEFITS) {

    /**
     * Written only through setCurrentIndex in this class, so it is never negative.
     */
    var currentIndex: Int = 0

    /**
     * Slides in display order, each pairing a Lottie animation asset with title and description
     * string resources.
     */
    val benefitSlides = listOf(
        BenefitSlide(
            animation = "mascot_on_books.lottie",
            title = R.string.onboarding_benefit_summary_title,
            description = R.string.onboarding_benefit_summary_description,
        ),
        BenefitSlide(
            animation = "mascot_from_books_to_rocket.lottie",
            title = R.string.onboarding_benefit_read_listen_title,
            description = R.string.onboarding_benefit_read_listen_description,
        ),
        BenefitSlide(
            animation = "mascot_from_rocket_to_personal.lottie",
            title = R.string.onboarding_benefit_personal_title,
            description = R.string.onboarding_benefit_personal_description,
        )
    )

    /**
     * Starts at 0, so a new instance opens on the first slide.
     */
    val savedIndexState = LiveDataHolder(0)

    val loadingState = LiveDataHolder<Nothing?>()

    val pendingAction = EventChannel(1)

    init {
        // Must stay below savedIndexState, because Kotlin runs property initializers and init
        // blocks in declaration order. If it ran earlier, this read would see an uninitialized
        // field.
        setCurrentIndex(readSavedIndex())
        // Observe deep links
        val deeplinkProvider = deferredDeeplinkHandler as DeferredDeeplinkProvider
        val deeplinks = deeplinkProvider.getDeeplink()
        val errorCallback = ConsumerAdapter(18, DeeplinkErrorHandler(deeplinkProvider, 0))
        val noOp = Callbacks.NO_OP
        val withErrorCallback = CallbackStream(deeplinks, noOp, errorCallback, noOp, Callbacks.NO_OP_ACTION)
        // From this point on, the filter, the cast and the subscriber run on scheduler.
        val resolved = MappedStream(withErrorCallback, FunctionAdapter(26, DeeplinkResolver(deeplinkHandler)), 1)
            .observeOn(scheduler)
        // Keep only auth deep links and cast them to DeepLink.Auth
        val authOnly = FilteredStream(resolved, InstanceOfPredicate(DeepLink.Auth::class.java), 0)
        // Relies on the filter above letting through only DeepLink.Auth instances, since anything
        // else would fail the cast.
        val authDeeplinks = MappedStream(authOnly, CastFunction(), 1)
        // BenefitsAction receives this view model, and the subscription is passed to track().
        Subscriptions.subscribeBy(authDeeplinks, BenefitsAction(this))
            .track()
    }

    fun readSavedIndex(): Int = savedIndexState.value ?: 0

    fun setCurrentIndex(index: Int) {
        // Negative input is raised to 0: for example, -2 stores 0. No upper bound against
        // benefitSlides is applied.
        currentIndex = max(0, index)

        // Uses the index as passed plus one, so index 0 is reported as 1.
        analytics.track(BenefitSlideEvent(context, index.inc(), 0))

        savedIndexState.assignValue(currentIndex)
    }
}
