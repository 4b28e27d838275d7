/*
 * Emits one summary item as a layout node whenever Compose cannot skip the call. It creates or
 * reuses the node, applies the measure policy, composition locals, key hash and modifier, and then
 * runs the content lambda for the item inside it. A skippable call jumps straight to the group's
 * end.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class SummaryContentLambda(
    val state: SummaryContentState,
    val content: rp2,
    val item: SummaryContentItem
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // For example, changed = 2 gives 2 and 3 = 2, so this is false and the flag bit is 0,
        // which lets the composer skip. changed = 1 gives 1, so this is true.
        val parametersChanged = (changed and 3) != 2
        val flags = changed and 1
        if (composer.shouldExecute(parametersChanged, flags)) {
            val modifierBlock = SummaryModifierBlock(state, 2)
            val modifier = q30.e(uo8.a, modifierBlock)
            val measurePolicy = ut1.c(zy7.f, false)
            val compositeKeyHash = c30.e0(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = q30.A(composer, modifier)

            composer.startReusableNode()

            // A first composition creates a new node, while a recomposition reuses the existing
            // one.
            if (composer.inserting) {
                composer.createNode(fa7.p0)
            } else {
                composer.useNode()
            }

            cm.T(composer, measurePolicy, ym6.w)
            cm.T(composer, localMap, ym6.v)

            val setCompositeKeyHash = ym6.H

            // The key hash is only written when inserting or when the remembered value differs.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                StringBuilders.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            cm.T(composer, materialized, ym6.i)

            content.invoke(item, composer, 6)

            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
