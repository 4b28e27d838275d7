/*
 * Gives one object many roles: each constructor sets the kind byte, and that byte decides how the
 * untyped first and second fields are read. Each method casts those fields to the types it needs
 * without checking, so it only works on a holder built by the matching constructor; on any other
 * holder the casts fail. The roles include a cached storage-crypto keyset, lazily filled flag
 * slots, a pair of sorted entry sets kept in step, placement dispatch over a layout node tree,
 * HTTP callbacks that resume a suspended call, and billing reconnection relays. Other roles parse
 * rollout config, persist an installation record to a JSON file, and build image decode options.
 * The remaining roles load fonts with fallbacks, and fail pending results and tasks in bulk. The
 * static instance field is the one value shared across objects; everything else lives in a
 * holder's own pair of fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.autofill.AutofillManager;

import app.AppActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.miretra.books.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the five interfaces is implemented on the same object, but an interface method only
 * makes sense for the kind whose fields it casts: for example, map needs a Function1 in second and
 * onResponse needs a SuspendedCall in second.
 */
public class TaggedHolder implements StateMapper, Callback, ValueProvider, ReconnectionListener, PropertyDelegate {

    /**
     * The main slot for the role. Depending on kind it holds, for example, an ItemVector of
     * pending nodes, a preferences editor, an AtomicReferenceArray of flag entries, a name string
     * or a Boolean property value.
     */
    public Object first;
    public Object second;
    /**
     * Holds the cached storage-crypto holder from getStorageCrypto. It is read and replaced
     * without any locking and is swapped out whenever a different name is requested.
     */
    public static TaggedHolder instance;
    // Selects the role this holder plays; each role interprets first and second differently.
    public final byte kind;

    /**
     * Fills default contents for a few kinds. Kind 5 gets two empty sorted sets, one ordered by
     * value and one by index. Kind 20 gets a buffer and a 16-slot pool, and kind 22 a 16-slot
     * vector plus a reference queue. Kind 23 gets two synchronized weak-keyed maps. Every other
     * kind gets a 16-slot TreeNode vector and leaves second null.
     */
    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
            {
                // Both sets start from the same empty list, and buildRangeSet removes each entry
                // from both. This keeps them holding the same entries, so containsKey (value
                // order) and buildRangeSet (index order) see the same contents.
                List list = Collections.EMPTY_LIST;
                EntryOrder valueOrder = IndexedEntry.VALUE_ORDER;
                this.first = new SortedEntrySet(valueOrder, list);
                EntryOrder indexOrder = IndexedEntry.INDEX_ORDER;
                this.second = new SortedEntrySet(indexOrder, list);
                return;
            }
            case 20:
                this.first = new TaggedBuffer((byte) 23);
                this.second = new SizedPool(16);
                return;
            case 22:
            {
                Reference[] refs = new Reference[16];
                this.first = new ItemVector(0, refs);
                this.second = new ReferenceQueue<>();
                return;
            }
            case 23:
                // failPendingResults locks on these synchronized wrappers when it copies them.
                // Because the keys are weak, an entry can disappear once nothing else refers to
                // its key.
                this.first = Collections.synchronizedMap(new WeakHashMap<>());
                this.second = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            default:
            {
                TreeNode[] nodes = new TreeNode[16];
                this.first = new ItemVector(0, nodes);
                return;
            }
        }
    }

    public TaggedHolder(Object second, byte kind) {
        this.kind = kind;
        this.second = second;
    }

    /**
     * A generic two-field constructor. getStorageCrypto uses it with kind 25, storing the name
     * string in first and the keyset in second; the cache check there depends on that layout.
     */
    public TaggedHolder(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(BillingConnection second, ConnectionCallback first) {
        this.kind = 24;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 27 keeps the keyset name in second and an open preferences editor in first; a null
     * prefFileName selects the default shared preferences.
     */
    public TaggedHolder(Context context, String keysetName, String prefFileName) {
        this.kind = 27;
        if (keysetName == null) {
            ErrorHelper.argumentError("keysetName cannot be null");
            // Throwing null raises a NullPointerException, so construction stops here even if the
            // helper returns normally.
            throw null;
        }
        this.second = keysetName;
        // The editor is opened on the application context rather than on the context passed in.
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            this.first = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            this.first = applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
        }
    }

    /**
     * Kind 29 holds a fixed array of size slots that the getOrCreate methods fill on demand. Any
     * index they receive must be below size.
     */
    public TaggedHolder(SplitStrategy strategy, int size) {
        this.kind = 29;
        this.second = strategy;
        this.first = new AtomicReferenceArray<>(size);
    }

    public TaggedHolder(ContentSource first, ContentMapper second) {
        this.kind = 19;
        // The getClass calls act as null checks: they throw NullPointerException before any field
        // is assigned.
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(RequestSender first, TargetingComponent second, byte kind) {
        this.kind = 17;
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(RequestSender first, TargetingComponent second) {
        this.kind = 16;
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 18 is an observable Boolean property that starts as TRUE. setValue posts only on a
     * false-to-true change, so setting it to true again right away posts nothing.
     */
    public TaggedHolder(SessionViewModel second) {
        this.kind = 18;
        Boolean initial = Boolean.TRUE;
        this.second = second;
        this.first = initial;
    }

    public TaggedHolder(String first, CallbackListener second) {
        this.kind = 11;
        second.getClass();
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(ThemeConfig first, Logger2 second) {
        this.kind = 15;
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
        new LinkedHashMap<>();
    }

    public TaggedHolder(WorkspaceContext first, JsonProvider second) {
        this.kind = 14;
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 0 is the HTTP callback role. Only first is null-checked here, but onResponse and
     * onFailure both cast and use second.
     */
    public TaggedHolder(RequestData first, SuspendedCall second) {
        this.kind = 0;
        first.getClass();
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 6 pairs the executor in first with a fresh TaskChain in second.
     */
    public TaggedHolder(ExecutorService first) {
        this.kind = 6;
        this.second = new TaskChain(0);
        this.first = first;
    }

    /**
     * Kind 13 resolves the package that owns a Google Play services string resource, so
     * getStringResource can look names up in that package. Any other kind just keeps the context,
     * which is what getAutofillManager expects to find in first.
     */
    public TaggedHolder(Context first, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
            {
                Guard.notNull(first);
                Resources resources = first.getResources();
                this.first = resources;
                this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
            }
            default:
                this.first = first;
                return;
        }
    }

    /**
     * Kind 12 is the splash role: the activity goes in first, and a default exit callback sits in
     * second until attachPreDrawListener replaces it.
     */
    public TaggedHolder(AppActivity first) {
        this.kind = 12;
        this.first = first;
        this.second = new DefaultExitCallback();
    }

    /**
     * Returns the cached holder when its stored name equals str; otherwise it builds a new keyset
     * and caches a new kind-25 holder. For example, calls with "a" then "a" return the same
     * object, while a later call with "b" builds a new one and replaces the cache.
     */
    public static TaggedHolder getStorageCrypto(Context context, String str) {
        TaggedHolder current = instance;
        if (current == null || !((String) current.first).equals(str)) {
            StoredKeyset keyset;
            try {
                CryptoConfig.register();
                keyset = buildKeysetHandle(context, str);
            } catch (GeneralSecurityException | IOException e) {
                e.getMessage();
                // Only a security failure triggers recovery: the stored keyset entry is removed
                // from the per-name preference file, and the build is tried exactly once more. An
                // IOException, or a second failure, still produces a cached holder whose keyset is
                // null.
                if (e instanceof GeneralSecurityException) {
                    context.getSharedPreferences("com.google.firebase.auth.api.crypto.".concat(str), Context.MODE_PRIVATE).edit()
                            .remove("StorageCryptoKeyset").apply();
                    try {
                        keyset = buildKeysetHandle(context, str);
                    } catch (GeneralSecurityException | IOException e3) {
                        e3.getMessage();
                        keyset = null;
                    }
                } else {
                    keyset = null;
                }
            }
            instance = new TaggedHolder(str, keyset, (byte) 25);
        }
        return instance;
    }

    /**
     * Configures a kind-5 loader with a fixed keyset entry name, a per-name preference file, the
     * default key template and a keystore master-key URI, then builds the keyset. With a null
     * context it reports an argument error and returns null if the helper returns.
     */
    public static StoredKeyset buildKeysetHandle(Context context, String str) throws GeneralSecurityException, IOException {
        KeysetLoader registryKeys = new KeysetLoader((byte) 5);
        String str2 = "com.google.firebase.auth.api.crypto.".concat(str);
        if (context != null) {
            registryKeys.context = context;
            registryKeys.keysetName = "StorageCryptoKeyset";
            registryKeys.prefFileName = str2;
            registryKeys.keyTemplate = KeyTemplateDefaults.DEFAULT;
            String masterKeyUri = "android-keystore://firebear_main_key_id_for_storage_crypto.".concat(str);
            // The URI is built from the required prefix, so the check passes and build runs; the
            // error branch is reached only if the two prefixes differ.
            if (masterKeyUri.startsWith("android-keystore://")) {
                registryKeys.masterKeyUri = masterKeyUri;
                return registryKeys.build();
            }
            ErrorHelper.argumentError("key URI must start with android-keystore://");
            return null;
        }
        ErrorHelper.argumentError("need an Android context");
        return null;
    }

    // Delivers the placement callback to every placement-aware node of the tree below the given node.
    public static void propagateFlags(TreeNode node) {
        // A node whose attachDepth is 0 is skipped together with its whole subtree, and its
        // needsPlacementDispatch flag is left as it was.
        if (node.attachDepth > 0) {
            LayoutStage stage = node.layoutDelegate.stage;
            LayoutStage idle = LayoutStage.Idle;
            int i = 0;
            // Callbacks for this node fire only when it is idle, has no pending measure or layout,
            // is not deactivated and is placed. If any of these fails, its own callbacks are
            // skipped, but its flag is still cleared and its children are still visited.
            if (stage == idle && !node.hasPendingMeasure() && !node.hasPendingLayout() && !node.deactivated && node.isPlaced()) {
                ChainNode head = (ChainNode) node.nodeChain.head;
                // Bit 0x100 marks placement interest in the kind masks. The outer loop checks the
                // head's aggregateMask before and after each step and stops as soon as the bit is
                // gone, treating it as covering the rest of the chain.
                if ((head.aggregateMask & 0x100) != 0) {
                    for (; head != null; head = head.next) {
                        if ((head.kindMask & 0x100) != 0) {
                            ChainNode current = head;
                            ItemVector stack = null;
                            // An explicit stack replaces recursion. A placement-aware node
                            // receives onPlaced with its coordinator, and a delegating node
                            // carrying the bit is expanded into its matching delegates. Take
                            // delegates A (bit), B (no bit) and C (bit): A becomes current first.
                            // C then pushes A and C and clears current, so matches reaches 2, and
                            // popLast yields C and then A.
                            while (current != null) {
                                if (current instanceof PlacementAwareNode) {
                                    PlacementAwareNode aware = (PlacementAwareNode) current;
                                    aware.onPlaced(NodeUtils.requireCoordinator(aware, 256));
                                } else if ((current.kindMask & 0x100) != 0 && current instanceof DelegatingNode) {
                                    ChainNode delegate = ((DelegatingNode) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.next) {
                                        if ((delegate.kindMask & 0x100) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new ItemVector(0, new ChainNode[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one matching delegate, the walk moves straight
                                    // on to it without touching the stack.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next pending node from the stack; the inner loop ends
                                // once this yields null.
                                current = NodeUtils.popLast(stack);
                            }
                        }
                        if ((head.aggregateMask & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }
            // Clearing the flag here means sortAndFlush skips nodes that were already handled
            // inside an ancestor's subtree.
            node.needsPlacementDispatch = false;
            ItemVector children = node.children();
            Object[] content = children.content;
            int size = children.size;
            // Recurses into every child, whether or not this node's own callbacks ran.
            for (; i < size; i++) {
                propagateFlags((TreeNode) content[i]);
            }
        }
    }

    /**
     * Non-hardware configs are always accepted. A hardware config needs the job to allow hardware;
     * it is then rejected only when the target is a TargetView whose view is attached to a window
     * but not hardware accelerated. A null target passes, since instanceof is false for null.
     */
    public static boolean canUseConfig(ImageJob job, Bitmap.Config config) {
        if (BitmapConfigs.isHardware(config)) {
            if (job.allowsHardware()) {
                TargetView target = job.target();
                if (!(target instanceof TargetView)) {
                    return true;
                }
                View view = target.view();
                if (!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The key size must have been stored in first through setKeySize, and a variant must be in
     * second; if either is missing, a state error is raised.
     */
    public KeyParameters buildVariant() {
        Integer keySize = (Integer) this.first;
        if (keySize != null) {
            if ((KeyVariant) this.second != null) {
                return new KeyParameters(keySize, (KeyVariant) this.second);
            }
            ExceptionHelper.stateError("Variant is not set");
            return null;
        }
        ExceptionHelper.stateError("Key size is not set");
        return null;
    }

    /**
     * Fills a slot lazily without locks. On a miss, a new flag is made from the split strategy and
     * installed with compareAndSet. If another thread fills the slot first, the loop stops once
     * the slot is non-null and returns that thread's entry, so every caller for one index ends up
     * with the same entry. The candidate that lost is simply dropped.
     */
    public FlagEntry getOrCreateEntry(int i, String str, boolean z) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.first;
        FlagEntry obj = (FlagEntry) atomicReferenceArray.get(i);
        if (obj != null) {
            return obj;
        }
        BooleanFlag obj2 = ((SplitStrategy) this.second).booleanFlag(str, z);
        do {
            if (atomicReferenceArray.compareAndSet(i, null, obj2)) {
                return obj2;
            }
        } while (atomicReferenceArray.get(i) == null);
        FlagEntry existing = (FlagEntry) atomicReferenceArray.get(i);
        existing.getClass();
        return existing;
    }

    /**
     * Only 16 and 32 are accepted; for example, 24 throws an exception whose message includes
     * "Invalid key size 24".
     */
    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        if (i == 16 || i == 32) {
            this.first = Integer.valueOf(i);
            return;
        }
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(i)}));
    }

    /**
     * Uses the same compare-and-set slot filling as getOrCreateEntry, but builds a LongFlag with
     * default j on the strategy's store.
     */
    public FlagEntry getOrCreateLongEntry(long j, String str, int i) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.first;
        FlagEntry obj = (FlagEntry) atomicReferenceArray.get(i);
        if (obj != null) {
            return obj;
        }
        LongFlag obj2 = new LongFlag(str, (FlagStore) ((SplitStrategy) this.second).store, j);
        do {
            if (atomicReferenceArray.compareAndSet(i, null, obj2)) {
                return obj2;
            }
        } while (atomicReferenceArray.get(i) == null);
        FlagEntry existing = (FlagEntry) atomicReferenceArray.get(i);
        existing.getClass();
        return existing;
    }

    /**
     * Uses the same slot filling again, here with a StringFlag whose default is str2.
     */
    public FlagEntry getOrCreateNamedEntry(String str, int i, String str2) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.first;
        FlagEntry obj3 = (FlagEntry) atomicReferenceArray.get(i);
        if (obj3 != null) {
            return obj3;
        }
        StringFlag obj4 = new StringFlag(str, (FlagStore) ((SplitStrategy) this.second).store, str2);
        do {
            if (atomicReferenceArray.compareAndSet(i, null, obj4)) {
                return obj4;
            }
        } while (atomicReferenceArray.get(i) == null);
        FlagEntry existing = (FlagEntry) atomicReferenceArray.get(i);
        existing.getClass();
        return existing;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resumes the suspended call with the response only when call.j() is false; otherwise the
        // response is not delivered.
        if (!call.j()) {
            ((SuspendedCall) this.second).resumeWith(response);
        }
    }

    @Override
    public void onReconnectionFinished(BillingStatus status) {
        Checks.log("BillingClient", "Reconnection finished with result: " + status.responseCode);
        try {
            ((ConnectionCallback) this.first).onResult(status);
        } catch (Throwable th) {
            // a failing callback must not stop the listener notification
        }
        BillingConnection connection = (BillingConnection) this.second;
        if (connection.stateListener != null) {
            ResultRunnable task = new ResultRunnable(this, status, (byte) 9);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                connection.mainHandler.post(task);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Throwable failure = iOException;
        SuspendedCall continuation = (SuspendedCall) this.second;
        if (continuation.state() instanceof CancelledState) {
            return;
        }
        RequestData requestData = (RequestData) this.first;
        if (iOException instanceof WrappedIOException) {
            Throwable cause = iOException.getCause();
            if (cause != null) {
                failure = cause;
            }
        } else if (iOException instanceof SocketTimeoutException) {
            String message = iOException.getMessage();
            if (message != null && StringsKt.F(message, "connect", true)) {
                requestData.getClass();
                StringBuilder stringBuilder = new StringBuilder("Connect timeout has expired [url=").append(requestData.url)
                        .append(", connect_timeout=");
                TimeoutConfig timeoutConfig = (TimeoutConfig) requestData.timeoutConfig();
                Object timeout;
                // Falls back to "unknown" when there is no timeout config or it has no connect
                // timeout.
                if (timeoutConfig == null || (timeout = timeoutConfig.connectTimeoutMillis) == null) {
                    timeout = "unknown";
                }
                String text = stringBuilder.append(timeout).append(" ms]").toString();
                failure = new ConnectTimeoutError(text, iOException);
            } else {
                failure = TimeoutErrors.socketTimeout(requestData, iOException);
            }
        }
        continuation.resumeWith(new FailureResult(failure));
    }

    @Override
    public Object map(Object value) {
        return ((Function1) this.second).invoke(value);
    }

    @Override
    public void onReconnectionFailed() {
        Checks.log("BillingClient", "Reconnection attempt failed.");
        try {
            ((ConnectionCallback) this.first).onResult(BillingStatuses.DISCONNECTED);
        } catch (Throwable th) {
            // a failing callback must not stop the listener notification
        }
        BillingConnection connection = (BillingConnection) this.second;
        if (connection.stateListener != null) {
            FailureRunnable task = new FailureRunnable(this, (byte) 10);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                connection.mainHandler.post(task);
            }
        }
    }

    /**
     * Seeks the value-ordered set from a probe with index 0 and reports whether the first entry at
     * or after it has this key. An exhausted cursor yields false.
     */
    public boolean containsKey(NodeKey key) {
        IndexedEntry probe = new IndexedEntry(key, 0);
        EntryCursor cursor = ((SortedEntrySet) this.first).iteratorFrom(probe);
        if (!cursor.source.hasNext()) {
            return false;
        }
        return ((IndexedEntry) cursor.next()).value.equals(key);
    }

    /**
     * Sorts the pending nodes, copies them into the reusable array kept in second, clears the
     * pending vector, then dispatches from the last sorted node to the first. second is null while
     * the loop runs, so any nested call gets its own array instead of writing into this one.
     */
    public void sortAndFlush() {
        ItemVector pending = (ItemVector) this.first;
        Arrays.sort(pending.content, 0, pending.size, NodeOrder.COMPARATOR);
        int i = pending.size;
        TreeNode[] nodes = (TreeNode[]) this.second;
        // The array is grown to the larger of 16 and the pending count; for example, 20 pending
        // nodes and a 16-slot array give a new 20-slot array.
        if (nodes == null || nodes.length < i) {
            nodes = new TreeNode[Math.max(16, i)];
        }
        this.second = null;
        for (int i2 = 0; i2 < i; i2++) {
            nodes[i2] = (TreeNode) pending.content[i2];
        }
        pending.clear();
        for (i--; -1 < i; i--) {
            TreeNode node = nodes[i];
            node.getClass();
            // Nodes already reached through an ancestor's propagateFlags have their flag cleared
            // and are skipped here.
            if (node.needsPlacementDispatch) {
                propagateFlags(node);
            }
            // Nulling each slot after use keeps the cached array from holding on to nodes between
            // flushes.
            nodes[i] = null;
        }
        this.second = nodes;
    }

    @Override
    public Object get() {
        AsyncDataSource firstSource = (AsyncDataSource) ((ValueProvider) this.first).get();
        AsyncDataSource secondSource = (AsyncDataSource) ((ValueProvider) this.second).get();
        return new DataSourcePair(firstSource, secondSource);
    }

    @Override
    public Object getValue(Object thisRef, PropertyInfo property) {
        property.getClass();
        return this.first;
    }

    /**
     * Builds one assignment per rollout, using only its first affected key. The value comes from
     * the active config, then from the defaults config, and otherwise is "". For example, a key
     * missing from both gets "". Any JSON error aborts the whole parse as a ConfigParseException,
     * and equal assignments collapse in the HashSet.
     */
    public RolloutSnapshot parseRolloutsState(ConfigContainer container) throws ConfigParseException {
        JSONArray jSONArray = container.rollouts;
        long templateVersion = container.templateVersion;
        HashSet assignments = new HashSet<>();
        int i = 0;
        while (i < jSONArray.length()) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String rolloutId = jSONObject.getString("rolloutId");
                JSONArray jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys");
                if (jSONArray2.length() > 1) {
                    String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", new Object[]{rolloutId, jSONArray2});
                }
                // An empty key array gives "" as the parameter key.
                String optString = jSONArray2.optString(0, "");
                ConfigContainer active = ((ConfigCacheClient) this.first).current();
                String fallback = null;
                String value;
                if (active != null) {
                    try {
                        // A key missing from the active configs makes getString throw, and that is
                        // treated the same as having no active config.
                        value = active.configs.getString(optString);
                    } catch (JSONException unused) {
                        value = null;
                    }
                } else {
                    value = null;
                }
                if (value == null) {
                    ConfigContainer defaults = ((ConfigCacheClient) this.second).current();
                    if (defaults != null) {
                        try {
                            fallback = defaults.configs.getString(optString);
                        } catch (JSONException unused2) {
                        }
                    }
                    if (fallback != null) {
                        value = fallback;
                    } else {
                        value = "";
                    }
                }
                RolloutAssignmentBuilder builder = RolloutAssignments.builder();
                builder.setRolloutId(rolloutId);
                builder.setVariantId(jSONObject.getString("variantId"));
                builder.setParameterKey(optString);
                builder.setParameterValue(value);
                builder.setTemplateVersion(templateVersion);
                assignments.add(builder.build());
                i++;
            } catch (JSONException e) {
                throw new ConfigParseException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutSnapshot(assignments);
    }

    /**
     * Resolves the file lazily with double-checked locking. first is set to the path in the
     * no-backup directory. If no file exists there but one exists in the regular files directory,
     * it is moved over; if that rename fails, the backup file is returned for this call only,
     * while first keeps the no-backup path.
     */
    public File getInstallationFile() {
        if ((File) this.first == null) {
            synchronized (this) {
                if ((File) this.first == null) {
                    String str = "PersistedInstallation." + ((AppInstance) this.second).persistenceKey() + ".json";
                    AppInstance app = (AppInstance) this.second;
                    app.ensureActive();
                    File file = new File(app.context.getNoBackupFilesDir(), str);
                    this.first = file;
                    if (file.exists()) {
                        return (File) this.first;
                    }
                    AppInstance app2 = (AppInstance) this.second;
                    app2.ensureActive();
                    File backupFile = new File(app2.context.getFilesDir(), str);
                    if (backupFile.exists() && !backupFile.renameTo((File) this.first)) {
                        new IOException("Unable to move the file from back up to non back up directory");
                        return backupFile;
                    }
                }
            }
        }
        return (File) this.first;
    }

    @Override
    public Object invoke(StateScope scope, Object value) {
        return ((Function2) this.first).invoke(scope, value);
    }

    /**
     * Caches the manager in second after the first lookup; first must hold a Context. A failed
     * lookup raises a state error and caches nothing.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager manager = (AutofillManager) this.second;
        if (manager != null) {
            return manager;
        }
        Context context = (Context) this.first;
        manager = context.getSystemService(AutofillManager.class);
        if (manager != null) {
            this.second = manager;
            return manager;
        }
        ErrorHelper.stateError("Could not locate AutofillManager from context");
        return null;
    }

    /**
     * Looks the name up as a string resource in the package stored in second; an identifier of 0
     * means not found and gives null.
     */
    public String getStringResource(String name) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Serialises the record to JSON and writes it to a temp file in the files directory, then
     * renames that over the installation file. Status is stored as an ordinal, which
     * readInstallation uses as an index into InstallationStates values. A failed write deletes the
     * temp file, and any JSON or IO failure, including a failed rename, ends the method without
     * reaching the caller.
     */
    public void writeInstallation(InstallationRecord record) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", record.firebaseInstallationId);
            jSONObject.put("Status", StatusCodes.ordinalOf(record.registrationStatus));
            jSONObject.put("AuthToken", record.authToken);
            jSONObject.put("RefreshToken", record.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", record.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", record.expiresInSecs);
            jSONObject.put("FisError", record.fisError);
            AppInstance app = (AppInstance) this.second;
            app.ensureActive();
            File file = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            if (!file.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    /**
     * Resolves the splash attributes on the activity's theme and preloads the animated icon when
     * one is defined. If a post-splash theme is set with a non-zero resource, the activity
     * switches to it.
     */
    public void applySplashTheme() {
        TypedValue typedValue = new TypedValue();
        AppActivity activity = (AppActivity) this.first;
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            DrawableUtils.preload(activity, typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true) && typedValue.resourceId != 0) {
            activity.setTheme(typedValue.resourceId);
        }
    }

    public void applyViewState(View view, int i, boolean b) {
        // Gets the autofill manager lazily through getAutofillManager before passing it to the
        // helper.
        AutofillHelper.updateView(view, getAutofillManager(), i, b);
    }

    /**
     * Forces ARGB_8888 when there are transformations and the job's config is not in the supported
     * set, or when a hardware config fails canUseConfig; otherwise the job's config is kept. Scale
     * becomes FIT if either dimension is undefined. RGB565 is allowed only when the job allows it,
     * there are no transformations and the config is not ALPHA_8.
     */
    public DecodeOptions buildRequestOptions(ImageJob job, TargetSize size) {
        Bitmap.Config config;
        if (!job.transformations().isEmpty() && !SetFactory.contains(job.bitmapConfig(), TransformationConfigs.SUPPORTED)) {
            config = Bitmap.Config.ARGB_8888;
        } else if (!BitmapConfigs.isHardware(job.bitmapConfig()) || canUseConfig(job, job.bitmapConfig())) {
            config = job.bitmapConfig();
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        ScaleMode scale;
        if (size.width().equals(UndefinedDimension.INSTANCE) || size.height().equals(UndefinedDimension.INSTANCE)) {
            scale = ScaleMode.FIT;
        } else {
            scale = job.scale();
        }
        boolean b = job.allowsRgb565() && job.transformations().isEmpty() && config != Bitmap.Config.ALPHA_8;
        DecodeOptions options = new DecodeOptions(job.context(), config, null, size, scale, SizeRules.precisionOf(job), b, true, null, job.headers(), job.tags(), job.parameters(), job.memoryPolicy(), job.diskPolicy(), job.networkPolicy());
        return options;
    }

    /**
     * Maps variant ordinals 0 to 3 to the regular, italic, semibold and semibold-italic entries of
     * the theme's font set. A font that cannot be loaded is reported and replaced by the bundled
     * font of the same style; if that also fails, null is returned. Any other ordinal calls
     * noMatch and returns null.
     */
    public Typeface loadFontForType(Context context, FontVariant variant) {
        context.getClass();
        FontSet fontSet = ((ThemeConfig) this.first).fonts;
        FontResource font;
        switch (variant.ordinal()) {
            case 0:
                font = fontSet.regular;
                break;
            case 1:
                font = fontSet.italic;
                break;
            case 2:
                font = fontSet.semibold;
                break;
            case 3:
                font = fontSet.semiboldItalic;
                break;
            default:
                FeatureInitializer.noMatch();
                return null;
        }
        Typeface typeface = null;
        try {
            typeface = FontLoader.load(context, font.resId);
        } catch (Resources.NotFoundException unused) {
        }
        if (typeface == null) {
            ((Logger2) this.second).report("Font not found for fontType: " + variant);
        }
        if (typeface == null) {
            FontResource fallback = new FontResource(R.font.open_sans_regular);
            FontResource regularItalic = new FontResource(R.font.open_sans_regular_italic);
            FontResource semibold = new FontResource(R.font.open_sans_semibold);
            FontResource semiboldItalic = new FontResource(R.font.open_sans_semibold_italic);
            switch (variant.ordinal()) {
                case 0:
                    break;
                case 1:
                    fallback = regularItalic;
                    break;
                case 2:
                    fallback = semibold;
                    break;
                case 3:
                    fallback = semiboldItalic;
                    break;
                default:
                    FeatureInitializer.noMatch();
                    return null;
            }
            Typeface fallbackTypeface = null;
            try {
                fallbackTypeface = FontLoader.load(context, fallback.resId);
            } catch (Resources.NotFoundException unused2) {
            }
            return fallbackTypeface;
        }
        return typeface;
    }

    @Override
    public void setValue(Object thisRef, PropertyInfo property, Object value) {
        property.getClass();
        Object previous = this.first;
        this.first = value;
        boolean enabled = (Boolean) value;
        if (!(Boolean) previous && enabled) {
            ((SessionViewModel) this.second).events.post(ReadyEvent.INSTANCE);
        }
    }

    /**
     * Reads the file in 16 KB chunks. A missing or unparsable file becomes an empty JSON object,
     * so every field takes its default and Status falls back to index 0. The stored status indexes
     * the InstallationStates values array, and a resulting state of 0 is reported as a null
     * registration status.
     */
    public InstallationRecord readInstallation() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[16384];
        JSONObject jSONObject;
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fileInputStream.read(bArr, 0, 16384);
                    if (read < 0) {
                        jSONObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
            }
        } catch (IOException | JSONException unused) {
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int status = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        // bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set
        byte setFlags = (byte) ((byte) (0 | 2) | 1);
        int registrationStatus = InstallationStates._values$1()[status];
        if (registrationStatus != 0) {
            byte builderFlags = (byte) ((byte) (setFlags | 2) | 1);
            if (builderFlags == 3 && registrationStatus != 0) {
                return new InstallationRecord(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
            }
            StringBuilder missing = new StringBuilder();
            if (registrationStatus == 0) {
                missing.append(" registrationStatus");
            }
            if ((builderFlags & 1) == 0) {
                missing.append(" expiresInSecs");
            }
            if ((builderFlags & 2) == 0) {
                missing.append(" tokenCreationEpochInSecs");
            }
            ErrorHelper.stateError(StringHelper.concat("Missing required properties:", missing));
            return null;
        }
        ErrorHelper.nullError("Null registrationStatus");
        return null;
    }

    @Override
    public String toString() {
        // Only kind 18 has its own text, showing the current property value; every other kind uses
        // Object.toString.
        switch (this.kind) {
            case 18:
                return "ObservableProperty(value=" + this.first + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Collects every entry whose index is i, starting from a probe with the lowest key in the
     * index-ordered set and stopping at the first entry with another index. Their keys are
     * returned, and the entries are removed from both sets. For example, entries (k1,2), (k2,2),
     * (k3,3) with i=2 return {k1,k2} and leave only (k3,3).
     */
    public SortedEntrySet buildRangeSet(int i) {
        NodeKey lowest = NodeKey.lowest();
        IndexedEntry probe = new IndexedEntry(lowest, i);
        EntryCursor cursor = ((SortedEntrySet) this.second).iteratorFrom(probe);
        SortedEntrySet result = NodeKey.EMPTY_SET;
        while (cursor.source.hasNext()) {
            IndexedEntry next = (IndexedEntry) cursor.next();
            if (next.index != i) {
                break;
            }
            result = result.insert(next.value);
            this.first = ((SortedEntrySet) this.first).remove(next);
            this.second = ((SortedEntrySet) this.second).remove(next);
        }
        return result;
    }

    /**
     * A null string, or one for which StringsKt.N is true, is returned unchanged. Otherwise each
     * Placeholder pattern is applied in declaration order, so later patterns see the text left by
     * earlier replacements.
     */
    public String replaceKeywords(String str) {
        if (!(str == null || StringsKt.N(str))) {
            for (Placeholder keyword : Placeholder.values()) {
                str = keyword.pattern().replace(str, new PlaceholderReplacer(this, keyword, (byte) 8));
            }
        }
        return str;
    }

    /**
     * Builds the targeting-event URL from the workspace base URL, encodes the event with the
     * provider's JSON encoder, and sends it as a POST through the sender in first.
     */
    public void postTargetingEvent(TargetingEvent event) throws MalformedURLException, URISyntaxException, TargetingException {
        TargetingComponent workspaceComponent = (TargetingComponent) this.second;
        workspaceComponent.getClass();
        WorkspaceContext workspaceContext = (WorkspaceContext) workspaceComponent.workspace;
        workspaceContext.getClass();
        URI uri = new URI(workspaceContext.buildUrl((String) workspaceContext.baseUrl, "workspaces/{workspaceKey}/targeting_event.json"));
        JsonDecoder json = ((JsonProvider) workspaceComponent.jsonProvider).json;
        json.getClass();
        String body = json.encodeToString((KSerializer) TargetingEvent.Companion.serializer(), event);
        HttpRequest request = new HttpRequest(uri, "POST", body);
        ((RequestSender) this.first).send(request);
    }

    /**
     * Stores the exit callback in second before the listener is registered, so the listener can
     * find it on the first pre-draw pass.
     */
    public void attachPreDrawListener(SplashExitCallback preDrawListener) {
        this.second = preDrawListener;
        View view = ((AppActivity) this.first).findViewById(android.R.id.content);
        view.getViewTreeObserver().addOnPreDrawListener(new SplashPreDrawListener(this, view));
    }

    /**
     * Only acts when the read policy is enabled. On first use, under the holder's lock, it creates
     * the holder's monitor and records whether it is active; if the loader has been collected, the
     * holder is released instead. When the holder is not registered, the policy becomes DISABLED
     * and a copy of the options is returned; otherwise the same options object is returned.
     */
    public DecodeOptions applyAnimation(DecodeOptions options) {
        Bitmap.Config config = options.config();
        ReadPolicy policy = options.readPolicy();
        BitmapConfigs.isHardware(options.config());
        boolean changed;
        if (options.readPolicy().enabled) {
            ContextHolder holder = (ContextHolder) this.second;
            boolean registered;
            synchronized (holder) {
                LoaderHandle imageLoader = (LoaderHandle) holder.contextRef.get();
                if (imageLoader != null) {
                    if (holder.cache == null) {
                        holder.registered = (holder.cache = ApplicationProvider.createMonitor(imageLoader.context, holder)).isActive();
                    }
                } else {
                    holder.release();
                }
                registered = holder.registered;
            }
            if (!registered) {
                policy = ReadPolicy.DISABLED;
                changed = true;
            } else {
                changed = false;
            }
        } else {
            changed = false;
        }
        if (changed) {
            return DecodeOptions.copy(options, config, policy);
        }
        return options;
    }

    /**
     * Copies both maps while holding their own locks, then completes the entries outside the
     * locks. When z is true, every entry is failed; otherwise only entries mapped to TRUE are.
     * Task sources receive a StatusException through trySetException, which leaves sources that
     * are already complete unchanged.
     */
    public void failPendingResults(boolean z, Status status) {
        Map results = (Map) this.first;
        HashMap hashMap;
        synchronized (results) {
            hashMap = new HashMap<>(results);
        }
        Map tasks = (Map) this.second;
        HashMap hashMap2;
        synchronized (tasks) {
            hashMap2 = new HashMap<>(tasks);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z || (Boolean) entry.getValue()) {
                ((BasePendingResult) entry.getKey()).c(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || (Boolean) entry2.getValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new StatusException(status));
            }
        }
    }
}
