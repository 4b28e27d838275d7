/*
 * Turns incoming screen events into navigation and screen effects pushed onto one shared
 * EffectSink. handle() asks EventIndex for a number for each event, casts the event to the type
 * that case expects, builds a screen or action argument from its fields, and then emits, replaces
 * or resets effects on the sink. Content requests go through dispatchContent, which checks the URL
 * validator first and decodes a bit mask into optional positions and flags. Finished and closed
 * player events go through sendEffects, which resets the sink and then emits one batch. handle()
 * returns null after emitting; a non-null value goes back to the caller instead, either a
 * ContentResult, AccessDeniedResult.INSTANCE or the original event.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Event-to-effect dispatcher; all collaborators are passed in through the constructor and never
 * reassigned, so one instance always writes to the same sink and reads the same session,
 * validator, URL builder and remote config.
 */
public final class EventEffectHandler extends EffectHandlerBase {
    /**
     * Shared output for every case in handle(), for dispatchContent and for sendEffects; calls on
     * it run in the order the code issues them, for example reset before replace in case 59.
     */
    public final EffectSink effects;
    public final UserSession session;
    /**
     * Only read in cases 63 and 64, where it is cast to DefaultAnalyticsTracker and its isActive()
     * decides, together with account access, whether AccessDeniedResult is returned.
     */
    public final AnalyticsTrackerImpl featureFlags;
    /**
     * Cast to UrlValidator wherever it is used; its isAllowed() answer chooses between a content
     * request and a fallback in dispatchContent and in cases 5 and 50.
     */
    public final UrlValidatorSource urlValidator;
    /**
     * Cast to UrlBuilder only in case 91, where its settings, session token and base URL decide
     * the browser address.
     */
    public final UrlBuilderSource urlBuilder;
    /**
     * Read only by sendEffects, to fetch the FeatureFlag that gates the summary list entry.
     */
    public final RemoteConfigSource remoteConfig;

    /**
     * Only stores its arguments; nothing is checked for null here, so a null dependency surfaces
     * later at the first case that casts or calls it.
     */
    public EventEffectHandler(
            EffectSink effects,
            UserSession session,
            AnalyticsTrackerImpl featureFlags,
            UrlValidatorSource urlValidator,
            UrlBuilderSource urlBuilder,
            RemoteConfigSource remoteConfig
    ) {
        this.effects = effects;
        this.session = session;
        this.featureFlags = featureFlags;
        this.urlValidator = urlValidator;
        this.urlBuilder = urlBuilder;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Static helper that emits one ContentRequest or returns a ContentResult without emitting.
     * Worked masks: 60 is 4+8+16+32, so both positions become null and autoStart and forceRestart
     * are true; 48 is 16+32, so the given start and end are kept and both flags are true; 12 is
     * 4+8, so both positions are dropped and both flags stay false. Bits 1 and 2 are not tested,
     * so they have no effect.
     */
    public static ContentResult dispatchContent(
            EventEffectHandler handler,
            AnalyticsContext context,
            String url,
            ContentKind contentKind,
            Integer startMs,
            Integer endMs,
            int defaultsMask
    ) {
        // Bits 4 and 8 drop the given positions, bits 16 and 32 switch the flags on.
        Integer effectiveStart = (defaultsMask & 4) != 0 ? null : startMs;
        // Bit 8 is independent of bit 4, so a caller can keep the start while dropping the end or
        // the other way round.
        Integer effectiveEnd = (defaultsMask & 8) != 0 ? null : endMs;
        boolean autoStart = (defaultsMask & 16) != 0;
        boolean forceRestart = (defaultsMask & 32) != 0;

        // The check runs before any payload is built, so a rejected URL emits nothing and the
        // caller only gets a ContentResult carrying the requested kind.
        if (!((UrlValidator) handler.urlValidator).isAllowed(url)) {
            return new ContentResult(contentKind);
        }

        EffectSink effects = handler.effects;
        // The request carries the URL in its first position, with the masked positions and flags
        // taken from the decoded mask rather than the raw arguments.
        ScreenArgs payload = new ContentRequest(
                url,
                contentKind,
                effectiveStart,
                effectiveEnd,
                autoStart,
                forceRestart
        );

        // A non-null context wraps the payload in a ContextualItem; with no context the bare
        // payload is emitted, so exactly one emit happens on the allowed path.
        if (context != null) {
            ScreenArgs emitted = new ContextualItem(context, payload);
            effects.emit(emitted);
        } else {
            effects.emit(payload);
        }
        // Null signals to handle() that the request was emitted and no result needs to go back.
        return null;
    }

    /**
     * Builds up to two parameter entries and emits them as one batch after resetting the sink. The
     * book-list entry, when present, always comes before the summary list entry. If neither
     * condition holds, the sink has still been reset but nothing is emitted.
     */
    public final void sendEffects(
            AnalyticsContext context,
            List items,
            List navigationBooks,
            ProgressState progress,
            boolean includeCta,
            boolean includeSummaryList
    ) {
        EffectSink effectSink = this.effects;
        // The reset comes first, so it also runs when both lists are empty and no batch follows.
        effectSink.reset();

        // Entries are collected in this list in insertion order, which becomes the order of the
        // emitted batch.
        MutableParamList params = kotlin.collections.a.b();

        // The book-list entry depends only on navigationBooks being non-empty; includeCta and
        // progress are handed to the provider unchanged.
        if (!navigationBooks.isEmpty()) {
            params.add(
                    ScreenUtils.decorateIfPresent(
                            context,
                            new BookListFragmentProvider(navigationBooks, progress, includeCta)
                    )
            );
        }

        // Both the caller flag and a non-empty items list are required before the remote config is
        // even read, so an empty list never triggers the config lookup.
        if (includeSummaryList && !items.isEmpty()) {
            KClassRef featureClass = KClasses.of(FeatureFlag.class);
            // The config object is cast to FeatureFlag; the summary entry is added only when its
            // enabled field is true.
            FeatureFlag feature = (FeatureFlag) ((RemoteConfigManager) this.remoteConfig).getConfig(featureClass);
            if (feature.enabled) {
                // Passes 3 and the items to CollectionsKt.e0, then runs that result through
                // CollectionsKt.X before it is handed to the list screen with the AFTER_SUMMARY
                // plan type.
                List limited = CollectionsKt.e0(3, items);
                List forRequest = CollectionsKt.X(limited);
                params.add(
                        ScreenUtils.decorateIfPresent(
                                context,
                                new ListScreenArgs(forRequest, PlanType.AFTER_SUMMARY)
                        )
                );
            }
        }

        // The batch is built from this list produced by kotlin.collections.a.a rather than from
        // params directly.
        MutableParamList safeCopy = kotlin.collections.a.a(params);

        if (!safeCopy.isEmpty()) {
            // sizeOrDefault with 10 only sets the initial ArrayList capacity; the list still grows
            // to hold every entry.
            ArrayList<EffectItem> effectItems = new ArrayList<>(CollectionUtils.sizeOrDefault(safeCopy, 10));
            ListIterator it = safeCopy.listIterator(0);
            // Walks the list through its iterator cast to ListIteratorCursor, wrapping each
            // ParamItem in an EffectItem in order until hasNext() is false.
            while (true) {
                ListIteratorCursor cursor = (ListIteratorCursor) it;
                if (!cursor.hasNext()) break;
                ParamItem paramItem = (ParamItem) cursor.next();
                effectItems.add(new EffectItem(paramItem));
            }

            // The wrapped items are turned into an array and passed as a copy, so emitAll receives
            // one varargs call holding all entries, at most two here.
            EffectItem[] array = (EffectItem[]) effectItems.toArray(new EffectItem[0]);
            effectSink.emitAll(Arrays.copyOf(array, array.length));
        }
    }

    @Override
    public final ScreenEvent handle(AnalyticsContext context, ScreenEvent value) {
        // Local copies of the three fields most cases use; the other fields are read straight from
        // this where needed.
        UrlValidatorSource urlValidator = this.urlValidator;
        UserSession session = this.session;
        EffectSink effects = this.effects;

        switch (EventIndex.of(value)) {
            // Tab navigation: the listener's concrete type picks the tab. Only the home listener
            // passes its own forceReload and scrollToTop values; the other four tabs use false and
            // 4.
            case 0: {
                Listener listener = (Listener) value;
                // -1 stays for a null listener and -2 marks an unrecognised listener type; both
                // fall into the final else branch.
                int listenerIndex = -1;
                if (listener != null) {
                    if (listener instanceof HomeListener) {
                        listenerIndex = 0;
                    } else if (listener instanceof PlanListener) {
                        listenerIndex = 1;
                    } else if (listener instanceof ShortsListener) {
                        listenerIndex = 2;
                    } else if (listener instanceof NoOpListener) {
                        listenerIndex = 3;
                    } else if (listener instanceof LibraryListener) {
                        listenerIndex = 4;
                    } else {
                        listenerIndex = -2;
                    }
                }
                ScreenArgs nav;
                if (listenerIndex == 0) {
                    // Casts value again rather than listener; both refer to the same object, so
                    // this matches the instanceof test above.
                    HomeListener home = (HomeListener) value;
                    boolean forceReload = home.forceReload;
                    boolean scrollToTop = home.scrollToTop;
                    nav = ScreenUtils.decorateIfPresent(context, new NavigationEvent(NavigationTab.HOME, forceReload, scrollToTop));
                } else if (listenerIndex == 1) {
                    nav = ScreenUtils.decorateIfPresent(context, new NavigationEvent(NavigationTab.PLAN, false, 4));
                } else if (listenerIndex == 2) {
                    nav = ScreenUtils.decorateIfPresent(context, new NavigationEvent(NavigationTab.SHORTS, false, 4));
                } else if (listenerIndex == 3) {
                    nav = ScreenUtils.decorateIfPresent(context, new NavigationEvent(NavigationTab.EXPLORE, false, 4));
                } else if (listenerIndex == 4) {
                    nav = ScreenUtils.decorateIfPresent(context, new NavigationEvent(NavigationTab.LIBRARY, false, 4));
                } else {
                    // Reached for a null or unrecognised listener; if Assertions.unreachable()
                    // returns, handle returns null and nothing is emitted.
                    Assertions.unreachable();
                    return null;
                }
                // Emitted only after one of the five tab branches has built nav, so the failure
                // branch never emits.
                effects.emit(nav);
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            // Cases 1 and 3 to 10 each call emitWithEvent with a freshly built
            // NavigationEvent(null, false, 7) as the first argument and the target screen as the
            // second.
            case 1: {
                effects.emitWithEvent(new NavigationEvent(null, false, 7), ScreenUtils.decorateOrSelf(context, new ActionFlag((byte) 0)));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 2: {
                ItemPayload item = ((ItemSelectedEvent) value).getItem();
                effects.emit(ScreenUtils.decorateIfPresent(context, new ItemScreen(item)));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 3: {
                NavigationEvent root = new NavigationEvent(null, false, 7);
                String id = ((RootDetailsEvent) value).getId();
                effects.emitWithEvent(root, ScreenUtils.decorateOrSelf(context, new DetailsScreen(id)));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 4: {
                NavigationEvent root = new NavigationEvent(null, false, 7);
                String id = ((RootReaderEvent) value).getId();
                // Unlike cases 1, 3 and 5, this screen is not decorated with the context, so the
                // context is ignored here; the same holds for cases 6, 7, 8 and 10.
                effects.emitWithEvent(root, new ReaderScreen(id));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 5: {
                RootContentEvent event = (RootContentEvent) value;
                String id = event.getId();
                // When the id is allowed as a URL a ContentRequest of the event's kind is emitted;
                // otherwise the same id is used to open a DetailsScreen, so a rejected id still
                // navigates and no ContentResult is returned.
                if (((UrlValidator) urlValidator).isAllowed(id)) {
                    NavigationEvent root = new NavigationEvent(null, false, 7);
                    String contentId = event.getId();
                    ContentKind kind = event.getKind();
                    effects.emitWithEvent(root, ScreenUtils.decorateOrSelf(context, new ContentRequest(contentId, kind)));
                    ScreenUtils.requireUnit(Unit.INSTANCE);
                    return null;
                }
                NavigationEvent root = new NavigationEvent(null, false, 7);
                String detailsId = event.getId();
                effects.emitWithEvent(root, ScreenUtils.decorateOrSelf(context, new DetailsScreen(detailsId)));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 6: {
                effects.emitWithEvent(new NavigationEvent(null, false, 7), new IndexedScreen(0));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 7: {
                NavigationEvent root = new NavigationEvent(null, false, 7);
                RootLinkEvent event = (RootLinkEvent) value;
                String firstId = event.getFirstId();
                String secondId = event.getSecondId();
                // Cases 7 and 8 build the same LinkScreen from the first and second ids and differ
                // only in the byte argument, 0 here and 1 in case 8.
                effects.emitWithEvent(root, new LinkScreen(firstId, secondId, (byte) 0));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 8: {
                NavigationEvent root = new NavigationEvent(null, false, 7);
                RootSecondaryLinkEvent event = (RootSecondaryLinkEvent) value;
                String firstId = event.getFirstId();
                String secondId = event.getSecondId();
                effects.emitWithEvent(root, new LinkScreen(firstId, secondId, (byte) 1));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 9: {
                NavigationEvent root = new NavigationEvent(null, false, 7);
                String id = ((RootCollectionEvent) value).getId();
                effects.emitWithEvent(root, ScreenUtils.decorateOrSelf(context, new CollectionScreen(id, (byte) 2)));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            case 10: {
                effects.emitWithEvent(new NavigationEvent(null, false, 7), new ActionFlag((byte) 13));
                ScreenUtils.requireUnit(Unit.INSTANCE);
                return null;
            }
            // From here on, many cases use the inline form: a non-null context wraps the screen in
            // a ContextualItem, otherwise the bare screen is emitted.
            case 11: {
                String id = ((FeedDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 12:
                // Mask 60 drops both positions and sets both flags, so the audio request starts
                // with no stored position; case 13 does the same for text.
                return dispatchContent(this, context, ((FeedAudioEvent) value).getId(), ContentKind.AUDIO, null, null, 60);
            case 13:
                return dispatchContent(this, context, ((FeedTextEvent) value).getId(), ContentKind.TEXT, null, null, 60);
            case 14: {
                FeedLinkEvent event = (FeedLinkEvent) value;
                String firstId = event.getFirstId();
                String secondId = event.getSecondId();
                // Cases 14, 15, 32, 33 and 51 share this pattern, differing only in event type and
                // in the byte passed to LinkScreen.
                effects.emit(ScreenUtils.decorateIfPresent(context, new LinkScreen(firstId, secondId, (byte) 0)));
                return null;
            }
            case 15: {
                FeedSecondaryLinkEvent event = (FeedSecondaryLinkEvent) value;
                String firstId = event.getFirstId();
                String secondId = event.getSecondId();
                effects.emit(ScreenUtils.decorateIfPresent(context, new LinkScreen(firstId, secondId, (byte) 1)));
                return null;
            }
            case 16: {
                // The index comes straight from the event and is passed to IndexedScreen
                // unchanged; no range check is done here.
                int index = ((FeedIndexedEvent) value).getIndex();
                effects.emit(ScreenUtils.decorateIfPresent(context, new IndexedScreen(index)));
                return null;
            }
            // Cases 17 and 18 share one body and emit the same ActionFlag.
            case 17:
            case 18: {
                ScreenArgs screen = new ActionFlag((byte) 0);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 19: {
                // Access is read from the session's current account on each event. With access the
                // event's items open a list screen; without it nothing is emitted and a
                // ContentResult of kind TEXT goes back instead.
                if (((UserSessionImpl) session).getAccount().hasAccess()) {
                    List list = ((FeedListEvent) value).getItems();
                    ScreenArgs screen = new ListScreenArgs(list);
                    effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                    return null;
                }
                ContentKind kind = ContentKind.TEXT;
                return new ContentResult(kind);
            }
            case 20: {
                // Emitted without the context even when one is present; case 34 does the same.
                effects.emit(new ActionFlag((byte) 11));
                return null;
            }
            case 21: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 22)));
                return null;
            }
            case 22: {
                String url = ((FeedUrlEvent) value).getUrl();
                // Every WebScreen built from a feed, search, summary, discover, insights, about or
                // collection URL event passes true as the second argument.
                effects.emit(new WebScreen(url, true));
                return null;
            }
            case 23: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 4)));
                return null;
            }
            case 24: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new NavigationEvent(NavigationTab.LIBRARY, false, 4)));
                return null;
            }
            case 25: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 8)));
                return null;
            }
            case 26: {
                String id = ((FeedCollectionEvent) value).getId();
                ScreenArgs screen = new CollectionScreen(id, (byte) 2);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 27: {
                // Built with the no-argument ItemScreen constructor, so no event data is read in
                // this case; case 111 is the same.
                ScreenArgs screen = new ItemScreen();
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 28: {
                FeedTextArgsEvent event = (FeedTextArgsEvent) value;
                String firstText = event.getFirstText();
                String secondText = event.getSecondText();
                String thirdText = event.getThirdText();
                effects.emit(ScreenUtils.decorateIfPresent(context, new TextArgsScreen(4, firstText, secondText, thirdText)));
                return null;
            }
            case 29: {
                // Some indices, such as 29, 46, 48 and 49, only reset the sink and emit nothing.
                effects.reset();
                return null;
            }
            case 30: {
                String url = ((WebLinkEvent) value).getUrl();
                effects.emit(new WebScreen(url, true));
                return null;
            }
            case 31: {
                // Search and highlight details events supply an item whose id field is read
                // directly, while the other details events expose getId().
                String id = ((SearchDetailsEvent) value).getItem().id;
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 32: {
                SearchLinkEvent event = (SearchLinkEvent) value;
                String firstId = event.getFirstId();
                String secondId = event.getSecondId();
                effects.emit(ScreenUtils.decorateIfPresent(context, new LinkScreen(firstId, secondId, (byte) 0)));
                return null;
            }
            case 33: {
                SearchSecondaryLinkEvent event = (SearchSecondaryLinkEvent) value;
                String firstId = event.getFirstId();
                String secondId = event.getSecondId();
                effects.emit(ScreenUtils.decorateIfPresent(context, new LinkScreen(firstId, secondId, (byte) 1)));
                return null;
            }
            case 34: {
                effects.emit(new ActionFlag((byte) 11));
                return null;
            }
            case 35: {
                String url = ((SearchUrlEvent) value).getUrl();
                effects.emit(new WebScreen(url, true));
                return null;
            }
            case 36: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 4)));
                return null;
            }
            case 37: {
                String id = ((HighlightDetailsEvent) value).getItem().id;
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 38: {
                String id = ((LinkSourceDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 39: {
                String id = ((CategoryDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 40: {
                String id = ((RecommendationDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 41: {
                String id = ((ReviewDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 42: {
                String id = ((DiscoverDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 43: {
                DiscoverContentEvent event = (DiscoverContentEvent) value;
                // Cases 43, 72 and 74 take the kind from the event rather than fixing AUDIO or
                // TEXT, and use the same mask 60 as cases 12 and 13.
                return dispatchContent(this, context, event.getId(), event.getKind(), null, null, 60);
            }
            case 44: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 4)));
                return null;
            }
            case 45: {
                String url = ((DiscoverUrlEvent) value).getUrl();
                effects.emit(new WebScreen(url, true));
                return null;
            }
            case 46: {
                effects.reset();
                return null;
            }
            case 47: {
                // replace is used instead of emit; cases 50, 59, 68, 93 and 126 also replace.
                effects.replace(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 10)));
                return null;
            }
            case 48:
            case 49: {
                effects.reset();
                return null;
            }
            case 50: {
                // Summary content keeps the event's start, autoStart and forceRestart but always
                // passes a null end. It does not go through dispatchContent, because it uses
                // replace instead of emit.
                SummaryContentEvent event = (SummaryContentEvent) value;
                String id = event.getId();
                ContentKind kind = event.getKind();
                Integer start = event.getStart();
                boolean autoStart = event.isAutoStart();
                boolean forceRestart = event.isForceRestart();
                if (((UrlValidator) urlValidator).isAllowed(id)) {
                    ScreenArgs screen = new ContentRequest(id, kind, start, null, autoStart, forceRestart);
                    effects.replace(context != null ? new ContextualItem(context, screen) : screen);
                    return null;
                }
                // A rejected URL emits nothing and returns a ContentResult with the event's kind,
                // matching what dispatchContent does on that path.
                return new ContentResult(kind);
            }
            case 51: {
                SummaryLinkEvent event = (SummaryLinkEvent) value;
                String firstId = event.getFirstId();
                String secondId = event.getSecondId();
                effects.emit(ScreenUtils.decorateIfPresent(context, new LinkScreen(firstId, secondId, (byte) 0)));
                return null;
            }
            case 52: {
                String url = ((SummaryUrlEvent) value).getUrl();
                effects.emit(new WebScreen(url, true));
                return null;
            }
            case 53: {
                String id = ((PlayerContextEvent) value).getId();
                // Here the ContextualItem is built from the id alone and then decorated, unlike
                // the two-argument ContextualItem used elsewhere.
                effects.emit(ScreenUtils.decorateIfPresent(context, new ContextualItem(id)));
                return null;
            }
            case 54: {
                PlayerReaderEvent event = (PlayerReaderEvent) value;
                String id = event.getId();
                Integer position = event.getPosition();
                // The event's position is passed to ReaderScreen as is, including null if the
                // event returns null.
                effects.emit(ScreenUtils.decorateIfPresent(context, new ReaderScreen(id, position)));
                return null;
            }
            case 55: {
                effects.reset();
                return null;
            }
            case 56: {
                PlayerFinishedEvent event = (PlayerFinishedEvent) value;
                // Case 56 forwards every flag from the event; case 57 below forces includeCta to
                // false, so a closed player never requests the call to action in the book-list
                // entry.
                sendEffects(context, event.getItems(), event.getNavigationBooks(), event.getProgress(), event.isIncludeCta(), event.isIncludeSummaryList());
                return null;
            }
            case 57: {
                PlayerClosedEvent event = (PlayerClosedEvent) value;
                sendEffects(context, event.getItems(), event.getNavigationBooks(), event.getProgress(), false, event.isIncludeSummaryList());
                return null;
            }
            case 58: {
                effects.reset();
                return null;
            }
            case 59: {
                // Reset runs before the replace, so the details screen is issued after the reset
                // rather than being undone by it.
                effects.reset();
                String id = ((PlayerDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.replace(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 60:
            case 61: {
                effects.reset();
                return null;
            }
            case 62: {
                // A confirmed exit replaces with an action flag; an unconfirmed one only resets.
                if (((PlayerExitEvent) value).isConfirmed()) {
                    effects.replace(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 25)));
                    return null;
                }
                effects.reset();
                return null;
            }
            case 63:
            case 64: {
                // Both branches reset the sink. The denied result is returned only when the
                // tracker is active and the account lacks access. For example, an active tracker
                // with an account that has access takes the second branch and returns null.
                if (((DefaultAnalyticsTracker) featureFlags).isActive() && !((UserSessionImpl) session).getAccount().hasAccess()) {
                    effects.reset();
                    return AccessDeniedResult.INSTANCE;
                }
                effects.reset();
                return null;
            }
            case 65:
            case 66:
            case 67: {
                effects.reset();
                return null;
            }
            case 68: {
                String id = ((StreakDetailsEvent) value).getItem().id;
                ScreenArgs screen = new DetailsScreen(id);
                effects.replace(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 69: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 4)));
                return null;
            }
            case 70: {
                ContentPayload content = ((InsightsItemEvent) value).getContent();
                effects.emit(ScreenUtils.decorateIfPresent(context, new ItemScreen(content)));
                return null;
            }
            case 71: {
                String id = ((InsightsDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 72: {
                InsightsContentEvent event = (InsightsContentEvent) value;
                return dispatchContent(this, context, event.getId(), event.getKind(), null, null, 60);
            }
            case 73: {
                String id = ((ChallengeDetailsEvent) value).getId();
                ScreenArgs screen = new DetailsScreen(id);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 74: {
                ChallengeContentEvent event = (ChallengeContentEvent) value;
                return dispatchContent(this, context, event.getId(), event.getKind(), null, null, 60);
            }
            case 75: {
                String id = ((InsightsCollectionEvent) value).getId();
                // Collection screens take the id plus a byte: 1 here, 0 in case 79 and 2 in cases
                // 9, 26 and 110.
                ScreenArgs screen = new CollectionScreen(id, (byte) 1);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 76: {
                // Resumes content from saved progress. The progress subtype chooses the kind and
                // supplies the end, and mask 48 keeps both positions while setting autoStart and
                // forceRestart. For example, an AudioProgress with start 120 and end 300 gives
                // kind AUDIO and a request with start 120, end 300 and both flags true, provided
                // the URL is allowed.
                ContinueContentEvent event = (ContinueContentEvent) value;
                String id = event.getId();
                ContentProgress progress = event.getProgress();
                int kindIndex;
                if (progress instanceof TextProgress) {
                    kindIndex = 0;
                } else if (progress instanceof AudioProgress) {
                    kindIndex = 1;
                } else {
                    kindIndex = -2;
                }
                // A TextProgress gives TEXT and an AudioProgress gives AUDIO; any other progress
                // type also gives TEXT here, although it later reaches the unreachable branch.
                ContentKind kind = kindIndex != 0 ? kindIndex != 1 ? ContentKind.TEXT : ContentKind.AUDIO : ContentKind.TEXT;
                // The start is read through the shared getStart of the progress, so it needs no
                // cast; only the end needs the subtype.
                Integer start = event.getProgress().getStart();
                ContentProgress current = event.getProgress();
                int progressIndex = 0;
                // progressIndex is 0 for TextProgress, 1 for AudioProgress and -2 for any other
                // type.
                if (!(current instanceof TextProgress)) {
                    if (current instanceof AudioProgress) {
                        progressIndex = 1;
                    } else {
                        progressIndex = -2;
                    }
                }
                Integer end = null;
                if (progressIndex != -1) {
                    if (progressIndex != 0) {
                        if (progressIndex != 1) {
                            // Reached for a progress that is neither text nor audio; if
                            // Assertions.unreachable() returns, handle returns null without
                            // dispatching anything.
                            Assertions.unreachable();
                            return null;
                        }
                        end = ((AudioProgress) current).getEnd();
                    } else {
                        end = ((TextProgress) current).getEnd();
                    }
                }
                // The ContentResult or null from dispatchContent becomes handle's return value, so
                // a rejected URL reaches the caller here as well.
                return dispatchContent(this, context, id, kind, start, end, 48);
            }
            case 77: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 1)));
                return null;
            }
            case 78: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 9)));
                return null;
            }
            case 79: {
                String id = ((InsightsSecondaryCollectionEvent) value).getId();
                effects.emit(ScreenUtils.decorateIfPresent(context, new CollectionScreen(id, (byte) 0)));
                return null;
            }
            case 80: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new NavigationEvent(NavigationTab.HOME, false, 4)));
                return null;
            }
            case 81: {
                String url = ((InsightsUrlEvent) value).getUrl();
                effects.emit(new WebScreen(url, true));
                return null;
            }
            case 82: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 6)));
                return null;
            }
            case 83: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 15)));
                return null;
            }
            case 84: {
                String url = ((AboutUrlEvent) value).getUrl();
                effects.emit(new WebScreen(url, true));
                return null;
            }
            case 85: {
                effects.reset();
                return null;
            }
            case 86: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 1)));
                return null;
            }
            case 87: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 5)));
                return null;
            }
            case 88: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 7)));
                return null;
            }
            case 89: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 23)));
                return null;
            }
            case 90: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 24)));
                return null;
            }
            case 91: {
                // Builds the browser address. Without the appendToken setting, or without a
                // session token, the plain base URL is used. Otherwise a query parameter named
                // token carrying the session token is appended through android.net.Uri.
                UrlBuilder builder = (UrlBuilder) this.urlBuilder;
                String url;
                // The setting is read from the current value of the builder's settings state on
                // each event, so a change takes effect on the next event.
                if (!((UrlSettings) builder.settingsState.getValue()).appendToken) {
                    url = builder.baseUrl();
                } else {
                    String token = ((UserSessionImpl) builder.session).getToken();
                    if (token != null) {
                        Uri uri = Uri.parse(builder.baseUrl());
                        url = uri.buildUpon().appendQueryParameter("token", token).build().toString();
                        // A null result from the built Uri's toString falls back to the plain base
                        // URL, so url is never left null by this branch.
                        if (url == null) {
                            url = builder.baseUrl();
                        }
                    } else {
                        url = builder.baseUrl();
                    }
                }
                effects.emit(new BrowserScreen(url, (byte) 0));
                return null;
            }
            case 92: {
                effects.emit(new ActionFlag((byte) 5));
                return null;
            }
            case 93: {
                CollectionPayload payload = ((CollectionItemEvent) value).getPayload();
                effects.replace(new ItemScreen(payload));
                return null;
            }
            case 94: {
                String url = ((CollectionUrlEvent) value).getUrl();
                effects.emit(new WebScreen(url, true));
                // The web screen is emitted before the reset; case 127 uses the same order.
                effects.reset();
                return null;
            }
            case 95: {
                effects.reset();
                return null;
            }
            case 96:
                effects.reset();
                // Like the default branch, this returns the event itself so the caller can handle
                // it, after resetting the sink.
                return value;
            case 97: {
                // Rather than a screen, this emits a chain holding a HomeListener built with 2.
                HomeListener home = new HomeListener(2);
                effects.emitChain(new TabChain(home));
                return null;
            }
            case 98: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 0)));
                return null;
            }
            case 99: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 29)));
                return null;
            }
            case 100: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 2)));
                return null;
            }
            case 101:
            case 102: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 6)));
                return null;
            }
            case 103: {
                effects.reset();
                return null;
            }
            case 104: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 19)));
                return null;
            }
            case 105: {
                effects.reset();
                return null;
            }
            case 106: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new MenuScreen((byte) 2)));
                return null;
            }
            case 107:
            case 108:
            case 109: {
                // Cases 107 to 109 emit only the root navigation event, wrapped as one
                // NavigationEffectItem, through emitAll instead of emit.
                NavigationEvent root = new NavigationEvent(null, false, 7);
                effects.emitAll(new NavigationEffectItem(root));
                return null;
            }
            case 110: {
                String id = ((SelectionCollectionEvent) value).getId();
                ScreenArgs screen = new CollectionScreen(id, (byte) 2);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 111: {
                ScreenArgs screen = new ItemScreen();
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 112: {
                SelectionMode mode = SelectionMode.SELECT;
                ScreenArgs screen = new ItemScreen(mode, (byte) 1);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 113: {
                String id = ((PlanDetailsEvent) value).getId();
                // Unlike other details events, plan details pass two extra false arguments to
                // DetailsScreen.
                ScreenArgs screen = new DetailsScreen(id, false, false);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 114: {
                PlanContentEvent event = (PlanContentEvent) value;
                // Mask 12 drops both positions but leaves autoStart and forceRestart false, so
                // plan content opens without the automatic start that mask 60 requests.
                return dispatchContent(this, context, event.getId(), event.getKind(), null, null, 12);
            }
            case 115: {
                // Same access gate as case 19, but the list screen gets the LEARNING_PLAN type;
                // without access a TEXT ContentResult is returned and nothing is emitted.
                if (((UserSessionImpl) session).getAccount().hasAccess()) {
                    List list = ((PlanListEvent) value).getItems();
                    PlanType planType = PlanType.LEARNING_PLAN;
                    ScreenArgs screen = new ListScreenArgs(list, planType);
                    effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                    return null;
                }
                ContentKind kind = ContentKind.TEXT;
                return new ContentResult(kind);
            }
            case 116: {
                PlanTitledListEvent event = (PlanTitledListEvent) value;
                String title = event.getTitle();
                List list = event.getItems();
                ScreenArgs screen = new ListScreenArgs(title, list);
                effects.emit(context != null ? new ContextualItem(context, screen) : screen);
                return null;
            }
            case 117: {
                String url = ((ShortcutUrlEvent) value).getLink().getUrl();
                // Uses the single-argument WebScreen constructor, so no second flag is passed as
                // in the other URL cases.
                effects.emit(new WebScreen(url));
                return null;
            }
            // Cases 118 to 120 share one body and emit the same ActionFlag.
            case 118:
            case 119:
            case 120: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 3)));
                return null;
            }
            case 121:
            case 122: {
                effects.reset();
                return null;
            }
            case 123: {
                effects.emit(ScreenUtils.decorateIfPresent(context, new ActionFlag((byte) 4)));
                return null;
            }
            case 124: {
                // Reset is called twice and then a WebScreen with a fixed address is emitted; the
                // address does not come from the event or the URL builder.
                effects.reset();
                effects.reset();
                effects.emit(new WebScreen("https://calendly.com/d/example-id/business-demo-call", true));
                return null;
            }
            case 125: {
                effects.reset();
                return null;
            }
            case 126: {
                effects.replace(new MenuScreen((byte) 3));
                return null;
            }
            case 127: {
                ExternalUrlEvent event = (ExternalUrlEvent) value;
                String url = event.getUrl();
                boolean external = event.isExternal();
                // The external flag comes from the event rather than being fixed to true, and the
                // reset runs after the emit.
                effects.emit(new WebScreen(url, external));
                effects.reset();
                return null;
            }
            // Every index from 128 to 150 only resets the sink and returns null.
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150: {
                effects.reset();
                return null;
            }
            default:
                // Any index no case handles returns the event unchanged and issues no effect, not
                // even a reset.
                return value;
        }
    }
}
