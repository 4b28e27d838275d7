package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Fills a vector path node from an XML element, but only when the element has an android:pathData
 * attribute. It reads a styled attribute array, using index 0 as the name, index 1 parsed into
 * nodes, and index 2 as the fill type when the parser reports a fillType attribute. The array is
 * then recycled.
 */
public final class PathNodeInflater extends PathNodeBase {

    public final void inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
        String pathData = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData");
        // Without a raw pathData attribute, the method leaves name, nodes and fillType as they
        // were.
        if (pathData != null) {
            TypedArray attributes = ResourceUtils.obtainAttributes(resources, theme, attrs, SurveyBlocks.pathStyleable);
            // The pathData variable is reused: it first holds the styled name, then the path
            // string parsed into nodes.
            pathData = attributes.getString(0);
            if (pathData != null) {
                name = pathData;
            }
            String fillTypeAttr = "fillType";
            pathData = attributes.getString(1);
            if (pathData != null) {
                nodes = UiUtils2.parsePathData(pathData);
            }
            boolean hasFillType = ResourceUtils.hasAttribute(parser, fillTypeAttr);
            // With no fillType attribute present, the fill type falls back to 0 rather than
            // reading the array.
            fillType = hasFillType ? attributes.getInt(2, 0) : 0;
            // Recycling returns the TypedArray for reuse, so every read from attributes must come
            // before this call.
            attributes.recycle();
        }
    }

    public PathNodeInflater() {
        super();
    }

    /**
     * Copy constructor; the base class does all the copying from src.
     */
    public PathNodeInflater(PathNodeInflater src) {
        super(src);
    }
}
