/*
 * Sets up streak state for a screen: a read-only view of a mutable streak state that starts from a
 * new StreakState, and a count flow that starts at 0. While the object is being constructed, two
 * flows derived from the repository's user flow are launched in the view model scope. Each one
 * uses mapLatest, which cancels work for an older user value when a newer one arrives, then drops
 * consecutive equal results, and passes each result to a view model block. Both flows run until
 * that scope is cancelled.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import project.analytics.events.HeadwayContext;

public final class StreakViewModel extends BaseViewModel {
    public final MutableStateFlow mutableStreakState;
    public final StateFlow streakState;
    public boolean initialized;
    public final MutableStateFlow streakCountFlow;
    /**
     * Both count fields refer to the same MutableStateFlow, so a change through one is seen
     * through the other.
     */
    public final MutableStateFlow streakCountFlowRef;
    public final LazyValue lazyState;


    public StreakViewModel () {
        super(HeadwayContext.STREAK, null);
        // Synchronized lazy values are created at most once even when several threads access them.
        LazyMode lazyType = LazyMode.SYNCHRONIZED;
        this.lazyState = LazyFactory.create(lazyType, new ScopedInstanceFactory(this, (byte)6));
        LazyValue missionRepositoryLD = LazyFactory.create(lazyType, new ScopedInstanceFactory(this, (byte)7));
        MutableStateFlow identityFlow = StateFlowKt.MutableStateFlow(0);
        this.streakCountFlow = identityFlow;
        this.streakCountFlowRef = identityFlow;
        this.mutableStreakState = StateFlowKt.MutableStateFlow(new StreakState());
        this.streakState = FlowKt.asStateFlow(this.mutableStreakState);
        // Calling getValue here creates the repository immediately, during construction.
        MissionRepository missionRepository = (MissionRepository) ((MissionSource)missionRepositoryLD.getValue());
        // mapLatest cancels a mapping that is still running when a new user value arrives.
        // distinctUntilChanged then stops equal consecutive results from reaching the block.
        Flow flowObj = FlowKt.distinctUntilChanged(FlowKt.mapLatest(missionRepository.userFlow(), new SuspendBlock(null, missionRepository, (byte)12)));
        FlowKt.launchIn(FlowKt.onEach(flowObj, new ViewModelBlock(this, null, (byte)4)), ViewModelKt.getViewModelScope(this));
        MissionRepository repository = (MissionRepository) ((MissionSource) missionRepositoryLD.getValue());
        // The second pipeline reads the same user flow but maps it with a different block and
        // feeds a different view model block.
        Flow flow = FlowKt.distinctUntilChanged(FlowKt.mapLatest(repository.userFlow(), new RepositoryBlock((byte)2, null, repository)));

        FlowKt.launchIn(FlowKt.onEach(flow, new ViewModelBlock(this, null, (byte)15)), ViewModelKt.getViewModelScope(this));
    }
}
