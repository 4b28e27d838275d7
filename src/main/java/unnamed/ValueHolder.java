/*
 * Exposes the ValueHolderCompanion singleton as the interface's DEFAULT constant.
 */
package unnamed;

public interface ValueHolder
{
    public static final ValueHolderCompanion DEFAULT = ValueHolderCompanion.INSTANCE;
}
