/*
 * Continuation for EmittingCollector.emit. On resume it stores the incoming result, sets the sign
 * bit of label and calls emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation13 extends ResumableContinuation {
        public Object result;
        public int label;
        public final EmittingCollector owner;

        public EmitContinuation13(EmittingCollector Owner, ContinuationRef cont) {
            super(cont);
            this.owner = Owner;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            this.result = value;
            this.label |= Integer.MIN_VALUE;
            return this.owner.emit(null, this);
        }
    }
