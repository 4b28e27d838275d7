/*
 * Two-argument function object whose body is chosen by discriminator: 0 runs the first branch and
 * every other value runs the second. Both branches cast the first argument to nc5 and the second
 * to a number, call composer.O with bits of that number, and call composer.R when the check is
 * false. The first branch builds a modifier from captured, a measure policy and a hash, passes
 * them to cm.T and then calls content with h1c.a. The second branch passes field j of captured,
 * together with content, to hae.a.
 */
package unnamed

internal class RatingPromptContentLambda internal constructor(
    private val captured: Any?,
    private val content: RatingPromptGateArg,
    private val discriminator: Byte,
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (discriminator.toInt()) {
            0 -> {
                val composer = p1 as nc5
                val changed = (p2 as Number).toInt()
                // Only the low two bits of changed are used: changed 2 passes false as the second
                // argument, while 0, 1 or 3 pass true.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = xw1.D(e1d.a(uo8.a, xx1.a, xx1.b), captured as jk9)
                    val measurePolicy = e1c.a(nze.f, zy7.M, composer, 54)
                    val compositeKeyHash = c30.e0(composer)
                    val localMap = composer.l()
                    val materialized = q30.A(composer, modifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(fa7.p0)
                    } else {
                        composer.j0()
                    }
                    cm.T(composer, measurePolicy, ym6.w)
                    cm.T(composer, localMap, ym6.v)
                    val setCompositeKeyHash = ym6.H
                    // The hash call runs when composer.S is set or when composer.L() no longer
                    // matches the hash read earlier.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        v40.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    cm.T(composer, materialized, ym6.i)
                    content.invoke(h1c.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            else -> {
                val composer = p1 as nc5
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    hae.a((captured as one).j, content, composer, 0)
                } else {
                    composer.R()
                }
            }
        }
        // Unit is returned because Function2 here is typed to return Any?.
        return Unit
    }
}
