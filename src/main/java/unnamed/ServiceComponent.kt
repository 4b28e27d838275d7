package unnamed

import org.koin.core.component.KoinComponent

/** An Android component (a service) that takes its dependencies from the container. */
interface ServiceComponent : KoinComponent
