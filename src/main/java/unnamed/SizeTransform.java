/*
 * Holds a two-argument size function; toString always reports clip=true, whatever function is
 * stored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SizeTransform
{
    public final Function2 sizeFunction;
    
    @Override
    public final String toString() {
        return "SizeTransform(clip=true)";
    }
    
    public SizeTransform(final Function2 sizeFunction) {
        this.sizeFunction = sizeFunction;
    }
}
