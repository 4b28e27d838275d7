/*
 * Scale handler that ignores the request, resets the owner session's rotation, then sets the zoom
 * manager to the stored scale.
 */
package unnamed;

public final class ScaleModifier implements ScaleHandler {
    public final float scale;
    public final ZoomableHost owner;

    public ScaleModifier(ZoomableHost owner, float scale) {
        this.owner = owner;
        this.scale = scale;
    }

    @Override // unnamed.ScaleHandler
    public final void applyScale(ImageRequest request) {
        SessionImpl sessionImpl = this.owner.session;
        sessionImpl.resetRotation();
        sessionImpl.zoomManager.setScale(this.scale);
    }
}
