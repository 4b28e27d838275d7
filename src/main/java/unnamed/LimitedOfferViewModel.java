/*
 * Opens with the LIMITED_OFFER context, derives a mutable scope state from that context, and
 * exposes the state through a FlowAdapter held as store.
 */
package unnamed;

import project.analytics.events.HeadwayContext;
import androidx.compose.runtime.MutableState;

public final class LimitedOfferViewModel extends BaseViewModel2 {
    public final MutableState scope;
    public final FlowAdapter store;

    public LimitedOfferViewModel(SavedStateHandle stateHandle) {
        super(HeadwayContext.LIMITED_OFFER, stateHandle);
        scope = StateFactory.create(ScopeFactory.create(getContext()));
        this.store = new FlowAdapter(scope, (byte) 8);
    }
}
