/*
 * Holds the state behind one set of survey pages and the rules for acting on it. In page mode it
 * decides whether the navigation bar may advance or auto-advance, saves each page's state, and
 * turns the answers of the page list into a stored answer item, a logic result and a submission
 * launched on the survey manager's scope. The second constructor reuses the same public fields for
 * another role: it builds a playlist request whose URI gets `_HLS_pathway` and `_HLS_throughput`
 * query parameters and hands it to a loader. The fields are typed `Object` or `Comparable`, and
 * each method casts them to the type its role needs. So a method only works on an instance that
 * was built, or had its fields set, for that role.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Shared by both roles. In page mode, methods expect `pages` to hold `NavEntryController`
 * instances and `cache` to be a `SurveyContext`. In loader mode, `loadPlaylist` expects `cache` to
 * be a `PlayerProvider` and expects `uri`, `playerState` and `player` to be set first. A cast to
 * the wrong type throws `ClassCastException` at the point of use.
 */
public final class PageViewModelState {
    public Object extra;
    /**
     * Holds a `SurveyContext` in page mode, which `saveBundles` and `submitAnswers` write into. It
     * holds a `PlayerProvider` in loader mode, which `loadPlaylist` asks for the player passed
     * into each `LoadRequest`.
     */
    public final Object cache;
    /**
     * Neither constructor sets this field, so it starts as null. `loadPlaylist` casts it to
     * `InvokerHolder` and calls it without a null check. `submitAnswers` casts it to
     * `PageLocaleHandler` and skips the call when it is null.
     */
    public Object player;
    /**
     * Holds the `PageState` passed in page mode. In loader mode it holds a `ListenerAdapter`
     * wrapping this object, which `loadPlaylist` passes to the loader as the callback for the
     * request.
     */
    public final Object channel;
    /**
     * Holds the `EventSink` in page mode, or a `HandlerScheduler` on the main looper in loader
     * mode. Methods here do not read it.
     */
    public final Object scheduler;
    /**
     * In page mode this is an `ArrayList` of `NavEntryController`. `computeDisplayFlags`,
     * `saveBundles` and `submitAnswers` pass it to `CollectionsKt.L`, and `tryAdvance` passes it
     * to `CollectionsKt.Z`.
     */
    public Object pages;
    /**
     * Declared as `Comparable` so it can hold either form. Page mode stores a `String`, which
     * `submitAnswers` reads back as `String` through `surveyContext.pageState`. `loadPlaylist`
     * casts the same field to `android.net.Uri`, so in loader mode it must hold a `Uri`.
     */
    public Comparable uri;
    /**
     * Holds the `SurveyMessages` passed in page mode. `loadPlaylist` reads the same field as a
     * `MediaSessionHelper` whose `state` is a `SteeringState`.
     */
    public Object playerState;
    /**
     * Holds a `DisclaimerSettings` or null. Null means the pages have no disclaimer: it never
     * blocks advancing or auto-advance, and `submitAnswers` reports null acceptance.
     */
    public Object disclaimer;
    /**
     * In page mode this is whether the disclaimer was accepted. It feeds `computeDisplayFlags`, is
     * written into the saved disclaimer bundle, and is reported with each submission.
     * `loadPlaylist` passes it to `SharedHelpers.checkStateFlag` before doing any work.
     */
    public boolean disclaimerAccepted;

    /**
     * Page-mode constructor. It stores every argument in its shared field, then wires each page
     * controller back to this object. `list` is cast unchecked, so an element that is not a
     * `NavEntryController` throws `ClassCastException` inside the loop, after the fields are
     * already set.
     */
    public PageViewModelState(SurveyContext pageViewModelHolder, PageState surveyPageListFragment, EventSink fragmentComponent, ArrayList list, String str, SurveyMessages page, DisclaimerSettings disclaimerSettings, boolean disclaimerAccepted) {
        this.cache = pageViewModelHolder;
        this.channel = surveyPageListFragment;
        this.scheduler = fragmentComponent;
        this.pages = list;
        this.uri = str;
        this.playerState = page;
        this.disclaimer = disclaimerSettings;
        this.disclaimerAccepted = disclaimerAccepted;
        // Listeners are attached only here, once per controller present at construction.
        // Controllers added to `pages` later are not wired by this class.
        for (NavEntryController navEntryController : (ArrayList<NavEntryController>) list) {
            // Every controller gets a `NavigatorListener` tagged 0 and a `DeferredAction` tagged
            // 4. Both hold this object and, for the action, the controller itself.
            navEntryController.addListener(new NavigatorListener(this, (byte) 0));
            navEntryController.attachDeferred(new DeferredAction(this, navEntryController, (byte) 4));
            // Consent-aware pages get one more `NavigatorListener`, tagged 1, through
            // `setListener`. This is in addition to the listener added above, not in place of it.
            if (navEntryController instanceof ConsentAwareEntry) {
                ((ConsentAwareEntry) navEntryController).setListener(new NavigatorListener(this, (byte) 1));
            }
        }
    }

    /**
     * Loader-mode constructor. It sets only `cache`, `channel` and `scheduler`. `pages`, `uri`,
     * `playerState`, `disclaimer` and `player` stay null and `disclaimerAccepted` stays false
     * until assigned from outside.
     */
    public PageViewModelState(PlayerProvider surveyPageListFragment) {
        this.cache = surveyPageListFragment;
        // The adapter wraps this instance, so load callbacks can reach its fields. It is the
        // callback `loadPlaylist` hands to the loader.
        this.channel = new ListenerAdapter(this, (byte) 27);
        // The handler is built on the looper from `ArrayUtils.getMainLooper` with a null callback.
        // Work posted through `scheduler` therefore runs on that looper's thread.
        Looper looper = ArrayUtils.getMainLooper();
        this.scheduler = new HandlerScheduler(new Handler(looper, null));
    }

    /**
     * Builds a `MediaRequest` from a finished `LoadRequest` without touching instance state. Task
     * id and spec come from the request, and `elapsedMs` goes into the builder constructor. URI,
     * headers and bytes loaded come from `request.config`, and `durationMs` is taken from the
     * argument. For example, `elapsedMs` 1200 and `durationMs` 300 give a builder carrying 1200
     * and 300 next to the config's URI.
     */
    public static MediaRequest createRequest(LoadRequest request, long elapsedMs, long durationMs) {
        RequestBuilder builder = new RequestBuilder(request.taskId, request.spec, elapsedMs);
        MediaConfig config = request.config;
        builder.uri = config.uri;
        builder.headers = config.headers;
        builder.durationMs = durationMs;
        builder.bytesLoaded = config.bytesLoaded;
        return new MediaRequest(builder);
    }

    /**
     * Combines each page's own `NavBarState` with the disclaimer state. The result is read by
     * `tryAdvance`, and `submitAnswers` rechecks it, so both stop when it says the pages cannot
     * advance. With several pages, auto-advance is never allowed.
     */
    public NavBarState computeDisplayFlags() {
        boolean disclaimerSatisfied;
        ArrayList pages = (ArrayList) this.pages;
        DisclaimerSettings disclaimerSettings = (DisclaimerSettings) disclaimer;
        // The disclaimer blocks advancing only when it exists, is enabled, is required and has not
        // been accepted. For example, enabled=true, required=true, accepted=false gives false. The
        // same settings with accepted=true, or with required=false, give true.
        if (disclaimerSettings == null || !disclaimerSettings.enabled || !disclaimerSettings.required || disclaimerAccepted) {
            disclaimerSatisfied = true;
        } else {
            disclaimerSatisfied = false;
        }
        // With more than one page, advancing needs every page to report `canAdvance`. The loop
        // stops at the first page that does not.
        if (pages.size() > 1) {
            // Every page must allow advancing before the whole set can advance.
            boolean allCanAdvance = true;
            Iterator iterator = pages.iterator();
            while (iterator.hasNext()) {
                if (!((NavEntryController) iterator.next()).navBarState().canAdvance) {
                    allCanAdvance = false;
                    break;
                }
            }
            // The multi-page result always has `autoAdvance` false, whatever the pages report.
            return new NavBarState(allCanAdvance && disclaimerSatisfied, false);
        }
        // Any list of size 0 or 1 reaches this path. It uses the state of the element returned by
        // `CollectionsKt.L`.
        NavBarState pageFlags = ((NavEntryController) CollectionsKt.L(pages)).navBarState();
        // Auto-advance depends only on `enabled`, not on `required` or `disclaimerAccepted`. So an
        // enabled disclaimer stops auto-advance even after it is accepted. For example, a page
        // with canAdvance=true, autoAdvance=true and an enabled, optional, unaccepted disclaimer
        // yields (true, false).
        boolean isDisclaimerVisible = disclaimerSettings != null && disclaimerSettings.enabled;
        return new NavBarState(pageFlags.canAdvance && disclaimerSatisfied, pageFlags.autoAdvance && !isDisclaimerVisible);
    }

    /**
     * Passes the `job` of each `JobHoldingEntry` page to `CoroutineLauncher.cancelJob` with a null
     * second argument. Other pages are skipped, and the `job` fields are left as they are.
     */
    public void cancelPendingLoads() {
        Iterator iterator = ((ArrayList) this.pages).iterator();
        while (iterator.hasNext()) {
            NavEntryController navEntryController = (NavEntryController) iterator.next();
            if (navEntryController instanceof JobHoldingEntry) {
                CoroutineLauncher.cancelJob(((JobHoldingEntry) navEntryController).job, null);
            }
        }
    }

    /**
     * Loader mode. It checks the acceptance flag and the steering state, then appends the current
     * pathway and throughput to `uri` as query parameters. It wraps the result in a `RequestSpec`
     * and `LoadRequest` and passes that to `player` as an `InvokerHolder`, with `channel` as the
     * callback. `uri`, `playerState` and `player` must be set before the call.
     */
    public void loadPlaylist() {
        SharedHelpers.checkStateFlag(disclaimerAccepted);
        Uri uri = (Uri) this.uri;
        // `getClass()` on a null reference throws `NullPointerException`, so a missing `uri` fails
        // here, before any builder work.
        uri.getClass();
        Uri.Builder buildUpon = uri.buildUpon();
        // Keys and values alternate in this array: slots 0 and 2 are keys, slots 1 and 3 are their
        // values. `CompactMap.create` is told there are 2 entries.
        Object[] keysAndValues = new Object[4];
        keysAndValues[0] = "_HLS_pathway";
        MediaSessionHelper mediaSessionHelper = (MediaSessionHelper) this.playerState;
        mediaSessionHelper.getClass();
        SteeringState steeringState = (SteeringState) mediaSessionHelper.state;
        // The steering state is checked through `checkStateFlag(active)` before its pathway and
        // meter are read.
        SharedHelpers.checkStateFlag(steeringState.active);
        String pathway = (String) steeringState.pathwayId;
        keysAndValues[1] = pathway;
        keysAndValues[2] = "_HLS_throughput";
        // The throughput is turned into its decimal string with `String.valueOf`. A reading of
        // 5000000 becomes "5000000".
        String throughput = String.valueOf(((ThroughputMeter) steeringState.meter).getThroughput());
        keysAndValues[3] = throughput;
        // Both values are passed to `checkEntryNotNull` with their keys before the map is built.
        CoroutineLauncher.checkEntryNotNull("_HLS_pathway", pathway);
        CoroutineLauncher.checkEntryNotNull("_HLS_throughput", throughput);
        CompactMap mapOf = CompactMap.create(2, keysAndValues, null);
        // Query parameters are appended in sorted key order.
        for (Map.Entry<Object, Object> entry : new TreeMap<Object, Object>(mapOf).entrySet()) {
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        // The spec is sent with an empty header map.
        Map map = Collections.EMPTY_MAP;
        Uri build = buildUpon.build();
        build.getClass();
        // The spec is built around the rebuilt URI and carries the empty header map. The other
        // arguments are fixed constants.
        RequestSpec spec = new RequestSpec(build, 0L, 1, null, map, 0L, -1L, null, 0);
        // The player comes from `cache`, read as a `PlayerProvider`, so this method needs the
        // loader-mode constructor or an equal `cache`. The request carries a `RetryPolicy` built
        // with 0.
        LoadRequest request = new LoadRequest(((PlayerProvider) cache).providePlayer(), spec, 8, new RetryPolicy(0));
        ((InvokerHolder) player).load(request, (ListenerAdapter) channel, 0);
    }

    /**
     * Submits the pages when the display flags allow advancing, unless the page picked by
     * `CollectionsKt.Z` is a consent-aware entry that reports consent. `submitAnswers` computes
     * the flags again itself, so calling it directly is still guarded.
     */
    public void tryAdvance() {
        if (computeDisplayFlags().canAdvance) {
            NavEntryController entry = (NavEntryController) CollectionsKt.Z((ArrayList) this.pages);
            // Cases: a page that is not consent-aware is submitted. A consent-aware page without
            // consent is submitted. A consent-aware page with consent leads to no submission from
            // here.
            if (!(entry instanceof ConsentAwareEntry) || !((ConsentAwareEntry) entry).isConsented()) {
                submitAnswers();
            }
        }
    }

    /**
     * Writes each page's saved `Bundle` into `surveyContext.entryStates` under the page's entry
     * id. A second page with the same id overwrites the first one's bundle. `cache` must be a
     * `SurveyContext`.
     */
    public void saveBundles() {
        SurveyContext surveyContext = (SurveyContext) cache;
        ArrayList pages = (ArrayList) this.pages;
        Iterator iterator = pages.iterator();
        while (iterator.hasNext()) {
            NavEntryController navEntryController = (NavEntryController) iterator.next();
            long entryId = navEntryController.getEntryId();
            Bundle bundle = navEntryController.saveState();
            surveyContext.getClass();
            surveyContext.entryStates.put(Long.valueOf(entryId), bundle);
        }
        // The disclaimer bundle is stored whenever settings exist, even when they are disabled. It
        // is keyed by the `getEntry().getId()` of the element from `CollectionsKt.L`, not by
        // `getEntryId()`.
        if (((DisclaimerSettings) disclaimer) != null) {
            long id = ((NavEntryController) CollectionsKt.L(pages)).getEntry().getId();
            // The bundle holds a single Boolean under "PAGE_DISCLAIMER_ACCEPTED", copied from
            // `disclaimerAccepted` at the moment of the call.
            Bundle disclaimerBundle = BundleFactory.bundleOf(new Pair[]{new Pair("PAGE_DISCLAIMER_ACCEPTED", Boolean.valueOf(disclaimerAccepted))});
            surveyContext.getClass();
            surveyContext.disclaimerStates.put(Long.valueOf(id), disclaimerBundle);
        }
    }

    /**
     * Does nothing unless the display flags allow advancing. It then gathers a `PageAnswer` per
     * page. Only the `PageAnswer` picked by `CollectionsKt.L` is matched to a survey entry, turned
     * into a stored answer item and a logic result, and launched as a submission. Finally, a link
     * call-to-action on the page's entry is passed to `player`. Every `return` inside ends the
     * whole method, so after a warning or a failed check the link step is skipped too.
     */
    public void submitAnswers() {
        ArrayList pages = (ArrayList) this.pages;
        if (computeDisplayFlags().canAdvance) {
            ArrayList pageAnswers = new ArrayList(CollectionUtils.limitedSize(pages, 10));
            Iterator iterator = pages.iterator();
            while (iterator.hasNext()) {
                NavEntryController navEntryController = (NavEntryController) iterator.next();
                List answers = navEntryController.getAnswers();
                // A page with no answers contributes `kotlin.collections.a.c(new UserSession())`
                // instead of its empty list.
                if (answers.isEmpty()) {
                    answers = kotlin.collections.a.c(new UserSession());
                }
                pageAnswers.add(new PageAnswer(navEntryController.getEntryId(), answers));
            }
            DisclaimerSettings disclaimerSettings = (DisclaimerSettings) disclaimer;
            // Null when there are no settings or they are disabled. Otherwise it is the boxed
            // acceptance flag. For example, enabled settings with `disclaimerAccepted` false give
            // `Boolean.FALSE`.
            Boolean disclaimerAcceptance = disclaimerSettings != null ? disclaimerSettings.enabled ? Boolean.valueOf(disclaimerAccepted) : null : null;
            SurveyContext surveyContext = (SurveyContext) cache;
            surveyContext.getClass();
            SurveyManager surveyManager = surveyContext.manager;
            SurveyData surveyData = surveyManager.survey;
            // Without loaded survey data nothing is stored or launched. Control goes straight to
            // the link step at the end.
            if (surveyData != null) {
                PageAnswer firstAnswer = (PageAnswer) CollectionsKt.L(pageAnswers);
                BookmarkEntry bookmarkEntry = null;
                // Linear search by id. With duplicate ids in `surveyData.entries`, the earliest
                // one wins.
                Iterator entryIterator = surveyData.entries.iterator();
                while (entryIterator.hasNext()) {
                    BookmarkEntry candidate = (BookmarkEntry) entryIterator.next();
                    if (candidate.getId() == firstAnswer.entryId) {
                        bookmarkEntry = candidate;
                        break;
                    }
                }
                // An answer whose id matches no entry is dropped silently. Control again falls
                // through to the link step.
                if (bookmarkEntry != null) {
                    List entryAnswers = firstAnswer.answers;
                    entryAnswers.getClass();
                    // Kept so the logic step below can choose between question settings and the
                    // other entry kinds without testing the type again.
                    boolean isQuestion = bookmarkEntry instanceof SurveyQuestion;
                    QuestionAnswerItem componentViewEntry;
                    if (isQuestion) {
                        SurveyQuestion surveyQuestion = (SurveyQuestion) bookmarkEntry;
                        String answerType = surveyQuestion.answerType;
                        long pointId = surveyQuestion.id;
                        // Java throws `NullPointerException` when switching on a null `String`, so
                        // a question without `answerType` fails here.
                        switch (answerType) {
                            // Matrix answers go through `BottomSheetHost.toMap`. Each key and
                            // value must be a `Number`, and they become the row and column of one
                            // `MatrixPair`. There is no count check, and the comment list is
                            // `Empty.INSTANCE`.
                            case "matrix": {
                                Map map = BottomSheetHost.toMap(entryAnswers);
                                ArrayList matrixPairs = new ArrayList(map.size());
                                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                    matrixPairs.add(new MatrixPair(((Number) entry.getKey()).longValue(), ((Number) entry.getValue()).longValue()));
                                }
                                componentViewEntry = new QuestionAnswerItem(pointId, Empty.INSTANCE, new MatrixAnswer(pointId, matrixPairs));
                                break;
                            }
                            // Text needs exactly one answer. A null `content` is stored as "",
                            // both in the comment list and in the `TextAnswer`.
                            case "text": {
                                if (entryAnswers.size() != 1) {
                                    CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                    return;
                                }
                                String content = ((UserSession) CollectionsKt.L(entryAnswers)).content;
                                String text = content == null ? "" : content;
                                componentViewEntry = new QuestionAnswerItem(pointId, kotlin.collections.a.c(text), new TextAnswer(pointId, text));
                                break;
                            }
                            // Dates follow the same one-answer rule and the same null-to-""
                            // handling as text.
                            case "date": {
                                if (entryAnswers.size() != 1) {
                                    CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                    return;
                                }
                                String content = ((UserSession) CollectionsKt.L(entryAnswers)).content;
                                String date = content == null ? "" : content;
                                componentViewEntry = new QuestionAnswerItem(pointId, kotlin.collections.a.c(date), new DatePointAnswer(pointId, date));
                                break;
                            }
                            // Single choice keeps `answerId` even when it is null. The comment
                            // list holds `comment` when it is present and is `Empty.INSTANCE`
                            // otherwise.
                            case "single": {
                                if (entryAnswers.size() != 1) {
                                    CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                    return;
                                }
                                UserSession userSession = (UserSession) CollectionsKt.L(entryAnswers);
                                Long answerId = userSession.answerId;
                                String comment = userSession.comment;
                                componentViewEntry = new QuestionAnswerItem(pointId, comment != null ? kotlin.collections.a.c(comment) : Empty.INSTANCE, new SingleAnswer(pointId, answerId));
                                break;
                            }
                            // Multiple choice needs at least one answer. Null ids and null
                            // comments are dropped on separate passes. For example, answers (5,
                            // null) and (null, "x") give ids [5] and comments ["x"]. The comments
                            // are then passed through `CollectionsKt.J`.
                            case "multiple": {
                                if (entryAnswers.isEmpty()) {
                                    CoroutineErrors.warn("The answers list must contain at least one item, even if it's an empty answer.");
                                    return;
                                }
                                ArrayList answerIds = new ArrayList();
                                Iterator idIterator = entryAnswers.iterator();
                                while (idIterator.hasNext()) {
                                    Long answerId = ((UserSession) idIterator.next()).answerId;
                                    if (answerId != null) {
                                        answerIds.add(answerId);
                                    }
                                }
                                ArrayList comments = new ArrayList();
                                Iterator commentIterator = entryAnswers.iterator();
                                while (commentIterator.hasNext()) {
                                    String comment = ((UserSession) commentIterator.next()).comment;
                                    if (comment != null) {
                                        comments.add(comment);
                                    }
                                }
                                MultipleChoiceAnswer multipleChoiceAnswer = new MultipleChoiceAnswer(pointId, answerIds);
                                componentViewEntry = new QuestionAnswerItem(pointId, CollectionsKt.J(comments), multipleChoiceAnswer);
                                break;
                            }
                            // "numerical_scale", "csat" and "rating" are built by
                            // `AnswerFactory.create` from the question and the raw answer list. No
                            // count check is done here for them.
                            case "numerical_scale":
                                componentViewEntry = AnswerFactory.create(surveyQuestion, entryAnswers);
                                break;
                            // Smiley scale needs exactly one answer. It uses `content`, not
                            // `comment`, for the comment list, and `answerId` for the
                            // `SmileyAnswer`.
                            case "smiley_scale": {
                                if (entryAnswers.size() != 1) {
                                    CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                    return;
                                }
                                UserSession userSession = (UserSession) CollectionsKt.L(entryAnswers);
                                Long answerId = userSession.answerId;
                                String content = userSession.content;
                                componentViewEntry = new QuestionAnswerItem(pointId, content != null ? kotlin.collections.a.c(content) : Empty.INSTANCE, new SmileyAnswer(pointId, answerId));
                                break;
                            }
                            case "csat":
                                componentViewEntry = AnswerFactory.create(surveyQuestion, entryAnswers);
                                break;
                            case "rating":
                                componentViewEntry = AnswerFactory.create(surveyQuestion, entryAnswers);
                                break;
                            default:
                                // An unknown type logs a warning and returns. Nothing is stored,
                                // no logic runs, nothing is launched and the link step is skipped.
                                CoroutineErrors.warn("Unsupported answer type: ".concat(answerType));
                                return;
                        }
                    } else if (bookmarkEntry instanceof ParcelableEventRecord) {
                        ParcelableEventRecord parcelableEventRecord = (ParcelableEventRecord) bookmarkEntry;
                        if (entryAnswers.size() != 1) {
                            CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                            return;
                        }
                        UserSession userSession = (UserSession) CollectionsKt.L(entryAnswers);
                        long pointId = parcelableEventRecord.id;
                        Long score = userSession.score;
                        String content = userSession.content;
                        componentViewEntry = new QuestionAnswerItem(pointId, content != null ? kotlin.collections.a.c(content) : Empty.INSTANCE, new SmileyAnswer(pointId, score));
                    } else if (bookmarkEntry instanceof SurveyFormSurveyPoint) {
                        SurveyFormSurveyPoint surveyFormSurveyPoint = (SurveyFormSurveyPoint) bookmarkEntry;
                        ArrayList nonNullPairs = UiHelpers.toNonNullPairs(entryAnswers);
                        long pointId = surveyFormSurveyPoint.id;
                        ArrayList formAnswers = new ArrayList(CollectionUtils.limitedSize(nonNullPairs, 10));
                        Iterator pairIterator = nonNullPairs.iterator();
                        while (pairIterator.hasNext()) {
                            Pair pair = (Pair) pairIterator.next();
                            formAnswers.add(new FormAnswer(((Number) pair.a).longValue(), (String) pair.b));
                        }
                        componentViewEntry = new QuestionAnswerItem(pointId, Empty.INSTANCE, new TableAnswer(pointId, formAnswers));
                    } else {
                        // A `ParcelableMediaItem` is stored with a null answer object. Any other
                        // entry kind goes to `throwIllegalArgument` with its subtitle, and the
                        // method returns.
                        if (!(bookmarkEntry instanceof ParcelableMediaItem)) {
                            MultiKindHandler.throwIllegalArgument(bookmarkEntry.getSubtitle(), "Unsupported answer type: ");
                            return;
                        }
                        componentViewEntry = new QuestionAnswerItem(((ParcelableMediaItem) bookmarkEntry).id, Empty.INSTANCE, null);
                    }
                    AnswerHolder answerHolder = surveyManager.answerHolder;
                    answerHolder.getClass();
                    // Replace any earlier answer for the same survey point.
                    ArrayList remainingAnswers = new ArrayList();
                    // Items for other survey points are kept as they are. For example, held items
                    // for points 7 and 9 plus a new item for point 9 leave only point 7. It is
                    // then combined with the new item through `CollectionsKt.V`.
                    for (Object existing : answerHolder.answers) {
                        if (((QuestionAnswerItem) existing).surveyPointId != componentViewEntry.surveyPointId) {
                            remainingAnswers.add(existing);
                        }
                    }
                    answerHolder.answers = CollectionsKt.V(componentViewEntry, remainingAnswers);
                    // Stays null when no rule matches. It also stays null when the entry kind
                    // gives no result.
                    Long logicResult = null;
                    // For questions, the logic branch is picked by the class of `settings`,
                    // independently of the `answerType` switch above.
                    if (isQuestion) {
                        SurveyQuestion surveyQuestion = (SurveyQuestion) bookmarkEntry;
                        SurveyPointSettings surveyPointSettings = surveyQuestion.settings;
                        // Single choice needs exactly one answer, and missing logic counts as
                        // `Empty.INSTANCE`. The answer object built here carries point id 0,
                        // because it is only used for matching and is never stored.
                        if (surveyPointSettings instanceof SurveyPointSingleSettings) {
                            if (entryAnswers.size() != 1) {
                                CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                return;
                            }
                            Long answerId = ((UserSession) CollectionsKt.L(entryAnswers)).answerId;
                            Iterable logic = ((SurveyPointSingleSettings) surveyPointSettings).logic;
                            if (logic == null) {
                                logic = Empty.INSTANCE;
                            }
                            logic.getClass();
                            SingleAnswer answer = new SingleAnswer(0L, answerId);
                            ArrayList rules = new ArrayList(CollectionUtils.limitedSize(logic, 10));
                            Iterator logicIterator = logic.iterator();
                            while (logicIterator.hasNext()) {
                                RuleItem ruleItem = (RuleItem) logicIterator.next();
                                ruleItem.getClass();
                                int orderNumber = ruleItem.orderNumber;
                                long uid = ruleItem.uid;
                                TransferKindAlt transferKindAlt = ruleItem.kind;
                                transferKindAlt.getClass();
                                int ordinal = transferKindAlt.ordinal();
                                // The mapping goes by ordinal: 0 gives IS, 1 gives IS_NOT and 2
                                // gives HAS_ANY_VALUE. Reordering the `TransferKindAlt` constants
                                // would change the mapping. Any other ordinal reaches
                                // `throwUnreachable` and returns.
                                ComparisonType comparisonType = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? null : ComparisonType.HAS_ANY_VALUE : ComparisonType.IS_NOT : ComparisonType.IS;
                                if (comparisonType == null) {
                                    MultiKindHandler.throwUnreachable();
                                    return;
                                }
                                rules.add(new RuleEntry(orderNumber, uid, new ComparisonCondition(comparisonType, ruleItem.values)));
                            }
                            // The first rule in sorted order that matches the answer decides the result.
                            AnswerMatcher answerMatcher = null;
                            // Rules are tried in the order `CollectionsKt.b0` returns with
                            // `ItemComparator` tagged 13. Once a rule matches, no later rule is
                            // checked.
                            Iterator ruleIterator = CollectionsKt.b0(rules, new ItemComparator((byte) 13)).iterator();
                            while (ruleIterator.hasNext()) {
                                AnswerMatcher candidate = (AnswerMatcher) ruleIterator.next();
                                if (candidate.matches(answer)) {
                                    answerMatcher = candidate;
                                    break;
                                }
                            }
                            if (answerMatcher != null) {
                                logicResult = answerMatcher.resolve();
                            }
                        } else if (surveyPointSettings instanceof SurveyPointMultipleSettings) {
                            if (entryAnswers.isEmpty()) {
                                CoroutineErrors.warn("The answers list must contain at least one item, even if it's an empty answer.");
                                return;
                            }
                            ArrayList answerIds = new ArrayList();
                            Iterator idIterator = entryAnswers.iterator();
                            while (idIterator.hasNext()) {
                                Long answerId = ((UserSession) idIterator.next()).answerId;
                                if (answerId != null) {
                                    answerIds.add(answerId);
                                }
                            }
                            Iterable logic = ((SurveyPointMultipleSettings) surveyPointSettings).logic;
                            if (logic == null) {
                                logic = Empty.INSTANCE;
                            }
                            logic.getClass();
                            MultipleChoiceAnswer answer = new MultipleChoiceAnswer(0L, answerIds);
                            ArrayList rules = new ArrayList(CollectionUtils.limitedSize(logic, 10));
                            Iterator logicIterator = logic.iterator();
                            while (logicIterator.hasNext()) {
                                SurveyPointMultipleLogic surveyPointMultipleLogic = (SurveyPointMultipleLogic) logicIterator.next();
                                surveyPointMultipleLogic.getClass();
                                int orderNumber = surveyPointMultipleLogic.orderNumber;
                                long uid = surveyPointMultipleLogic.uid;
                                ConditionType conditionType = surveyPointMultipleLogic.condition;
                                conditionType.getClass();
                                MatchMode matchMode = null;
                                // Unlike the ordinal mappings, this switch maps by constant name,
                                // so reordering `ConditionType` does not change it. A constant
                                // that is not listed leaves `matchMode` null and ends in
                                // `throwUnreachable`.
                                switch (conditionType) {
                                    case IS_EXACTLY:
                                        matchMode = MatchMode.IS_EXACTLY;
                                        break;
                                    case INCLUDES_ALL:
                                        matchMode = MatchMode.INCLUDES_ALL;
                                        break;
                                    case INCLUDES_ANY:
                                        matchMode = MatchMode.INCLUDES_ANY;
                                        break;
                                    case DOES_NOT_INCLUDE_ANY:
                                        matchMode = MatchMode.DOES_NOT_INCLUDE_ANY;
                                        break;
                                    case HAS_ANY_VALUE:
                                        matchMode = MatchMode.HAS_ANY_VALUE;
                                        break;
                                }
                                if (matchMode == null) {
                                    MultiKindHandler.throwUnreachable();
                                    return;
                                }
                                rules.add(new MultipleChoiceRuleEntry(orderNumber, uid, new MultipleChoiceCondition(matchMode, surveyPointMultipleLogic.values)));
                            }
                            AnswerMatcher answerMatcher = null;
                            Iterator ruleIterator = CollectionsKt.b0(rules, new ItemComparator((byte) 13)).iterator();
                            while (ruleIterator.hasNext()) {
                                AnswerMatcher candidate = (AnswerMatcher) ruleIterator.next();
                                if (candidate.matches(answer)) {
                                    answerMatcher = candidate;
                                    break;
                                }
                            }
                            if (answerMatcher != null) {
                                logicResult = answerMatcher.resolve();
                            }
                        } else if (surveyPointSettings instanceof SurveyPointRatingSettings) {
                            if (entryAnswers.size() != 1) {
                                CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                return;
                            }
                            Long answerId = ((UserSession) CollectionsKt.L(entryAnswers)).answerId;
                            List logic = ((SurveyPointRatingSettings) surveyPointSettings).logic;
                            if (logic == null) {
                                logic = Empty.INSTANCE;
                            }
                            logicResult = LogicFactory.create(answerId, logic);
                        } else if (surveyPointSettings instanceof SurveyPointCsatSettings) {
                            if (entryAnswers.size() != 1) {
                                CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                return;
                            }
                            Long answerId = ((UserSession) CollectionsKt.L(entryAnswers)).answerId;
                            List logic = ((SurveyPointCsatSettings) surveyPointSettings).logic;
                            if (logic == null) {
                                logic = Empty.INSTANCE;
                            }
                            logicResult = LogicFactory.create(answerId, logic);
                        } else if (surveyPointSettings instanceof SurveyPointNumericalSettings) {
                            if (entryAnswers.size() != 1) {
                                CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                return;
                            }
                            Long answerId = ((UserSession) CollectionsKt.L(entryAnswers)).answerId;
                            List logic = ((SurveyPointNumericalSettings) surveyPointSettings).logic;
                            if (logic == null) {
                                logic = Empty.INSTANCE;
                            }
                            logicResult = LogicFactory.create(answerId, logic);
                        } else if (surveyPointSettings instanceof SurveyPointShapeSettings) {
                            if (entryAnswers.size() != 1) {
                                CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                return;
                            }
                            Long answerId = ((UserSession) CollectionsKt.L(entryAnswers)).answerId;
                            List logic = ((SurveyPointShapeSettings) surveyPointSettings).logic;
                            if (logic == null) {
                                logic = Empty.INSTANCE;
                            }
                            logicResult = LogicFactory.create(answerId, logic);
                        } else if (surveyPointSettings instanceof SurveyPointDateSettings) {
                            if (entryAnswers.size() != 1) {
                                CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                return;
                            }
                            String content = ((UserSession) CollectionsKt.L(entryAnswers)).content;
                            Iterable logic = ((SurveyPointDateSettings) surveyPointSettings).logic;
                            if (logic == null) {
                                logic = Empty.INSTANCE;
                            }
                            logic.getClass();
                            if (content == null) {
                                content = "";
                            }
                            DatePointAnswer answer = new DatePointAnswer(0L, content);
                            ArrayList rules = new ArrayList(CollectionUtils.limitedSize(logic, 10));
                            Iterator logicIterator = logic.iterator();
                            while (logicIterator.hasNext()) {
                                DateRule dateRule = (DateRule) logicIterator.next();
                                dateRule.getClass();
                                int orderNumber = dateRule.orderNumber;
                                long uid = dateRule.uid;
                                AnsweredKind answeredKind = dateRule.condition;
                                answeredKind.getClass();
                                int ordinal = answeredKind.ordinal();
                                AnsweredMode answeredMode = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? null : AnsweredMode.QUESTION_IS_NOT_ANSWERED : AnsweredMode.QUESTION_IS_ANSWERED : AnsweredMode.HAS_ANY_VALUE;
                                if (answeredMode == null) {
                                    MultiKindHandler.throwUnreachable();
                                    return;
                                }
                                rules.add(new DateRuleEntry(orderNumber, uid, new AnsweredCondition(answeredMode)));
                            }
                            AnswerMatcher answerMatcher = null;
                            Iterator ruleIterator = CollectionsKt.b0(rules, new ItemComparator((byte) 13)).iterator();
                            while (ruleIterator.hasNext()) {
                                AnswerMatcher candidate = (AnswerMatcher) ruleIterator.next();
                                if (candidate.matches(answer)) {
                                    answerMatcher = candidate;
                                    break;
                                }
                            }
                            if (answerMatcher != null) {
                                logicResult = answerMatcher.resolve();
                            }
                        } else if (surveyPointSettings instanceof SurveyPointTextSettings) {
                            if (entryAnswers.size() != 1) {
                                CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                                return;
                            }
                            String content = ((UserSession) CollectionsKt.L(entryAnswers)).content;
                            Iterable logic = ((SurveyPointTextSettings) surveyPointSettings).logic;
                            logic.getClass();
                            if (content == null) {
                                content = "";
                            }
                            TextAnswer answer = new TextAnswer(0L, content);
                            ArrayList rules = new ArrayList(CollectionUtils.limitedSize(logic, 10));
                            Iterator logicIterator = logic.iterator();
                            while (logicIterator.hasNext()) {
                                SurveyPointTextLogic surveyPointTextLogic = (SurveyPointTextLogic) logicIterator.next();
                                surveyPointTextLogic.getClass();
                                int orderNumber = surveyPointTextLogic.orderNumber;
                                long uid = surveyPointTextLogic.uid;
                                DisplayCondition displayCondition = surveyPointTextLogic.condition;
                                displayCondition.getClass();
                                int ordinal = displayCondition.ordinal();
                                // Ordinals 0 to 4 map, in turn, to ANSWER_CONTAINS,
                                // ANSWER_DOES_NOT_CONTAIN, QUESTION_IS_ANSWERED,
                                // QUESTION_IS_NOT_ANSWERED and HAS_ANY_VALUE. Anything else is
                                // unreachable.
                                TextConditionKind textConditionKind = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : TextConditionKind.HAS_ANY_VALUE : TextConditionKind.QUESTION_IS_NOT_ANSWERED : TextConditionKind.QUESTION_IS_ANSWERED : TextConditionKind.ANSWER_DOES_NOT_CONTAIN : TextConditionKind.ANSWER_CONTAINS;
                                if (textConditionKind == null) {
                                    MultiKindHandler.throwUnreachable();
                                    return;
                                }
                                List values = surveyPointTextLogic.values;
                                DisplayLogicOperator displayLogicOperator = surveyPointTextLogic.operator;
                                // An operator is resolved through `ScrollHelper` only when the
                                // rule has one. Otherwise the condition gets null.
                                OperatorBinding operatorBinding = displayLogicOperator != null ? ScrollHelper.resolveOperator(displayLogicOperator) : null;
                                rules.add(new TextRuleEntry(orderNumber, uid, new TextCondition(textConditionKind, values, operatorBinding)));
                            }
                            AnswerMatcher answerMatcher = null;
                            Iterator ruleIterator = CollectionsKt.b0(rules, new ItemComparator((byte) 13)).iterator();
                            while (ruleIterator.hasNext()) {
                                AnswerMatcher candidate = (AnswerMatcher) ruleIterator.next();
                                if (candidate.matches(answer)) {
                                    answerMatcher = candidate;
                                    break;
                                }
                            }
                            if (answerMatcher != null) {
                                logicResult = answerMatcher.resolve();
                            }
                        } else {
                            // Settings of any class not handled above go to `throwIllegalArgument`
                            // with the question's `answerType`, and the method returns.
                            if (!(surveyPointSettings instanceof SurveyPointMatrixSettings)) {
                                MultiKindHandler.throwIllegalArgument(surveyQuestion.answerType, "Unsupported answer type: ");
                                return;
                            }
                            // The matrix answer used for matching is rebuilt from the answers the
                            // same way as for the stored item, under point id 0.
                            Map answerMap = BottomSheetHost.toMap(entryAnswers);
                            Iterable groups = ((SurveyPointMatrixSettings) surveyPointSettings).groups;
                            groups.getClass();
                            Iterable answerEntries = (Iterable) answerMap.entrySet();
                            ArrayList matrixPairs = new ArrayList(CollectionUtils.limitedSize(answerEntries, 10));
                            Iterator entryPairIterator = answerEntries.iterator();
                            while (entryPairIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryPairIterator.next();
                                matrixPairs.add(new MatrixPair(((Number) entry.getKey()).longValue(), ((Number) entry.getValue()).longValue()));
                            }
                            MatrixAnswer answer = new MatrixAnswer(0L, matrixPairs);
                            ArrayList rules = new ArrayList(CollectionUtils.limitedSize(groups, 10));
                            Iterator logicIterator = groups.iterator();
                            while (logicIterator.hasNext()) {
                                SurveyPointMatrixLogic surveyPointMatrixLogic = (SurveyPointMatrixLogic) logicIterator.next();
                                surveyPointMatrixLogic.getClass();
                                int orderNumber = surveyPointMatrixLogic.orderNumber;
                                long uid = surveyPointMatrixLogic.uid;
                                Iterable matrixGroups = surveyPointMatrixLogic.groups;
                                ArrayList groupConditions = new ArrayList(CollectionUtils.limitedSize(matrixGroups, 10));
                                Iterator groupIterator = matrixGroups.iterator();
                                while (groupIterator.hasNext()) {
                                    SurveyLogicMatrixGroup surveyLogicMatrixGroup = (SurveyLogicMatrixGroup) groupIterator.next();
                                    SurveyLogicMatrixGroupCondition surveyLogicMatrixGroupCondition = surveyLogicMatrixGroup.condition;
                                    surveyLogicMatrixGroupCondition.getClass();
                                    int ordinal = surveyLogicMatrixGroupCondition.ordinal();
                                    // Group conditions map ordinal 0 to IS, 1 to IS_NOT, 2 to
                                    // IS_BETWEEN and 3 to HAS_ANY_VALUE.
                                    MatrixComparison matrixComparison = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : MatrixComparison.HAS_ANY_VALUE : MatrixComparison.IS_BETWEEN : MatrixComparison.IS_NOT : MatrixComparison.IS;
                                    if (matrixComparison == null) {
                                        MultiKindHandler.throwUnreachable();
                                        return;
                                    }
                                    List values = surveyLogicMatrixGroup.values;
                                    List answerIds = surveyLogicMatrixGroup.answerIds;
                                    DisplayLogicOperator answerIdOperator = surveyLogicMatrixGroup.answerIdOperator;
                                    OperatorBinding answerIdBinding = answerIdOperator != null ? ScrollHelper.resolveOperator(answerIdOperator) : null;
                                    groupConditions.add(new MatrixGroupCondition(matrixComparison, values, answerIds, answerIdBinding));
                                }
                                DisplayLogicOperator groupOperator = surveyPointMatrixLogic.groupOperator;
                                // Each rule also keeps an operator for combining its groups,
                                // resolved only when one is present.
                                OperatorBinding groupBinding = groupOperator != null ? ScrollHelper.resolveOperator(groupOperator) : null;
                                rules.add(new MatrixRule(orderNumber, uid, groupConditions, groupBinding));
                            }
                            AnswerMatcher answerMatcher = null;
                            Iterator ruleIterator = CollectionsKt.b0(rules, new ItemComparator((byte) 13)).iterator();
                            while (ruleIterator.hasNext()) {
                                AnswerMatcher candidate = (AnswerMatcher) ruleIterator.next();
                                if (candidate.matches(answer)) {
                                    answerMatcher = candidate;
                                    break;
                                }
                            }
                            if (answerMatcher != null) {
                                logicResult = answerMatcher.resolve();
                            }
                        }
                    } else if (bookmarkEntry instanceof ParcelableEventRecord) {
                        ParcelableEventRecord parcelableEventRecord = (ParcelableEventRecord) bookmarkEntry;
                        if (entryAnswers.size() != 1) {
                            CoroutineErrors.warn("The answers list must contain exactly one item, even if it's an empty answer.");
                            return;
                        }
                        Long score = ((UserSession) CollectionsKt.L(entryAnswers)).score;
                        List values = parcelableEventRecord.settings.values;
                        if (values == null) {
                            values = Empty.INSTANCE;
                        }
                        logicResult = LogicFactory.create(score, values);
                    } else if (!(bookmarkEntry instanceof SurveyFormSurveyPoint)) {
                        if (!(bookmarkEntry instanceof ParcelableMediaItem)) {
                            MultiKindHandler.throwIllegalArgument(bookmarkEntry.getSubtitle(), "Unsupported answer type: ");
                            return;
                        }
                        // A media item's result comes from its call-to-action through `resolveId`,
                        // whatever the answers are.
                        logicResult = ((ParcelableMediaItem) bookmarkEntry).cta.resolveId();
                    } else {
                        // Form logic builds, per item, a list of fill rules together with an
                        // optional group operator. The form answer is matched under point id 0.
                        SurveyFormSurveyPoint surveyFormSurveyPoint = (SurveyFormSurveyPoint) bookmarkEntry;
                        ArrayList nonNullPairs = UiHelpers.toNonNullPairs(entryAnswers);
                        Iterable items = surveyFormSurveyPoint.settings.items;
                        if (items == null) {
                            items = Empty.INSTANCE;
                        }
                        items.getClass();
                        ArrayList formAnswers = new ArrayList(CollectionUtils.limitedSize(nonNullPairs, 10));
                        Iterator pairIterator = nonNullPairs.iterator();
                        while (pairIterator.hasNext()) {
                            Pair pair = (Pair) pairIterator.next();
                            formAnswers.add(new FormAnswer(((Number) pair.a).longValue(), (String) pair.b));
                        }
                        TableAnswer answer = new TableAnswer(0L, formAnswers);
                        ArrayList rules = new ArrayList(CollectionUtils.limitedSize(items, 10));
                        Iterator logicIterator = items.iterator();
                        while (logicIterator.hasNext()) {
                            ReminderParcel reminderParcel = (ReminderParcel) logicIterator.next();
                            reminderParcel.getClass();
                            int orderNumber = reminderParcel.orderNumber;
                            long uid = reminderParcel.uid;
                            Iterable tierItems = reminderParcel.items;
                            ArrayList fillRules = new ArrayList(CollectionUtils.limitedSize(tierItems, 10));
                            Iterator tierIterator = tierItems.iterator();
                            while (tierIterator.hasNext()) {
                                TierItemParcel tierItemParcel = (TierItemParcel) tierIterator.next();
                                TierKind tierKind = tierItemParcel.kind;
                                tierKind.getClass();
                                int ordinal = tierKind.ordinal();
                                // Ordinal 0 maps to IS_FILLED_IN, 1 to IS_NOT_FILLED_IN and 2 to
                                // HAS_ANY_VALUE.
                                FillCondition fillCondition = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? null : FillCondition.HAS_ANY_VALUE : FillCondition.IS_NOT_FILLED_IN : FillCondition.IS_FILLED_IN;
                                if (fillCondition == null) {
                                    MultiKindHandler.throwUnreachable();
                                    return;
                                }
                                DisplayLogicOperator itemOperator = tierItemParcel.operator;
                                OperatorBinding itemBinding = itemOperator != null ? ScrollHelper.resolveOperator(itemOperator) : null;
                                fillRules.add(new FillRule(fillCondition, itemBinding, tierItemParcel.values));
                            }
                            DisplayLogicOperator groupOperator = reminderParcel.operator;
                            OperatorBinding groupBinding = groupOperator != null ? ScrollHelper.resolveOperator(groupOperator) : null;
                            rules.add(new FillRuleEntry(orderNumber, uid, fillRules, groupBinding));
                        }
                        AnswerMatcher answerMatcher = null;
                        Iterator ruleIterator = CollectionsKt.b0(rules, new ItemComparator((byte) 13)).iterator();
                        while (ruleIterator.hasNext()) {
                            AnswerMatcher candidate = (AnswerMatcher) ruleIterator.next();
                            if (candidate.matches(answer)) {
                                answerMatcher = candidate;
                                break;
                            }
                        }
                        if (answerMatcher != null) {
                            logicResult = answerMatcher.resolve();
                        }
                    }
                    long entryId = bookmarkEntry.getId();
                    // The submission carries the raw answer list, the logic result (possibly null)
                    // and the entry id.
                    AnswerSubmission answerSubmission = new AnswerSubmission(entryAnswers, logicResult, entryId);
                    PageViewModelState pageViewModelState = surveyContext.pageState;
                    // The page URI is read from whatever state `surveyContext.pageState` holds,
                    // which need not be this object. It is null when no state is set.
                    String pageUri = pageViewModelState != null ? (String) pageViewModelState.uri : null;
                    AnswerDetails answerDetails = new AnswerDetails(answerSubmission, bookmarkEntry, surveyData, pageUri, disclaimerAcceptance);
                    // The flag is set before the empty-answers check below. So it stays true even
                    // when that check stops the launch.
                    surveyManager.answersChanged = true;
                    // An empty list logs a warning and returns. The answer id is not recorded and
                    // nothing is launched.
                    if (entryAnswers.isEmpty()) {
                        CoroutineErrors.warn("The answer list must not be empty to comply with backend contract.");
                        return;
                    }
                    // The entry id is added to `answeredIds` before the worker is launched on the
                    // manager's `scope` with the submission, manager, entry and details.
                    surveyManager.answeredIds = SetsUtils.plusElement(surveyManager.answeredIds, bookmarkEntry.getId());
                    CoroutineLauncher.launch(surveyManager.scope, null, null, new SuspendWorker(answerSubmission, surveyManager, bookmarkEntry, answerDetails, null), 3);
                }
            }
            // A link button on the first page is handed to the handler.
            BookmarkEntry firstEntry = ((NavEntryController) CollectionsKt.L(pages)).getEntry();
            // Only a media item whose call-to-action is a `ButtonLinkCtaSettings` reaches the
            // handler. Any other entry, or a null `player`, skips the call. This step runs even
            // when the survey data is missing or no entry matched, but not after an early return
            // above.
            ParcelableMediaItem parcelableMediaItem = firstEntry instanceof ParcelableMediaItem ? (ParcelableMediaItem) firstEntry : null;
            ButtonCta buttonCta = parcelableMediaItem != null ? parcelableMediaItem.cta : null;
            ButtonLinkCtaSettings buttonLinkCtaSettings = buttonCta instanceof ButtonLinkCtaSettings ? (ButtonLinkCtaSettings) buttonCta : null;
            if (buttonLinkCtaSettings != null) {
                PageLocaleHandler pageLocaleHandler = (PageLocaleHandler) player;
                if (pageLocaleHandler != null) {
                    pageLocaleHandler.invoke(buttonLinkCtaSettings);
                }
            }
        }
    }
}
