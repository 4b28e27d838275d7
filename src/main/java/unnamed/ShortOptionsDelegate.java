/*
 * Serves one of three short-option item kinds, chosen by the variant byte: 0 handles
 * InfographicState, 1 handles InterestingFactState, and any other value handles GestureState. The
 * class implements several action interfaces and mostly forwards to their default methods through
 * Interface.super calls, while its overridden accessors give those interfaces the dependencies
 * captured in the constructor. Each per-item method casts its argument to the variant's state type
 * and then builds or applies the matching action, so an instance must only receive items of its
 * own kind. The three dispatch methods send each kind's action subtypes to the same shared
 * handlers.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ShortOptionsDelegate implements ItemLayoutActions, PlayerActions, ControlActions, ActionsForShortOptions, ScreenActions, CallbackActions, PendingRequestManager {
    /**
     * Returned by getAnalyticsTracker whatever the variant is.
     */
    public final Dispatcher2 analyticsTracker;
    public final ScopeHandle cacheStore;
    /**
     * Analytics context for all variants; every action built in this class is tagged with it.
     */
    public final AnalyticsContext context;
    public final VideoRepository lifecycleOwner;
    public final EpisodeSettings repository;
    public final AudioStore settingsHolder;
    /**
     * Selects the item kind (0, 1 or anything else). It is final, so the choice holds for the
     * instance's whole lifetime.
     */
    public final byte variant;
    /**
     * Insertion-ordered map created for each instance and returned by getJobs, so each delegate
     * owns its own map and none is shared.
     */
    public final LinkedHashMap viewCache;

    /**
     * Null-checks four of the dependencies; videoRepository and scopeHandle are stored without a
     * check.
     */
    public ShortOptionsDelegate(VideoRepository videoRepository, ScopeHandle scopeHandle, EpisodeSettings episodeSettings, AudioStore audioStore, Dispatcher2 dispatcher2, AnalyticsContext analyticsContext, byte variant) {
        this.variant = variant;
        episodeSettings.getClass();
        audioStore.getClass();
        dispatcher2.getClass();
        analyticsContext.getClass();
        // All three branches assign the same values, so the variant does not affect construction
        // and only matters in the per-kind methods below.
        switch (variant) {
            case 1:
                this.lifecycleOwner = videoRepository;
                this.cacheStore = scopeHandle;
                this.repository = episodeSettings;
                this.settingsHolder = audioStore;
                this.analyticsTracker = dispatcher2;
                this.context = analyticsContext;
                this.viewCache = new LinkedHashMap();
                break;
            case 2:
                this.lifecycleOwner = videoRepository;
                this.cacheStore = scopeHandle;
                this.repository = episodeSettings;
                this.settingsHolder = audioStore;
                this.analyticsTracker = dispatcher2;
                this.context = analyticsContext;
                this.viewCache = new LinkedHashMap();
                break;
            default:
                this.lifecycleOwner = videoRepository;
                this.cacheStore = scopeHandle;
                this.repository = episodeSettings;
                this.settingsHolder = audioStore;
                this.analyticsTracker = dispatcher2;
                this.context = analyticsContext;
                this.viewCache = new LinkedHashMap();
                break;
        }
    }

    /**
     * After a null check, passes the item to PendingRequestManager's default cancelRequest; the
     * Second and Third methods do the same for their kinds.
     */
    public void bindFirstVariant(InfographicState infographicState) {
        infographicState.getClass();
        PendingRequestManager.super.cancelRequest(infographicState);
    }

    public void bindSecondVariant(InterestingFactState interestingFactState) {
        interestingFactState.getClass();
        PendingRequestManager.super.cancelRequest(interestingFactState);
    }

    public void bindThirdVariant(GestureState gestureState) {
        gestureState.getClass();
        PendingRequestManager.super.cancelRequest(gestureState);
    }

    /**
     * Routes each infographic action subtype to a handler: pairs to applyPair, single values to
     * applySingle, control values to applyControl, screen and screen-pair actions to the
     * ScreenActions handlers, item updates to applyItemUpdate, and the remaining type to
     * dispatchOther.
     */
    public void dispatchEvent(Binding binding) {
        if (binding instanceof InfographicPairAction) {
            InfographicPairAction pairAction = (InfographicPairAction) binding;
            ActionsForShortOptions.super.applyPair(pairAction.first, pairAction.second);
            return;
        }
        if (binding instanceof InfographicSingleAction) {
            PlayerActions.super.applySingle(((InfographicSingleAction) binding).value);
            return;
        }
        if (binding instanceof InfographicControlAction) {
            ControlActions.super.applyControl(((InfographicControlAction) binding).value);
            return;
        }
        if (binding instanceof InfographicScreenAction) {
            ScreenActions.super.applyScreen(((InfographicScreenAction) binding).value);
            return;
        }
        if (binding instanceof InfographicScreenPairAction) {
            InfographicScreenPairAction screenPairAction = (InfographicScreenPairAction) binding;
            ScreenActions.super.applyScreenPair(screenPairAction.first, screenPairAction.second);
        } else if (binding instanceof InfographicItemUpdateAction) {
            InfographicItemUpdateAction itemUpdateAction = (InfographicItemUpdateAction) binding;
            PendingRequestManager.super.applyItemUpdate(itemUpdateAction.from, itemUpdateAction.then, itemUpdateAction.third);
        } else if (binding instanceof InfographicOtherAction) {
            // dispatchOther is called on this object, not through an interface super call, so
            // normal virtual dispatch picks it.
            dispatchOther(((InfographicOtherAction) binding).value);
        } else {
            // A binding of any type other than the seven handled ones goes to throwUnreachable.
            MultiKindHandler.throwUnreachable();
        }
    }

    /**
     * Same routing as dispatchEvent, here for interesting-fact actions, ending at the same shared
     * handlers.
     */
    public void dispatchUpdate(InterestingFactAction action) {
        if (action instanceof InterestingFactPairAction) {
            InterestingFactPairAction pairAction = (InterestingFactPairAction) action;
            ActionsForShortOptions.super.applyPair(pairAction.first, pairAction.second);
            return;
        }
        if (action instanceof InterestingFactSingleAction) {
            PlayerActions.super.applySingle(((InterestingFactSingleAction) action).value);
            return;
        }
        if (action instanceof InterestingFactControlAction) {
            ControlActions.super.applyControl(((InterestingFactControlAction) action).value);
            return;
        }
        if (action instanceof InterestingFactScreenAction) {
            ScreenActions.super.applyScreen(((InterestingFactScreenAction) action).value);
            return;
        }
        if (action instanceof InterestingFactScreenPairAction) {
            InterestingFactScreenPairAction screenPairAction = (InterestingFactScreenPairAction) action;
            ScreenActions.super.applyScreenPair(screenPairAction.first, screenPairAction.second);
        } else if (action instanceof InterestingFactItemUpdateAction) {
            InterestingFactItemUpdateAction itemUpdateAction = (InterestingFactItemUpdateAction) action;
            PendingRequestManager.super.applyItemUpdate(itemUpdateAction.from, itemUpdateAction.then, itemUpdateAction.third);
        } else if (action instanceof InterestingFactOtherAction) {
            dispatchOther(((InterestingFactOtherAction) action).value);
        } else {
            MultiKindHandler.throwUnreachable();
        }
    }

    /**
     * Same routing for gesture actions, except that a CountedRef supplies its ref and count as the
     * pair.
     */
    public void dispatchAction(GestureAction action) {
        if (action instanceof CountedRef) {
            CountedRef countedRef = (CountedRef) action;
            ActionsForShortOptions.super.applyPair(countedRef.ref, countedRef.count);
            return;
        }
        if (action instanceof GestureSingleAction) {
            PlayerActions.super.applySingle(((GestureSingleAction) action).value);
            return;
        }
        if (action instanceof GestureControlAction) {
            ControlActions.super.applyControl(((GestureControlAction) action).value);
            return;
        }
        if (action instanceof GestureScreenAction) {
            ScreenActions.super.applyScreen(((GestureScreenAction) action).value);
            return;
        }
        if (action instanceof GestureScreenPairAction) {
            GestureScreenPairAction screenPairAction = (GestureScreenPairAction) action;
            ScreenActions.super.applyScreenPair(screenPairAction.first, screenPairAction.second);
        } else if (action instanceof GestureEvent) {
            GestureEvent gestureEvent = (GestureEvent) action;
            PendingRequestManager.super.applyItemUpdate(gestureEvent.from, gestureEvent.then, gestureEvent.third);
        } else if (action instanceof GestureOtherAction) {
            dispatchOther(((GestureOtherAction) action).value);
        } else {
            MultiKindHandler.throwUnreachable();
        }
    }

    /**
     * Calls prepareAt with the item and position first, then startJob for the item; all three At
     * methods keep this order.
     */
    public void bindFirstVariantAt(InfographicState infographicState, int i) {
        infographicState.getClass();
        ItemLayoutActions.super.prepareAt(infographicState, i);
        PendingRequestManager.super.startJob(infographicState);
    }

    public void bindSecondVariantAt(InterestingFactState interestingFactState, int i) {
        interestingFactState.getClass();
        ItemLayoutActions.super.prepareAt(interestingFactState, i);
        PendingRequestManager.super.startJob(interestingFactState);
    }

    public void bindThirdVariantAt(GestureState gestureState, int i) {
        gestureState.getClass();
        ItemLayoutActions.super.prepareAt(gestureState, i);
        PendingRequestManager.super.startJob(gestureState);
    }

    /**
     * Every branch returns the same field, as in getAnalyticsTracker, getContext and getStore, so
     * the variant does not change the result.
     */
    @Override
    public final EpisodeSettings getRepository() {
        switch (this.variant) {
            case 0:
                return this.repository;
            case 1:
                return this.repository;
            default:
                return this.repository;
        }
    }

    /**
     * Returns the scopeHandle given to the constructor as this delegate's coroutine scope.
     */
    @Override
    public final CoroutineScope2 getScope() {
        byte b = this.variant;
        return this.cacheStore;
    }

    @Override
    public final Dispatcher2 getAnalyticsTracker() {
        switch (this.variant) {
            case 0:
                return this.analyticsTracker;
            case 1:
                return this.analyticsTracker;
            default:
                return this.analyticsTracker;
        }
    }

    /**
     * Casts the item to the variant's state type before delegating, so an item of the wrong kind
     * throws ClassCastException; measureItem and resolveWithFlag follow the same pattern.
     */
    @Override
    public final void applyWithCallback(ListItem listItem, Function1 function1) {
        byte b = this.variant;
        switch (b) {
            case 0:
                CallbackActions.super.applyWithCallback((InfographicState) listItem, function1);
                break;
            case 1:
                CallbackActions.super.applyWithCallback((InterestingFactState) listItem, function1);
                break;
            default:
                CallbackActions.super.applyWithCallback((GestureState) listItem, function1);
                break;
        }
    }

    /**
     * Returns the map object itself, so changes made through getJobs appear in viewCache.
     */
    @Override
    public final LinkedHashMap getJobs() {
        byte b = this.variant;
        return this.viewCache;
    }

    /**
     * Builds the variant's record action and passes the dispatcher and flag through unchanged;
     * every branch null-checks the dispatcher.
     */
    @Override
    public final Action buildRecord(PositionedItem positionedItem, Dispatcher dispatcher, boolean z) {
        byte b = this.variant;
        AnalyticsContext analyticsContext = this.context;
        switch (b) {
            case 0:
                // A positionedItem of another kind throws ClassCastException before the null check
                // runs.
                InfographicState infographicState = (InfographicState) positionedItem;
                infographicState.getClass();
                dispatcher.getClass();
                return new InfographicRecordAction(analyticsContext, infographicState, dispatcher, z);
            case 1:
                InterestingFactState interestingFactState = (InterestingFactState) positionedItem;
                interestingFactState.getClass();
                dispatcher.getClass();
                // getContext() returns the same context field, so this branch tags the action
                // exactly as the other two do.
                return new InterestingFactRecordAction(getContext(), interestingFactState, dispatcher, z);
            default:
                GestureState gestureState = (GestureState) positionedItem;
                gestureState.getClass();
                dispatcher.getClass();
                return new SummarySavedEvent(analyticsContext, gestureState, dispatcher, z);
        }
    }

    @Override
    public final AnalyticsContext getContext() {
        switch (this.variant) {
            case 0:
                return this.context;
            case 1:
                return this.context;
            default:
                return this.context;
        }
    }

    /**
     * Every kind uses the event name short_options_click. requireNonNull throws on a null context,
     * which the constructor's check already rules out.
     */
    @Override
    public final Action createClickAction(ListItem listItem) {
        byte b = this.variant;
        AnalyticsContext analyticsContext = this.context;
        switch (b) {
            case 0:
                InfographicState infographicState = (InfographicState) listItem;
                infographicState.getClass();
                return new InfographicClickAction(Objects.requireNonNull(analyticsContext), "short_options_click", infographicState);
            case 1:
                InterestingFactState interestingFactState = (InterestingFactState) listItem;
                interestingFactState.getClass();
                return new InterestingFactClickAction(Objects.requireNonNull(getContext()), "short_options_click", interestingFactState);
            default:
                GestureState gestureState = (GestureState) listItem;
                gestureState.getClass();
                return new GestureClickAction(Objects.requireNonNull(analyticsContext), "short_options_click", gestureState);
        }
    }

    /**
     * Builds the same position action classes as createIndexedItem with position i; the two
     * methods differ only in the trailing flag, which is 1 here and 0 there.
     */
    @Override
    public final Action createOrderedItem(PositionedItem positionedItem, int i) {
        byte b = this.variant;
        AnalyticsContext analyticsContext = this.context;
        switch (b) {
            case 0:
                InfographicState infographicState = (InfographicState) positionedItem;
                infographicState.getClass();
                // For example, variant 0 at position 3 yields InfographicPositionAction(context,
                // item, 3, 1).
                return new InfographicPositionAction(analyticsContext, infographicState, i, (byte) 1);
            case 1:
                InterestingFactState interestingFactState = (InterestingFactState) positionedItem;
                interestingFactState.getClass();
                return new InterestingFactPositionAction(getContext(), interestingFactState, i, (byte) 1);
            default:
                GestureState gestureState = (GestureState) positionedItem;
                gestureState.getClass();
                return new GesturePositionAction(analyticsContext, gestureState, i, (byte) 1);
        }
    }

    /**
     * Wraps the item and the boolean in the variant's select action, using the shared context.
     */
    @Override
    public final Action createSelectable(ListItem listItem, boolean z) {
        byte b = this.variant;
        AnalyticsContext analyticsContext = this.context;
        switch (b) {
            case 0:
                InfographicState infographicState = (InfographicState) listItem;
                infographicState.getClass();
                return new InfographicSelectAction(analyticsContext, infographicState, z);
            case 1:
                InterestingFactState interestingFactState = (InterestingFactState) listItem;
                interestingFactState.getClass();
                return new InterestingFactSelectAction(getContext(), interestingFactState, z);
            default:
                GestureState gestureState = (GestureState) listItem;
                gestureState.getClass();
                return new GestureSelectAction(analyticsContext, gestureState, z);
        }
    }

    /**
     * Delegates to the ItemLayoutActions default for the variant's item type; with variant 0 the
     * item must be an InfographicState.
     */
    @Override
    public final ItemMeasurement measureItem(PositionedItem positionedItem) {
        switch (this.variant) {
            case 0:
                return ItemLayoutActions.super.measureItem((InfographicState) positionedItem);
            case 1:
                return ItemLayoutActions.super.measureItem((InterestingFactState) positionedItem);
            default:
                return ItemLayoutActions.super.measureItem((GestureState) positionedItem);
        }
    }

    @Override
    public final AudioStore getStore() {
        switch (this.variant) {
            case 0:
                return this.settingsHolder;
            case 1:
                return this.settingsHolder;
            default:
                return this.settingsHolder;
        }
    }

    /**
     * Resolves the card interaction for the item and flag through the ControlActions default,
     * after the same per-variant cast.
     */
    @Override
    public final CardInteractionEvent resolveWithFlag(ListItem listItem, boolean z) {
        byte b = this.variant;
        switch (b) {
            case 0:
                return ControlActions.super.resolveWithFlag((InfographicState) listItem, z);
            case 1:
                return ControlActions.super.resolveWithFlag((InterestingFactState) listItem, z);
            default:
                return ControlActions.super.resolveWithFlag((GestureState) listItem, z);
        }
    }

    /**
     * Returns the VideoRepository passed as the first constructor argument.
     */
    @Override
    public final VideoRepository getLifecycleOwner() {
        byte b = this.variant;
        return this.lifecycleOwner;
    }

    @Override
    public final Action createIndexedItem(PositionedItem positionedItem, int i) {
        byte b = this.variant;
        AnalyticsContext analyticsContext = this.context;
        switch (b) {
            case 0:
                InfographicState infographicState = (InfographicState) positionedItem;
                infographicState.getClass();
                // Same call with flag 0: with any variant other than 0 or 1, position 3 yields
                // GesturePositionAction(context, item, 3, 0).
                return new InfographicPositionAction(analyticsContext, infographicState, i, (byte) 0);
            case 1:
                InterestingFactState interestingFactState = (InterestingFactState) positionedItem;
                interestingFactState.getClass();
                return new InterestingFactPositionAction(getContext(), interestingFactState, i, (byte) 0);
            default:
                GestureState gestureState = (GestureState) positionedItem;
                gestureState.getClass();
                return new GesturePositionAction(analyticsContext, gestureState, i, (byte) 0);
        }
    }

    /**
     * The item and the list are both null-checked before the list action is built, so a null list
     * throws NullPointerException here.
     */
    @Override
    public final Action createWithList(ListItem listItem, List list) {
        byte b = this.variant;
        AnalyticsContext analyticsContext = this.context;
        switch (b) {
            case 0:
                InfographicState infographicState = (InfographicState) listItem;
                infographicState.getClass();
                list.getClass();
                return new InfographicListAction(analyticsContext, infographicState, list);
            case 1:
                InterestingFactState interestingFactState = (InterestingFactState) listItem;
                interestingFactState.getClass();
                list.getClass();
                return new InterestingFactListAction(getContext(), interestingFactState, list);
            default:
                GestureState gestureState = (GestureState) listItem;
                gestureState.getClass();
                list.getClass();
                return new GestureListAction(analyticsContext, gestureState, list);
        }
    }
}
