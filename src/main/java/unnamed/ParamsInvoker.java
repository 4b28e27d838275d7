/*
 * Stores a scope, two offsets, a shadow value and a callback. On invoke it passes them with a
 * Composer to ContentRenderer.render.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker
	implements Function2
{
	public final short startOffset;
	
	public final short endOffset;
	
	public final short shadow;
	
	public final Function1 textPaint;
	
	public final CoroutineContext2 scope;
	
	public ParamsInvoker(CoroutineContext2 scope, long characterWidth, long lineHeight, int shadow, Function1 textPaint, int $changed) {
		this.scope = scope;
        // Both longs are narrowed to short, keeping only the low 16 bits: 70000 becomes 4464, and
        // values above 32767 turn negative.
        this.startOffset = (short)(int)characterWidth;
        this.endOffset = (short)(int)lineHeight;
        this.shadow = (short)shadow;
        this.textPaint = textPaint;
	}
	
	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		long startOffset = this.startOffset;
        long endOffset = this.endOffset;
		
		Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // The flags are always recomputed from 7; the $changed constructor argument is not stored.
        final int i = ResourceDisposer.updateChangedFlags(7);
		ContentRenderer.render(scope, startOffset, endOffset, shadow, textPaint, composer, i);
        return Unit.INSTANCE;
	}
}
