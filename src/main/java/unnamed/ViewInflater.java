/*
 * Creates views for layout inflation. Five methods build compat widgets directly. createView
 * builds any other View subclass by name through reflection and caches each constructor it looks
 * up in a shared static map keyed by that name.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

public class ViewInflater
{
	public static final Class[] CONSTRUCTOR_SIGNATURE = new Class[] { Context.class, AttributeSet.class };
	public static final int[] ON_CLICK_ATTRS;
	public static final String[] WIDGET_PACKAGES;
	public static final SwatchMap CONSTRUCTOR_CACHE;
	/**
	 * Starts as two nulls and is passed as-is to the (Context, AttributeSet) constructor, so it
	 * must hold those two values when createView runs. It is one array per instance, reused by
	 * every call.
	 */
	public final Object[] constructorArgs = new Object[2];
	
	public ViewInflater() {
		super();
	}
	
	public CompatTextView createTextView(Context context, AttributeSet attrs) {
		return new CompatTextView(context, attrs);
	}

	public CompatImageView createImageView(Context context, AttributeSet attrs) {
		return new CompatImageView(context, attrs);
	}
	
	public CompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
		return new CompatCheckBox(context, attrs);
	}
	
	public CompatButton createButton(Context context, AttributeSet attrs) {
		return new CompatButton(context, attrs);
	}
	
	public CompatEditText
	createEditText(Context context, AttributeSet attrs) {
		return new CompatEditText(context, attrs);
	}
	
	public final View createView(Context context, String name, String prefix) {
		// The cache is keyed by name alone, so the prefix matters only on the first lookup. For
		// example, TextView with prefix android.widget. loads android.widget.TextView, and later
		// calls reuse it whatever prefix they pass.
		Constructor constructor = (Constructor)ViewInflater.CONSTRUCTOR_CACHE.get(name);
		
		try {
			if (constructor == null) {
				String className;
				if (prefix != null) {
					className = prefix.concat(name);
				} else {
					className = name;
				}
				
				ClassLoader classLoader = context.getClassLoader();
				
				// Passing false loads the class without running its static initializers;
				// asSubclass throws ClassCastException if the class is not a View.
				Class viewClass = Class.forName(className, false, classLoader).asSubclass(View.class);
				
				constructor = viewClass.getConstructor(ViewInflater.CONSTRUCTOR_SIGNATURE);
				SwatchMap cache = ViewInflater.CONSTRUCTOR_CACHE;
				
				cache.put(name, constructor);
			}
			
			constructor.setAccessible(true);
			Object view = constructor.newInstance(this.constructorArgs);
			
			return (View)view;
		} catch (Exception e) {
			return null;
		}
	}
	
	static {
		ON_CLICK_ATTRS = new int[] { android.R.attr.onClick };
		
		// Each prefix ends with a dot, so prefix.concat(name) gives a full class name.
		WIDGET_PACKAGES = new String[] { "android.widget.", "android.view.", "android.webkit." };
		
		CONSTRUCTOR_CACHE = new SwatchMap(0);
	}
}
