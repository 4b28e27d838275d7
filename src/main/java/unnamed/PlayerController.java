/*
 * Routes player, control and screen events into analytics dispatches, episode progress marks,
 * repository updates and coroutine launches. The same class also serves as a network and
 * device-state monitor. The two constructors fill the shared Object fields with unrelated types,
 * and each method casts them back. The event and episode methods therefore work only on an
 * instance built with the six-argument constructor. refreshNetworkState and register work only on
 * one built with the Context constructor.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PlayerController implements PlayerActions, ControlActions, ScreenActions {

    // The fields hold different objects depending on the constructor used:
    // the player constructor or the network-monitor constructor.
    public int networkState;
    public final Object context;
    public final Object scope;
    public final Object settings;
    public final Object handler;
    public Object sink;
    public Object store;

    /**
     * The four getClass calls reject null settings, handler, dispatcher and analytics. Repository
     * and scope are stored unchecked.
     */
    public PlayerController(VideoRepository repository, ScopeHandle scope, EpisodeSettings settings, Handler2 handler, Dispatcher2 dispatcher, AnalyticsContext analytics) {
        settings.getClass();
        handler.getClass();
        dispatcher.getClass();
        analytics.getClass();
        this.context = repository;
        this.scope = scope;
        this.settings = settings;
        this.handler = handler;
        this.sink = dispatcher;
        this.store = analytics;
    }

    /**
     * Builds the repository entry for an episode, keyed by the video's own id. When the check of
     * the state's id against the video's id returns false, the metadata is replaced by a fresh
     * Metadata("episodes"). Otherwise the state's metadata is kept.
     */
    public static EpisodeState buildEpisodeState(LibraryState libraryState) {
        String currentVideoId = libraryState.id;
        ShortsInteractiveVideo currentVideo = libraryState.video;
        String progressKey = libraryState.progressKey;
        Metadata metadata = libraryState.metadata;
        currentVideoId.getClass();
        currentVideo.getClass();
        progressKey.getClass();
        metadata.getClass();
        String currentId = currentVideo.id;
        Metadata episodeMetadata = !StringsKt.F(currentVideoId, currentId, false) ? new Metadata("episodes") : metadata;
        EpisodeState data = new EpisodeState(currentId, progressKey, episodeMetadata);
        // Timestamps the new entry with the current wall-clock time.
        data.updatedAt = WallClock.INSTANCE.now();
        return data;
    }

    /**
     * Notifies the cache's listener only when the reading differs from the stored one. Repeated
     * calls with an unchanged state are silent.
     */
    public void refreshNetworkState() {
        int i = ((NetworkMonitor) this.settings).readState((Context) this.context);
        if (this.networkState != i) {
            networkState = i;
            ToggleCallback callback = (ToggleCallback) ((AppCache) this.scope).listener;
            callback.onChanged(this, i);
        }
    }

    /**
     * Each supported event type is handled in its own branch, which returns. Most branches first
     * dispatch an analytics action built from the stored AnalyticsContext. A type matched by none
     * of the branches reaches throwUnreachable.
     */
    public void handleEvent(PlayerEvent event) {
        Handler2 handler = (Handler2) this.handler;
        VideoRepository repository = (VideoRepository) this.context;
        Dispatcher2 dispatcher = (Dispatcher2) this.sink;
        AnalyticsContext analytics = (AnalyticsContext) this.store;
        if (event instanceof PlayerActionEvent) {
            PlayerActions.super.onPlayerAction(((PlayerActionEvent) event).item);
            return;
        }
        if (event instanceof ControlActionEvent) {
            ControlActions.super.onControlAction(((ControlActionEvent) event).item);
            return;
        }
        if (event instanceof LongTapEvent) {
            LibraryState state = ((LongTapEvent) event).state;
            analytics.getClass();
            state.getClass();
            CoroutineHelper.dispatch(new NamedAnalyticsEvent(analytics, "video_long_tap", state), dispatcher);
            return;
        }
        if (event instanceof ScreenActionEvent) {
            ScreenActions.super.onScreenAction(((ScreenActionEvent) event).item);
            return;
        }
        if (event instanceof ScreenActionExtraEvent) {
            ScreenActionExtraEvent extraEvent = (ScreenActionExtraEvent) event;
            ScreenActions.super.onScreenActionWithExtra(extraEvent.item, extraEvent.extra);
            return;
        }
        if (event instanceof RateChangedEvent) {
            RateChangedEvent rateEvent = (RateChangedEvent) event;
            LibraryState state2 = rateEvent.state;
            float rate = rateEvent.rate;
            boolean persist = rateEvent.persist;
            CoroutineHelper.dispatch(new RateAnalyticsEvent(analytics, state2, rate), dispatcher);
            // The new rate is persisted only when asked to and only when it differs. For example,
            // persist=true with state rate 1.0 and new rate 1.5 applies a RateUpdater. A rate of
            // 1.0 produces only the analytics dispatch.
            if (persist && state2.rate != rate) {
                ScreenActions.super.apply(state2, new RateUpdater(rate));
                return;
            }
            return;
        }
        if (event instanceof PartEvent) {
            PartEvent partEvent = (PartEvent) event;
            LibraryState state4 = partEvent.state;
            VideoPart part = partEvent.part;
            CoroutineHelper.dispatch(new PartAnalyticsEvent(analytics, state4, part), dispatcher);
            StateEntry entry = repository.getEntry(state4.id);
            EpisodeState episodeData = entry instanceof EpisodeState ? (EpisodeState) entry : null;
            if (episodeData != null) {
                Collection choices = part.choices;
                // A null choices collection counts as 0. The new mark keeps the last step and adds
                // the choices to the count: last mark (2, 3) with 4 choices gives (2, 7), and no
                // previous mark gives (0, 4).
                int size = choices != null ? choices.size() : 0;
                ProgressMark mark = episodeData.lastMark();
                episodeData.marks.add(new ProgressMark(mark != null ? mark.step : 0, (mark != null ? mark.count : 0) + size));
                return;
            }
            return;
        }
        if (event instanceof ReplayClickEvent) {
            LibraryState state5 = ((ReplayClickEvent) event).state;
            analytics.getClass();
            state5.getClass();
            CoroutineHelper.dispatch(new NamedAnalyticsEvent(analytics, "replay_button_click", state5), dispatcher);
            return;
        }
        if (event instanceof FilterEvent) {
            FilterEvent filterEvent = (FilterEvent) event;
            LibraryState state7 = filterEvent.state;
            LibraryFilter filter = filterEvent.filter;
            CoroutineHelper.dispatch(new FilterAnalyticsEvent(analytics, state7, filter), dispatcher);
            LibraryFilter currentFilter = state7.filter;
            // Playback continues unless a filter is present and inactive. A null current filter
            // counts as active.
            boolean inactiveFilter = currentFilter != null && !currentFilter.active;
            StateEntry entry = repository.getEntry(state7.id);
            EpisodeState episodeData = entry instanceof EpisodeState ? (EpisodeState) entry : null;
            if (episodeData != null) {
                Collection choices = state7.currentPart.choices;
                int size = choices != null ? choices.size() : 0;
                ProgressMark mark = episodeData.lastMark();
                // Choosing a filter advances the step by one and keeps the count. Last mark (2, 7)
                // gives (3, 7). With no mark, the count comes from the current part's choices, so
                // 3 choices give (1, 3).
                episodeData.marks.add(new ProgressMark((mark != null ? mark.step : 0) + 1, mark != null ? mark.count : size));
            }
            // The filter update is applied before the subscription check, so it takes effect even
            // when continuing is then refused.
            ScreenActions.super.apply(state7, new DispatchFunction3(filter, (byte) 27));
            boolean continuePlayback = !inactiveFilter;
            // Without an active subscription, only a SubscriptionRequired event is sent and the
            // continuation below never runs.
            if (!((AccessRepository2) handler).getSubscriptionState().isActive()) {
                repository.send(repository.events, SubscriptionRequired.INSTANCE);
                return;
            } else {
                ScreenActions.super.apply(state7, new DispatchingLambda2(this, continuePlayback, filter));
                return;
            }
        }
        if (event instanceof GameOverEvent) {
            LibraryState state8 = ((GameOverEvent) event).state;
            analytics.getClass();
            state8.getClass();
            CoroutineHelper.dispatch(new NamedAnalyticsEvent(analytics, "game_over_view", state8), dispatcher);
            return;
        }
        if (event instanceof RetryClickEvent) {
            LibraryState state9 = ((RetryClickEvent) event).state;
            analytics.getClass();
            state9.getClass();
            CoroutineHelper.dispatch(new NamedAnalyticsEvent(analytics, "video_retry_click", state9), dispatcher);
            return;
        }
        if (event instanceof ProviderWrapper) {
            LibraryState state10 = ((ProviderWrapper) event).state;
            analytics.getClass();
            state10.getClass();
            CoroutineHelper.dispatch(new NamedAnalyticsEvent(analytics, "video_finished", state10), dispatcher);
            StateEntry entry = repository.getEntry(state10.id);
            EpisodeState episodeData = entry instanceof EpisodeState ? (EpisodeState) entry : null;
            if (episodeData != null) {
                ArrayList marks = episodeData.marks;
                // Marks matched by MarkFilter are pruned before the FinishedMark is appended, so
                // the finished marker ends the list.
                ArrayHelper.removeAll(marks, new MarkFilter((byte) 12));
                marks.add(new FinishedMark());
            }
            if (!((AccessRepository2) handler).getSubscriptionState().isActive()) {
                repository.send(repository.events, SubscriptionRequired.INSTANCE);
                return;
            } else {
                // A finished video always continues (true) and carries no filter.
                ScreenActions.super.apply(state10, new DispatchingLambda2(this, true, null));
                return;
            }
        }
        if (event instanceof EpisodesListClickEvent) {
            LibraryState state11 = ((EpisodesListClickEvent) event).state;
            analytics.getClass();
            state11.getClass();
            CoroutineHelper.dispatch(new NamedAnalyticsEvent(analytics, "episodes_list_click", state11), dispatcher);
            // The series' episode list is fetched only once, while none is loaded and the video
            // belongs to a series.
            if (state11.episodeList == null && state11.video.seriesId != null) {
                CoroutineLaunchKt.launch((ScopeHandle) this.scope, null, null, new MultiBodySuspendLambda(this, state11.video.seriesId, state11, null, (byte) 23), 3);
                return;
            }
            return;
        }
        if (!(event instanceof EpisodeClickEvent)) {
            MultiKindHandler.throwUnreachable();
            return;
        }
        EpisodeClickEvent clickEvent = (EpisodeClickEvent) event;
        String episodePath = clickEvent.key;
        ShortsInteractiveVideo video = clickEvent.video;
        analytics.getClass();
        video.getClass();
        CoroutineHelper.dispatch(new NamedAnalyticsEvent(analytics, "episode_clicked", video, null), dispatcher);
        episodePath.getClass();
        StateCell episodeSelected = repository.episodes;
        Object value;
        Map map;
        ListItem lastItem = null;
        ListItem lastUpdated = null;
        // Compare-and-set loop: retries until no concurrent change intervened. The map is copied,
        // never mutated, so other readers keep a stable snapshot. A missing path writes back the
        // same map. updateVideo runs once per distinct item, so a retry that sees the same item
        // reuses its result instead of repeating its repository writes, launch and analytics.
        do {
            value = episodeSelected.getValue();
            map = (Map) value;
            ListItem item = (ListItem) map.get(episodePath);
            if (item != null) {
                map = new LinkedHashMap(map);
                // Items that are not LibraryState go back into the copied map unchanged.
                if (item instanceof LibraryState) {
                    if (item != lastItem) {
                        lastItem = item;
                        lastUpdated = updateVideo((LibraryState) item, video);
                    }
                    item = lastUpdated;
                }
                map.put(episodePath, item);
            }
        } while (!episodeSelected.compareAndSet(value, map));
    }

    /**
     * Must run before refreshNetworkState to set the baseline reading, which it also returns. Flag
     * bit 1 registers a default-network callback. Bits 8, 4 and 0x10 add power, idle and storage
     * intents to the filter. With flags 0x9, for example, both the network callback and the power
     * actions are set up. The receiver is registered even when no flag adds an action.
     */
    public int register() {
        NetworkMonitor networkMonitor = (NetworkMonitor) this.settings;
        Context context = (Context) this.context;
        networkState = networkMonitor.readState(context);
        IntentFilter powerFilter = new IntentFilter();
        int flags = networkMonitor.flags;
        if ((flags & 1) != 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            connectivityManager.getClass();
            NetworkCallbackAdapter networkCallback = new NetworkCallbackAdapter(this);
            // The callback replaces whatever store held; for a monitor instance that field is
            // otherwise unused.
            store = networkCallback;
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
        if ((flags & 8) != 0) {
            powerFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            powerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        }
        if ((flags & 4) != 0) {
            powerFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
        }
        if ((flags & 0x10) != 0) {
            powerFilter.addAction("android.intent.action.DEVICE_STORAGE_LOW");
            powerFilter.addAction("android.intent.action.DEVICE_STORAGE_OK");
        }
        StateReceiver callback = new StateReceiver(this, (byte) 7);
        sink = callback;
        // Broadcasts are delivered on the handler created in the monitor constructor, with no
        // permission required of senders.
        context.registerReceiver(callback, powerFilter, null, (Handler) this.handler);
        return networkState;
    }

    /**
     * Swaps the video into a copy of the state, with the video's start part and an empty item
     * list. The old entry is removed by the old id and a fresh episode entry is stored under the
     * copy's id. A task is then launched and a playback analytics action is sent with the current
     * network state. The episode-click loop relies on this running once per item because of these
     * side effects.
     */
    public LibraryState updateVideo(LibraryState state, ShortsInteractiveVideo video) {
        LibraryState state2 = LibraryState.copy(state, null, false, video, video.startPart, EmptyItems.INSTANCE, null, null, null, 0.0f, 3103);
        VideoRepository repository = (VideoRepository) this.context;
        repository.remove(state.id);
        repository.entries.put(state2.id, buildEpisodeState(state2));
        CoroutineLaunchKt.launch((ScopeHandle) this.scope, null, null, new SuspendTaskLambda2((byte) 9, null, this, state2), 3);
        CoroutineHelper.dispatch(new EpisodeAnalyticsEvent((AnalyticsContext) this.store, state2, this.networkState), (Dispatcher2) this.sink);
        return state2;
    }

    @Override
    public EpisodeSettings getSettings() {
        return (EpisodeSettings) this.settings;
    }

    @Override
    public Dispatcher2 getDispatcher() {
        return (Dispatcher2) this.sink;
    }

    /**
     * Accepts any ListItem by signature, but the cast makes anything other than a LibraryState
     * fail with ClassCastException.
     */
    @Override
    public void apply(ListItem state, Function1 updater) {
        ScreenActions.super.apply((LibraryState) state, updater);
    }

    @Override
    public AnalyticsContext getContext() {
        return (AnalyticsContext) this.store;
    }

    @Override
    public Action createOptionsClickAction(ListItem item) {
        LibraryState state = (LibraryState) item;
        state.getClass();
        // Unlike the other factories, this one fails fast with NullPointerException when no
        // AnalyticsContext is stored.
        return new NamedAnalyticsEvent(Objects.requireNonNull((AnalyticsContext) this.store), "video_options_click", state);
    }

    @Override
    public Action createSelectAction(ListItem item, boolean z) {
        LibraryState state = (LibraryState) item;
        state.getClass();
        return new SelectAnalyticsEvent((AnalyticsContext) this.store, state, z);
    }

    @Override
    public CardInteractionEvent createCardEvent(ListItem item, boolean z) {
        return ControlActions.super.createCardEvent((LibraryState) item, z);
    }

    @Override
    public VideoRepository getRepository() {
        return (VideoRepository) this.context;
    }

    @Override
    public Action createLoadAction(ListItem item, List list) {
        LibraryState state = (LibraryState) item;
        state.getClass();
        list.getClass();
        return new PartAnalyticsEvent((AnalyticsContext) this.store, state, list);
    }

    /**
     * Monitor setup: the application context is stored and a fresh handler is created. sink and
     * store stay null until register fills them.
     */
    public PlayerController(Context context, AppCache cache, NetworkMonitor monitor) {
        this.context = context.getApplicationContext();
        this.scope = cache;
        this.settings = monitor;
        this.handler = Handlers.create(null);
    }
}
