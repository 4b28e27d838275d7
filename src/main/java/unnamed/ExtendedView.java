/*
 * Image content node whose drawable is the public painter field. The constructor never sets that
 * field, so getDrawable returns null until painter is assigned.
 */
package unnamed;

public final class ExtendedView extends ImageContentNode {
    public Painter painter;

    public ExtendedView(Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, boolean z, String str, SizeConstraints sizeConstraints) {
        super(alignment, contentScale, f, colorFilter, z, str, sizeConstraints);
    }

    @Override
    public final Painter getDrawable() {
        return this.painter;
    }
}
