/*
 * Holds the cx, cy, fx, fy and r attributes of an SVG radialGradient element.
 */
package unnamed;

public final class kjc extends gic {
    public lic cx;
    public lic cy;
    public lic fx;
    public lic fy;
    public lic r;

    @Override
    public final String svgTagName() {
        return "radialGradient";
    }
}
