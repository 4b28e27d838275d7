/*
 * Acts as the suspension state for EmitterFlow.emit: on resume it stores the result and sets the
 * top bit of label, which marks a resumption, then calls emit again with itself.
 */
package unnamed;

public final class EmitterContinuation2
  extends Continuation2
{
  public int label;
  public Object result;
  public final EmitterFlow flow;
  
  public EmitterContinuation2(EmitterFlow paramEmitterFlow, Continuation3 paramContinuation3)
  {
    super(paramContinuation3);
    this.flow = paramEmitterFlow;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    this.result = paramObject;
    this.label |= 0x80000000;
    return this.flow.emit(null, this);
  }
}
