/*
 * Operation that takes the effect at argument 0 and records it on the anchor in two places: it
 * pushes it onto the pending stack and inserts it into the effect set.
 */
package unnamed;

public final class EffectProcessor extends ContentNode {
    public static final EffectProcessor DEFAULT = new EffectProcessor(0, 1, 1);

    public EffectProcessor(int key, int flags, int argumentCount) {
        super(key, flags, argumentCount);
    }

    @Override
    public final void process(ArgList args, ApplyCallback nodes, ComposerScope nodeIds, Anchor effectImmediate, StorageReader frames) {
        EffectEntry effect = (EffectEntry) args.getObject(0);
        ((ObjectStack) effectImmediate.pendingEffects).push(effect);
        ((ObjectSet) effectImmediate.effectSet).insert(effect);
    }
}
