/*
 * Composes a sheet screen by emitting one layout node that fills the available space and carries a
 * semantics modifier, then placing the overlay and the sheet body inside it. The overlay is shown
 * whenever the sheet's swipe state is anything but Hidden. Both parts share the same click
 * handler.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ScreenContent(
    private val id: Long,
    private val onClick: () -> Unit,
    private val state: SheetHolder,
    private val config: SheetOptions,
    private val modifier: SheetTarget,
    private val shape: TaskScope,
    private val onDismiss: (Any?) -> Unit,
    private val colors: Modifier,
    private val elevation: Float,
    private val enabled: Boolean,
    private val layout: WindowSpacing,
    private val startColor: Long,
    private val endColor: Long,
    private val textStyle: ContentLambda,
    private val content: (Composer2, Int) -> Unit,
    private val footerStyle: ContentLambda
) : Function2<Composer2, Int, Unit> {

    override fun invoke(composition: Composer2, changed: Int) {
        val composer = composition as Composer
        // Runs only when the changed bits say recomposition is needed; otherwise the whole group
        // is skipped and the previous output is kept.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val fillModifier = SizeModifiers.fill(EmptyModifier.INSTANCE)

            // The semantics lambda is created once, on the first composition, and is reused from
            // the remembered slot afterwards.
            var remembered = composer.rememberedValue()
            if (remembered === ComposerCompanion.Empty) {
                remembered = ModifierLambda(28.toByte())
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsModifier =
                SemanticsSupport.semantics(fillModifier, false, remembered as Function1<Any?, Unit>)

            val measurePolicy = BoxPolicies.measurePolicy(DefaultValues.alignment, false)
            val keyHash = CompositionKeys.currentKeyHash(composer)
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, semanticsModifier)
            composer.startNode()
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode)
            } else {
                composer.useNode()
            }

            NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // one, which avoids needless updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

            val visible = (state.swipeState.currentValue.value as SheetValue) != SheetValue.Hidden
            SheetLayout.overlay(id, onClick, visible, composer, 0)

            SheetLayout.body(
                modifier,
                shape,
                onClick,
                onDismiss,
                colors,
                state,
                elevation,
                enabled,
                layout,
                startColor,
                endColor,
                0f,
                textStyle,
                content,
                footerStyle,
                composer,
                70
            )

            // Closes the node opened by startNode, after both children have been emitted into it.
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
