/*
 * Builds an invariant KTypeProjection of the receiver KType.
 */
package unnamed

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

fun KType.invariant() = KTypeProjection(
    variance = KVariance.INVARIANT,
    type = this,
)
