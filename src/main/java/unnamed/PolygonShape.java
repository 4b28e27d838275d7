/*
 * Path shape variant that reports its type name as "polygon".
 */
package unnamed;

public final class PolygonShape extends PathShapeBase {

    @Override
    public final String getTypeName() {
        return "polygon";
    }
}
