/*
 * Adapter whose identity comes from a function delegate. Each call to getFunctionDelegate builds a
 * new vb5 that refers to hooks' scheduleFrameEndCallback. equals and hashCode both go through that
 * delegate rather than object identity.
 */
package unnamed;

public final class FrameEndCallbackAdapter implements em7, rb5
{
    public final xr2 hooks;

    public FrameEndCallbackAdapter(final xr2 hooks) {
        this.hooks = hooks;
    }

    @Override
    public final boolean equals(final Object o) {
        // The other object must implement both em7 and rb5 before the delegates are compared;
        // otherwise equals returns false.
        return o instanceof em7 && o instanceof rb5 && this.getFunctionDelegate().equals(((rb5) o).getFunctionDelegate());
    }

    @Override
    public final jb5 getFunctionDelegate() {
        return new vb5(1, this.hooks, xr2.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
