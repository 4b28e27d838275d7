/*
 * Gathers many unrelated adapters in one class: each constructor sets tag and puts a differently
 * typed object in delegate, and each method casts delegate to the type it needs. A method
 * therefore works only on an instance built by the matching constructor, such as the animation
 * methods after the spring constructor or the auth calls on an AuthApiClient delegate. The auth
 * methods chain: fetchToken or handleAuthResponse can end in requestAccountInfo, which posts the
 * access token and hands all sign-in context to a callback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Multi-purpose wrapper whose behaviour depends on {@link #tag}; most members forward to {@link #delegate}.
 */
public final class TaggedWrapper implements KeyedSource, Getter, ValueHolder, Logger2, KeyedListStore, Consumer2, VectorAnimationSpec, ResultSink, FactoryProvider, AnalyticsEventListener {
    /**
     * Only get() reads this: 6 builds an event-store schema and every other value wraps a
     * ValueHolder's result.
     */
    public final byte tag;
    /**
     * Not final, and the byte-only constructor leaves it null, so methods that cast it fail until
     * it is set.
     */
    public Object delegate;

    /**
     * On API 30 and later a KeyboardControllerApi30 is used and its view field is set too; older
     * releases get a KeyboardController.
     */
    public TaggedWrapper(View view) {
        this.tag = (byte) 11;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            KeyboardControllerApi30 controller = new KeyboardControllerApi30(view);
            controller.view = view;
            this.delegate = controller;
        } else {
            this.delegate = new KeyboardController(view);
        }
    }

    /**
     * A null array gives an empty GrowableLongArray; otherwise a copy of the array is inserted at
     * index size, so later writes to the caller's array do not reach this list.
     */
    public TaggedWrapper(long[] jArr) {
        this.tag = (byte) 10;
        GrowableLongArray list;
        if (jArr != null) {
            long[] copy = Arrays.copyOf(jArr, jArr.length);
            list = new GrowableLongArray(copy.length);
            int size = list.size;
            // A negative insertion index goes to Bounds.fail, and this path never goes on.
            if (size < 0) {
                Bounds.fail("");
                throw null;
            }
            // Empty input skips insertion; if size is 0 and the copy holds 3 values, capacity
            // grows to 3, values land in content[0..3) and size becomes 3.
            if (copy.length != 0) {
                list.ensureCapacity(copy.length + size);
                long[] content = list.content;
                int currentSize = list.size;
                // Existing elements move right only when the insertion point is before the current
                // end.
                if (size != currentSize) {
                    // shift existing elements to make room for the copied values
                    ArrayCopy.copyInto(content, content, copy.length + size, size, currentSize);
                }
                ArrayCopy.copyInto(copy, content, size, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new GrowableLongArray();
        }
        this.delegate = list;
    }

    /**
     * getClass() makes a null logger fail here with NullPointerException rather than on first use.
     */
    public TaggedWrapper(Logger2 logger2) {
        this.tag = (byte) 14;
        logger2.getClass();
        this.delegate = logger2;
    }

    public TaggedWrapper(byte b) {
        this.tag = b;
    }

    public TaggedWrapper(Object delegate, byte tag) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * A first loader is built from the context and used to seed a second builder, whose registry
     * has only decoder factories, SVG then bitmap, and four empty lists.
     */
    public TaggedWrapper(Context context) {
        this.tag = (byte) 13;
        context.getClass();
        AppImageLoader imageLoader = new Builder(context).build();
        Builder builder = new Builder(imageLoader);
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList<>();
        ArrayList arrayList4 = new ArrayList<>();
        ArrayList arrayList5 = new ArrayList<>();
        arrayList5.add(new SvgDecoderFactory());
        arrayList5.add(new BitmapDecoderFactory());
        builder.componentRegistry = new DecoderRegistry(CollectionUtils.toImmutable(arrayList), CollectionUtils.toImmutable(arrayList2), CollectionUtils.toImmutable(arrayList3), CollectionUtils.toImmutable(arrayList4), CollectionUtils.toImmutable(arrayList5));
        this.delegate = builder.build();
    }

    /**
     * With no threshold, damping 1.0 and stiffness 1500 the shared DefaultFloatSpring.INSTANCE is
     * reused; a non-null threshold gives a ThresholdSpring, and any other values a new
     * FloatSpring.
     */
    public TaggedWrapper(float dampingRatio, float stiffness, Vector visibilityThreshold) {
        this.tag = (byte) 19;
        int[] table = SpringDefaults.table;
        FloatAnimation spec = visibilityThreshold == null && dampingRatio == 1.0F && stiffness == 1500.0F ? DefaultFloatSpring.INSTANCE : visibilityThreshold != null ? new ThresholdSpring(dampingRatio, stiffness, visibilityThreshold) : new FloatSpring(dampingRatio, stiffness);
        this.delegate = new FloatSpecAnimation(spec);
    }

    public TaggedWrapper(Event event) {
        this.tag = (byte) 27;
        this.delegate = event.eventParams;
    }

    public TaggedWrapper(KeyboardController controller) {
        this.tag = (byte) 3;
        this.delegate = (Holder) controller.holder;
    }

    public TaggedWrapper(MessageWriter messageWriter) {
        this.tag = (byte) 26;
        this.delegate = messageWriter;
        // Links the writer back to this wrapper, the same object writeMessage passes on to
        // schema.writeTo.
        messageWriter.owner = this;
    }

    public TaggedWrapper() {
        this.tag = (byte) 16;
        // Tied to the main Looper, so anything posted through it runs on the main thread.
        this.delegate = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts the request to the emailLinkSignin endpoint built with the client's API key;
     * EmailLinkParser reads the reply and a TokenResultHandler passes the outcome to listener.
     */
    public void signInWithEmailLink(EmailLinkRequest request, StatusListener listener) {
        AuthApiClient client = (AuthApiClient) delegate;
        TokenResultHandler handler = new TokenResultHandler(this, listener, (byte) 1);
        UrlBuilder builder = (ApiEndpoints) client.accountEndpoints;
        RequestSender.send(builder.build("/emailLinkSignin", (String) client.apiKey), request, handler, new EmailLinkParser(), (Transport) builder.transport);
    }

    /**
     * Writes a length-delimited protobuf field: the tag with wire type 2, then the body size, then
     * the body, so the size must be computed before the body is written.
     */
    public void writeMessage(int fieldNumber, Object value, MessageLayout schema) throws EncodingException {
        MessageWriter writer = (MessageWriter) delegate;
        ProtoMessage message = (ProtoMessage) value;
        writer.writeTag(fieldNumber, 2);
        writer.writeLength(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    /**
     * The access token alone is sent to getAccountInfo, while AccountInfoCallback keeps provider,
     * uid, new-user flag, detail, listener and the token request for when the reply arrives.
     */
    public void requestAccountInfo(TokenRequest request, String provider, String uid, Boolean isNewUser, DetailParcel detail, StatusListener listener, AuthCallback callback) {
        String accessToken = request.accessToken;
        TokenCredential credential = new TokenCredential(accessToken, (byte) 4);
        AuthApiClient client = (AuthApiClient) delegate;
        AccountInfoCallback state = new AccountInfoCallback(this, callback, uid, provider, isNewUser, detail, listener, request);
        UrlBuilder builder = (ApiEndpoints) client.accountEndpoints;
        RequestSender.send(builder.build("/getAccountInfo", (String) client.apiKey), credential, state, new AccountInfoParser(), (Transport) builder.transport);
    }

    /**
     * Rejects an empty string, then answers straight away with no network call when the parsed
     * token is still valid; otherwise its refresh token is posted to the token endpoint and the
     * reply is parsed into a new TokenRequest.
     */
    public void fetchToken(String tokenReq, AuthCallback callback) {
        ArgumentChecks.checkNotEmpty(tokenReq);
        TokenRequest request = TokenRequest.parse(tokenReq);
        if (request.isValid()) {
            callback.onResult(request);
            return;
        }
        String refreshToken = request.refreshToken;
        RefreshTokenRequest refreshRequest = new RefreshTokenRequest(refreshToken);
        AuthApiClient client = (AuthApiClient) delegate;
        TokenCallback callbackWrapper = new TokenCallback(this, callback, (byte) 2);
        UrlBuilder builder = (ApiEndpoints) client.tokenEndpoints;
        RequestSender.send(builder.build("/token", (String) client.apiKey), refreshRequest, callbackWrapper, new TokenRequest(), (Transport) builder.transport);
    }

    /**
     * Turns a stored value into a plain Java object by type code, calling itself for arrays, maps
     * and previous values; code 0 returns null, and codes 3 and 4 give the integer when present,
     * else the double.
     */
    public Object decodeValue(ResultValue value) {
        int type = ValueTypes.typeOf(value);
        int index = 0;
        switch (type) {
            case 0:
                break;
            case 2:
                return value.getBooleanValue();
            case 3:
            case 4:
                if (value.hasIntegerValue()) {
                    return value.getIntegerValue();
                }
                return value.getDoubleValue();
            case 5:
                {
                    TimestampMessage timestamp = value.getTimestampValue();
                    return new TimestampValue(timestamp.getSeconds(), timestamp.getNanos());
                }
            case 6:
                {
                    // The ordinal decides: 1 gives the local write time as a timestamp, 2 decodes
                    // the previous value or gives null if none exists, and any other result gives
                    // null.
                    int behavior = BehaviorOrdinals.ordinalOf(1);
                    if (behavior != 1) {
                        if (behavior != 2) {
                            break;
                        }
                        ResultValue previous = ServerTimestamps.getPreviousValue(value);
                        if (previous == null) {
                            break;
                        }
                        return decodeValue(previous);
                    }
                    TimestampMessage localWriteTime = ServerTimestamps.getLocalWriteTime(value);
                    return new TimestampValue(localWriteTime.getSeconds(), localWriteTime.getNanos());
                }
            case 7:
                return value.getStringValue();
            case 8:
                return BlobValue.fromByteString(value.getBytesValue());
            case 10:
                {
                    FirebaseFirestore firestore = (FirebaseFirestore) delegate;
                    PathSegments path = ResourcePaths.fromString(value.getReferenceValue());
                    // A reference such as projects/p/databases/d/documents/x passes the check and
                    // gives project p and database d; fewer than four segments or other words at
                    // positions 0 and 2 fail the assertion.
                    Asserts.hardAssert(path.segments.size() > 3 && path.getSegment(0).equals("projects") && path.getSegment(2).equals("databases"),
                            "Tried to parse an invalid resource name: %s", path);
                    String projectId = path.getSegment(1);
                    String databaseName = path.getSegment(3);
                    DatabaseRef referenced = new DatabaseRef(projectId, databaseName);
                    DocumentPath key = DocumentPath.fromName(value.getReferenceValue());
                    DatabaseRef current = firestore.databaseId;
                    // A reference into another database is only logged as a warning; the result is
                    // still built against this wrapper's Firestore instance.
                    if (!referenced.equals(current)) {
                        Logging.log(2, "DocumentSnapshot",
                                "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                                key.path, projectId, databaseName, current.projectId, current.databaseId);
                    }
                    return new DocumentRef(key, firestore);
                }
            case 13:
                return new GeoPointValue(value.getGeoPointValue().getLatitude(), value.getGeoPointValue().getLongitude());
            case 15:
                {
                    ArrayMessage arrayValue = value.getArrayValue();
                    ArrayList arrayList = new ArrayList<>(arrayValue.getValuesCount());
                    for (ResultValue element : (List<ResultValue>) arrayValue.getValuesList()) {
                        arrayList.add(decodeValue(element));
                    }
                    return arrayList;
                }
            case 16:
                {
                    // A vector is held as a map whose value field is an array; each element is
                    // read as a double in order.
                    List values = ((ResultValue) value.getMapValue().getFieldsMap().get("value")).getArrayValue().getValuesList();
                    double[] dArr = new double[values.size()];
                    for (; index < values.size(); index++) {
                        dArr[index] = ((ResultValue) values.get(index)).getDoubleValue();
                    }
                    return new VectorData(dArr);
                }
            case 17:
                return convertMap(value.getMapValue().getFieldsMap());
            default:
                // Any type code not handled above fails here, with the case name in the message.
                Asserts.fail("Unknown value type: ".concat(ValueTypeNames.describe(value.getValueTypeCase())));
                throw null;
        }
        return null;
    }

    /**
     * Each map value is decoded through decodeValue, so nested maps and arrays convert fully; a
     * HashMap keeps no key order.
     */
    public HashMap convertMap(Map map) {
        HashMap hashMap = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            hashMap.put((String) entry.getKey(), decodeValue((ResultValue) entry.getValue()));
        }
        return hashMap;
    }

    @Override
    public void setResult(int i, Object obj) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable error = (Throwable) obj;
        }
        ((ProfileInstallReceiver) delegate).setResultCode(i);
    }

    @Override
    public void logInfo(String message) {
        ((Logger2) delegate).logInfo(message);
    }

    /**
     * The request path is a slash plus the endpoint path; with a payload, hasQuery is set and the
     * whole payload is Base64-encoded after a question mark.
     */
    public void sendPayload(Request request, byte[] payload) {
        TraceScope.begin();
        try {
            String endpoint = "/" + (String) ((Connection) delegate).endpoint.path;
            if (payload != null) {
                ((Connection) delegate).hasQuery = true;
                Base64Encoder encoder = Base64Encoder.ENCODER;
                encoder.getClass();
                endpoint = endpoint + "?" + encoder.encode(payload, payload.length);
            }
            // Sending under the transport's lock keeps sends from different threads from
            // overlapping.
            synchronized (((Connection) delegate).transport.lock) {
                ((Connection) delegate).transport.send(request, endpoint);
            }
        } catch (Throwable th) {
            // On failure the original throwable is rethrown, with any error from touching the
            // tracer added as suppressed.
            try {
                TraceScope.tracer.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceScope.tracer.getClass();
    }

    @Override
    public void flush() {
        ((Logger2) delegate).flush();
    }

    @Override
    public void logException(String str, String str2, Throwable th) {
        ((Logger2) delegate).logException(str, str2, th);
    }

    @Override
    public Object get() {
        switch (this.tag) {
            case 6:
                {
                    // Context comes from the delegate getter, and the schema uses the fixed
                    // database name given here.
                    Context context = (Context) ((Getter) delegate).get();
                    int version = Integer.valueOf(EventStoreSchema.SCHEMA_VERSION);
                    return new EventStoreSchema(version, context, "com.google.android.datatransport.events");
                }
            default:
                {
                    ValueSource source = (ValueSource) ((ValueHolder) delegate).get();
                    return new ProviderWrapper(source);
                }
        }
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    /**
     * Reads the Play Store package's versionCode and compares it with a fixed minimum; any failure
     * to read it is logged as a warning and gives false.
     */
    public boolean isPlayStoreUpToDate() {
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) delegate;
        int versionCode;
        try {
            versionCode = PackageInfos.forContext(appMeasurementImpl.context).getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            DiagnosticsLogger logger = appMeasurementImpl.logger;
            AppMeasurementImpl.ensureInitialized(logger);
            logger.warning.log(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        return versionCode >= 80837300;
    }

    @Override
    public void recordEvent(String str, String str2) {
        ((Logger2) delegate).recordEvent(str, str2);
    }

    @Override
    public Set keys() {
        return ((StoreView) StoreViews.viewOf((ListStore) delegate)).keys();
    }

    @Override
    public void logError(String str) {
        ((Logger2) delegate).logError(str);
    }

    @Override
    public void dispatch(WorkItem item) {
        ((WorkDispatcher) delegate).dispatch(item);
    }

    /**
     * Applies the delegate value to the session, then completes the task with null; trySetResult
     * does not throw if the task has already completed.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        ((Session) ((SessionHolder) obj).getSession()).apply((ParcelableFallbackValue) delegate);
        taskCompletionSource.trySetResult(null);
    }

    /**
     * The key is encoded with flag false and each entry with flag true, and null arguments or
     * entries fail at the getClass() calls; the list is sized from the input, or 10 if
     * sizeOrDefault falls back.
     */
    @Override
    public void putEntries(String str, List list) {
        str.getClass();
        list.getClass();
        EntrySink store = (ListStore) delegate;
        String key = PathEncoder.encode(str, false);
        ArrayList encoded = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
        for (String entry : (List<String>) list) {
            entry.getClass();
            encoded.add(PathEncoder.encode(entry, true));
        }
        store.putEntries(key, encoded);
    }

    @Override
    public boolean isSupported(Class cls) {
        // Delegate must be an array of at least two providers; only the first two are ever
        // checked.
        for (int i = 0; i < 2; i++) {
            if (((FactoryProvider[]) delegate)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageFactory createFactory(Class cls) {
        // The first provider that supports the class wins, so array order sets priority; with
        // none, Errors.illegalArgument is called.
        for (int i = 0; i < 2; i++) {
            FactoryProvider factoryProvider = ((FactoryProvider[]) delegate)[i];
            if (factoryProvider.isSupported(cls)) {
                return factoryProvider.createFactory(cls);
            }
        }
        Errors.illegalArgument("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public void onEvent(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty is true for null as well as empty, so only a missing name is accepted
        // and logged as an error event with origin auto; any named event goes to
        // ClientErrors.fail.
        boolean empty = TextUtils.isEmpty(str);
        AnalyticsLogger logger = (AnalyticsLogger) delegate;
        if (empty) {
            logger.logEvent("auto", "_err", bundle);
            return;
        }
        ClientErrors.fail("Unexpected call on client side");
    }

    public static void handleAuthResponse(TaggedWrapper wrapper, SignInResponse responseBody, StatusListener listener, AuthCallback callback) {
        // On failure a Status is built, fixed for a cancelled response or mapped from the
        // response's status code, and delivered with detail, user id and email; account info is
        // not requested.
        if (responseBody.isFailure()) {
            DetailParcel detail = responseBody.getDetail();
            String userId = responseBody.getUserId();
            String email = responseBody.getEmail();
            Status status = responseBody.isCanceled() ? new Status(17012, null, null, null) : StatusMapper.toStatus(responseBody.getStatusCode());
            listener.deliver(new AuthStatusResponse(status, detail, userId, email, (byte) 2));
            return;
        }
        // On success the refresh token, access token and expiry become a Bearer TokenRequest
        // before account info is fetched.
        wrapper.requestAccountInfo(
                new TokenRequest(responseBody.getRefreshToken(), responseBody.getAccessToken(), Long.valueOf(responseBody.getExpiresIn()), "Bearer"),
                responseBody.getProviderId(),
                responseBody.getLocalId(),
                responseBody.isNewUser(),
                responseBody.getDetail(),
                listener,
                callback);
    }

    /**
     * This and the next three methods forward to the FloatSpecAnimation set up by the spring
     * constructor.
     */
    @Override
    public Vector getEndVelocity(Vector initialValue, Vector targetValue, Vector initialVelocity) {
        return ((FloatSpecAnimation) delegate).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public Vector getValueFromNanos(long playTimeNanos, Vector initialValue, Vector targetValue, Vector initialVelocity) {
        return ((FloatSpecAnimation) delegate).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public Vector getVelocityFromNanos(long playTimeNanos, Vector initialValue, Vector targetValue, Vector initialVelocity) {
        return ((FloatSpecAnimation) delegate).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(Vector initialValue, Vector targetValue, Vector initialVelocity) {
        return ((FloatSpecAnimation) delegate).getDurationNanos(initialValue, targetValue, initialVelocity);
    }
}
