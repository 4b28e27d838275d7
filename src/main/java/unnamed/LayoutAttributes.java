/*
 * Reads up to five attributes of an XML element, as listed in ATTRS_ICON, into fields, and leaves
 * NaN or -1 where an attribute is absent. Index 0 holds a resource ID; when that resource is a
 * layout, it is inflated and a new ConstraintSetBuilder is applied to it, but nothing from it is
 * stored in the fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutAttributes {
    public float size;
    public float spacing;
    public float margin;
    public float padding;
    public int layoutId;

    public LayoutAttributes(Context context, XmlResourceParser xmlResourceParser) {
        // NaN and -1 are also passed as the defaults to getDimension and getResourceId, so a field
        // keeps its marker unless the attribute supplies a value.
        this.size = Float.NaN;
        this.spacing = Float.NaN;
        this.margin = Float.NaN;
        this.padding = Float.NaN;
        this.layoutId = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), AttrIdTables.ATTRS_ICON);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes present on the element are visited; getIndex maps each position to its
        // index in ATTRS_ICON, so index 1 is the table's second entry.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.layoutId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                String resourceTypeName = context.getResources().getResourceTypeName(this.layoutId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(resourceTypeName)) {
                    // The layout is inflated with a null root and is not attached to any parent;
                    // the cast requires its root view to be a ConstraintLayout.
                    new ConstraintSetBuilder().applyTo((ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null));
                }
            } else if (index == 1) {
                this.padding = obtainStyledAttributes.getDimension(index, this.padding);
            } else if (index == 2) {
                this.spacing = obtainStyledAttributes.getDimension(index, this.spacing);
            } else if (index == 3) {
                this.margin = obtainStyledAttributes.getDimension(index, this.margin);
            } else if (index == 4) {
                this.size = obtainStyledAttributes.getDimension(index, this.size);
            }
        }
        // The TypedArray is recycled after the loop and must not be read afterwards.
        obtainStyledAttributes.recycle();
    }
}
