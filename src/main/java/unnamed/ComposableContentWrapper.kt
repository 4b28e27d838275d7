/*
 * Runs as a composable lambda that takes a modifier, a composer and change flags, and emits one
 * layout node that hosts content drawn by ContentRenderer. The change bits decide whether the
 * group runs or is skipped. When it runs, a StateCallback tied to owner is remembered and folded
 * into the modifier. The node is then created or reused, its policy, locals, key hash and modifier
 * are set, and seed, content and body are rendered inside it. The node calls must stay in order:
 * startReusableNode, then createNode or useNode, then endNode.
 */
package unnamed

import kotlin.Unit

class ComposableContentWrapper(
    owner: ThemeStateImpl,
    val seed: Long,
    val content: ColorScheme,
    val body: Function2<Any?, Any?, Unit>
) : ComposableLambda3 {
    val owner: ThemeState = owner

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val modifier = modifierArg as LazyArrayItemIterator
        val composer = composerArg as Composer
        var changed = (changedArg as Number).toInt()
        // When neither bit of 6 is set, the modifier's state is unknown, so the composer is asked:
        // 4 marks it changed and 2 unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ListState).changed(modifier)) 4 else 2)
        }
        // With changed = 18 (unchanged modifier plus bit 16), 18 and 0x13 is 18, so shouldRun is
        // false and the body may be skipped.
        val shouldRun = (changed and 0x13) != 18
        val impl = composer as ListState
        if (impl.shouldExecute(changed and 1, shouldRun)) {
            val owner = this.owner
            val ownerChanged = impl.changed(owner)
            // The callback is remembered until the owner changes
            var callback = impl.rememberedValue()
            // The callback is rebuilt either when owner differs from the last composition or when
            // no value has been stored yet.
            if (ownerChanged || callback === Remembered.EMPTY) {
                callback = StateCallback(owner, 5)
                impl.updateRememberedValue(callback)
            }
            val boxModifier = MiscUtils.composeModifier(modifier, callback as Function1<Any?, Unit>)
            val policy = VerticalMinimumWidthDp.policyFor(Alignments.BOX_ALIGNMENT, false)
            val keyHash = ViewModelScope.currentKey(impl)
            val locals = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(impl, boxModifier)
            // Emits the layout node that hosts the content
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(NodeFactory.CREATE)
            } else {
                impl.useNode()
            }
            FlowMapper.update(impl, policy, NodeSetters.SET_POLICY)
            FlowMapper.update(impl, locals, NodeSetters.SET_LOCALS)
            val keySetter = NodeSetters.SET_KEY_HASH
            // The key hash is written on first insertion, and later only when it differs from the
            // stored value.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeKeys.update(keyHash, impl, keyHash, keySetter)
            }
            FlowMapper.update(impl, materialized, NodeSetters.SET_MODIFIER)
            ContentRenderer.render(this.seed, this.content, this.body, impl, 0)
            impl.endNode(true)
        } else {
            // The skip branch emits no node, so endNode must only be reached from the run branch.
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
