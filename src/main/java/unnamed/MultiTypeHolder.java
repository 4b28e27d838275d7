/*
 * One class serves several callback interfaces. The type byte and the single payload field decide
 * which role an instance plays, and each method casts the payload to the type its role needs. The
 * constructors set the pair: the float one stores a point with type 0, the list one stores a
 * read-only user-info list with type 2, and the general one takes any payload and type. The
 * methods then act on that payload: handling a deferred deep-link HTTP response, sending a
 * serialized message to a service binder, finishing a billing proxy activity, building a service
 * locator, chaining a recaptcha token request and deriving a key.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder implements ResponseCallback, ClientCall, Continuation, ComponentProvider, ActivityResultListener, IndexedGetter, KeyFetcher {
    /**
     * Only accept and the byte constructor read this value. The other methods rely solely on the
     * payload's runtime type.
     */
    public final byte type;
    /**
     * Each method casts this field differently, so a method called on an instance built for
     * another role throws ClassCastException.
     */
    public Object payload;

    public MultiTypeHolder(byte type) {
        this.type = type;
        // Type 4 leaves the payload null, and every other type starts with an empty ArrayList.
        switch (type) {
            case 4:
                return;
            default:
                ArrayList list = new ArrayList();
                this.payload = list;
                return;
        }
    }

    public static MultiTypeHolder fromJsonArray(JSONArray jsonArray) throws JSONException {
        UserInfo userInfo;
        // A null or empty array yields a holder with an empty list, never null.
        if (jsonArray == null || jsonArray.length() == 0) {
            return new MultiTypeHolder(new ArrayList());
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // A null entry still adds an empty UserInfo, so list positions match array positions.
            if (jsonObject == null) {
                userInfo = new UserInfo();
            } else {
                // optString gives an empty string for missing keys before emptyToNull is applied
                // to each field.
                String federatedId = StringUtils.emptyToNull(jsonObject.optString("federatedId"));
                String displayName = StringUtils.emptyToNull(jsonObject.optString("displayName"));
                String photoUrl = StringUtils.emptyToNull(jsonObject.optString("photoUrl"));
                String providerId = StringUtils.emptyToNull(jsonObject.optString("providerId"));
                String phoneNumber = StringUtils.emptyToNull(jsonObject.optString("phoneNumber"));
                String email = StringUtils.emptyToNull(jsonObject.optString("email"));
                UserInfo info = new UserInfo();
                info.federatedId = federatedId;
                info.displayName = displayName;
                info.photoUrl = photoUrl;
                info.providerId = providerId;
                // The JSON carries no raw id, so this field is always null here.
                info.rawId = null;
                info.phoneNumber = phoneNumber;
                info.email = email;
                userInfo = info;
            }
            list.add(userInfo);
        }
        return new MultiTypeHolder(list);
    }

    /**
     * Only codes 200, 204 and 304 with no exception go on. The body must be JSON with a non-empty
     * deeplink that some installed activity can open. After that, a campaign event is logged, the
     * link and timestamp are saved, and a broadcast is sent.
     */
    @Override
    public void onResponse(int code, Throwable cause, byte[] body) {
        AppMeasurementImpl measurement = (AppMeasurementImpl) this.payload;
        DiagnosticsLogger logger = measurement.logger;
        // Any other code, such as 500, logs a warning and stops, while 304 joins the success path.
        if (code != 200 && code != 204) {
            if (code != 304) {
                AppMeasurementImpl.ensureLogger(logger);
                logger.warning.logWithCodeAndCause(code, cause, "Network Request for Deferred Deep Link failed. response, exception");
                return;
            }
            code = 304;
        }
        // Even an accepted code is dropped when an exception arrives with it.
        if (cause != null) {
            AppMeasurementImpl.ensureLogger(logger);
            logger.warning.logWithCodeAndCause(code, cause, "Network Request for Deferred Deep Link failed. response, exception");
            return;
        }
        RemoteConfig config = measurement.config;
        AppMeasurementImpl.ensureReady(config);
        // The flag is set before the body is checked, so it is set even when the body is empty,
        // unparsable or has no link.
        config.enabledFlag.set(true);
        if (body == null || body.length == 0) {
            AppMeasurementImpl.ensureLogger(logger);
            logger.info.log("Deferred Deep Link response empty.");
            return;
        }
        // The body is decoded with the platform default charset.
        String response = new String(body);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String deepLink = jsonObject.optString("deeplink", "");
            if (TextUtils.isEmpty(deepLink)) {
                AppMeasurementImpl.ensureLogger(logger);
                logger.info.log("Deferred Deep Link is empty.");
                return;
            }
            String gclid = jsonObject.optString("gclid", "");
            String gbraid = jsonObject.optString("gbraid", "");
            String gadSource = jsonObject.optString("gad_source", "");
            double timestamp = jsonObject.optDouble("timestamp", 0.0d);
            Bundle bundle = new Bundle();
            AppReference appReference = measurement.holder;
            AppMeasurementImpl.ensureReady(appReference);
            AppMeasurementImpl app = (AppMeasurementImpl) appReference.value;
            if (!TextUtils.isEmpty(deepLink)) {
                Context context = app.context;
                // The link is accepted only if at least one activity resolves a VIEW intent for
                // its URI. Otherwise the validation warning below is logged.
                List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                if (activities != null && !activities.isEmpty()) {
                    // gbraid and gad_source are added only when non-empty, while gclid is always
                    // put, even as an empty string.
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid);
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource);
                    }
                    bundle.putString("gclid", gclid);
                    bundle.putString("_cis", "ddp");
                    // The event is logged before saving, so it is recorded even if persisting the
                    // link later fails.
                    measurement.events.logEvent("auto", "_cmp", bundle);
                    if (!TextUtils.isEmpty(deepLink)) {
                        try {
                            SharedPreferences.Editor edit = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                            edit.putString("deeplink", deepLink);
                            // The double is stored as its raw bits, so readers need
                            // Double.longBitsToDouble; for example, 1.5 is stored as
                            // 0x3FF8000000000000.
                            edit.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                            // When the commit fails, the method returns quietly and sends no
                            // broadcast.
                            if (!edit.commit()) {
                                return;
                            }
                        } catch (RuntimeException e) {
                            DiagnosticsLogger appLogger = ((AppMeasurementImpl) appReference.value).logger;
                            AppMeasurementImpl.ensureLogger(appLogger);
                            appLogger.error.logWithCause(e, "Failed to persist Deferred Deep Link. exception");
                            return;
                        }
                        Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                        Context broadcastContext = app.context;
                        // Below API 34 a plain broadcast is sent. From API 34 on, it goes with
                        // options built from BroadcastOptions.makeBasic.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            broadcastContext.sendBroadcast(intent);
                            return;
                        }
                        BroadcastCompat.sendWithOptions(broadcastContext, intent, BroadcastCompat.options(BroadcastOptions.makeBasic()).toBundle());
                        return;
                    }
                    return;
                }
            }
            AppMeasurementImpl.ensureLogger(logger);
            logger.warning.logWithArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
        } catch (JSONException e) {
            AppMeasurementImpl.ensureLogger(logger);
            logger.error.logWithCause(e, "Failed to parse the Deferred Deep Link response. exception");
        }
    }

    /**
     * Sends the payload to the client's service and completes the task source through a callback
     * stub. Type 3 serializes a message itself and sends a parcel holding the interface token, the
     * stub binder and the bytes. Every other type takes its bytes from the payload and sends a
     * one-way transaction.
     */
    @Override
    public void accept(Object client, Object taskSource) {
        byte type = this.type;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        switch (type) {
            case 3: {
                GmsClient gmsClient = (ClientHolder) client;
                int version = ClientVersion.VERSION;
                CallbackStub callbackStub = new CallbackStub(source);
                PhenotypeService phenotypeService = (PhenotypeService) gmsClient.getService();
                ProtoMessage message = (ProtoMessageImpl) this.payload;
                byte[] bytes;
                try {
                    // The array is sized exactly from computeSize, so writeTo must fill precisely
                    // that many bytes.
                    int size = message.computeSize(null);
                    bytes = new byte[size];
                    CodedOutput output = new ArrayCodedOutput(bytes, size);
                    message.writeTo(output);
                    output.flush();
                } catch (IOException e) {
                    String name = message.getClass().getName();
                    int length = name.length();
                    StringBuilder builder = new StringBuilder(length + 72);
                    StringFormatter.appendAll(builder, "Serializing ", name, " to a ", "byte array");
                    ErrorReporter.report(builder.append(" threw an IOException (should never happen).").toString(), e);
                    return;
                }
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.phenotype.internal.IPhenotypeService");
                int parcelState = ParcelSupport.STATE;
                parcel.writeStrongBinder(callbackStub);
                parcel.writeByteArray(bytes);
                phenotypeService.transact(parcel, 31);
                return;
            }
            default: {
                GmsClient gmsClient = (ProxyHolder) client;
                int version = ClientVersionDefault.VERSION;
                ResultCallbackStub resultCallbackStub = new ResultCallbackStub(source);
                BaseServiceProxy serviceProxy = (ProxyService) gmsClient.getService();
                byte[] bytes = ((PayloadSource) this.payload).toByteArray();
                Parcel parcel = serviceProxy.obtainParcel();
                ParcelWriter.writeCallback(parcel, resultCallbackStub);
                parcel.writeByteArray(bytes);
                serviceProxy.transactOneWay(parcel, 31);
                return;
            }
        }
    }

    /**
     * Forwards a billing proxy activity's result to its result receiver, then finishes the
     * activity.
     */
    @Override
    public void onActivityResult(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.payload;
        PurchaseResult purchaseResult = (PurchaseResult) result;
        Intent intent = purchaseResult.data;
        int resultCode = purchaseResult.code;
        Bundle extras = intent == null ? null : intent.getExtras();
        // Any result code other than -1 (RESULT_OK) adds error details to the extras, creating a
        // bundle when the intent had none.
        if (resultCode != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            int parserState = ResultParser.STATE;
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + resultCode);
        }
        // The response code is parsed from the intent itself, not from the extras changed above.
        int responseCode = ResultParser.parse(intent, "ProxyBillingActivityV2").code;
        ResultReceiver resultReceiver = activity.v;
        // Without a receiver the result is dropped, but the activity still finishes.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras);
        }
        activity.finish();
    }

    /**
     * The index is ignored and the stored point is returned, so this works only for holders made
     * by the float constructor.
     */
    @Override
    public ComponentPoint get(int index) {
        return (PointImpl) this.payload;
    }

    /**
     * Builds a service locator from the context payload, filling each builder slot that is still
     * null with a default before constructing.
     */
    @Override
    public Object buildRegistry() {
        Object defaultInstance = ServiceLocator.DEFAULT_INSTANCE;
        Context context = (Context) this.payload;
        ServiceBuilder builder = new ServiceBuilder();
        builder.context = context;
        if (((ComponentProvider) builder.factory) == null) {
            builder.factory = ServiceLocator.DEFAULT_FACTORY;
        }
        if (((ComponentProvider) builder.provider) == null) {
            builder.provider = TabContent.wrap(new ContextProviderImpl((Context) builder.context, (byte) 6));
        }
        if (((SessionManager) builder.manager) == null) {
            builder.manager = new SessionManager(builder);
        }
        if (((ComponentProvider) builder.interceptors) == null) {
            Context interceptorContext = (Context) builder.context;
            ArrayList interceptorList = new ArrayList();
            AppContextSource contextSource = new AppContextSource(interceptorContext);
            ContextInterceptor contextInterceptor = new ContextInterceptor(contextSource);
            new ConcurrentHashMap();
            // The context interceptor is placed before the default interceptor in the composite's
            // list.
            Collections.addAll(interceptorList, new Interceptor[]{contextInterceptor, new DefaultInterceptor()});
            builder.interceptors = TabContent.wrap(new CompositeInterceptor(interceptorList));
        }
        if (((StableIdPolicy) builder.policy) == null) {
            builder.policy = new StableIdPolicy(builder, (byte) 10);
        }
        return new ServiceLocator((Context) builder.context, (ComponentProvider) builder.factory, (ComponentProvider) builder.provider, (SessionManager) builder.manager, (ComponentProvider) builder.interceptors, (StableIdPolicy) builder.policy);
    }

    /**
     * Continuation that always asks for a recaptcha token and returns the resulting call.
     */
    @Override
    public Object then(Task task) {
        AppUtils appUtils = (AppUtils) this.payload;
        // On failure the exception is only null-checked and read. The request then goes on with
        // the placeholder NO_RECAPTCHA instead of failing the chain.
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            NullChecker.check(exception);
            exception.getMessage();
            return appUtils.requestRecaptchaToken("NO_RECAPTCHA");
        }
        return appUtils.requestRecaptchaToken((String) task.getResult());
    }

    @Override
    public Object fetchPrimitive(String key) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The key is derived from the payload with a null second argument.
        return ((KeyDerivation) this.payload).derive(key, null);
    }

    /**
     * The caller must pair the type with a payload that matches the methods it will call.
     */
    public MultiTypeHolder(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    public MultiTypeHolder(float x, float y) {
        this.type = (byte) 0;
        this.payload = new PointImpl(x, y);
    }

    /**
     * Type 2. An empty input becomes the shared empty list, and otherwise a read-only view wraps
     * the given list, so later changes to it stay visible.
     */
    public MultiTypeHolder(ArrayList list) {
        List unmodifiableList;
        this.type = (byte) 2;
        if (!list.isEmpty()) {
            unmodifiableList = Collections.unmodifiableList(list);
        } else {
            unmodifiableList = Collections.emptyList();
        }
        this.payload = unmodifiableList;
    }
}
