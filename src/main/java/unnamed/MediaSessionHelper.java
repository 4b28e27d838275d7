/*
 * Multipurpose adapter whose single delegate field holds a different object for each use: a
 * metadata Bundle, a browser-service result, a byte reader for MP4-boxed WebVTT, a RecyclerView
 * layout manager, a list adapter, a pending continuation, and others. Each constructor stores one
 * such object, and each instance method casts delegate to the one type it needs. On a given
 * instance, only the methods matching what was stored can run without a ClassCastException. The
 * static intent helpers read media-button and custom-notification extras without touching
 * delegate, and getInstance keeps one process-wide instance backed by the preference store.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Rating;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Magnifier;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class MediaSessionHelper implements ListChangeListener, ChildBoundsCallback, CallResultCallback, SuccessContinuation, CallAdapterSpec, SubtitleDecoder, CountingListener, ViewMatcher, FieldWriter, FloatSpecs {
    /**
     * Process-wide singleton, written only by getInstance while holding the class lock.
     */
    public static MediaSessionHelper instance;
    /**
     * Holds whatever the constructor or setDelegate stored; its runtime type must match the cast
     * in the method being called.
     */
    public Object delegate;

    public MediaSessionHelper(byte b) {
        // The variant picks the delegate: 5 and 11 leave it null, 9 stores a Handler on the main
        // looper, 18 an empty Bundle for the put methods, 19 a ByteReader for parse, and any other
        // value an AtomicLong for increment.
        switch (b) {
            case (byte) 5:
                return;
            case (byte) 9:
                this.delegate = Handler.createAsync(Looper.getMainLooper());
                return;
            case (byte) 11:
                this.delegate = null;
                return;
            case (byte) 18:
                this.delegate = new Bundle();
                return;
            case (byte) 19:
                this.delegate = new ByteReader();
                return;
            default:
                this.delegate = new AtomicLong();
                return;
        }
    }

    public MediaSessionHelper(Object obj) {
        this.delegate = obj;
    }

    /**
     * Builds one SpringFloatSpec per AnimVector component, all sharing the same two float
     * parameters; get(i) later returns the spec for component i.
     */
    public MediaSessionHelper(float f, float f2, AnimVector animVector) {
        int b = animVector.size();
        SpringFloatSpec[] specs = new SpringFloatSpec[b];
        for (int i = 0; i < b; i++) {
            specs[i] = new SpringFloatSpec(f, f2, animVector.get(i));
        }
        this.delegate = specs;
    }

    /**
     * getClass() makes a null pipeline fail here with a NullPointerException rather than at first
     * use.
     */
    public MediaSessionHelper(RealtimePipeline realtimePipeline) {
        realtimePipeline.getClass();
        this.delegate = realtimePipeline;
    }

    public MediaSessionHelper() {}

    public static MediaSessionHelper getInstance(Context context) {
        MediaSessionHelper mediaSessionHelper;
        Class<MediaSessionHelper> cls = MediaSessionHelper.class;
        // The inner block locks the same class monitor again; Java monitors are reentrant, so this
        // does not deadlock.
        synchronized (cls) {
            // Using the application context keeps the singleton from holding on to a shorter-lived
            // caller context.
            Context applicationContext = context.getApplicationContext();
            synchronized (cls) {
                mediaSessionHelper = instance;
                if (mediaSessionHelper == null) {
                    String stored;
                    mediaSessionHelper = new MediaSessionHelper();
                    PreferenceStore store = PreferenceStore.getInstance(applicationContext);
                    mediaSessionHelper.delegate = store;
                    // prepare() runs before the first read from the store.
                    store.prepare();
                    stored = store.getString("defaultGoogleSignInAccount");
                    // A null or empty default account skips the options lookup; otherwise the
                    // options are read under a key built from the account string.
                    if (!TextUtils.isEmpty(stored)) {
                        stored = store.getString(PreferenceStore.makeKey("googleSignInOptions", stored));
                        if (stored != null) {
                            try {
                                GoogleSignInOptions.O(stored);
                            } catch (JSONException e2) {
                                // Invalid stored options are ignored.
                            }
                        }
                    }
                    // The instance is published only after the store is prepared and read, inside
                    // the lock, so no other caller sees it half set up.
                    instance = mediaSessionHelper;
                }
            }
        }
        return mediaSessionHelper;
    }

    public static String getCustomNotificationAction(Intent intent) {
        Object obj;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            obj = extras.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION");
        } else {
            obj = null;
        }
        // No extras, or a non-String value under the key, yields null.
        return obj instanceof String ? (String) obj : null;
    }

    public static Bundle getCustomNotificationActionExtras(Intent intent) {
        Object obj = null;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            obj = extras.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS");
        }
        // Falls back to Bundle.EMPTY, never null, when extras or the value are missing or the
        // value is not a Bundle.
        return obj instanceof Bundle ? (Bundle) obj : Bundle.EMPTY;
    }

    public static KeyEvent getKeyEvent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Reading the parcelable can throw a RuntimeException; it is logged, and the method
            // returns null as if no event were present.
            try {
                if (extras.containsKey("android.intent.extra.KEY_EVENT")) {
                    return (KeyEvent) extras.getParcelable("android.intent.extra.KEY_EVENT");
                }
            } catch (RuntimeException e) {
                LogUtil.warn("Failed to get parcelable key event", e);
            }
        }
        return null;
    }

    public static boolean isCustomNotificationAction(Intent intent) {
        return "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION".equals(intent.getAction());
    }

    public static boolean isMediaButtonIntent(Intent intent) {
        return "android.intent.action.MEDIA_BUTTON".equals(intent.getAction());
    }

    /**
     * requireNonNull makes a missing delegate fail here with a NullPointerException instead of
     * inside ConfigWrapper.
     */
    public ConfigWrapper wrapDelegate() {
        return new ConfigWrapper(Objects.requireNonNull((ConfigSource) this.delegate));
    }

    public void setDelegate(ConfigSource configSource) {
        this.delegate = configSource;
    }

    public void putString(String str, String str2) {
        // keyTypes maps a metadata key to the kind of value it accepts (0 long, 1 text, 2 bitmap,
        // 3 rating, going by the checks in these put methods); keys absent from the map accept any
        // kind.
        Integer num = (Integer) MetadataKeys.keyTypes.get(str);
        if (num == null || num.intValue() == 1) {
            ((Bundle) this.delegate).putCharSequence(str, str2);
        } else {
            // On a mismatch nothing is stored in the Bundle; the error goes to
            // reportIllegalArgument instead.
            CoroutineErrors.reportIllegalArgument(ArgumentValidator.concat("The ", str, " key cannot be used to put a String"));
        }
    }

    /**
     * The value comes first and the key second, the reverse of putString.
     */
    public void putLong(long j, String str) {
        Integer num = (Integer) MetadataKeys.keyTypes.get(str);
        if (num == null || num.intValue() == 0) {
            ((Bundle) this.delegate).putLong(str, j);
        } else {
            CoroutineErrors.reportIllegalArgument(ArgumentValidator.concat("The ", str, " key cannot be used to put a long"));
        }
    }

    public void putBitmap(String str, Bitmap bitmap) {
        Integer num = (Integer) MetadataKeys.keyTypes.get(str);
        if (num == null || num.intValue() == 2) {
            ((Bundle) this.delegate).putParcelable(str, bitmap);
        } else {
            CoroutineErrors.reportIllegalArgument(ArgumentValidator.concat("The ", str, " key cannot be used to put a Bitmap"));
        }
    }

    public void putCharSequence(CharSequence charSequence, String str) {
        Integer num = (Integer) MetadataKeys.keyTypes.get(str);
        if (num == null || num.intValue() == 1) {
            ((Bundle) this.delegate).putCharSequence(str, charSequence);
        } else {
            CoroutineErrors.reportIllegalArgument(ArgumentValidator.concat("The ", str, " key cannot be used to put a CharSequence"));
        }
    }

    /**
     * Turns what the browser service produced into framework media items. A list of Parcels
     * becomes a list of items, a single Parcel becomes one item, and anything else, null included,
     * is sent as null.
     */
    public void sendResult(Object obj) {
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.delegate;
        if (obj instanceof List) {
            List list = (List) obj;
            ArrayList arrayList = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Parcel parcel = (Parcel) it.next();
                // Rewinding to 0 is needed because writing left the position at the end of the
                // data; reading without it would start past the data.
                parcel.setDataPosition(0);
                arrayList.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                // Each parcel is recycled right after decoding, so callers must not use it
                // afterwards.
                parcel.recycle();
            }
            result.sendResult(arrayList);
        } else if (obj instanceof Parcel) {
            Parcel parcel2 = (Parcel) obj;
            parcel2.setDataPosition(0);
            result.sendResult((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel2));
            parcel2.recycle();
        } else {
            result.sendResult(null);
        }
    }

    public void writeMessageField(int i, Object obj, FieldSchema fieldSchema) throws IOException {
        ProtoOutput output = (ProtoOutput) this.delegate;
        StreamWritable streamWritable = (StreamWritable) obj;
        // Wire type 2 marks a length-delimited field. The size prefix must equal the bytes writeTo
        // then emits, or a reader misreads every field that follows.
        output.writeTag(i, 2);
        output.writeUInt32NoTag(streamWritable.getSerializedSize(fieldSchema));
        fieldSchema.writeTo(streamWritable, this);
    }

    /**
     * Holds both this object's monitor and the store's own lock, so the clear cannot interleave
     * with other holders of that lock. apply() updates memory at once and writes to disk in the
     * background.
     */
    public synchronized void clearPreferences() {
        PreferenceStore store = (PreferenceStore) this.delegate;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean matches(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        // When v(view) accepts the view, it is pushed a full width sideways and made transparent.
        // With e == 0 it moves left on right-to-left layouts; with e == 1 it moves left on
        // left-to-right layouts; every other case moves right. E.g. e = 0, RTL, width 300 gives
        // offset -300.
        if (swipeDismissBehavior.v(view)) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            byte direction = swipeDismissBehavior.e;
            int offset = direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth();
            WeakHashMap viewMap = ViewSupport.viewMap;
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
            // Field b may be null; when set, its hideView hides the view and dispatches the
            // dismiss.
            MediaSessionHelper listener = swipeDismissBehavior.b;
            if (listener != null) {
                listener.hideView(view);
            }
            // Returns true only when the view was moved.
            return true;
        }
        return false;
    }

    public void hideView(View view) {
        // GONE is applied only while the view is attached. The dismiss callback runs
        // either way.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((SnackbarCallbackHolder) this.delegate).dispatchDismiss(0);
    }

    @Override
    public Task then(Object obj) {
        AppSettings settings = (AppSettings) obj;
        ReportController controller = ((ReportTask) this.delegate).controller;
        // Null settings short-circuit to an already-completed task holding null, so nothing is
        // flushed or sent.
        if (settings == null) {
            return Tasks.forResult(null);
        }
        ReportFilter reportFilter = ReportController.reportFilter;
        // whenAll completes once both the pending flush and the report send finish, and fails if
        // either fails.
        return Tasks.whenAll(controller.flushPending(), controller.sessionSender.sendReports(null, (SerialExecutor) controller.taskRunner.executor));
    }

    /**
     * Uses the AtomicLong the byte constructor stores for unlisted variants; getAndAdd is atomic,
     * so concurrent calls never lose a count.
     */
    @Override
    public void increment() {
        ((AtomicLong) this.delegate).getAndAdd(1);
    }

    @Override
    public Type responseType() {
        return (Type) this.delegate;
    }

    /**
     * Returns the future at once while the call runs asynchronously through enqueue; the Deferred
     * callback built with variant 9 receives that future.
     */
    @Override
    public Object adapt(HttpCall call) {
        CallFuture future = new CallFuture(call);
        call.enqueue(new Deferred(future, (byte) 9));
        return future;
    }

    /**
     * Reads MP4-boxed WebVTT sample data in bArr from offset i for i2 bytes. Each top-level box
     * starts with a 4-byte size, which counts the 8-byte header, and a 4-byte type. Cue boxes are
     * opened and every other box is skipped. All cues from the sample reach consumer together as
     * one TimedCues.
     */
    @Override
    public void parse(byte[] bArr, int i, int i2, ParseOptions options, CueConsumer consumer) {
        ByteReader reader = (ByteReader) this.delegate;
        // The limit is set to i + i2 before the position is set, so bytesLeft counts only this
        // sample's bytes.
        reader.reset(bArr, i2 + i);
        reader.setPosition(i);
        ArrayList arrayList = new ArrayList();
        while (reader.bytesLeft() > 0) {
            // A box header needs 8 bytes; fewer remaining means the sample is truncated.
            SharedHelpers.checkArgumentMessage("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
            int i3 = reader.readInt();
            // "vttc" box
            if (reader.readInt() == 1987343459) {
                // i4 tracks the cue box's unread bytes, and each child subtracts its 8-byte header
                // and then its body. E.g. a 40-byte cue box holding one 32-byte payload starts at
                // i4 = 32. The header leaves 24, the 24 body bytes are read, and i4 reaches 0.
                int i4 = i3 - 8;
                CharSequence charSequence = null;
                CueBuilder cueBuilder = null;
                while (i4 > 0) {
                    SharedHelpers.checkArgumentMessage("Incomplete vtt cue box header found.", i4 >= 8);
                    int i5 = reader.readInt();
                    int boxType = reader.readInt();
                    i4 -= 8;
                    int i6 = i5 - 8;
                    byte[] data = reader.data;
                    int i7 = reader.position;
                    String description = ExecutorUtils.description;
                    // Every child body is decoded as UTF-8 and skipped whatever its type, so
                    // unrecognised child boxes are passed over.
                    String str3 = new String(data, i7, i6, StandardCharsets.UTF_8);
                    reader.skipBytes(i6);
                    i4 -= i6;
                    // "sttg" box
                    if (boxType == 1937011815) {
                        CueSettingsBuilder settingsBuilder = new CueSettingsBuilder();
                        CueTextParser.parseSettings(str3, settingsBuilder);
                        // If several settings or payload boxes appear, the last one wins.
                        cueBuilder = settingsBuilder.toCueBuilder();
                    } else if (boxType == 1885436268) {
                        // "payl" box
                        charSequence = CueTextParser.parseText(null, str3.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box without a payload still yields a cue, with empty text.
                if (charSequence == null) {
                    charSequence = "";
                }
                SubtitleCue cue;
                // With settings present, their builder gets the text and no bitmap; otherwise a
                // default settings builder supplies the layout.
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence;
                    cueBuilder.bitmap = null;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = CueTextParser.cuePattern;
                    CueSettingsBuilder settingsBuilder = new CueSettingsBuilder();
                    settingsBuilder.text = charSequence;
                    cue = settingsBuilder.toCueBuilder().build();
                }
                arrayList.add(cue);
            } else {
                // Skips a non-cue box by its body length, which is its size minus the header.
                reader.skipBytes(i3 - 8);
            }
        }
        consumer.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, arrayList));
    }

    /**
     * Maps the stored exception to a code, a message and a canceled flag. Only a StatusException
     * carrying one of the listed codes keeps its code; everything else gets -1111.
     */
    public SignInFailure toSignInFailure() {
        Exception exception = (Exception) this.delegate;
        boolean isStatusException = exception instanceof StatusException;
        StatusException statusException = isStatusException ? (StatusException) exception : null;
        Integer statusCode = statusException != null ? Integer.valueOf(statusException.getStatusCode()) : null;
        int code;
        if (statusCode != null && (statusCode == 2 || statusCode == 3 || statusCode == 4 || statusCode == 5
                || statusCode == 6 || statusCode == 7 || statusCode == 8 || statusCode == 10 || statusCode == 13
                || statusCode == 14 || statusCode == 15 || statusCode == 16 || statusCode == 18
                || statusCode == 12501)) {
            code = statusCode;
        } else {
            code = -1111;
        }
        StatusException statusException2 = isStatusException ? (StatusException) exception : null;
        Integer statusCode2 = statusException2 != null ? Integer.valueOf(statusException2.getStatusCode()) : null;
        String message;
        // The message follows the status code. For any other code, or a non-status exception, it
        // is the exception's own message, or "Internal error." when that is null. E.g. status 7
        // gives (7, "A network error occurred.", false); a plain IOException with a null message
        // gives (-1111, "Internal error.", false).
        switch (statusCode2 != null ? statusCode2 : -1111) {
            case 2:
                message = "The installed version of Google Play services is out of date.";
                break;
            case 3:
                message = "The installed version of Google Play services has been disabled on this device.";
                break;
            case 4:
                message = "User is not signed in.";
                break;
            case 5:
                message = "Invalid account name specified.";
                break;
            case 6:
                message = "Completing the operation requires some form of resolution.";
                break;
            case 7:
                message = "A network error occurred.";
                break;
            case 8:
                message = "An internal error occurred.";
                break;
            case 10:
                message = "Developer error.";
                break;
            case 13:
                message = "The operation failed with no more detailed information.";
                break;
            case 14:
                message = "A blocking call was interrupted while waiting and did not run to completion.";
                break;
            case 15:
                message = "Timed out while awaiting the result.";
                break;
            case 16:
                message = "The result was canceled either due to client disconnect or cancel.";
                break;
            case 18:
                message = "Dead google client.";
                break;
            case 12501:
                message = "Api is not connected.";
                break;
            default:
                message = exception.getMessage();
                if (message == null) {
                    message = "Internal error.";
                }
                break;
        }
        StatusException statusException3 = isStatusException ? (StatusException) exception : null;
        // canceled is true only for a StatusException with code 16.
        boolean canceled = statusException3 != null && statusException3.getStatusCode() == 16;
        return new SignInFailure(code, message, canceled);
    }

    /**
     * Under the cache's lock, marks the accessor used and looks up its descriptor's key; returns a
     * variant-1 handle on a hit and null on a miss.
     */
    public EntryHandle openEntry() {
        CacheAccessor accessor = (CacheAccessor) this.delegate;
        EntryCache cache = (EntryCache) accessor.cache;
        CacheEntry entry;
        synchronized (cache) {
            accessor.markUsed(true);
            entry = cache.find(((EntryDescriptor) accessor.descriptor).key);
        }
        if (entry != null) {
            return new EntryHandle(entry, (byte) 1);
        }
        return null;
    }

    /**
     * Resumes the waiting continuation once per response. A successful response passes its body;
     * any other response passes a failure result wrapping an HttpStatusException built from the
     * whole response.
     */
    @Override
    public void onResponse(ServiceCall call, HttpResponse response) {
        boolean z = response.raw.successful;
        PendingContinuation continuation = (PendingContinuation) this.delegate;
        InstantParserHolder instantParserHolder;
        if (z) {
            instantParserHolder = DispatcherHolder.companion;
            continuation.resumeWith(response.body);
            return;
        }
        instantParserHolder = DispatcherHolder.companion;
        continuation.resumeWith(new FailureResult(new HttpStatusException(response)));
    }

    /**
     * Transport-level failures resume the continuation with the throwable wrapped as a failure
     * result.
     */
    @Override
    public void onFailure(ServiceCall call, Throwable th) {
        PendingContinuation continuation = (PendingContinuation) this.delegate;
        InstantParserHolder instantParserHolder = DispatcherHolder.companion;
        continuation.resumeWith(new FailureResult(th));
    }

    /**
     * Parent start is the left padding; parent end is field K minus the right padding, e.g. K =
     * 1080 with 16 right padding gives 1064.
     */
    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.a) this.delegate).getPaddingLeft();
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) this.delegate;
        return layoutManager.K - layoutManager.getPaddingRight();
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.a) this.delegate).F(i);
    }

    @Override
    public int getChildStart(View view) {
        // Child extents include margins: start is L(view) minus the left margin, and end is
        // O(view) plus the right margin. The layout params must be ChildLayoutParams or the cast
        // fails.
        ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.a.L(view) - layoutParams.leftMargin;
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.a.O(view) + layoutParams.rightMargin;
    }

    /**
     * The four list-change callbacks pass positions, counts and payload unchanged to the
     * ModelAdapter delegate.
     */
    @Override
    public void onRemoved(int i, int i2) {
        ((ModelAdapter) this.delegate).notifyRemoved(i, i2);
    }

    @Override
    public void onChanged(int i, int i2, Object obj) {
        ((ModelAdapter) this.delegate).notifyChanged(i, i2, obj);
    }

    @Override
    public void onInserted(int i, int i2) {
        ((ModelAdapter) this.delegate).notifyInserted(i, i2);
    }

    @Override
    public void onMoved(int i, int i2) {
        ((ModelAdapter) this.delegate).notifyMoved(i, i2);
    }

    /**
     * Indexes the spec array built by the float constructor; i must be below the AnimVector's
     * size.
     */
    @Override
    public FloatSpec get(int i) {
        return ((SpringFloatSpec[]) this.delegate)[i];
    }

    /**
     * Packs the width into the high 32 bits and the height into the low 32. The mask stops a
     * negative height from sign-extending over the width. E.g. width 100, height 50 gives
     * 429496729650.
     */
    public long getPackedSize() {
        Magnifier magnifier = (Magnifier) this.delegate;
        return ((long) magnifier.getWidth()) << 32 | ((long) magnifier.getHeight()) & 4294967295L;
    }

    /**
     * Stores a rating under key str if that key accepts ratings (kind 3, or absent from keyTypes).
     * The framework Rating is built once and cached in ratingValue.frameworkRating for later
     * calls.
     */
    public void putRating(String str, RatingValue ratingValue) {
        float f = ratingValue.value;
        Integer num = (Integer) MetadataKeys.keyTypes.get(str);
        if (num == null || num.intValue() == 3) {
            Bundle bundle = (Bundle) this.delegate;
            Object rating = ratingValue.frameworkRating;
            if (rating == null) {
                boolean rated = ratingValue.isRated();
                int i = ratingValue.style;
                // Heart and thumb ratings are true only when the value is exactly 1.0. Styles 3 to
                // 5 pass the style with the star value, and style 6 passes the value as a
                // percentage. Any other rated style yields null, which is stored but not cached.
                // Unrated values use newUnratedRating with the style.
                if (rated) {
                    switch (i) {
                        case 1:
                            rating = Rating.newHeartRating(i == 1 && f == 1.0f);
                            ratingValue.frameworkRating = rating;
                            break;
                        case 2:
                            rating = Rating.newThumbRating(i == 2 && f == 1.0f);
                            ratingValue.frameworkRating = rating;
                            break;
                        case 3:
                        case 4:
                        case 5:
                            rating = Rating.newStarRating(i, ratingValue.getStarRating());
                            ratingValue.frameworkRating = rating;
                            break;
                        case 6:
                            rating = Rating.newPercentageRating(i != 6 || !ratingValue.isRated() ? -1.0f : f);
                            ratingValue.frameworkRating = rating;
                            break;
                        default:
                            rating = null;
                            break;
                    }
                } else {
                    rating = Rating.newUnratedRating(i);
                    ratingValue.frameworkRating = rating;
                }
            }
            // When the style is unknown, rating is null here, so the key is mapped to null.
            bundle.putParcelable(str, (Parcelable) rating);
            return;
        }
        CoroutineErrors.reportIllegalArgument(ArgumentValidator.concat("The ", str, " key cannot be used to put a Rating"));
    }
}
