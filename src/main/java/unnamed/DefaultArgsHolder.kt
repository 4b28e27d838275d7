/*
 * Holds only an unused marker argument; the class has no state.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsHolder(
    @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?,
)
