/*
 * Settings screen view model. The constructor reads the settings placement from the experiment
 * config into tierState. It then launches four flow subscriptions in the view model scope, fed by
 * session updates, analytics events and two combined settings-store streams. handleEvent maps each
 * SettingsAction to navigation through updateState, a one-off effect offered on changeSignal, an
 * analytics event through the dispatcher, or a mix of these. The UI reads the effects as
 * changeFlow.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class SettingsViewModel extends BaseViewModel {

    public final SyncRepository repository;
    public final ShareService tracker;
    public final SessionSource sessionSource;
    public final DateFormatter formatter;
    public final EventDispatcher dispatcher;
    public final ReportNavigator navigator;
    public final StateValue tierState;
    public final StateValue tierStateFlow;
    public final EventChannel changeSignal;
    public final EventFlow changeFlow;

    public SettingsViewModel(ScreenHost screenHost, SyncRepository sync, ShareService share, SessionSource session, Experiments experiments, AnalyticsSource analytics, DateFormatter date, EventDispatcher dispatcher, ReportNavigator navigator) {
        super(HeadwayContext.SETTINGS, screenHost);
        // Each getClass call only null-checks a dependency, so a null argument fails before any
        // field is assigned.
        screenHost.getClass();
        sync.getClass();
        share.getClass();
        session.getClass();
        experiments.getClass();
        analytics.getClass();
        date.getClass();
        dispatcher.getClass();
        navigator.getClass();
        this.repository = sync;
        this.tracker = share;
        this.sessionSource = session;
        this.formatter = date;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        ClassRef configClass = KClasses.of(PlacementConfig.class);
        PlacementConfig placementConfig = (PlacementConfig) ((ExperimentStore) experiments).get(configClass);
        PlacementOffer placementOffer = (PlacementOffer) placementConfig.placements.get(Placement.SETTINGS);
        // Only a TierOffer placement is kept. A missing placement or any other offer type leaves
        // the offer null, and the offer click then does nothing.
        TierOffer tierOffer = placementOffer instanceof TierOffer ? (TierOffer) placementOffer : null;
        this.tierState = StateFlows.create(new SettingsState(tierOffer, 61));
        // tierStateFlow is the same object as tierState, not a separate read-only copy.
        this.tierStateFlow = this.tierState;
        this.changeSignal = EventChannels.create(-2, 6, null);
        // changeFlow is a flow view of changeSignal; the effects offered in handleEvent reach
        // collectors through it.
        this.changeFlow = FlowConversions.asFlow(this.changeSignal);
        // Session store updates are mapped and handed to a ViewModelLambda. The next three
        // launches feed analytics events and two combined settings-store streams into
        // SettingsCollector variants 0, 1 and 2.
        CommonExtensions.launchIn(new FlowOnEach(new FlowMapper(((SessionStore) ((SessionSourceImpl) this.sessionSource).store).updates, (byte) 23), new ViewModelLambda(this, null, (byte) 18), (byte) 3), ViewModelScopes.scopeOf(this));
        CommonExtensions.launchIn(new FlowOnEach(
                        ((AnalyticsSourceImpl) analytics).events,
                        new SettingsCollector(this, null, (byte) 0),
                        (byte) 3),
                ViewModelScopes.scopeOf(this));
        DateFormatterImpl formatterImpl = (DateFormatterImpl) this.formatter;
        SettingsStore settingsStore = formatterImpl.settings;
        SettingsStoreImpl storeImpl = (SettingsStoreImpl) settingsStore;
        // Both combined streams pair the store's observe() flow with its changes flow. The first
        // combines them through DateSelector, the second through DateLambda variant 4.
        CommonExtensions.launchIn(new FlowOnEach(new CombinedFlow(storeImpl.observe(), FlowAdapters.toFlow(storeImpl.changes), new DateSelector(formatterImpl), (byte) 2), new SettingsCollector(this, null, (byte) 1), (byte) 3), ViewModelScopes.scopeOf(this));
        SettingsStoreImpl storeImpl2 = (SettingsStoreImpl) settingsStore;
        CommonExtensions.launchIn(new FlowOnEach(new CombinedFlow(storeImpl2.observe(), FlowAdapters.toFlow(storeImpl2.changes), new DateLambda(formatterImpl, null, (byte) 4), (byte) 2), new SettingsCollector(this, null, (byte) 2), (byte) 3), ViewModelScopes.scopeOf(this));
    }

    @Override
    public final void onOpened() {
        // Every opening of the screen tracks a screen event built from a freshly created context.
        EventLogger.track(new ScreenEvent(createContext(), (byte) 21), this.dispatcher);
    }

    public final void handleEvent(SettingsAction event) {
        ScreenContext state;
        event.getClass();
        // The screen context is read once, so every navigation and event in this call uses the
        // same context.
        state = this.screenContext;
        if (event.equals(AccountAction.INSTANCE)) {
            String link = ((SessionSourceImpl) this.sessionSource).getLink();
            updateState(state, new LinkScreen(link));
            EventLogger.track(new ClickEvent(state, (byte) 18), this.dispatcher);

        } else if (event.equals(OfferAction.INSTANCE)) {
            SettingsState settingsState = (SettingsState) this.tierState.getValue();
            TierOffer offer = settingsState.getTierOffer();
            // With no TierOffer configured, the offer click is ignored: nothing is tracked and
            // there is no navigation.
            if (offer != null) {
                EventLogger.track(new OfferClickEvent(state, offer.getName(), (byte) 1), this.dispatcher);
                updateState(state, new LinkScreen(offer.getLink()));
            }
        } else if (event.equals(ContactAction.INSTANCE)) {
            this.changeSignal.offer(ContactEffect.INSTANCE);

        } else if (event.equals(LanguageAction.INSTANCE)) {
            updateState(state, LanguageScreen.INSTANCE);

        } else if (event.equals(NotificationsAction.INSTANCE)) {
            updateState(state, NotificationsScreen.INSTANCE);

        } else if (event.equals(ThemeAction.INSTANCE)) {
            updateState(state, ThemeScreen.INSTANCE);

        } else if (event.equals(PrivacyAction.INSTANCE)) {
            updateState(state, PrivacyScreen.INSTANCE);

        } else if (event instanceof ToggleAction) {
            ToggleAction toggleAction = (ToggleAction) event;
            // An active toggle emits a ToggleEffect plus a click event. An inactive toggle
            // navigates to one of three option screens by its index, and any other index reaches
            // Branches.unreachable.
            if (toggleAction.isActive()) {
                this.changeSignal.offer(new ToggleEffect(toggleAction));
                EventLogger.track(new ClickEvent(state, (byte) 16), this.dispatcher);
            }
            else switch (ActionIndexes.indexOf(toggleAction)) {
                case 0:
                    updateState(state, PrimaryOptionScreen.INSTANCE);
                    break;
                case 1:
                    updateState(state, SecondaryOptionScreen.INSTANCE);
                    break;
                case 2:
                    updateState(state, TertiaryOptionScreen.INSTANCE);
                    break;
                default:
                    Branches.unreachable();
                    break;
            }
        }
        else if (event.equals(AboutAction.INSTANCE)) {
            updateState(state, AboutScreen.INSTANCE);

        } else if (event.equals(FaqAction.INSTANCE)) {
            updateState(state, FaqScreen.INSTANCE);

        } else if (event.equals(RateAction.INSTANCE)) {
            this.changeSignal.offer(RateEffect.INSTANCE);

        } else if (event.equals(LogoutAction.INSTANCE)) {
            ((SyncRepositoryImpl) this.repository).sync();
            // The repository sync runs first; then the click event is tracked and the screen
            // switches to sign-in.
            EventLogger.track(new ClickEvent(state, (byte) 0), this.dispatcher);
            updateState(state, SignInScreen.INSTANCE);

        } else if (event.equals(ReportAction.INSTANCE)) {
            EventLogger.track(new ClickEvent(state, (byte) 11), this.dispatcher);
            // The report action logs first, then opens the navigator with a ReportCallback bound
            // to this view model.
            ReportCallback reportAction = new ReportCallback(this, (byte) 3);
            this.navigator.open(state, reportAction);

        } else if (event.equals(ShareAction.INSTANCE)) {
            String shareLink = ((ShareServiceImpl) this.tracker).getShareLink();
            // Share and link actions offer an OpenLinkEffect only when a link is present; a null
            // link does nothing.
            if (shareLink != null) {
                this.changeSignal.offer(new OpenLinkEffect(shareLink));
            }
        } else if (event instanceof LinkAction) {
            LinkAction linkAction = (LinkAction) event;
            String url = linkAction.getUrl();
            if (url != null) {
                this.changeSignal.offer(new OpenLinkEffect(url));
            }
        } else if (event.equals(BackAction.INSTANCE)) {
            updateState(state, PreviousScreen.INSTANCE);
        } else {
            // Any SettingsAction not matched above is treated as unreachable.
            Branches.unreachable();
        }
    }
}
