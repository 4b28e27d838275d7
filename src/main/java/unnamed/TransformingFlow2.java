/*
 * Flow that collects its upstream through a FlowOperatorRunner. The runner holds this flow with
 * its transform and action, a fresh state object and the downstream emitter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransformingFlow2
	implements Flow
{
	public final Flow upstream;
	public final Function2 action;
	public final Function1 transform;
	
	public TransformingFlow2(Flow upstream, Function1 transform, Function2 action) {
		this.upstream = upstream;
		this.transform = transform;
		this.action = action;
	}
	
	@Override
	public final Object collect(Emitter emitter, Continuation3 continuation) {
		// A new state is made for each collect call, so separate collections do not share it.
		CoroutineState state = new CoroutineState(0);
		state.value = AbstractWrapper.EMPTY;
		

		Object result = upstream.collect(new FlowOperatorRunner(this, state, emitter, (byte)1), continuation);
		// Suspension is passed through to the caller; any other completion result becomes Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}
}
