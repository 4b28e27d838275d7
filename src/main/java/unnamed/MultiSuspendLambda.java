/*
 * Bundles many small coroutine bodies into one SuspendLambda, and the type byte decides which body
 * create, invoke and invokeSuspend run. A caller invokes it with a value and a completion. invoke
 * casts the value, then calls create to build a fresh instance that carries the same captured
 * arguments and type, then runs invokeSuspend on that copy with Unit. For some types create stores
 * the value in receiver, and for others it keeps the captured receiver. The bodies write
 * preferences, merge lists into home feed sections, launch child coroutines, drop pending event
 * files, write a Firestore document, forward UI events, finish a broadcast and build shorts list
 * items.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import data.source.transit.firestore.entity.FirestoreRepetitionDeck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.MutableState;

public final class MultiSuspendLambda extends SuspendLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final byte type;
    /**
     * Either captured at construction or, for types 0 to 6 and 12, filled by create with the
     * invoke value; it is not final so that create can set it after construction.
     */
    public Object receiver;
    /**
     * The meaning and runtime class of the three captured arguments depend on type, and each body
     * casts them back to the classes its create branch used.
     */
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;

    /**
     * Builds the type 13 body, which falls to the default branch of each switch and evaluates the
     * captured view, pair, list and logger.
     */
    public MultiSuspendLambda(Continuation3 completion, Logger4 argument3, View receiver, List argument2, Pair argument1) {
        super(2, completion);
        this.type = 13;

        this.receiver = receiver;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    /**
     * Builds the type 6 body from an upload marker store and two strings; receiver stays null
     * until create assigns the invoke value.
     */
    public MultiSuspendLambda(UploadMarkerStore store, String argument3, String argument2, Continuation3 completion) {
        super(2, completion);
        this.type = 6;

        this.argument1 = store;
        this.argument3 = argument3;
        this.argument2  =argument2;
    }

    /**
     * General constructor for types whose receiver comes later from create; the caller must pass a
     * type whose branch casts these arguments to matching classes, or the casts in create and
     * invokeSuspend throw ClassCastException.
     */
    public MultiSuspendLambda(Object argument1, Object argument2, Object argument3,
                              Continuation3 completion, byte type) {
        super(2, completion);

        this.type = type;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    /**
     * Builds the type 11 body; the three strings and the pending broadcast result are all
     * captured, so create copies receiver rather than taking the invoke value.
     */
    public MultiSuspendLambda(String argument3, String receiver, String argument1,
                              BroadcastReceiver.PendingResult argument2, Continuation3 completion) {
        super(2, completion);
        this.type = 11;

        this.argument3 = argument3;
        this.receiver = receiver;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    /**
     * Takes the receiver up front and keeps the MutableState in argument3; types 9 and 10 use it,
     * and their create branches rebuild through this same constructor.
     */
    public MultiSuspendLambda(Object receiver, Object argument1, Object argument2,
                              MutableState state, Continuation3 completion, byte type) {
        super(2, completion);

        this.type = type;
        this.receiver = receiver;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = state;
    }

    /**
     * Takes the receiver up front with a string in argument3; types 7 and 8 use it, and their
     * create branches copy the current receiver back in.
     */
    public MultiSuspendLambda(Object receiver, String argument3,
                              Serializable argument1, Object argument2, Continuation3 completion, byte type) {
        super(2, completion);

        this.type = type;
        this.receiver = receiver;
        this.argument3 = argument3;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    /**
     * Builds the type 12 body from a key prefix in argument3, a lookup map of built items in
     * argument1 and a VideoRepository in argument2.
     */
    public MultiSuspendLambda(String argument3, Map argument1, VideoRepository argument2, Continuation3 completion) {
        super(2, completion);
        this.type = 12;

        this.argument3 = argument3;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    /**
     * Returns a new instance on each call, so each invocation runs on its own copy; the captured
     * arguments pass on with the same type byte, and value becomes the receiver only where a
     * branch assigns it.
     */
    @Override
    public final Continuation3 create(Object value, Continuation3 completion) {
        MultiSuspendLambda copy;

        switch (type) {
            case 0:
                MultiSuspendLambda copy2 = new MultiSuspendLambda((Preferences) argument1,
                        (Catalog) argument2, (String) argument3, completion, (byte) 0);
                copy2.receiver = value;
                return copy2;
            case 1:
                copy = new MultiSuspendLambda((HomeFeedBuilder) argument1,
                        (BooksKey) argument2, (BooksItem) argument3, completion, (byte) 1);
                copy.receiver = value;
                return copy;
            case 2:
                copy = new MultiSuspendLambda((HomeFeedBuilder) argument1,
                        (BookKey) argument2, (BooksItem) argument3, completion, (byte) 2);
                copy.receiver = value;
                return copy;
            case 3:
                copy = new MultiSuspendLambda((HomeFeedBuilder) argument1,
                        (CategoriesKey) argument2, (CategoriesState) argument3, completion, (byte) 3);
                copy.receiver = value;
                return copy;
            case 4:
                copy = new MultiSuspendLambda((HomeFeedBuilder) argument1,
                        (CollectionsKey) argument2, (CollectionsSection) argument3, completion, (byte) 4);
                copy.receiver = value;
                return copy;
            case 5:
                copy = new MultiSuspendLambda((ScreenModel) argument1,
                        (ViewState2) argument2, (DataTarget) argument3, completion, (byte) 5);
                copy.receiver = value;
                return copy;
            case 6:
                copy = new MultiSuspendLambda((UploadMarkerStore) argument1, (String) argument3,
                        (String) argument2, completion);
                copy.receiver = value;
                return copy;
            // Types 7 to 11 and the default keep the receiver captured at construction and discard
            // value, so invoking them with a different scope does not change what the body reads.
            case 7:
                return new MultiSuspendLambda((CacheHolder) receiver, (String) argument3,
                        (ArrayList) argument1, (ArrayList) argument2, completion, (byte) 7);
            case 8:
                return new MultiSuspendLambda((TimeoutPolicyFactory) receiver, (String) argument3,
                        (String) argument1, (FirestoreRepetitionDeck) argument2, completion, (byte) 8);
            case 9:
                return new MultiSuspendLambda((PlaybackProgress) receiver, (LibraryState) argument1,
                        (Function1) argument2, (MutableState) argument3, completion, (byte) 9);
            case 10:
                return new MultiSuspendLambda((QuestionState) receiver, (Function1) argument1,
                        (LibraryState) argument2, (MutableState) argument3, completion, (byte) 10);
            case 11:
                return new MultiSuspendLambda((String) argument3, (String) receiver, (String) argument1,
                        (BroadcastReceiver.PendingResult) argument2, completion);
            case 12:
                copy = new MultiSuspendLambda((String) argument3, (Map) argument1,
                        (VideoRepository) argument2, completion);
                copy.receiver = value;
                return copy;
            // Any type byte without its own case lands here, including the 13 set by the first
            // constructor, and rebuilds through that constructor.
            default:
                View view = (View) receiver;
                Pair pair = (Pair) argument1;
                List list = (List) argument2;
                return new MultiSuspendLambda(completion, (Logger4) argument3, view, list, pair);
        }
    }

    /**
     * Casts value to the class the chosen body expects before creating the copy, so a value of
     * another class throws ClassCastException here; the copy's invokeSuspend result is returned
     * directly.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        switch (type) {
            case 0:
                return ((MultiSuspendLambda) create((ProgressRepository) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MultiSuspendLambda) create((List) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MultiSuspendLambda) create((List) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MultiSuspendLambda) create((List) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MultiSuspendLambda) create((List) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((MultiSuspendLambda) create((CoroutineScope3) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((MultiSuspendLambda) create((ProgressRepository) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((MultiSuspendLambda) create((CoroutineScope3) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((MultiSuspendLambda) create((CoroutineScope3) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((MultiSuspendLambda) create((CoroutineScope3) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((MultiSuspendLambda) create((CoroutineScope3) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((MultiSuspendLambda) create((CoroutineScope3) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((MultiSuspendLambda) create((Pair) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MultiSuspendLambda) create((CoroutineScope3) value,
                        (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the body for type synchronously and returns its result; each branch first passes result
     * to throwIfFailure before it reads any captured state.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (type) {
            case 0:
                ProgressRepository repository = (ProgressRepository) receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                Preferences preferences = (Preferences) argument1;
                // The catalog value is stored under the preferences catalog key before the token
                // is handled, whatever the token holds.
                repository.put(preferences.catalogKey, ((Catalog)argument2).value);
                String tokenValue = (String) this.argument3;
                Token token = preferences.token;
                // A null token string removes the stored token entry instead of writing null; any
                // other string overwrites it.
                if (tokenValue == null) {
                    repository.remove(token);
                } else {
                    repository.put(token, tokenValue);
                }
                return Unit.INSTANCE;
            case 1:
                BooksKey key = (BooksKey) argument2;
                List books = (List) receiver;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                // An empty list removes the section through clearAction rather than storing an
                // empty section; refreshState is called only on the non-empty path.
                if (books.isEmpty()) {
                    ((HomeFeedBuilder)argument1).clearAction(key);
                } else {
                    BooksItem booksItem = (BooksItem) argument3;
                    Map map = ((HomeFeedBuilder)argument1).itemActions;
                    // The current entry for the key wins over the argument3 template only when it
                    // is a BooksItem; a missing entry or an entry of another class falls back to
                    // the template, and copyWith then swaps in the new list and a click lambda
                    // built for this key and list.
                    SectionState sectionState = (SectionState)map.get(key);
                    if (sectionState == null) {
                        sectionState = booksItem;
                    }
                    BooksItem current = (BooksItem)((sectionState instanceof BooksItem) ? sectionState : null);
                    map.put(key, BooksItem.copyWith(current != null ? current : booksItem, books,
                            new DispatchingLambda((HomeFeedBuilder)argument1, key, books, (byte) 9)));
                    ((HomeFeedBuilder)argument1).refreshState();
                }
                return Unit.INSTANCE;
            case 2:
                BookKey key2 = (BookKey) argument2;
                List books2 = (List) receiver;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                if (books2.isEmpty()) {
                    ((HomeFeedBuilder)argument1).clearAction(key2);
                } else {
                    BooksItem booksItem = (BooksItem) argument3;
                    Map map = ((HomeFeedBuilder)argument1).itemActions;
                    SectionState sectionState = (SectionState)map.get(key2);
                    if (sectionState == null) {
                        sectionState = booksItem;
                    }
                    BooksItem current = (BooksItem)((sectionState instanceof BooksItem) ? sectionState : null);
                    // Same merge as the books case, but this click lambda is built from the
                    // builder and the list alone, without the key.
                    map.put(key2, BooksItem.copyWith(current != null ? current : booksItem, books2,
                            new BranchingLambda2((HomeFeedBuilder)argument1, books2, (byte) 22)));
                    ((HomeFeedBuilder)argument1).refreshState();
                }
                return Unit.INSTANCE;
            case 3:
                CategoriesKey key3 = (CategoriesKey) argument2;
                List categories = (List) receiver;
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                if (categories.isEmpty()) {
                    ((HomeFeedBuilder)argument1).clearAction(key3);
                } else {
                    CategoriesState categoriesState = (CategoriesState) argument3;
                    Map map = ((HomeFeedBuilder)argument1).itemActions;
                    SectionState sectionState = (SectionState)map.get(key3);
                    if (sectionState == null) {
                        sectionState = categoriesState;
                    }
                    // For example, if the map already holds a CategoriesState for key3, its
                    // header, selectedIndex and onClick are kept and only the list is replaced; if
                    // the map holds another section class or nothing, the argument3 template
                    // supplies those fields.
                    CategoriesState current = (CategoriesState)((sectionState instanceof CategoriesState) ? sectionState : null);
                    if (current != null) {
                        categoriesState = current;
                    }
                    map.put(key3, new CategoriesState(categoriesState.header, categories,
                            categoriesState.selectedIndex, categoriesState.onClick));
                    ((HomeFeedBuilder)argument1).refreshState();
                }
                return Unit.INSTANCE;
            case 4:
                CollectionsKey key4 = (CollectionsKey) argument2;
                List collections = (List) receiver;
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                if (collections.isEmpty()) {
                    ((HomeFeedBuilder)argument1).clearAction(key4);
                } else {
                    // Collections follow the categories pattern: an existing CollectionsSection
                    // keeps its header and onClick, otherwise the template's are used, and the new
                    // list always replaces the old one.
                    CollectionsSection collectionsSection = (CollectionsSection) argument3;
                    Map map = ((HomeFeedBuilder)argument1).itemActions;
                    SectionState sectionState = (SectionState)map.get(key4);
                    if (sectionState == null) {
                        sectionState = collectionsSection;
                    }
                    CollectionsSection current = (CollectionsSection)((sectionState instanceof CollectionsSection) ? sectionState : null);
                    if (current != null) {
                        collectionsSection = current;
                    }
                    map.put(key4, new CollectionsSection(collectionsSection.header, collections,
                            collectionsSection.onClick));
                    ((HomeFeedBuilder)argument1).refreshState();
                }
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                // Receiver is the scope passed to invoke; two child coroutines are launched into
                // it with the same start mode, the first built from the screen model and view
                // state, the second from the screen model and the data target.
                CoroutineScope3 scope = (CoroutineScope3) receiver;
                StartMode start = StartMode.UNDISPATCHED;
                ScreenModel screenModel = (ScreenModel) argument1;
                ViewState2 viewState = (ViewState2) argument2;
                CoroutineLauncher.launch(scope, null, start, new MutationInterceptorHolder(screenModel, viewState, null, (byte) 0), 1);
                DataTarget target = (DataTarget) argument3;
                CoroutineLauncher.launch(scope, null, start, new TargetCollectorLambda((byte) 21, null, screenModel, target), 1);
                return Unit.INSTANCE;
            case 6:
                repository = (ProgressRepository) receiver;
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                UploadMarkerStore store = (UploadMarkerStore)argument1;
                // The user id in argument3 and the marker in argument2 are written under separate
                // store keys, id first.
                repository.putString(store.uploadedMarkerUserIdKey, ((String) this.argument3));
                repository.putString(store.uploadedMarkerKey, ((String) this.argument2));
                return Unit.INSTANCE;
            case 7:
                String eventsFilePath = (String) argument3;
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                CacheHolder cache = (CacheHolder) receiver;
                Logger4 logger = cache.logger;
                // Logging is skipped when the cache has no logger, but the pending entry for the
                // path is removed either way; the log line reports a fragment of the path and the
                // sizes of the dropped and retry lists.
                if (logger != null) {
                    logger.log("--> remove file: " + CollectionsKt.e0(2, StringsKt.V(eventsFilePath, new String[]{"-"}, 0, 6)) + ", dropped events: " + ((ArrayList)argument1).size() + ", retry events: " + ((ArrayList)argument2).size());
                }
                ListenerRegistry2 registry = cache.registry;
                registry.pending.remove(eventsFilePath);
                return Unit.INSTANCE;
            case 8:
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                // Reading lazyValue gives the FirebaseFirestore instance; argument3 goes to it to
                // get a path builder, and the document path in argument1 is appended to that
                // builder's database path to form the document reference.
                Object value = ((TimeoutPolicyFactory)this.receiver).lazyValue.getValue();
                DocumentPathBuilder builder = ((FirebaseFirestore) value).a((String)this.argument3);
                String documentPath = (String)argument1;
                ImageFormats.checkNotNull(documentPath, "Provided document path must not be null.");
                DocumentReferenceBuilder ref = DocumentReferenceBuilder.of(
                        (DocumentKey) builder.path.database.append(DocumentKey.fromString(documentPath)), builder.firestore);
                FirestoreRepetitionDeck deck = (FirestoreRepetitionDeck)this.argument2;
                DocumentOptions options = DocumentOptions.DEFAULT;
                ImageFormats.checkNotNull(options, "Provided options must not be null.");
                // Merge writes also carry the field mask of the parsed data.
                ResourceHolder holder;
                // Both branches parse the deck into the same ResourceHolder layout, with data as
                // primary, mask as secondary and transforms as tertiary; they differ only in the
                // WriteArgs mode and in whether the mask is set.
                if (options.merge) {
                    Context3 context = ref.firestore.g;
                    WriteArgs args = new WriteArgs(2, (byte) 13);
                    QueryTarget fieldsProto = context.parseData(deck, args.rootContext());
                    FieldMask fieldMask = new FieldMask((HashSet)args.fields);
                    List transforms = Collections.unmodifiableList((ArrayList)args.transforms);
                    holder = new ResourceHolder(fieldsProto, fieldMask, transforms, (byte) 17);
                } else {
                    Context3 context2 = ref.firestore.g;
                    WriteArgs args2 = new WriteArgs(1, (byte) 13);
                    QueryTarget fieldsProto2 = context2.parseData(deck, args2.rootContext());
                    List transforms2 = Collections.unmodifiableList((ArrayList)args2.transforms);
                    holder = new ResourceHolder(fieldsProto2, null, transforms2, (byte) 17);
                }
                DocumentId key7 = ref.key;
                DocumentDefaults defaults = DocumentDefaults.NONE;
                FieldMask mask = (FieldMask)holder.secondary;
                QueryTarget target2 = (QueryTarget)holder.primary;
                List tertiary = (List)holder.tertiary;
                // A present mask selects a BatchRecord and a null mask a CollectionRecord, and
                // either one becomes the single mutation for the document key.
                List mutations = Collections.singletonList(mask != null ? new BatchRecord(key7, target2, mask, defaults, tertiary) : new CollectionRecord(key7, target2, defaults, tertiary));
                ProgressBodyKey progressBodyKey = ref.firestore.i;
                Task task;
                // ensureConfigured runs before client is read, and both happen under the
                // progressBodyKey lock, so no other holder of that lock can run between them.
                synchronized (progressBodyKey) {
                    progressBodyKey.ensureConfigured();
                    Queue q = (Queue) progressBodyKey.client;
                    synchronized (((Dispatcher)q.dispatcher).lock) {
                    }
                    // The TaskCompletionSource goes into the queued NotifyTask, and its task is
                    // the one the completion listener is attached to below.
                    TaskCompletionSource source = new TaskCompletionSource();
                    ((Dispatcher)q.dispatcher).enqueue(new NotifyTask(q, mutations, source, (byte) 11));
                    task = source.getTask();
                }
                // The listener runs on WriteExecutors.executor; the body returns Unit right after
                // attaching it and does not wait for the task.
                task.continueWith(WriteExecutors.executor, ResultTransformers.completionListener);
                return Unit.INSTANCE;
            case 9:
                Function1 action = (Function1) argument2;
                LibraryState state = (LibraryState) argument1;
                CoroutineSingletons suspended10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                // Actions are sent only while the loading state of the playback progress reads
                // true.
                if (((Boolean) ((PlaybackProgress)receiver).loading.getValue()).booleanValue()) {
                    LibraryFilter filter = state.filter;
                    // A present but disabled filter sends ShowFilterAction; otherwise, with no
                    // filter or an enabled one, ProviderWrapper is sent only when the live state
                    // in argument3 has config.flag false. Both actions carry the captured state
                    // from argument1, not the live one.
                    if (filter != null && !filter.enabled) {
                        action.invoke(new ShowFilterAction(state));
                    } else if (!((LibraryState)((MutableState)this.argument3).getValue()).config.flag) {
                        action.invoke(new ProviderWrapper(state));
                    }
                }
                return Unit.INSTANCE;
            case 10:
                CoroutineSingletons suspended11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                QuestionState question = (QuestionState) receiver;
                // Only Question2 states act: the part is stored in the MutableState before the
                // callback receives a PartSelectedEvent for that same part, and other question
                // states do nothing.
                if (question instanceof Question2) {
                    MutableState state2 = (MutableState) this.argument3;
                    Part part = ((Question2)question).part;
                    state2.setValue(part);
                    ((Function1)argument1).invoke(new PartSelectedEvent((LibraryState)argument2, part));
                }
                return Unit.INSTANCE;
            case 11:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) argument2;
                CoroutineSingletons suspended12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                // The finally block finishes the pending broadcast result even when tracking
                // throws, so the broadcast is not left open; a null pending result is skipped.
                try {
                    ViewUtils.trackLiveNotificationEnd(MiscUtils.getOrCreate(ComponentContainer.shared),
                            (String) this.argument3, (String) this.receiver, (String)argument1);
                } finally {
                    if (pendingResult != null) {
                        pendingResult.finish();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                Pair localItem = (Pair) receiver;
                CoroutineSingletons suspended13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                // The cache key is argument3 followed by the content id, an underscore and the
                // position; prefix "feed_", id "42" and position 3 give "feed_42_3", so the same
                // content at another position gets a separate entry.
                ShortsContent content = (ShortsContent)localItem.getFirst();
                int position = ((Number)localItem.getSecond()).intValue();
                StringBuilder builder2 = new StringBuilder((String) this.argument3);
                builder2.append(content.getId());
                builder2.append("_");
                builder2.append(position);
                String key8 = builder2.toString();
                // A hit in the argument1 map is used as is and only a miss builds a new item; this
                // body reads the map but never stores the new item in it.
                ListItem item = (ListItem)((Map)argument1).get(key8);
                if (item == null) {
                    // Each content class maps to one index for the switch below; a class outside
                    // the five listed gets -2, which reaches throwUnreachable.
                    int type = content instanceof ShortsInteractiveItem ? 0 :
                            content instanceof ShortsKeyIdeaItem ? 1 :
                                    content instanceof InterestingFact ? 2 :
                                            content instanceof ShortsInfographicItem ? 3 :
                                                    content instanceof ShortsQuizItem ? 4 : -2;
                    switch (type) {
                        default:
                            MultiKindHandler.throwUnreachable();
                            return null;
                        // Interactive items are the only kind built as a LibraryState; they start
                        // at the payload's startPart with EmptyList, three nulls and a final 1.0f.
                        case 0:
                            ShortsInteractiveItem interactive = (ShortsInteractiveItem) content;
                            item = new LibraryState(key8, interactive.title, interactive.source, interactive.meta, false, interactive.payload,
                                    interactive.payload.startPart, EmptyList.INSTANCE, null, null, null, 1.0f);
                            break;
                        // The other four kinds share the layout key, title, source, meta, false
                        // and payload, followed by two zeros and DefaultItems; the quiz state also
                        // takes DefaultExtras.
                        case 1:
                            ShortsKeyIdeaItem keyIdeaItem = (ShortsKeyIdeaItem) content;
                            item = new GestureState(key8, keyIdeaItem.title, keyIdeaItem.source, keyIdeaItem.meta, false, keyIdeaItem.payload,
                                    0, 0, DefaultItems.INSTANCE);
                            break;
                        case 2:
                            InterestingFact interestingFact2 = (InterestingFact) content;
                            item = new InterestingFactState(key8, interestingFact2.title, interestingFact2.source,
                                    interestingFact2.meta, false, interestingFact2.payload, 0, 0, DefaultItems.INSTANCE);
                            break;
                        case 3:
                            ShortsInfographicItem infographicItem = (ShortsInfographicItem) content;
                            item = new InfographicState(key8, infographicItem.title, infographicItem.source, infographicItem.meta, false,
                                    infographicItem.payload, 0, 0, DefaultItems.INSTANCE);
                            break;
                        case 4:
                            ShortsQuizItem quizItem = (ShortsQuizItem) content;
                            item = new SwipeState(key8, quizItem.title, quizItem.source, quizItem.meta, false, quizItem.payload,
                                    0, 0, DefaultItems.INSTANCE, DefaultExtras.INSTANCE);
                            break;
                    }
                }
                // Hidden items yield an empty list.
                if (item.isHidden()) {
                    item = null;
                }
                Object items;
                // Unlike most bodies, this one returns the built items rather than Unit, so invoke
                // hands them on to the caller.
                if (item != null) {
                    items = kotlin.collections.a.c(item);
                } else {
                    items = EmptyList.INSTANCE;
                }
                return items;
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(result);
                // The default body returns whatever the evaluator gives for the captured view,
                // pair, list and logger, rather than Unit.
                View view = (View) this.receiver;
                Pair pair = (Pair)argument1;
                List list = (List) this.argument2;
                Logger4 logger2 = (Logger4) this.argument3;
                return SetModifiedByCallsiteAsyncEvaluator.evaluate(view, pair, list, logger2);
        }
    }
}
