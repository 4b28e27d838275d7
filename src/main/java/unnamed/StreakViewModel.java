package unnamed;

import project.analytics.events.HeadwayContext;

public final class StreakViewModel extends BaseViewModel {
    public final MutableValueFlow mutableStreakState;
    public final ValueFlow streakState;
    public boolean initialized;
    public final MutableValueFlow streakCountFlow;
    public final MutableValueFlow streakCountFlowRef;
    public final LazyValue lazyState;


    public StreakViewModel () {
        super(HeadwayContext.STREAK, null);
        LazyMode lazyType = LazyMode.SYNCHRONIZED;
        this.lazyState = LazyFactory.create(lazyType, new ScopedInstanceFactory(this, (byte)6));
        LazyValue missionRepositoryLD = LazyFactory.create(lazyType, new ScopedInstanceFactory(this, (byte)7));
        MutableValueFlow identityFlow = StateFlows.mutable(0);
        this.streakCountFlow = identityFlow;
        this.streakCountFlowRef = identityFlow;
        this.mutableStreakState = StateFlows.mutable(new StreakState());
        this.streakState = FlowOps.readOnly(this.mutableStreakState);
        MissionRepository missionRepository = (MissionRepository) ((MissionSource)missionRepositoryLD.getValue());
        ValueStream flowObj = FlowAdapters.adapt(FlowMapping.map(missionRepository.userFlow(), new SuspendBlock(null, missionRepository, (byte)12)));
        ViewModelBlock flowBlock = new ViewModelBlock(this, null, (byte)4);
        FlowLaunching.launchIn(new FlowWithAction(flowObj, flowBlock, (byte)3), ViewModelScopes.of(this));
        MissionRepository repository = (MissionRepository) ((MissionSource) missionRepositoryLD.getValue());
        ValueStream flow = FlowAdapters.adapt(FlowMapping.map(repository.userFlow(), new RepositoryBlock((byte)2, null, repository)));

        ViewModelAction block = new ViewModelAction(this, null, (byte)15);
        FlowLaunching.launchIn(new FlowWithAction(flow, block, (byte)3), ViewModelScopes.of(this));
    }
}
