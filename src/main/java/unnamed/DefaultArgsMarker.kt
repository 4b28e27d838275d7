package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Member-less companion holder, created by its owning class through the marker constructor.
class EmptyCompanion(marker: DefaultConstructorMarker?)
