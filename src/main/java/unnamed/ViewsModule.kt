/*
 * Registers the view models of these screens with the dependency container, along with two
 * singletons bound to their interfaces: a summary source and a share-intent factory. Each
 * viewModel entry is built anew for every view model store that asks for it, and get() fills its
 * constructor arguments from whatever the container holds. The singletons are made once, on their
 * first request.
 */
package unnamed

import feature.infographic_upsell.email.congrat.InfographicsUpsellCongratViewModel
import feature.infographic_upsell.email.resend.InfographicsUpsellResendViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import project.analytics.events.HeadwayContext

/** The view models of the screens the views part brings in, made by the dependency container. */
val viewsModule = module {
    viewModel { InfographicsUpsellCongratViewModel(get()) }
    viewModel { InfographicsUpsellResendViewModel(get(), get(), get(), get()) }
    viewModel { JourneyChannelTracker(get(), get()) }
    viewModel { ReviewFlowViewModel(get()) }
    viewModel { IntimacyCoachViewModel(get(), get()) }
    viewModel { BenefitsViewModel(get(), Router(), get(), get()) }
    viewModel { IntroViewModel() }
    viewModel { ScreenViewModel(HeadwayContext.COMMON) }
    viewModel { ComposeScreenViewModel() }
    viewModel { VideoRepository() }
    viewModel { InfographicViewModel() }
    single<SummarySource> { SummarySourceImpl(get(), get()) }
    // The factory receives the application context, the link resolver's scheme and a third
    // argument resolved from the container.
    single<ShareIntentFactory> { ShareIntentFactoryImpl(androidContext(), DefaultLinkResolver.SCHEME, get()) }
    viewModel { RecapViewModel(get(), get(), get(), get(), get(), get()) }
}
