package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Only constructed through the synthetic marker parameter.
class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
