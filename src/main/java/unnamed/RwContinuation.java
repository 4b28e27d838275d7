/*
 * Continuation for AnswerLoader.load, with fields for a details object, three values, a snapshot,
 * a map and a flag. Resuming stores the result, sets the top bit of label, and calls load(null,
 * false, 0, this) again.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RwContinuation extends Continuation2 {
    public AnswerDetails details;
    public Object first;
    public Object second;
    public Object third;
    public StateSnapshot snapshot;
    public LinkedHashMap map;
    public boolean enabled;
    public Object result;
    public int label;
    public final AnswerLoader this$0;

    public RwContinuation(AnswerLoader answerLoader, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = answerLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, false, 0, this);
    }
}
