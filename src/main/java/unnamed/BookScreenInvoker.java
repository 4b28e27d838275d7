/*
 * Captures every argument of a ResultHandler.show call so the call can be repeated as a
 * two-argument function. invoke takes a Composer and an Integer, checks the Integer only for null,
 * and passes the stored fields to show together with flags recomputed from the stored change mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookScreenInvoker
	implements Function2
{
	public final String text;
	public final CoroutineContext2 ordering;
	public final TextStyle textStyle;
	public final Function1 onHasActiveSelectionUpdated;
	public final int maxLines;
	
	public final boolean active;
	
	public final int minLines;
	
	public final int fontFamilyResolver;
	
	public final StyleProvider style;
	
	public final int changed;
	
	public final short defaults;
	
	/**
	 * $default narrows to short.
	 */
	public BookScreenInvoker(String text, CoroutineContext2 ordering, TextStyle style, Function1 onHasActiveSelectionUpdated, int maxLines, boolean active, int minLines, int fontFamilyResolver, StyleProvider style3, int $changed, int $default) {
		this.text = text;
		this.ordering = ordering;
		this.textStyle = style;
		this.onHasActiveSelectionUpdated = onHasActiveSelectionUpdated;
		this.maxLines = maxLines;
		this.active = active;
		this.minLines = minLines;
		this.fontFamilyResolver = fontFamilyResolver;
		this.style = style3;
		this.changed = $changed;
		// The default mask is narrowed to a short, so only its low 16 bits reach show; for example
		// 0x10003 is kept as 3.
		this.defaults = (short)$default;
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer)obj;
		((Integer)obj2).getClass();
		
		// Bit 0 is forced on before the flags are recomputed; the Integer passed to invoke has no
		// effect on them.
		final int i = ResourceDisposer.updateChangedFlags(changed | 1);
		
		ResultHandler.show(text, ordering, textStyle, onHasActiveSelectionUpdated, maxLines, active, minLines, fontFamilyResolver, style, composer, i, defaults);
		return Unit.INSTANCE;
	}
}
