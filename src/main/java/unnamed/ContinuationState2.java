/*
 * Holds the saved locals of a suspended AnimationRunner.run call. On resume it stores the incoming
 * value, sets the sign bit of labelState, and calls run again with itself as the last argument and
 * null for every other argument.
 */
package unnamed;

public final class ContinuationState2 extends Continuation2 {

    public ValueHolder holder;

    public SizedValue sizedValue;

    public boolean done;

    public float progress;

    public Object result;

    public int labelState;

    public Object firstValue;

    public Object secondValue;

    public Collector collector;

    public Object thirdValue, fourthValue;

    public Object fifthValue, sixthValue;

    public Object seventhValue;

    public Object eighthValue;

    public OwnerNode owner;

    public ContinuationState2(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return AnimationRunner.run(null, null, null, null, null, null, null, this);
    }
}
