/*
 * Answers media library browse requests by launching background jobs on a private coroutine scope
 * and returning results wrapped as pending results. queryFor starts a job for the requested node
 * (root, home, explore, library or a "collection/" id), then returns that node's item from the
 * store. writeRange pages through the store's child pages, and loadRange pages through listCache.
 * fetchFor replaces the single loadJob and clears listCache before it launches a new load, so
 * loadRange sees nothing left from an earlier fetch. Jobs in the registry are cancelled per node
 * by removeItem, per controller by onStart, and all at once when the calling scope changes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.media3.session.MediaLibraryService.LibraryParams;

public final class BrowseRepository implements ResultCallback2 {
    public final Handler2 account;
    public final ApiService auth;
    /**
     * Error code -102, returned by loadRange and writeRange when no signed-in user is found.
     */
    public final ErrorInfo authError;
    public final CardProvider config;
    public final CallbackRegistry jobs;
    /**
     * The job started by fetchFor; it is cancelled and replaced on each new fetch.
     */
    public ActiveJob loadJob;
    public final Context context;
    public final Analytics tracker;
    public final SourceHolder settings;
    public final BookStore store;

    /**
     * Lists keyed by node id, read by loadRange and emptied at the start of each fetchFor.
     */
    public final ListCache listCache;
    /**
     * Built on first use by queryRoot and passed as the root item's params.
     */
    public final LazyValue defaultState = LazyFactory.create(new DefaultValueSupplier((byte) 21));
    public final AudioStore rootNode;

    public final CoroutineScope1 scope;
    /**
     * Held weakly so a remembered render context isn't kept alive; launchJob compares it by
     * identity to detect a new caller.
     */
    public WeakReference lastScope;

    public BrowseRepository(Context context, Handler2 account, ApiService auth, AudioStore repository, SourceHolder settings, CardProvider config, Analytics tracker) {
        this.context = context;
        this.account = account;
        this.auth = auth;
        this.rootNode = repository;
        this.settings = settings;
        this.config = config;
        this.tracker = tracker;
        // Every job this class launches runs in this scope.
        this.scope = CoroutineLauncher.createScope(kotlin.coroutines.e.c(TypeUtil.getDefault(), DispatcherHolder.dispatcher));
        this.store = new BookStore(context, (byte) 2);
        this.authError = new ErrorInfo(-102, "Authentication required. Please sign in to access content.");
        this.jobs = new CallbackRegistry((byte) 0);
        this.listCache = new ListCache();
    }

    @Override
    public final PendingResult queryFor(LibraryParams state, RenderContext scope, ImageRequest extras, String mediaId) {
        Objects.toString(scope);
        Objects.toString(extras);
        Objects.toString(state);
        // Each branch starts at most one job; an unknown id starts none but still gets the store
        // lookup below.
        if (mediaId.equals("NODE_ROOT")) {
            launchJob(scope, extras, "NODE_ROOT", new TaskCoroutine(this, scope, extras, null, (byte) 7));
        } else if (mediaId.equals("NODE_HOME")) {
            SwitchingFlow2 switching = new SwitchingFlow2(FlowCombiner.combine(FlowCombiner.combine(((BookRepository) this.rootNode).observeRecommendationList(), new HomeLambda(null, this.rootNode, (byte) 9)), new BrowseLambda(null, this, (byte) 3)), (byte) 3);
            cz4 userState = ((AccessRepository2) this.account).observeUserState();
            int i = 18;
            launchJob(scope, extras, "NODE_HOME", new AssetLoadCoroutine(this, switching, FlowCombiner.combine(ResourceDisposer.attach(FlowCombiner.combine(ResourceDisposer.attach(FlowCombiner.combine(ResourceDisposer.attach(new FlowMapper(userState, (byte) i)), new BrowseLambda(null, this, (byte) 0))), new BrowseLambda(null, this, (byte) 1))), new BrowseLambda(null, this, (byte) 2)), ((CardProviderImpl) this.config).getHome(), scope, extras, new DispatchingLambda(scope, extras, this, (byte) 6), null, (byte) 0));
        } else if (mediaId.equals("NODE_EXPLORE")) {
            SwitchingFlow2 switching2 = new SwitchingFlow2(FlowCombiner.combine(((BookRepository) this.rootNode).observeRecentBooks(), new BrowseLambda(null, this, (byte) 3)), (byte) 2);
            launchJob(scope, extras, "NODE_EXPLORE", new ExploreCoroutine(this, switching2, ((CardProviderImpl) this.config).getExplore(), scope, extras, new DispatchingLambda(scope, extras, this, (byte) 6), null, (byte) 3));
        } else if (mediaId.equals("NODE_LIBRARY")) {
            launchJob(scope, extras, "NODE_LIBRARY", new SuspendTask(this, scope, extras, new DispatchingLambda(scope, extras, this, (byte) 6), null, (byte) 14));
        } else if (kotlin.text.c.s(mediaId, "collection/", false)) {
            String audioId = StringsKt.a0('/', mediaId, "");
            if (!StringsKt.N(audioId)) {
                String audioId2 = audioId;
                // This job is keyed by the full mediaId rather than a fixed node name, so
                // removeItem with the same id cancels it.
                launchJob(scope, extras, mediaId, new ExploreCoroutine(this, audioId2, scope, extras, mediaId, new DispatchingLambda(scope, extras, this, (byte) 6), null, (byte) 2));
            }
        }
        // The result never waits for the launched job: it is the store lookup from loadText,
        // passed through ResultTransform with the request's params.
        return ExecutorUtils.chain(loadText(scope, extras, mediaId), new ResultTransform(state, scope, extras, mediaId));
    }

    @Override
    public final PendingResult queryRoot(RenderContext scope, ImageRequest extras, LibraryParams state) {
        Objects.toString(scope);
        Objects.toString(extras);
        Objects.toString(state);
        // The root item comes from the store; its params come from the lazy defaultState.
        xb8 libraryRoot = this.store.getDefaultItem();
        Object defaultItem = this.defaultState.getValue();
        return CommonUtils3.wrapNullable(ChangeInfo.of(libraryRoot, (LibraryParams) defaultItem));
    }

    @Override
    public final PendingResult fetchFor(LibraryParams state, RenderContext scope, ImageRequest extras, String mediaId) {
        // Cancelling the previous load first keeps at most one fetch job running, and clearing
        // listCache drops the old fetch's lists.
        if (this.loadJob != null) {
            this.loadJob.cancel(null);
            this.loadJob = null;
        }
        this.listCache.clear();
        Function2 assetLoadCoroutine = new AssetLoadCoroutine(this, mediaId, scope, extras, state, new DispatchingLambda(scope, extras, this, (byte) 6), null);
        this.loadJob = CoroutineLauncher.launch(this.scope, null, null, assetLoadCoroutine, 3);
        // Returns an empty result at once; any results come later through the launched job.
        return CommonUtils3.wrapNullable(ChangeInfo.empty());
    }

    @Override
    public final void onStart(RenderContext scope, ImageRequest extras) {
        // The trailing "$" limits the prefix to this controller's keys: key "a" cancels
        // "a$NODE_HOME" but not "ab$NODE_HOME".
        this.jobs.cancelByPrefix(extras.getKey() + "$");
    }

    public final Object collectFlow(cz4 flow, RenderContext scope, ImageRequest extras, String mediaId, boolean cachedCount, hvd continuation) {
        // Maps the flow's values and feeds them to a SuspendWorker for this node. It returns the
        // suspend marker while collection is suspended, and Unit once collection completes.
        Object collect = new MergedSource(flow, new MapperLambda((byte) 17), (byte) 1).collect(new ChildFlowCollector(DefaultSinks.defaultSink, new SuspendWorker(this, mediaId, cachedCount, scope, extras, null)), continuation);
        return collect == y53.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    @Override
    public final PendingResult loadText(RenderContext scope, ImageRequest extras, String mediaId) {
        this.tracker.log(new TrackEvent(scope, extras, mediaId));
        Objects.toString(scope);
        Objects.toString(extras);
        xb8 repositoryItem = this.store.findItem(mediaId);
        // An unknown id gives error -3, the same code the paging methods use when a list is
        // missing.
        if (repositoryItem != null) {
            return CommonUtils3.wrapNullable(ChangeInfo.of(repositoryItem, null));
        }
        return CommonUtils3.wrapNullable(ChangeInfo.error(-3));
    }

    @Override
    public final PendingResult loadRange(RenderContext scope, ImageRequest extras, String mediaId, int page, int pageSize, LibraryParams state) {
        ValueWrapper value = ((ApiServiceImpl) this.auth).fetchCurrentUser();
        // Only a FlagHolder2 user value counts as signed in; any other value gets authError.
        if (!(value instanceof FlagHolder2)) {
            return CommonUtils3.wrapNullable(ChangeInfo.failure(this.authError));
        }
        List takeList = (List) this.listCache.get(mediaId);
        if (takeList == null) {
            return CommonUtils3.wrapNullable(ChangeInfo.error(-3));
        }
        // Skip page * pageSize items (clamped to Integer.MAX_VALUE), then take one page.
        long j = (long) page * pageSize;
        // The product is computed in long so a large page can't wrap negative: page 3 with
        // pageSize 20 skips 60 items and returns at most 20.
        int iLongValue = (int) j;
        if (j > 2147483647L) {
            iLongValue = 2147483647;
        }
        return CommonUtils3.wrapNullable(ChangeInfo.page(CollectionsKt.d0(CollectionsKt.H(takeList, iLongValue), pageSize), state));
    }

    // Jobs are keyed by the controller key, "$" and the node id; a new scope cancels all running jobs.
    public final void launchJob(RenderContext renderContext, ImageRequest imageRequest, String str, Function2 function2) {
        Reference reference = this.lastScope;
        // A cleared weak reference and a different context both count as a new caller.
        if ((reference != null ? (RenderContext) reference.get() : null) != renderContext) {
            this.lastScope = new WeakReference(renderContext);
            this.jobs.cancelAll();
        }
        // The job starts at once; its key lets removeItem and onStart find and cancel it later.
        this.jobs.put(imageRequest.getKey() + "$" + str, CoroutineLauncher.launch(this.scope, null, null, function2, 3));
    }

    @Override
    public final PendingResult writeRange(RenderContext scope, ImageRequest extras, String mediaId, int page, int pageSize, LibraryParams state) {
        ((ApiServiceImpl) this.auth).fetchCurrentUser();
        Objects.toString(scope);
        Objects.toString(extras);
        Objects.toString(state);
        ValueWrapper value = ((ApiServiceImpl) this.auth).fetchCurrentUser();
        // NODE_ROOT pages are served without a signed-in user; every other node needs one.
        if (!(value instanceof FlagHolder2) && !mediaId.equals("NODE_ROOT")) {
            return CommonUtils3.wrapNullable(ChangeInfo.failure(this.authError));
        }
        // Pages come from the store, not listCache, so they don't depend on fetchFor having run.
        EmptyOptions bookCache = this.store.findPage(mediaId);
        if (bookCache == null) {
            return CommonUtils3.wrapNullable(ChangeInfo.error(-3));
        }
        // Skip page * pageSize items (clamped to Integer.MAX_VALUE), then take one page.
        long j = (long) page * pageSize;
        int iLongValue = (int) j;
        if (j > 2147483647L) {
            iLongValue = 2147483647;
        }
        return CommonUtils3.wrapNullable(ChangeInfo.page(CollectionsKt.d0(CollectionsKt.H(bookCache, iLongValue), pageSize), state));
    }

    @Override
    public final PendingResult removeItem(RenderContext scope, ImageRequest extras, String mediaId) {
        Objects.toString(scope);
        Objects.toString(extras);
        // Cancels only the job launchJob stored for this controller and node; the result is empty
        // either way.
        this.jobs.cancelByKey(extras.getKey() + "$" + mediaId);
        return CommonUtils3.wrapNullable(ChangeInfo.empty());
    }

    /**
     * Maps each Value to a browsable item, resolving its image through the lambda; str and num are
     * passed unchanged to every item.
     */
    public static final ArrayList toItems(List list, DispatchingLambda dispatchingLambda, String str, Integer num) {
        ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Value value = (Value) it.next();
            arrayList.add(FontLoader.buildItem(value.id, true, value.subtitle, value.description, (Uri) dispatchingLambda.invoke(value.imageSource), str, num, 15));
            str = str;
        }
        return arrayList;
    }

    // Bit 2 of the mask selects the default (null) value for str.
    public static ArrayList toItemsDefault(List list, DispatchingLambda dispatchingLambda, String str, int i) {
        if ((i & 2) != 0) {
            str = null;
        }
        return toItems(list, dispatchingLambda, str, null);
    }

    public static final ArrayList toCollectionItems(List list) {
        ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            IdHolder idHolder = (IdHolder) it.next();
            // The id "collection/" plus the entry id uses the prefix queryFor recognises, so
            // browsing this item loads that collection.
            arrayList.add(FontLoader.buildCollectionItem(ArgumentValidator.join("collection/", idHolder.id), idHolder.name, null, Uri.parse(idHolder.imageUrl), Integer.valueOf(26), 74));
        }
        return arrayList;
    }
}
