/*
 * A zero-argument function bound to a receiver, where a small kind code picks which action invoke
 * runs on that receiver. The constructors record the receiver, its class, the method name and the
 * signature in BoundMethodReference. Only kind decides what invoke does. Most kinds send a
 * view-model event, track analytics, navigate, or update a shared value, then return Unit. Kind 21
 * instead returns a Boolean about the current thread, and kind 22 returns whatever reload returns.
 * The receiver must have the type that its kind casts to, or invoke throws ClassCastException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import project.analytics.events.HeadwayContext;
import androidx.compose.runtime.MutableState;

public final class ActionFunction extends BoundMethodReference implements Function0 {

    public final byte kind;

    /**
     * For HomeViewModel receivers. Kind 25 records the onSupportRequested name and signature, and
     * every other kind records onPromoBannerDialogDismissed. These strings are metadata only,
     * while invoke still dispatches on kind.
     */
    public ActionFunction(HomeViewModel receiver, byte kind) {
        super(
                0,
                receiver,
                HomeViewModel.class,
                (kind == 25 ? "onSupportRequested" : "onPromoBannerDialogDismissed"),
                (kind == 25 ? "onSupportRequested$home()V" : "onPromoBannerDialogDismissed()V"),
                0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Starts as null so that kind 18 only acts when the explore tab is found to be a
        // LinkTabConfig.
        LinkTabConfig tabConfig = null;
        switch (kind) {
            case 0 -> ((ActionViewModel) this.receiver).onAction();
            case 1 -> {
                // Kinds 1 to 3 each send a singleton event on the view model's events channel, one
                // event type per auth screen.
                BaseViewModel viewModel = (AuthEntryStep) this.receiver;
                viewModel.send(viewModel.events, AuthEntryEvent.INSTANCE);
            }
            case 2 -> {
                BaseViewModel viewModel = (AuthFlow) this.receiver;
                viewModel.send(viewModel.events, AuthFlowEvent.INSTANCE);
            }
            case 3 -> {
                BaseViewModel viewModel = (AuthHeadwayStep) this.receiver;
                viewModel.send(viewModel.events, AuthStepEvent.INSTANCE);
            }
            case 4 -> ((ViewModelHelper) this.receiver).onPrimaryAction();
            case 5 -> ((ViewModelHelper) this.receiver).onSecondaryAction();
            case 6 -> {
                StoryPagerViewModel pager = (StoryPagerViewModel) this.receiver;
                // Moves to the next page while the current index is below b.g(pages). On the last
                // page, finishInBackground picks between launching ViewModelTask mode 6 in the
                // view model's scope and sending PagesFinishedEvent at once.
                if (((Number) pager.currentPage.getValue()).intValue() < kotlin.collections.b.g(pager.pages)) {
                    pager.showPage(((Number) pager.currentPage.getValue()).intValue() + 1);
                } else if (pager.finishInBackground) {
                    Coroutines.launch(ViewModelScopes.scopeOf(pager), null, null, new ViewModelTask(pager, null, (byte) 6), 3);
                } else {
                    pager.send(pager.events, PagesFinishedEvent.INSTANCE);
                }
            }
            case 7 -> {
                BaseViewModel viewModel = (StoryPagerViewModel) this.receiver;
                viewModel.send(viewModel.events, PagesClosedEvent.INSTANCE);
            }
            case 8 -> {
                GuidePagerViewModel pager = (GuidePagerViewModel) this.receiver;
                // The same paging rule as kind 6 for the guide pager, but the background task uses
                // mode 5.
                if (((Number) pager.currentPage.getValue()).intValue() < kotlin.collections.b.g(pager.pages)) {
                    pager.showPage(((Number) pager.currentPage.getValue()).intValue() + 1);
                } else if (pager.finishInBackground) {
                    Coroutines.launch(ViewModelScopes.scopeOf(pager), null, null, new ViewModelTask(pager, null, (byte) 5), 3);
                } else {
                    pager.send(pager.events, PagesFinishedEvent.INSTANCE);
                }
            }
            case 9 -> {
                BaseViewModel viewModel = (GuidePagerViewModel) this.receiver;
                viewModel.send(viewModel.events, PagesClosedEvent.INSTANCE);
            }
            case 10 -> {
                // Tracks a PlayerEvent built from the current item snapshot, the item type and the
                // playback state, with source "player_screen". The getClass call throws if the
                // analytics context is null.
                PlayerAnalytics analytics = ((PlayerViewModel) this.receiver).analytics;
                HeadwayContext headwayContext = analytics.context;
                ItemSnapshot itemSnapshot = analytics.currentItem();
                ItemType itemType = analytics.itemType;
                PlaybackState playbackState = analytics.playbackState();
                headwayContext.getClass();
                analytics.tracker.track(new PlayerEvent(headwayContext, itemSnapshot, itemType, playbackState, "player_screen", (byte) 3));
            }
            case 11 -> {
                PlayerAnalytics analytics = ((PlayerViewModel) this.receiver).analytics;
                HeadwayContext headwayContext = analytics.context;
                // Kinds 11 and 12 track a ContextEvent with codes 6 and 5, and requireNonNull
                // throws if the context is missing. Kind 12 tracks before it closes the player, so
                // the event is recorded even though the screen then goes away.
                analytics.tracker.track(new ContextEvent(Objects.requireNonNull(headwayContext), (byte) 6, false, false));
            }
            case 12 -> {
                PlayerViewModel player = (PlayerViewModel) this.receiver;
                PlayerAnalytics analytics = player.analytics;
                HeadwayContext headwayContext = analytics.context;
                analytics.tracker.track(new ContextEvent(Objects.requireNonNull(headwayContext), (byte) 5, false, false));
                player.close();
            }
            // Kinds 13 and 14 run the same onClose.
            case 13 -> ((PlayerControlsViewModel) this.receiver).onClose();
            case 14 -> ((PlayerControlsViewModel) this.receiver).onClose();
            case 15 -> {
                // Each profile action tracks its screen event before navigating. Kind 15 opens the
                // support link through a LinkRoute, and kinds 16 and 17 open the settings and info
                // routes.
                ProfileViewModel profile = (ProfileViewModel) this.receiver;
                profile.tracker().track(new ScreenEvent(profile.screenContext, (byte) 18));
                Navigator navigator = profile.navigator;
                String link = ((SupportInfoImpl) ((SupportInfo) profile.supportInfo.getValue())).link();
                ScreenContext screenContext = profile.screenContext;
                navigator.invoke(new LinkRoute(link), screenContext);
            }
            case 16 -> {
                ProfileViewModel profile = (ProfileViewModel) this.receiver;
                profile.tracker().track(new ScreenEvent(profile.screenContext, (byte) 21));
                profile.navigator.invoke(SettingsRoute.INSTANCE, profile.screenContext);
            }
            case 17 -> {
                ProfileViewModel profile = (ProfileViewModel) this.receiver;
                profile.tracker().track(new ScreenEvent(profile.screenContext, (byte) 20));
                profile.navigator.invoke(InfoRoute.INSTANCE, profile.screenContext);
            }
            case 18 -> {
                // Reads TabsConfig from the config provider and looks up the EXPLORE tab. Only a
                // LinkTabConfig leads to tracking the tab id and opening its link. A missing entry
                // or any other config type does nothing, because null fails the instanceof check.
                ProfileViewModel profile = (ProfileViewModel) this.receiver;
                ScreenContext screenContext = profile.screenContext;
                ConfigProvider configProvider = (ConfigProvider) profile.config.getValue();
                ClassRef configClass = ClassRefs.of(TabsConfig.class);
                TabsConfig tabsConfig = (TabsConfig) ((ConfigProviderImpl) configProvider).get(configClass);
                TabType tabType = TabType.EXPLORE;
                TabConfig config = (TabConfig) tabsConfig.tabs.get(tabType);
                if (config instanceof LinkTabConfig) {
                    tabConfig = (LinkTabConfig) config;
                }
                if (tabConfig != null) {
                    String link = tabConfig.link;
                    profile.tracker().track(new TabEvent(screenContext, tabConfig.id, (byte) 1));
                    profile.navigator.invoke(new LinkRoute(link), screenContext);
                }
            }
            case 19 -> {
                ProfileViewModel profile = (ProfileViewModel) this.receiver;
                profile.tracker().track(new ScreenEvent(profile.screenContext, (byte) 19));
                // actionTaken is set before the StartupTask mode 3 is launched. The task runs in
                // the settings' own scope, not the view model's.
                profile.actionTaken = true;
                AppSettings appSettings = (AppSettings) profile.settings.getValue();
                AppSettingsImpl settings = (AppSettingsImpl) appSettings;
                Coroutines.launch(((AppScope) settings.scopeHolder).scope, null, null, new StartupTask((byte) 3, null, settings), 3);
            }
            case 20 -> {
                ProfileViewModel profile = (ProfileViewModel) this.receiver;
                profile.navigator.invoke(CloseRoute.INSTANCE, profile.screenContext);
            }
            case 21 -> {
                ((BlockingThreadCheck) this.receiver).getClass();
                // Only null-checks the receiver, then returns the result of StringsKt.F on the
                // current thread's name and the fixed literal, instead of Unit.
                return StringsKt.F(Thread.currentThread().getName(), "Firebase Blocking Thread #", false);
            }
            case 22 -> {
                // Returns reload's result directly instead of Unit.
                return ((SessionViewModel) this.receiver).reload();
            }
            case 23 -> {
                // Sends pending focus events after focus changes. Event nodes on the active
                // target's ancestor path get its state, every other pending event node becomes
                // Inactive, and the pending sets are cleared at the end.
                FocusInvalidator invalidator = (FocusInvalidator) this.receiver;
                NodeSet focusTargets = invalidator.focusTargets;
                NodeSet eventNodes = invalidator.eventNodes;
                FocusOwner owner = invalidator.owner;
                FocusTarget activeTarget = owner.activeTarget();
                if (activeTarget == null) {
                    // Without a focused target every pending event node becomes inactive
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    // Scans the set's metadata one long per group of 8 slots. A slot byte below
                    // 128 marks an element at index group*8 + slot, and groups that fail the mask
                    // test are skipped. The last group scans only 7 slots. With 3 longs, for
                    // example, lastGroup is 1: group 0 scans 8 slots and group 1 scans 7, then the
                    // loop ends.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(FocusStatus.Inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // The target is invalidated only if it was queued as a pending focus target.
                    if (focusTargets.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    FocusStatus state = activeTarget.focusState();
                    // The walk needs an attached node, and illegalState reports it when it is not.
                    if (!activeTarget.node.isAttached) {
                        Checks.illegalState("visitAncestors called on an unattached node");
                    }
                    ModifierNode node = activeTarget.node;
                    LayoutTreeNode layoutNode = NodeTree.requireLayoutNode(activeTarget);
                    // Counts the nodes with kind bit 0x400 met on the way up, starting with the
                    // active target itself, so the count is 1 until a second such node is passed.
                    // Pending event nodes up to that point receive the target's state, for example
                    // an event node wrapping the focused field directly. Nodes above a second one,
                    // such as a parent focus target, receive ActiveParent. Each notified node is
                    // removed, so the later Inactive pass skips it.
                    int focusTargetCount = 0;
                    // Walk the ancestors and notify the pending event nodes on the way
                    while (layoutNode != null) {
                        // Uses the aggregate kinds of a layout node's head to skip layout nodes
                        // whose modifier chain has none of the 0x1400 bits. Each step upward
                        // restarts at the parent layout node's tail modifier.
                        if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        focusTargetCount++;
                                    }
                                    if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            ((FocusEventNode) node).onFocusEvent(state);
                                        } else {
                                            ((FocusEventNode) node).onFocusEvent(FocusStatus.ActiveParent);
                                        }
                                        eventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.parentNode();
                        if (layoutNode != null) {
                            NodeList nodes = layoutNode.nodes;
                            if (nodes != null) {
                                node = (TailNode) nodes.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Event nodes that are not ancestors of the focused target become inactive
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    // Only event nodes that were not reached on the ancestor walk remain here.
                    // Each gets Inactive, scanned the same way as the branch with no active
                    // target.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(FocusStatus.Inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Resets focus when nothing is focused or the root target reports Inactive.
                if (owner.activeTarget() == null || owner.rootTarget.focusState() == FocusStatus.Inactive) {
                    owner.resetFocus();
                }
                // Both sets and the scheduled flag are cleared only after every notification has
                // been sent.
                focusTargets.clear();
                eventNodes.clear();
                invalidator.invalidationScheduled = false;
            }
            case 24 -> {
                // A compare-and-set loop clears the promo banner, retrying if another writer
                // changes the value between the read and the swap.
                MutableState promoBanner = ((HomeViewModel) this.receiver).promoBanner;
                Object value;
                do {
                    value = promoBanner.getValue();
                    PromoBanner banner = (PromoBanner) value;
                } while (!promoBanner.compareAndSet(value, null));
            }
            case 25 -> {
                // Sends SupportRequestedEvent, the action that the kind-25 constructor labels
                // onSupportRequested.
                BaseViewModel viewModel = (HomeViewModel) this.receiver;
                viewModel.send(viewModel.events, SupportRequestedEvent.INSTANCE);
            }
            case 26 -> {
                AutoCloseHandler handler = (AutoCloseHandler) this.receiver;
                // Takes handler.lock and then the table-state lock, and inside both marks every
                // observed flag false and requests a pending sync. The fill and the flag are
                // therefore always seen together.
                synchronized (handler.lock) {
                    TableStates tableStates = (TableStates) handler.owner.tableStates;
                    ReentrantLock lock = tableStates.lock;
                    lock.lock();
                    try {
                        boolean[] observed = tableStates.observed;
                        Arrays.fill(observed, 0, observed.length, false);
                        tableStates.pendingSync = true;
                    } finally {
                        lock.unlock();
                    }
                }
            }
            case 27 -> {
                OfferViewModel offer = (OfferViewModel) this.receiver;
                // A compare-and-set loop sets dialogShown to TRUE whatever it held before. The
                // screen event is then tracked on every call, not just the first.
                MutableState dialogShown = offer.dialogShown;
                Object value;
                do {
                    value = dialogShown.getValue();
                    ((Boolean) value).booleanValue();
                } while (!dialogShown.compareAndSet(value, Boolean.TRUE));
                offer.tracker.track(new ScreenEvent(offer.screenContext, (byte) 27));
            }
            // Clears the dialog state by setting it to null.
            case 28 -> ((DialogState) this.receiver).state.setValue(null);
            default -> {
                // Any kind without its own case, including negative codes and codes above 28,
                // sends LibraryEvent.
                BaseViewModel viewModel = (LibraryViewModel) this.receiver;
                viewModel.send(viewModel.events, LibraryEvent.INSTANCE);
            }
        }
        // The common result for every kind except 21 and 22, which return earlier.
        return Unit.INSTANCE;
    }

    /**
     * Binds kind 21 to the shared ThreadChecks.blockingThreadCheck instance.
     */
    public ActionFunction() {
        super(0, ThreadChecks.blockingThreadCheck, BlockingThreadCheck.class, "isBlockingThread", "isBlockingThread()Z", 0);
        this.kind = 21;
    }

    /**
     * Binds kind 23 to the given invalidator's node invalidation.
     */
    public ActionFunction(FocusInvalidator invalidator) {
        super(0, invalidator, FocusInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0);
        this.kind = 23;
    }

    /**
     * General form: the caller must choose a kind that matches the receiver's type, since nothing
     * checks the pairing until invoke casts.
     */
    public ActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Binds kind 26 to the handler's auto-close callback.
     */
    public ActionFunction(AutoCloseHandler handler) {
        super(0, handler, AutoCloseHandler.class, "onAutoCloseCallback", "onAutoCloseCallback()V", 0);
        this.kind = 26;
    }
}
