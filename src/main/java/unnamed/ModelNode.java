/*
 * A node subclass that passes its settings up unchanged and exposes a mutable model, which is null
 * until assigned.
 */
package unnamed;

public final class ModelNode extends ModelNodeBase {
    public ModelState model;

    public ModelNode(NodeHost host, ModelType modelType, float f, DisplayStyle displayMode, boolean z, String languageCode, NodeCallbacks callbacks) {
        super(host, modelType, f, displayMode, z, languageCode, callbacks);
    }

    @Override
    public final ModelState getModel() {
        return this.model;
    }
}
