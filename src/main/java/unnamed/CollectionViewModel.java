/*
 * Backs a collection screen. It builds a repository from the screen arguments and seeds a state
 * flow with the collection's ID and title. A shared collection flow is derived by combining a
 * refresh trigger with the audio store, held in the view model scope. The cards for this
 * collection are also read from the card source, mapped by a selector and fed into a suspend task
 * on this view model within the same scope.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class CollectionViewModel extends LifecycleAwareComponent {
    public final CollectionRepository repository;
    public final MutableValueFlow collectionState;
    public final MutableValueFlow uiState;
    public final SharedStateFlow collectionFlow;
    public final MutableValueFlow refreshTrigger;
    public final Dispatcher2 eventBus;
    public boolean loaded;

    public CollectionViewModel(PaymentLandingArgs paymentLandingArgs, CardSource cardSource, AudioStore audioStore, Dispatcher2 dispatcher2) {
        super(HeadwayContext.COLLECTION, paymentLandingArgs);
        this.eventBus = dispatcher2;
        this.repository = new CollectionRepository(paymentLandingArgs);
        MutableValueFlow stateFlow = StateFlowFactory.create(new CollectionInfo(this.repository.getCollectionId(), this.repository.getTitle()));
        this.collectionState = stateFlow;
        // collectionState and uiState are one flow object, so a write through either is seen
        // through both.
        this.uiState = stateFlow;
        // The refresh trigger starts as null until something sets it.
        this.refreshTrigger = StateFlowFactory.create(null);
        this.collectionFlow = FlowSharing.stateIn(FlowCombiner.combine(new ReadOnlyStateFlow(this.refreshTrigger, (byte) 3), new CombineFunction(null, audioStore, (byte) 11)), CommonUtils3.getViewModelScope(this));
        ResourceDisposer.launchIn(new TransformingFlow3(new MergedSource(((CardController) cardSource).getCards(this.repository.getCollectionId()), new SelectorFunction((byte) 21), (byte) 1), new SuspendTaskLambda(this, null, (byte) 11), (byte) 3), CommonUtils3.getViewModelScope(this));
    }
}
