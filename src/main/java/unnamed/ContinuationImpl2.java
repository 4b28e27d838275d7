/*
 * Stores a fixed arity for a suspend lambda and reports it through getArity; toString uses the
 * lambda renderer only when no completion is attached.
 */
package unnamed;

/**
 * Base class for suspend lambdas that report a fixed arity.
 */
public abstract class ContinuationImpl2 extends ContinuationBase implements ArityFunction, SuspendFunction {

    private final int arity;

    public ContinuationImpl2(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            return LambdaStrings.render(this);
        }
        return super.toString();
    }
}
