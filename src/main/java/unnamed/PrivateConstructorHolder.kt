package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Its only constructor takes a DefaultConstructorMarker, which may be null.
 */
class PrivateConstructorHolder(marker: DefaultConstructorMarker?)
