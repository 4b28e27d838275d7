package unnamed;

import java.util.Map;

/**
 * An attribute set built from an offset calculator and a map, carrying a string tag.
 */
public final class TaggedAttributes extends AttributeBase {
    public final String tag;

    public TaggedAttributes(String str, OffsetCalculator offsetCalculator, Map map) {
        super(offsetCalculator, map);
        this.tag = str;
    }

    public final String getTag() {
        return this.tag;
    }
}
