/*
 * Abstract base with two shared StateToken constants and an empty, overridable onReset hook.
 */
package unnamed;

public abstract class SharedStateBase
{
    public static final StateToken defaultInstance = new StateToken();
    public static final StateToken secondaryInstance = new StateToken();

    public void onReset()
    {
    }
}
