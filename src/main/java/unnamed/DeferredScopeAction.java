/*
 * Runs a stored block against the owner's activity data. Each invoke wraps owner in a new
 * ActivityScope, passes it to block and returns Unit. Both switch branches are identical, so kind
 * never changes the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredScopeAction implements Function0 {
	public final Function1 block;
	public final ActivityData owner;
	
	public DeferredScopeAction(Function1 function1, ActivityData activityData2, byte n) {
		this.kind = n;
		this.block = function1;
		this.owner = activityData2;
	}
	
	public final Object invoke() {
		switch (kind) {
			default: {
				var activityScope = new ActivityScope(this.owner);
				this.block.invoke(activityScope);
				return Unit.INSTANCE;
			}
			case 0:
		}
		var activityScope = new ActivityScope(this.owner);
		this.block.invoke(activityScope);
		return Unit.INSTANCE;
	}
	
	public final byte kind;
}
