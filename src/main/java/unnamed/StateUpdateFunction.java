/*
 * Two-argument callback whose kind byte selects which branch runs; each branch works on the
 * StateNode of the captured stateOwner. Kind 0 attaches a node cached on the factory, resets it
 * and rebinds it when its key has changed. Kind 1 stores a group context on the node. Any other
 * kind submits a task to the factory that wraps the given block together with the node and its
 * label. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateFunction implements Function2 {
    public final byte kind;
    public final StateOwner stateOwner;

    public StateUpdateFunction(StateOwner stateOwner, byte b) {
        this.kind = b;
        this.stateOwner = stateOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                StateKey key = this.stateOwner.stateKey;
                NodeFactory factory = (NodeFactory) obj;
                StateOwner owner = (StateOwner) obj2;
                StateNode state = factory.cachedState;
                // The node is created once per factory and reused on later calls, so every owner
                // invoked with the same factory ends up sharing that one node.
                if (state == null) {
                    state = new StateNode(factory, key);
                    factory.cachedState = state;
                }
                this.stateOwner.state = state;
                this.stateOwner.getState().reset();
                StateNode state2 = this.stateOwner.getState();
                // Keys are compared by identity, so refresh and bind run only when the owner's key
                // is a different object. Calling again with the same key only resets the node.
                if (state2.key != key) {
                    state2.key = key;
                    state2.refresh(false);
                    NodeFactory.bind(state2.node, false, 7);
                }
                return Unit.INSTANCE;
            case 1:
                NodeFactory factory2 = (NodeFactory) obj;
                GroupContext groupContext = (GroupContext) obj2;
                this.stateOwner.getState().groupKey = groupContext;
                return Unit.INSTANCE;
            default:
                NodeFactory factory3 = (NodeFactory) obj;
                Function2 block = (Function2) obj2;
                StateNode state4 = this.stateOwner.getState();
                String label = state4.label;
                factory3.submit(new StateTask(state4, block, label));
                return Unit.INSTANCE;
        }
    }
}
