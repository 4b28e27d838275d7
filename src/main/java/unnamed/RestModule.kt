package unnamed

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The view models of the screens of the rest parts, and what they need, made by the dependency container. */
val restModule = module {
    single<DemoRequestService> { DemoRequestBackend() }
    viewModel { DemoRequestViewModel(get(), get(), get()) }
    viewModel { CacheViewModel() }
}
