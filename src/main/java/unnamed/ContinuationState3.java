/*
 * Holds the saved locals of a suspended MediaLog.run call in object, int, byte and float slots. On
 * resume it stores the result, sets the sign bit of label and calls run again with itself, which
 * continues from these slots.
 */
package unnamed;

public final class ContinuationState3 extends Continuation2 {
    public float F$2;
    public Object result;
    public int label;
    public td7 L$0;
    public StepInput L$1;
    public StepResult L$2;
    public StepTarget L$3;
    public int I$0;
    public int I$1;
    public byte B$0;
    public int I$2;
    public float F$0;
    public float F$1;

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaLog.run(null, 0, 0, 0, null, this);
    }

    public ContinuationState3(Continuation3 continuation3) {
        super(continuation3);
    }
}
