/*
 * Reads margin and layout attributes from the parser's current tag into fields, using the
 * styleable array nqa.j. Margins start as NaN and layoutResId starts as -1, so a caller can tell
 * an absent attribute from one that was set to zero.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintAttributes {
	public float marginTop;
	public float marginBottom;
	public float marginStart;
	public float marginEnd;
	public int layoutResId;

	public ConstraintAttributes(Context context, XmlResourceParser parser) {
		this.marginStart = Float.NaN;
		this.marginTop = Float.NaN;
		this.marginEnd = Float.NaN;
		this.marginBottom = Float.NaN;
		this.layoutResId = -1;
		TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), nqa.j);
		int indexCount = attributes.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			// getIndex returns positions within nqa.j: 0 is the layout reference, and 1 to 4 are
			// the bottom, top, end and start margins; any other index is skipped.
			int index = attributes.getIndex(i);
			if (index == 0) {
				this.layoutResId = attributes.getResourceId(index, this.layoutResId);
				String resourceTypeName = context.getResources().getResourceTypeName(this.layoutResId);
				context.getResources().getResourceName(this.layoutResId);
				// Only a reference whose resource type is "layout" is inflated with a null parent,
				// cast to ConstraintLayout and handed to set.c; a non-ConstraintLayout root would
				// throw ClassCastException here.
				if ("layout".equals(resourceTypeName)) {
					rx2 set = new rx2();
					set.c((ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutResId, null));
				}
			} else if (index == 1) {
				this.marginBottom = attributes.getDimension(index, this.marginBottom);
			} else if (index == 2) {
				this.marginTop = attributes.getDimension(index, this.marginTop);
			} else if (index == 3) {
				this.marginEnd = attributes.getDimension(index, this.marginEnd);
			} else if (index == 4) {
				this.marginStart = attributes.getDimension(index, this.marginStart);
			}
		}
		attributes.recycle();
	}
}
