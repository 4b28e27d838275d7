/*
 * Runs a social-proof-first variant of the benefits carousel. It has four slides, a static image
 * on each, and the social proof slide leads. Slide tracking works the same way: currentIndex is
 * mirrored into savedIndexState and each change is logged. Deep links go through
 * SocialProofDeeplinkResolver and are moved onto scheduler. Only DeepLink.Auth values are kept and
 * passed to SocialProofAction.
 */
package feature.onboarding_benefits.social_proof_first

import com.miretra.books.R
import kotlin.math.max
import project.analytics.events.HeadwayContext
import project.entity.system.DeepLink
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BenefitSlideEvent
import unnamed.BenefitSocialProofSlide
import unnamed.CallbackStream
import unnamed.Callbacks
import unnamed.CastFunction
import unnamed.ConsumerAdapter
import unnamed.DeeplinkErrorHandler
import unnamed.DeeplinkHandler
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
import unnamed.SocialProofAction
import unnamed.SocialProofDeeplinkResolver
import unnamed.Subscriptions

class BenefitsSocialProofFirstViewModel(
    val enableSignIn: Boolean,
    val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    val signInByTokenUseCase: SignInByTokenUseCase,
    val analytics: Analytics,
    deferredDeeplinkHandler: DeferredDeeplinkHandler,
    deeplinkHandler: DeeplinkHandler,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.BENEFITS) {

    /**
     * Only setCurrentIndex writes this in this class, after clamping it at 0.
     */
    var currentIndex: Int = 0

    /**
     * Display order, starting at index 0: social proof, then summary, read and listen, and
     * personal. The last three reuse the string resources of the animated carousel but show
     * drawables in place of animations.
     */
    val benefitSlides = listOf(
        BenefitSocialProofSlide(
            image = R.drawable.img_mascot_meditation,
            title = R.string.onboarding_benefit_social_proof_title,
            description = R.string.onboarding_benefit_social_proof_description,
        ),
        BenefitSocialProofSlide(
            image = R.drawable.img_mascot_on_books,
            title = R.string.onboarding_benefit_summary_title,
            description = R.string.onboarding_benefit_summary_description,
        ),
        BenefitSocialProofSlide(
            image = R.drawable.img_mascot_on_rocket,
            title = R.string.onboarding_benefit_read_listen_title,
            description = R.string.onboarding_benefit_read_listen_description,
        ),
        BenefitSocialProofSlide(
            image = R.drawable.img_mascot_wiith_calendar,
            title = R.string.onboarding_benefit_personal_title,
            description = R.string.onboarding_benefit_personal_description,
        )
    )

    /**
     * Its initial 0 makes a new instance start on the social proof slide.
     */
    val savedIndexState = LiveDataHolder(0)

    val loadingState = LiveDataHolder<Nothing?>()

    val pendingAction = EventChannel(1)

    init {
        // Placed after savedIndexState because initializers run in declaration order. Otherwise
        // readSavedIndex would run before the holder exists.
        setCurrentIndex(readSavedIndex())
        // Observe deep links
        val deeplinkProvider = deferredDeeplinkHandler as DeferredDeeplinkProvider
        val deeplinks = deeplinkProvider.getDeeplink()
        val errorCallback = ConsumerAdapter(19, DeeplinkErrorHandler(deeplinkProvider, 1))
        val noOp = Callbacks.NO_OP
        val withErrorCallback = CallbackStream(deeplinks, noOp, errorCallback, noOp, Callbacks.NO_OP_ACTION)
        // Resolution uses SocialProofDeeplinkResolver over deeplinkHandler, and later stages
        // observe on scheduler.
        val resolved = MappedStream(
            withErrorCallback,
            FunctionAdapter(27, SocialProofDeeplinkResolver(deeplinkHandler)),
            1
        ).observeOn(scheduler)
        // Keep only auth deep links and cast them to DeepLink.Auth
        val authOnly = FilteredStream(resolved, InstanceOfPredicate(DeepLink.Auth::class.java), 0)
        // Safe to cast only because the preceding filter keeps DeepLink.Auth instances alone.
        val authDeeplinks = MappedStream(authOnly, CastFunction(), 1)
        // SocialProofAction gets this view model for each auth deep link, and the subscription
        // goes to track().
        Subscriptions.subscribeBy(authDeeplinks, SocialProofAction(this))
            .track()
    }

    /**
     * Falls back to 0 when the holder value is null.
     */
    fun readSavedIndex(): Int = savedIndexState.value ?: 0

    fun setCurrentIndex(index: Int) {
        // Clamps only the lower end: -1 becomes 0, and 7 is kept as 7.
        currentIndex = max(0, index)

        // The event receives the raw index plus one, so the fourth slide (index 3) is reported as
        // 4.
        analytics.track(BenefitSlideEvent(context, index.inc(), 0))

        savedIndexState.assignValue(currentIndex)
    }
}
