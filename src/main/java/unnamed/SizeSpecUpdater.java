/*
 * Holds a width and height for one owner controller. As a consumer, it sets that size as the fixed
 * size of the owner's surface holder when one exists. As a bind step, it resolves each dimension
 * through the controller, using the request and view, and applies the pair to the view, with or
 * without payloads.
 */
package unnamed;

import java.util.List;

public final class SizeSpecUpdater implements HolderConsumer, PayloadBindStep, BindStep {
    public final int width;
    public final VideoSurfaceController owner;
    public final int height;

    @Override
    public void accept(Object value) {
        var view = (SizedView) value;
        var owner = this.owner;
        var component = owner.componentProvider.get();
        // Calling getClass on the provided component throws a NullPointerException when it is
        // null, before the surface is touched.
        component.getClass();

        var holder = owner.surfaceHolder;
        // With no surface holder yet, nothing is resized.
        if (holder != null) {
            holder.setFixedSize(this.width, this.height);
        }
    }

    @Override
    public void bindWithPayloads(SizedView view, ImageRequest request, List list) {
        var controller = this.owner;
        // Width and height are resolved separately, with the same request and view.
        var resolvedWidth = controller.resolveDimension(request, view, this.width);
        var resolvedHeight = controller.resolveDimension(request, view, this.height);
        view.applySizeWithPayloads(resolvedWidth, resolvedHeight, list);
    }

    @Override
    public void bind(SizedView view, ImageRequest request) {
        var controller = this.owner;
        var newWidth = controller.resolveDimension(request, view, this.width);
        var newHeight = controller.resolveDimension(request, view, this.height);
        view.applySize(newWidth, newHeight);
    }

    public SizeSpecUpdater(VideoSurfaceController owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }
}
