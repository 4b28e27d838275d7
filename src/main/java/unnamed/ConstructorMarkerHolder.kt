/*
 * Declares a class whose constructor takes a Kotlin DefaultConstructorMarker argument.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder(marker: DefaultConstructorMarker)
