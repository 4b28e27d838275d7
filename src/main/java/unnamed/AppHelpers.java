/*
 * Gathers unrelated static helpers: entity-tag parsing, saving and reading the app locale string
 * in a small XML record, ASCII case conversion and comparison, icon conversion, list and iterable
 * utilities, profile fetching, coroutine stack-frame lookup, and several Compose UI functions.
 * Every composable function follows one pattern. It opens a restart group under a constant key,
 * folds parameter change checks into a dirty bitmask, and then either emits nodes or skips to the
 * group end. It then registers a restart block that calls the function again with the same
 * arguments. Remembered values are read back by position, so the order of rememberedValue calls
 * inside each function must stay fixed. saveAppLocales and readAppLocales share localeLock and one
 * record file, so a write and a read never overlap.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Property;
import android.util.Xml;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;

import com.google.android.material.slider.Slider;
import com.miretra.books.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.BreakIterator;
import java.text.NumberFormat;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
import kotlinx.coroutines.flow.Flow;

public abstract class AppHelpers {
    /**
     * Held by both saveAppLocales and readAppLocales for their whole file access, so the locale
     * record is never written and read at the same time.
     */
    public static final Object localeLock = new Object();
    /**
     * Built once at class initialization and shared by every caller; each wraps a different body
     * object under its own constant key, with false as the second argument.
     */
    public static final ComposableLambda keyOne = new ComposableLambda(-1571120048, false, new ComposableBody());
    public static final ComposableLambda keyTwo = new ComposableLambda(-1455401925, false, new ScreenLambdaSwitch((byte) 9));
    public static final ComposableLambda keyThree = new ComposableLambda(707108395, false, new ByteWrapper((byte) 19));
    public static final ComposableLambda keyFour = new ComposableLambda(958269362, false, new ByteWrapper((byte) 20));
    public static final ComposableLambda keyFive = new ComposableLambda(1490971281, false, new ByteWrapper((byte) 21));
    public static final ComposableLambda keySix = new ComposableLambda(45175029, false, new ScreenLambdaSwitch((byte) 2));
    /**
     * Five KeyHolder instances that differ only in the byte given to their KeyFunction and
     * KeyTransform; all of them, and cacheDefault, pass the same trailing byte 9.
     */
    public static final KeyHolder cacheFirst = new KeyHolder(new KeyFunction((byte) 14), new KeyTransform((byte) 23), (byte) 9);
    public static final KeyHolder cacheSecond = new KeyHolder(new KeyFunction((byte) 15), new KeyTransform((byte) 24), (byte) 9);
    public static final KeyHolder cacheThird = new KeyHolder(new KeyFunction((byte) 16), new KeyTransform((byte) 25), (byte) 9);
    public static final KeyHolder cacheFourth = new KeyHolder(new KeyFunction((byte) 17), new KeyTransform((byte) 26), (byte) 9);
    public static final KeyHolder cacheFifth = new KeyHolder(new KeyFunction((byte) 18), new KeyTransform((byte) 27), (byte) 9);
    public static final CacheDefault cacheDefault = new CacheDefault((byte) 9);

    /**
     * Returns the shared ETag.ANY for a lone asterisk; every other input produces a new ETag whose
     * second argument records the result of the "W/" test.
     */
    public static ETag parseETag(String eTag) {
        if (eTag.equals("*")) {
            return ETag.ANY;
        }
        // The kotlin.text.c.s result for "W/" becomes the weak flag, and when it is true
        // ContextHelpers.substringFrom drops the first two characters before the quote test below.
        boolean weak = kotlin.text.c.s(eTag, "W/", false);
        String id2 = eTag;
        boolean z = weak;
        if (weak) {
            id2 = ContextHelpers.substringFrom(2, eTag);
        }
        // The id is passed through QuoteHelper.quote only when the kotlin.text.c.s test with a
        // double quote is false; otherwise the remaining text is used unchanged.
        if (!kotlin.text.c.s(id2, "\"", false)) {
            id2 = QuoteHelper.quote(id2);
        }
        return new ETag(id2, z);
    }

    /**
     * Writes appLocales as the application_locales attribute of a single locales element, UTF-8
     * encoded, while holding localeLock. An empty string deletes the record instead of writing an
     * empty attribute, so readAppLocales later returns an empty string through its missing-file
     * path.
     */
    public static void saveAppLocales(Context context, String appLocales) {
        synchronized (localeLock) {
            if (appLocales.equals("")) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                return;
            }
            try {
                // Mode 0 opens the private file and replaces its content, so only the latest
                // locale string survives. If the file cannot be opened, the FileNotFoundException
                // is caught at the bottom and nothing is saved.
                FileOutputStream fis = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", Context.MODE_PRIVATE);
                XmlSerializer fastXmlSerializer = Xml.newSerializer();
                try {
                    try {
                        fastXmlSerializer.setOutput(fis, null);
                        fastXmlSerializer.startDocument("UTF-8", true);
                        fastXmlSerializer.startTag(null, "locales");
                        fastXmlSerializer.attribute(null, "application_locales", appLocales);
                        fastXmlSerializer.endTag(null, "locales");
                        fastXmlSerializer.endDocument();
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                            }
                        }
                    } catch (Exception e2) {
                        // A serializer failure is swallowed after the stream is closed, which may
                        // leave a partial file. readAppLocales treats an unparsable record as
                        // empty and deletes it.
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e3) {
                            }
                        }
                    }
                } catch (Throwable e4) {
                    // Any other throwable still closes the stream before it is rethrown unchanged,
                    // even when close itself fails.
                    if (fis == null) {
                        throw e4;
                    }
                    try {
                        fis.close();
                        throw e4;
                    } catch (IOException e6) {
                        throw e4;
                    }
                }
            } catch (FileNotFoundException e7) {
            }
        }
    }

    /**
     * Remembers one HostView for the View taken from Locals.localView and builds a new one when
     * that view changes. Separately, it remembers a HostDisposer tied to the current HostView
     * instance and registers it with EffectHelpers.disposableEffect keyed on the host, so a
     * replaced host gets its own effect. The two rememberedValue reads occupy consecutive slots
     * and must keep this order.
     */
    public static final HostView rememberHostView(Function0 update, Composer composer, int changed) {
        ProvidableCompositionLocal localView = Locals.localView;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        View view = (View) composerImpl.consume(localView);
        boolean viewChanged = composerImpl.changed(view);
        Object hostValue = composerImpl.rememberedValue();
        ComposeConstants empty = ComposerCompanion.empty;
        // A slot that has never been written holds the ComposerCompanion.empty sentinel, so the
        // first composition always creates the host. The update lambda is captured only at that
        // creation.
        if (viewChanged || hostValue == empty) {
            hostValue = new HostView(view, null, update);
            composerImpl.updateRememberedValue(hostValue);
        }
        HostView hostView = (HostView) hostValue;
        boolean hostChanged = composerImpl.changedInstance(hostView);
        Object disposer = composerImpl.rememberedValue();
        if (hostChanged || disposer == empty) {
            disposer = new HostDisposer(hostView, (byte) 3);
            composerImpl.updateRememberedValue(disposer);
        }
        EffectHelpers.disposableEffect(hostView, (Function1) disposer, composerImpl);
        return hostView;
    }

    // Normalizes the value stored under the keys r3 to r6 before putting it into the map.
    public static void putNormalizedParam(HashMap map, String key, String value) {
        // Only the four listed keys are rewritten; any other key is stored with its value
        // unchanged, and a repeated key replaces the earlier entry, as HashMap.put does.
        switch (key) {
            case "r3":
                // r3 is reduced to one of two letters: m when any of the three kotlin.text.c.s
                // tests with m, b or ge is true, f otherwise, so no other value is ever stored
                // under r3.
                if (kotlin.text.c.s(value, "m", false) || kotlin.text.c.s(value, "b", false)
                        || kotlin.text.c.s(value, "ge", false)) {
                    value = "m";
                } else {
                    value = "f";
                }
                break;
            case "r4":
            case "r5":
                // Removes every run of characters outside a to z, including capitals, digits and
                // spaces: A-b c9d becomes bcd.
                value = new Regex("[^a-z]+").replace(value, "");
                break;
            case "r6":
                // When the StringsKt.F test with "-" is true, only element 0 of the array built
                // from Regex.e with the "-" pattern is kept; otherwise the value passes through
                // untouched.
                if (StringsKt.F(value, "-", false)) {
                    value = ((String[]) new Regex("-").e(value).toArray(new String[0]))[0];
                }
                break;
            default:
                break;
        }
        map.put(key, value);
    }

    /**
     * Reads the locale string saved by saveAppLocales under the same lock. A missing file returns
     * an empty string at once and deletes nothing. The pull loop ends at the end of the document,
     * at an end tag back at the starting depth, or at the first locales start tag, whose
     * application_locales attribute becomes the result. Text and end tags along the way are
     * skipped.
     */
    public static String readAppLocales(Context context) {
        synchronized (localeLock) {
            String appLocales = "";
            FileInputStream fis;
            try {
                fis = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e) {
                return "";
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(fis, "UTF-8");
                // The depth taken before the first event is the document level, so the loop ends
                // once parsing climbs back out to it.
                int outerDepth = parser.getDepth();
                int type;
                while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                        && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                        continue;
                    }
                    if (parser.getName().equals("locales")) {
                        appLocales = parser.getAttributeValue(null, "application_locales");
                        break;
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // an unreadable record counts as no stored locales
            } finally {
                // The stream is closed on every path, including parse failures, before the result
                // is inspected.
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
            // An empty result, from an unparsable file or from a record without a locales element,
            // removes the file, so later reads take the quick missing-file return.
            if (appLocales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
            return appLocales;
        }
    }

    /**
     * Turns presetView into a button for one fixed speed. It shows the formatted speed through the
     * adjust-speed string, and a click runs a PlaybackSpeedListener that holds every view and
     * callback needed to apply that speed. Nothing happens when presetView is null; the other
     * views are only handed to the listener.
     */
    public static final void bindPlaybackSpeed(TextView presetView, StringResources stringResources, NumberFormat playbackSpeedFormat, PlaybackState playbackSpeedState, TextView speedTextView, Slider speedSlider, ListenerHolder onSpeedChange, View decreaseSpeedButton, TextView increaseSpeedButton, float speed) {
        if (presetView != null) {
            presetView.setText(stringResources.getString(R.string.dialog_summary_playback_speed_adjust_speed, playbackSpeedFormat.format(Float.valueOf(speed))));
            ViewExtensions.setOnClickAction(presetView, new PlaybackSpeedListener(speed, playbackSpeedState, speedTextView, stringResources, playbackSpeedFormat, speedSlider, onSpeedChange, decreaseSpeedButton, increaseSpeedButton));
        }
    }

    /**
     * Applies a new speed to the shared PlaybackState and to the dialog views. Returns at once
     * when speedFactor equals the stored speed, so repeating the current value does not notify
     * onSpeedChange again.
     */
    public static final void updatePlaybackSpeed(PlaybackState playbackSpeedState, TextView speedTextView, StringResources stringResources, NumberFormat playbackSpeedFormat, Slider speedSlider, Function2 onSpeedChange, View decreaseSpeedButton, TextView increaseSpeedButton, float speedFactor, String origin) {
        if (speedFactor == playbackSpeedState.speed) {
            return;
        }
        // The speed is clamped to 0.5 through 2.0 before anything reads it: 2.5 becomes 2.0 and
        // 0.3 becomes 0.5, and every later step uses the clamped value.
        float updateSpeed = playbackSpeedState.speed = CoreUtils.clamp(speedFactor, 0.5f, 2.0f);
        if (speedTextView != null) {
            speedTextView.setText(stringResources.getString(R.string.dialog_summary_playback_speed_adjust_speed, playbackSpeedFormat.format(Float.valueOf(updateSpeed))));
        }
        if (speedSlider != null) {
            speedSlider.setValue(playbackSpeedState.speed);
        }
        // The callback receives the clamped speed together with origin, after the text and slider
        // already show that speed.
        onSpeedChange.invoke(Float.valueOf(playbackSpeedState.speed), origin);
        if (decreaseSpeedButton != null) {
            // A button at its limit hides
            // but keeps its layout space: at 0.5 the decrease button hides, and at 2.0 the
            // increase button hides.
            decreaseSpeedButton.setVisibility(playbackSpeedState.speed == 0.5f ? View.INVISIBLE : View.VISIBLE);
        }
        if (increaseSpeedButton != null) {
            increaseSpeedButton.setVisibility(playbackSpeedState.speed == 2.0f ? View.INVISIBLE : View.VISIBLE);
        }
    }

    // Removes matching items after end, then every item in [start, end).
    public static void removeMatchingInRange(List list, ItemPredicate predicate, int start, int end) {
        // Walks from the last index down to end + 1, so the item at end itself is never tested,
        // and removing from the back keeps the indices still to visit valid. Example: with size 6,
        // start 1 and end 3, indices 5 and 4 are tested, then 2 and 1 are removed.
        for (int check = list.size() - 1; check > end; check--) {
            if (predicate.apply(list.get(check))) {
                list.remove(check);
            }
        }
        // The range is also removed backwards, so each removal shifts only items already handled.
        // The predicate pass runs first, while the indices above end still match the caller's view
        // of the list.
        for (int remove = end - 1; remove >= start; remove--) {
            list.remove(remove);
        }
    }

    /**
     * Keeps one FocusListener per activity hashCode in FocusListener.instances, creating it on
     * first use, and registers it as a global focus-change listener on the activity's root view.
     * The attached flag is flipped with getAndSet, so only the first call for a given listener
     * adds it to the ViewTreeObserver. Throwables raised during registration go to
     * SafeInvoker.handleThrowable instead of the caller.
     */
    public static void installFocusListener(Activity activity) {
        int hash = activity.hashCode();
        boolean excluded = SafeInvoker.excluded.contains(FocusListener.class);
        Map processedFocusListeners = null;
        if (!excluded) {
            try {
                processedFocusListeners = FocusListener.instances;
            } catch (Throwable th) {
                SafeInvoker.handleThrowable(FocusListener.class, th);
            }
        }
        // The map is keyed by an Integer hash rather than by the activity, so the map's keys hold
        // no reference to the activity.
        Integer key = hash;
        if (processedFocusListeners == null) {
            return;
        }
        Object existing = processedFocusListeners.get(key);
        if (existing == null) {
            existing = new FocusListener(activity);
            processedFocusListeners.put(key, existing);
        }
        FocusListener listener = (FocusListener) existing;
        Set excludedObjects = SafeInvoker.excluded;
        if (!excludedObjects.contains(FocusListener.class)) {
            try {
                if (!excludedObjects.contains(listener)) {
                    try {
                        if (!listener.attached.getAndSet(true)) {
                            View rootView = ComposeTreeBuilder.findRootView((Activity) listener.activityRef.get());
                            if (rootView != null) {
                                ViewTreeObserver vto = rootView.getViewTreeObserver();
                                // The listener is added only to a live observer, because
                                // ViewTreeObserver throws IllegalStateException when used after it
                                // is no longer alive.
                                if (vto.isAlive()) {
                                    vto.addOnGlobalFocusChangeListener(listener);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        SafeInvoker.handleThrowable(listener, th);
                    }
                }
            } catch (Throwable th2) {
                SafeInvoker.handleThrowable(FocusListener.class, th2);
            }
        }
    }

    /**
     * Returns the elements in iteration order. A Collection is converted directly; any other
     * Iterable is first drained into an ArrayList, so a one-shot iterable is consumed by this
     * call.
     */
    public static Object[] toObjectArray(Iterable iterable) {
        Collection itemsCollection;
        if (iterable instanceof Collection) {
            itemsCollection = (Collection) iterable;
        } else {
            Iterator it = iterable.iterator();
            itemsCollection = new ArrayList<>();
            IterableHelpers.addAllFromIterator(itemsCollection, it);
        }
        return itemsCollection.toArray();
    }

    /**
     * Builds a platform Icon from an IconCompat by switching on icon.a and calling the matching
     * Icon factory with icon.b and, where a case needs them, icon.e, icon.f or icon.j. The -1 case
     * returns the Icon held in icon.b directly and skips the tint steps. Every other case copies
     * icon.g as the tint list when it is non-null, and icon.h as the tint mode when it differs
     * from IconCompat.k. An unrecognized value goes to Checks.fail.
     */
    public static Icon toPlatformIcon(IconCompat icon) {
        int type = icon.a;
        Icon resourceBitmap;
        switch (type) {
            case -1:
                return (Icon) icon.b;
            case 1:
                resourceBitmap = Icon.createWithBitmap((Bitmap) icon.b);
                break;
            case 2: {
                String resPackage;
                if (type == -1) {
                    resPackage = ((Icon) icon.b).getResPackage();
                } else {
                    if (type != 2) {
                        ThrowHelper.throwIllegalStateWithSuffix(icon, "called getResPackage() on ");
                        return null;
                    }
                    String j = icon.j;
                    // A non-empty icon.j is used as the package; otherwise the text of icon.b
                    // before the first colon is used, so pkg:drawable/x yields pkg.
                    resPackage = j != null && !TextUtils.isEmpty(j) ? icon.j
                            : ((String) icon.b).split(":", -1)[0];
                }
                resourceBitmap = Icon.createWithResource(resPackage, icon.e);
                break;
            }
            case 3:
                resourceBitmap = Icon.createWithData((byte[]) icon.b, icon.e, icon.f);
                break;
            case 4:
                resourceBitmap = Icon.createWithContentUri((String) icon.b);
                break;
            case 5:
                resourceBitmap = Icon.createWithAdaptiveBitmap((Bitmap) icon.b);
                break;
            case 6: {
                Uri uri;
                if (type == -1) {
                    uri = ((Icon) icon.b).getUri();
                } else {
                    if (type != 4 && type != 6) {
                        ThrowHelper.throwIllegalStateWithSuffix(icon, "called getUri() on ");
                        return null;
                    }
                    // The string in icon.b is parsed with Uri.parse before it is handed to
                    // createWithAdaptiveBitmapContentUri.
                    uri = Uri.parse((String) icon.b);
                }
                resourceBitmap = Icon.createWithAdaptiveBitmapContentUri(uri);
                break;
            }
            default:
                Checks.fail("Unknown type");
                return null;
        }
        ColorStateList tintList = icon.g;
        if (tintList != null) {
            resourceBitmap.setTintList(tintList);
        }
        PorterDuff.Mode tintMode = icon.h;
        if (tintMode != IconCompat.k) {
            resourceBitmap.setTintMode(tintMode);
        }
        return resourceBitmap;
    }

    /**
     * Lowercases only A to Z and leaves every other character, including non-ASCII letters,
     * untouched, so the result does not depend on the default locale. The outer scan looks for the
     * first capital; when there is none, the same String instance is returned without copying.
     */
    public static String toLowerAscii(String text) {
        int length = text.length();
        for (int startIndex = 0; startIndex < length; startIndex++) {
            if (isUpperAscii(text.charAt(startIndex))) {
                char[] str = text.toCharArray();
                for (int index = startIndex; index < length; index++) {
                    char it = str[index];
                    if (isUpperAscii(it)) {
                        // Flipping bit 0x20 switches case inside A to Z: 'A' is 65, and 65 ^ 32 =
                        // 97, which is 'a'. Characters before startIndex are already known to need
                        // no change.
                        str[index] = (char) (it ^ ' ');
                    }
                }
                return String.valueOf(str);
            }
        }
        return text;
    }

    /**
     * Uppercases only a to z with the same single-copy scan as toLowerAscii, returning text itself
     * when no lowercase ASCII letter is present.
     */
    public static String toUpperAscii(String text) {
        int length = text.length();
        for (int startIndex = 0; startIndex < length; startIndex++) {
            if (isLowerAscii(text.charAt(startIndex))) {
                char[] str = text.toCharArray();
                for (int index = startIndex; index < length; index++) {
                    char it = str[index];
                    if (isLowerAscii(it)) {
                        // 'q' is 113, and 113 ^ 32 = 81, which is 'Q'.
                        str[index] = (char) (it ^ ' ');
                    }
                }
                return String.valueOf(str);
            }
        }
        return text;
    }

    public static Modifier thenWithCallback(Modifier outer, boolean enabled, InteractionSource interactionSource, Function1 callback) {
        // The ThenCallbackModifier goes after every element already in outer, and enabled,
        // interactionSource and callback reach it unchanged.
        return outer.then(new ThenCallbackModifier(enabled, interactionSource, callback));
    }

    // Packs the raw bits of the first float into the high and the second into the low 32 bits.
    public static final long packTwoFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The mask 4294967295L, which is 0xFFFFFFFF, stops sign extension of a negative int from
        // filling the upper half. For second = -0.0f the raw bits 0x80000000 would widen to
        // 0xFFFFFFFF80000000 without the mask and overwrite first's bits.
        return (Float.floatToRawIntBits(second) & 4294967295L) | (high << 32);
    }

    /**
     * Draws a full-width row padded 16 horizontally. On the left is the card content as rich text
     * in the weighted remaining width; on the right is a 72 by 60 box of bordered, rounded 40 by
     * 60 images, one per name. Composition is skipped only when dirty under 0x93 equals 146: 2 and
     * 16 from the two checks below, plus 128 supplied in changed for modifier.
     */
    public static final void MessageListSection(GoalBooksCard messageListCardState, ModifierEntry coachItem, Modifier modifier, Composer composer, int changed) {
        int order = coachItem.order;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-419047873);
        // Only the two object parameters are compared; modifier's slot comes solely from changed.
        int dirty = changed | (composerImpl.changedInstance(messageListCardState) ? 4 : 2) | (composerImpl.changedInstance(coachItem) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier rowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0f), 16.0f, 0.0f, 2);
            RowMeasurePolicy rowPolicy = BoxMeasurePolicies.rowMeasurePolicy(new ClipShape(16.0f, true, new ShapeSpec((byte) 25)), ComposeConstants.centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeTreeBuilder.materialize(composerImpl, rowModifier);
            // Each layout node is opened with startReusableNode and then created on first
            // insertion or reused otherwise. It then receives its measure policy, composition
            // locals, compound key hash and materialized modifier through the SortOrder setters,
            // in that order.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = ComposeNodes.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SetterBlock setMeasurePolicy = SortOrder.setMeasurePolicy;
            ComposeOps.set(composerImpl, rowPolicy, setMeasurePolicy);
            SetterBlock setLocalMap = SortOrder.setLocalMap;
            ComposeOps.set(composerImpl, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            SetterBlock setKeyHash = SortOrder.setKeyHash;
            ComposeOps.set(composerImpl, keyHashValue, setKeyHash);
            ComposeOps.syncKeyHash(composerImpl);
            SetterBlock setModifier = SortOrder.setModifier;
            TextLayout weight = ComposeNodeHelpers.setModifierWithWeight(composerImpl, materialized, setModifier, 1.0f, true);
            TextValue2 content = messageListCardState.content;
            List highlights = content.highlights;
            // When the content has no highlights, the result of kotlin.collections.a.c for order
            // replaces the empty list in the copy passed to richText.
            ComposeHelpers.richText(TextValue2.copy(content, null, highlights.isEmpty() ? kotlin.collections.a.c(Integer.valueOf(order)) : highlights, order, 79),
                    ((ThemeTypography) composerImpl.consume(ThemeLocals.typography)).body, ((ColorPalette) composerImpl.consume(ThemeLocals.colors)).textPrimary, weight, null, composerImpl, 0, 16);
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier avatarsModifier = SizeModifiers.height(SizeModifiers.width(emptyModifier, 72.0f), 60.0f);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeConstants.topStart, false);
            int keyHash1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = ComposeTreeBuilder.materialize(composerImpl, avatarsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeOps.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeOps.set(composerImpl, localMap1, setLocalMap);
            KeyHashHelpers.setKeyHash(keyHash1, composerImpl, setKeyHash, composerImpl);
            ComposeOps.set(composerImpl, materialized1, setModifier);
            composerImpl.startReplaceGroup(-777182558);
            // Images come from CollectionsKt.g0 applied to names with 3. Each image's offset
            // modifier gets index * 16 as its first value, so the offsets are 0, 16 and 32.
            Iterator it = CollectionsKt.g0(coachItem.names, 3).iterator();
            int index = 0;
            while (it.hasNext()) {
                Object item = it.next();
                int nextIndex = index + 1;
                // A negative index is only possible after the hand-kept counter overflows; that
                // path calls kotlin.collections.b.n and throws.
                if (index < 0) {
                    kotlin.collections.b.n();
                    throw null;
                }
                String name = (String) item;
                CornerShape shape = CornerShapes.rounded(4.0f);
                Text.image(name, null,
                        ModifierHelpers.border(ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(OffsetModifiers.offsetWithDefaults(emptyModifier, index * 16, 0.0f, 2), 40.0f), 60.0f), shape), 1.0f,
                        ((ColorPalette) composerImpl.consume(ThemeLocals.colors)).border, shape), null, DefaultTextStyles.standard, composerImpl, 1572912, 1976);
                index = nextIndex;
            }
            GroupEnds.endGroups(composerImpl, false, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original changed value rather than dirty, so a
            // restart redoes the comparisons with the same arguments.
            scope.updateBlock = new SectionContent((byte) 10, changed, messageListCardState, coachItem, modifier);
        }
    }

    /**
     * Launches an effect with Unit as its key, then draws IntimacyCoachCard with
     * SizeModifiers.fullWidth. The effect body is an EffectBlock over effectState, remembered and
     * rebuilt when effectState reports a change.
     */
    public static final void runEffectOnce(ValueProviderSource effectState, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1811428909);
        // When changed leaves the first slot empty, bit 3 picks the comparison: changedInstance if
        // it is set, changed otherwise. The constant 0x30 fills modifier's slot, so the skip test
        // depends only on effectState and bit 0.
        int dirty = ((changed & 6) == 0 ? (((changed & 8) == 0 ? composerImpl.changed(effectState) : composerImpl.changedInstance(effectState)) ? 4 : 2) | changed : changed) | 0x30;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Unit unit = Unit.INSTANCE;
            // The block is rebuilt when the slot reads exactly 4, or when bit 3 is set and
            // changedInstance reports a new instance.
            boolean invalid = (dirty & 0xe) == 4 || ((dirty & 8) != 0 && composerImpl.changedInstance(effectState));
            Object block = composerImpl.rememberedValue();
            if (invalid || block == ComposerCompanion.empty) {
                block = new EffectBlock(effectState, null, (byte) 6);
                composerImpl.updateRememberedValue(block);
            }
            EffectHelpers.launchedEffect(composerImpl, unit, (Function2) block);
            IntimacyCoachCard(SizeModifiers.fullWidth, composerImpl, 0);
            modifier = ModifierCompanion.INSTANCE;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EffectRestartBlock(effectState, modifier, changed, (byte) 9);
        }
    }

    /**
     * Draws a column padded 24 horizontally. It holds a horizontally centered box and a full-width
     * title whose highlighted part uses the accent color. The box contains the header at its
     * origin, a mock message bubble 207 wide offset by 24 and 182, and a chat icon offset by -11
     * and 278. The first end(true) closes the box and the second closes the column, so moving a
     * child past the wrong end call would place it in the other container.
     */
    public static final void IntimacyCoachCard(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1370992027);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips when the modifier slot reads 2 and bit 0 is clear, which is when dirty & 3 equals
        // 2.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier paddedModifier = PaddingModifiers.paddingSymmetric(modifier, 24.0f, 0.0f, 2);
            ColumnMeasurePolicy columnPolicy = RowColumnLayouts.columnMeasurePolicy(ColumnLayoutState.top, ComposeConstants.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeTreeBuilder.materialize(composerImpl, paddedModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = ComposeNodes.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SetterBlock setMeasurePolicy = SortOrder.setMeasurePolicy;
            ComposeOps.set(composerImpl, columnPolicy, setMeasurePolicy);
            SetterBlock setLocalMap = SortOrder.setLocalMap;
            ComposeOps.set(composerImpl, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            SetterBlock setKeyHash = SortOrder.setKeyHash;
            ComposeOps.set(composerImpl, keyHashValue, setKeyHash);
            ComposeOps.syncKeyHash(composerImpl);
            SetterBlock setModifier = SortOrder.setModifier;
            ComposeOps.set(composerImpl, materialized, setModifier);
            HorizontalAlignment centerHorizontally = ComposeConstants.centerHorizontally;
            HorizontalAlignmentWrapper alignedModifier = new HorizontalAlignmentWrapper(centerHorizontally);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeConstants.topStart, false);
            int keyHash1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = ComposeTreeBuilder.materialize(composerImpl, alignedModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeOps.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeOps.set(composerImpl, localMap1, setLocalMap);
            KeyHashHelpers.setKeyHash(keyHash1, composerImpl, setKeyHash, composerImpl);
            ComposeOps.set(composerImpl, materialized1, setModifier);
            IntimacyCoachHeader(composerImpl, 0);
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier messageModifier = SizeModifiers.width(OffsetModifiers.offset(emptyModifier, 24.0f, 182.0f), 207.0f);
            CoachWidgets.messageBubble(StringHelpers.stringResource(composerImpl, R.string.intimacy_coach_mock_message), messageModifier, composerImpl, 48);
            Modifier iconModifier = OffsetModifiers.offset(emptyModifier, -11.0f, 278.0f);
            CoachWidgets.icon(Themes.current(composerImpl).chatIcon, iconModifier, null, 0L, composerImpl, 48, 12);
            composerImpl.end(true);
            Modifier titleModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
            TextStyle textStyle = ((ThemeTypography) composerImpl.consume(ThemeLocals.typography)).title;
            ProvidableCompositionLocal colors = ThemeLocals.colors;
            long color = ((ColorPalette) composerImpl.consume(colors)).textPrimary;
            Texts.annotatedText(AnnotatedStrings.highlighted(R.string.journey_intimacy_coach_title, ((ColorPalette) composerImpl.consume(colors)).accent, composerImpl), titleModifier, color, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, null, textStyle, composerImpl, 48, 0, 262136);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CoachCardRestart(modifier, changed, (byte) 2);
        }
    }

    /**
     * Assembles a pager on top of a lazy layout. It remembers the page count lambdas, the item
     * provider, a coroutine scope, the measure policy, the semantic state, the fling holder and
     * the bring-into-view holder, each rebuilt only when the parameters it captures report a
     * change. It then chains semantics, optional pointer input and beyond-bounds handling, the
     * scrolling container, drag gestures and nested scroll onto modifier. The parameters have
     * three-bit slots: the first ten live in dirty, the remaining seven in dirty1.
     */
    public static final void HorizontalPagerContent(Modifier modifier, PagerState state, PagerLayoutInfo contentPadding, boolean reverseLayout, Orientation orientation, PageSize flingBehavior, boolean userScrollEnabled, PageSpacing overscrollEffect, int beyondViewportPageCount, float pageSpacing, TextFlingBehavior pageSize, SnapPosition pageNestedScrollConnection, Function1 key, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, ScrollConfig snapPosition, ComposableLambda pageContent, Composer composer, int changed, int changed1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-572816025);
        int dirty = changed;
        // In each slot, 4 records changed and 2 unchanged. A slot that changed already fills is
        // taken from the caller without asking the composer.
        if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(state) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedBoolean(reverseLayout) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInt(orientation.ordinal()) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.changedBoolean(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.changed(overscrollEffect) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composerImpl.changedInt(beyondViewportPageCount) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composerImpl.changedFloat(pageSpacing) ? 536870912 : 268435456;
        }
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 |= composerImpl.changed(pageSize) ? 4 : 2;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composerImpl.changedInstance(pageNestedScrollConnection) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composerImpl.changedInstance(key) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composerImpl.changed(horizontalAlignment) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= composerImpl.changed(verticalAlignment) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= composerImpl.changed(snapPosition) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= composerImpl.changedInstance(pageContent) ? 1048576 : 524288;
        }
        // 306783378 is 0x12492492, a 2 in each of dirty's ten slots, and 599186 is 0x92492, a 2 in
        // each of dirty1's seven slots. Composition is skipped only when every parameter reads
        // unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 599187) != 599186)) {
            // A negative count reaches Requirements.fail before any remembered value is read.
            if (beyondViewportPageCount < 0) {
                Requirements.fail("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount);
            }
            // dirty & 0x70 is state's slot; 32 marks state as changed, which rebuilds both page
            // count lambdas.
            int stateBits = dirty & 0x70;
            Object pageCountValue = composerImpl.rememberedValue();
            ComposeConstants empty = ComposerCompanion.empty;
            if (stateBits == 32 || pageCountValue == empty) {
                pageCountValue = new ClickHandler(state, (byte) 1);
                composerImpl.updateRememberedValue(pageCountValue);
            }
            Function0 pageCountLambda = (Function0) pageCountValue;
            // Shifts realign the slots for the checks below. dirty >> 3 moves state's slot to bits
            // 1 to 3, and dirty1 >> 15 brings snapPosition's slot to bits 1 to 3 and pageContent's
            // to bits 4 to 6. providerDirty therefore holds state, pageContent and key.
            int shifted = dirty >> 3;
            int stateDirty = shifted & 0xe;
            int shifted1 = dirty1 >> 15;
            int providerDirty = stateDirty | shifted1 & 0x70 | dirty1 & 0x380;
            ValueProvider latestContent = CoroutineUtils.rememberUpdated(pageContent, composerImpl);
            ValueProvider latestKey = CoroutineUtils.rememberUpdated(key, composerImpl);
            // For a slot value v, the composer is asked when v is anything but 2, 4 or 6, since (v
            // ^ 6) > 4 then holds. v equal to 4 counts as changed without asking, while 2 and 6
            // count as unchanged.
            boolean providerInvalid = ((providerDirty & 0xe ^ 6) > 4 && composerImpl.changed(state) || (providerDirty & 6) == 4) | composerImpl.changed(latestContent) | composerImpl.changed(latestKey) | composerImpl.changed(pageCountLambda);
            Object providerValue = composerImpl.rememberedValue();
            if (providerInvalid || providerValue == empty) {
                ComposeDispatchers policy = ComposeDispatchers.structural;
                DerivedState contentState = new DerivedState(latestContent, latestKey, pageCountLambda, (byte) 11);
                ScopeHolderStack stack = ScopeHolders.current;
                Flow contentFlow = new Flow(contentState, policy);
                LazyFlow providerFactory = new LazyFlow(contentFlow, state, (byte) 10);
                Flow providerFlow = new Flow(providerFactory, policy);
                // Wraps providerFlow's value getter as a property reference. contentState combines
                // the latest content, the latest key and the page count lambda, and
                // providerFactory pairs that with state.
                providerValue = new PropertyReferenceSpec(providerFlow, ValueHolder.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 0);
                composerImpl.updateRememberedValue(providerValue);
            }
            ValueReference itemProvider = (ValueReference) providerValue;
            Object scopeValue = composerImpl.rememberedValue();
            // The scope is created once with EmptyCoroutineContext and is never replaced by later
            // compositions.
            if (scopeValue == empty) {
                scopeValue = EffectHelpers.createScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            ScopeRef scope = (ScopeRef) scopeValue;
            Object measureCountValue = composerImpl.rememberedValue();
            if (stateBits == 32 || measureCountValue == empty) {
                measureCountValue = new ClickHandler(state, (byte) 2);
                composerImpl.updateRememberedValue(measureCountValue);
            }
            Function0 pageCountForMeasure = (Function0) measureCountValue;
            int shifted2 = dirty >> 9;
            int shifted3 = dirty1 << 15;
            // Collects the measure policy's slots into one mask. Bits 4 to 15 keep state,
            // contentPadding, reverseLayout and orientation in place. beyondViewportPageCount and
            // pageSpacing move down nine bits from dirty, and pageSize, horizontalAlignment and
            // verticalAlignment move up from dirty1.
            int measureDirty = dirty & 0xfff0 | shifted2 & 0x70000 | shifted2 & 0x380000 | dirty1 << 21 & 0x1c00000 | shifted3 & 0xe000000
                    | shifted3 & 0x70000000;
            boolean stateChanged = (measureDirty & 0x70 ^ 0x30) > 32 && composerImpl.changed(state) || (measureDirty & 0x30) == 32;
            boolean measureInvalid = ((measureDirty & 0x380 ^ 0x180) > 256 && composerImpl.changed(contentPadding) || (measureDirty & 0x180) == 256) | stateChanged
                    | ((measureDirty & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changedBoolean(reverseLayout) || (measureDirty & 0xc00) == 2048)
                    | ((0xe000 & measureDirty ^ 0x6000) > 16384 && composerImpl.changedInt(orientation.ordinal()) || (measureDirty & 0x6000) == 16384)
                    | ((measureDirty & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.changed(horizontalAlignment) || (measureDirty & 0x6000000) == 67108864)
                    | ((measureDirty & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.changed(verticalAlignment) || (measureDirty & 0x30000000) == 536870912)
                    | ((measureDirty & 0x380000 ^ 0x180000) > 1048576 && composerImpl.changedFloat(pageSpacing) || (measureDirty & 0x180000) == 1048576)
                    | ((measureDirty & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.changed(pageSize) || (measureDirty & 0xc00000) == 8388608);
            boolean snapChanged;
            // snapPosition's slot, taken from shifted1, follows the same rule: the composer is
            // asked for values other than 2, 4 and 6, and a value of 4 counts as changed.
            if (((shifted1 & 0xe ^ 6) <= 4 || !composerImpl.changed(snapPosition)) && (shifted1 & 6) != 4) {
                snapChanged = false;
            } else {
                snapChanged = true;
            }
            boolean measurePolicyInvalid = measureInvalid | snapChanged | composerImpl.changed(pageCountForMeasure)
                    | ((measureDirty & 0x70000 ^ 0x30000) > 131072 && composerImpl.changedInt(beyondViewportPageCount) || (measureDirty & 0x30000) == 131072) | composerImpl.changed(scope);
            Object measurePolicyValue = composerImpl.rememberedValue();
            if (measurePolicyInvalid || measurePolicyValue == empty) {
                measurePolicyValue = new PagerScope(state, orientation, contentPadding, reverseLayout, pageSpacing, pageSize, itemProvider, pageCountForMeasure, verticalAlignment, horizontalAlignment, beyondViewportPageCount, snapPosition, scope);
                composerImpl.updateRememberedValue(measurePolicyValue);
            }
            LazyMeasurePolicy measurePolicy = (LazyMeasurePolicy) measurePolicyValue;
            Orientation vertical = Orientation.Vertical;
            boolean isVertical = orientation == vertical;
            // The semantic state is rebuilt when state changes or when the vertical flag flips.
            boolean semanticInvalid = ((stateDirty ^ 6) > 4 && composerImpl.changed(state) || (shifted & 6) == 4) | composerImpl.changedBoolean(isVertical);
            Object semanticValue = composerImpl.rememberedValue();
            if (semanticInvalid || semanticValue == empty) {
                semanticValue = new OrientationState(state, isVertical);
                composerImpl.updateRememberedValue(semanticValue);
            }
            PagerSemanticState semanticState = (PagerSemanticState) semanticValue;
            // flingBehavior's slot spans bits 16 to 18, where 131072 means changed, so the fling
            // holder is rebuilt for a new flingBehavior or a new state.
            boolean flingInvalid = (dirty & 0x70000) == 131072 | stateBits == 32;
            Object flingValue = composerImpl.rememberedValue();
            if (flingInvalid || flingValue == empty) {
                flingValue = new PageLayoutInfo(flingBehavior, state);
                composerImpl.updateRememberedValue(flingValue);
            }
            PageLayoutInfo pagerFling = (PageLayoutInfo) flingValue;
            ScrollSpec scrollSpec = (ScrollSpec) composerImpl.consume(ScrollSpecLocals.localSpec);
            LayoutDirection direction = (LayoutDirection) composerImpl.consume(LocalLayoutDirection.localLayoutDirection);
            // Rebuilt for a new state, a different scroll spec from ScrollSpecLocals, or a layout
            // direction compared by ordinal.
            boolean insetsInvalid = stateBits == 32 | composerImpl.changed(scrollSpec) | composerImpl.changedInt(direction.ordinal());
            Object insetsValue = composerImpl.rememberedValue();
            if (insetsInvalid || insetsValue == empty) {
                insetsValue = new InsetsHolder(state, scrollSpec, direction);
                composerImpl.updateRememberedValue(insetsValue);
            }
            InsetsHolder bringIntoView = (InsetsHolder) insetsValue;
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier then;
            if (userScrollEnabled) {
                // The two branches use different replace-group keys, so toggling userScrollEnabled
                // swaps whole groups, and the ScrollArgs slot exists only in the enabled branch.
                composerImpl.startReplaceGroup(-853734429);
                // dirty >> 21 & 0x70 moves beyondViewportPageCount's slot from bits 25 to 27 down
                // to bits 4 to 6, beside state's slot.
                int scrollDirty = stateDirty | dirty >> 21 & 0x70;
                boolean scrollInvalid = ((scrollDirty & 0xe ^ 6) > 4 && composerImpl.changed(state) || (scrollDirty & 6) == 4)
                        | ((scrollDirty & 0x70 ^ 0x30) > 32 && composerImpl.changedInt(beyondViewportPageCount) || (scrollDirty & 0x30) == 32);
                Object scrollValue = composerImpl.rememberedValue();
                if (scrollInvalid || scrollValue == empty) {
                    scrollValue = new ScrollArgs(state, beyondViewportPageCount);
                    composerImpl.updateRememberedValue(scrollValue);
                }
                then = FocusModifiers.beyondBoundsModifier((ScrollArgs) scrollValue, state.beyondBoundsInfo, reverseLayout, orientation);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-853304645);
                composerImpl.end(false);
                then = emptyModifier;
            }
            // The remeasurement and await-layout modifiers from state are chained onto modifier
            // first, and lazy-layout semantics over the item provider and semantic state follow.
            Modifier pagerSemantics = ComposeLambdaFactory.lazyLayoutSemantics(modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout);
            // Pointer input is added only when user scrolling is enabled. Its FocusRequester
            // receives whether the pager is vertical, the state and the remembered scope. Drag
            // gestures and nested scroll follow the scrolling container in both cases.
            FocusModifiers.lazyLayout(itemProvider, ModifierBuilders.nestedScroll(ScrollModifiers.scrollingContainer(
                    (userScrollEnabled ? pagerSemantics.then(GestureModifiers.pointerInput(emptyModifier, false, new FocusRequester(orientation == vertical, state, scope))) : pagerSemantics.then(emptyModifier)).then(then),
                    state, orientation, overscrollEffect, userScrollEnabled, reverseLayout, pagerFling, state.interactionSource, bringIntoView)
                    .then(PageGestureModifiers.dragGestures(emptyModifier, state, new ScreenHolder(state, (byte) 0))), pageNestedScrollConnection, null),
                    state.prefetchState, measurePolicy, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps every argument plus both original changed masks, so a
            // restart repeats the full comparison.
            restartScope.updateBlock = new ScreenState(modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled, overscrollEffect, beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, key, horizontalAlignment, verticalAlignment, snapPosition, pageContent, changed, changed1);
        }
    }

    /**
     * Draws a 220 by 385 frame with a 5-wide border, rounded by 32, whose gradient stops run from
     * textPrimary at 10% alpha at 0 to transparent at 1. Inside, a 68 by 16 circle-shaped pill at
     * 8% alpha sits 16 from the top. Below it, a column starting 62 from the top holds a 52-square
     * accent tile with the 33-square lips image, followed by the headline title. With no
     * parameters, only changed decides skipping: a zero changed lets the group skip.
     */
    public static final void IntimacyCoachHeader(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-822466828);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier sizedModifier = SizeModifiers.size(emptyModifier, 220.0f, 385.0f);
            Pair[] stops = new Pair[2];
            Float startStop = 0.0f;
            ProvidableCompositionLocal colors = ThemeLocals.colors;
            long startColor = ColorValue.withAlpha(((ColorPalette) composerImpl.consume(colors)).textPrimary, 0.1f);
            ColorValue startValue = new ColorValue(startColor);
            stops[0] = new Pair<>(startStop, startValue);
            Float endStop = 1.0f;
            long endColor = ColorValue.transparent;
            ColorValue endValue = new ColorValue(endColor);
            stops[1] = new Pair<>(endStop, endValue);
            Modifier borderedModifier = ModifierHelpers.gradientBorder(sizedModifier, 5.0f, MapHelpers.verticalGradient(stops), CornerShapes.rounded(32.0f));
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeConstants.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeTreeBuilder.materialize(composerImpl, borderedModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = ComposeNodes.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SetterBlock setMeasurePolicy = SortOrder.setMeasurePolicy;
            ComposeOps.set(composerImpl, boxPolicy, setMeasurePolicy);
            SetterBlock setLocalMap = SortOrder.setLocalMap;
            ComposeOps.set(composerImpl, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            SetterBlock setKeyHash = SortOrder.setKeyHash;
            ComposeOps.set(composerImpl, keyHashValue, setKeyHash);
            ComposeOps.syncKeyHash(composerImpl);
            SetterBlock setModifier = SortOrder.setModifier;
            ComposeOps.set(composerImpl, materialized, setModifier);
            BoxAlignment topCenter = ComposeConstants.topCenter;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            BoxLayout.box(BackgroundModifiers.background(SizeModifiers.size(PaddingModifiers.paddingSides(boxScope.align(emptyModifier, topCenter), 0.0f, 16.0f, 0.0f, 0.0f, 13), 68.0f, 16.0f),
                    ColorValue.withAlpha(((ColorPalette) composerImpl.consume(colors)).textPrimary, 0.08f), CornerShapes.circle), composerImpl, 0);
            Modifier columnModifier = PaddingModifiers.paddingSides(boxScope.align(emptyModifier, topCenter), 0.0f, 62.0f, 0.0f, 0.0f, 13);
            HorizontalAlignment centerHorizontally = ComposeConstants.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = RowColumnLayouts.columnMeasurePolicy(new ClipShape(8.0f, true, new ShapeSpec((byte) 25)), centerHorizontally, composerImpl, 54);
            int keyHash1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = ComposeTreeBuilder.materialize(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeOps.set(composerImpl, columnPolicy, setMeasurePolicy);
            ComposeOps.set(composerImpl, localMap1, setLocalMap);
            KeyHashHelpers.setKeyHash(keyHash1, composerImpl, setKeyHash, composerImpl);
            ComposeOps.set(composerImpl, materialized1, setModifier);
            Modifier iconBackground = BackgroundModifiers.background(SizeModifiers.squareSize(emptyModifier, 52.0f), Themes.current(composerImpl).accentColor, CornerShapes.rounded(16.0f));
            BoxMeasurePolicy centerPolicy = BoxLayout.measurePolicy(ComposeConstants.center, false);
            int keyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap2 = composerImpl.currentCompositionLocalMap();
            Modifier materialized2 = ComposeTreeBuilder.materialize(composerImpl, iconBackground);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeOps.set(composerImpl, centerPolicy, setMeasurePolicy);
            ComposeOps.set(composerImpl, localMap2, setLocalMap);
            KeyHashHelpers.setKeyHash(keyHash2, composerImpl, setKeyHash, composerImpl);
            ComposeOps.set(composerImpl, materialized2, setModifier);
            Modifier iconModifier = SizeModifiers.squareSize(emptyModifier, 33.0f);
            ImageViews.image(Painters.painterResource(R.drawable.ic_intimacy_lips, composerImpl, 0), iconModifier, null, null, 0.0f, null, composerImpl, 440, 120);
            // Closes the accent tile; the next two end(true) calls close the column and then the
            // outer frame, matching the three startReusableNode calls.
            composerImpl.end(true);
            TextStyle textStyle = ((ThemeTypography) composerImpl.consume(ThemeLocals.typography)).headline;
            long color = ((ColorPalette) composerImpl.consume(colors)).textPrimary;
            Texts.text(StringHelpers.stringResource(composerImpl, R.string.intimacy_coach_title), null, color, null, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyle, composerImpl, 0, 0, 131066);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ByteWrapper(changed, (byte) 28);
        }
    }

    /**
     * Draws a full-width column holding one clickable card. The card is rounded by 8, has a
     * surface background and a 1-wide border, is clipped, and is padded 8 with an extra 4 from
     * paddingSides. Inside it sit a 32-square formats image, the label in the weighted space with
     * two as the line limit, and a 24-square chevron.
     */
    public static final void ClickableFormatRow(String label, Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2117682792);
        int dirty = changed | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changedInstance(onClick) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier fullWidthModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
            ColumnMeasurePolicy columnPolicy = RowColumnLayouts.columnMeasurePolicy(new ClipShape(8.0f, true, new ShapeSpec((byte) 25)), ComposeConstants.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeTreeBuilder.materialize(composerImpl, fullWidthModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = ComposeNodes.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SetterBlock setMeasurePolicy = SortOrder.setMeasurePolicy;
            ComposeOps.set(composerImpl, columnPolicy, setMeasurePolicy);
            SetterBlock setLocalMap = SortOrder.setLocalMap;
            ComposeOps.set(composerImpl, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            SetterBlock setKeyHash = SortOrder.setKeyHash;
            ComposeOps.set(composerImpl, keyHashValue, setKeyHash);
            ComposeOps.syncKeyHash(composerImpl);
            SetterBlock setModifier = SortOrder.setModifier;
            ComposeOps.set(composerImpl, materialized, setModifier);
            composerImpl.startReplaceGroup(-1878251679);
            Modifier rowWidthModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
            CornerShape shape = CornerShapes.rounded(8.0f);
            ProvidableCompositionLocal colors = ThemeLocals.colors;
            Modifier cardModifier = ClipModifiers.clip(ModifierHelpers.border(BackgroundModifiers.background(rowWidthModifier, ((ColorPalette) composerImpl.consume(colors)).surface, shape), 1.0f, ((ColorPalette) composerImpl.consume(colors)).border, shape), shape);
            composerImpl.end(false);
            // The click wrapper is rebuilt only when onClick's slot reads 32, so the same
            // clickable stays attached while the lambda is unchanged.
            boolean invalid = (dirty & 0x70) == 32;
            Object clickValue = composerImpl.rememberedValue();
            if (invalid || clickValue == ComposerCompanion.empty) {
                clickValue = new ClickCallback(onClick, (byte) 5);
                composerImpl.updateRememberedValue(clickValue);
            }
            Modifier rowModifier = PaddingModifiers.paddingSides(PaddingModifiers.padding(androidx.compose.foundation.b.c(cardModifier, false, null, null, (Function0) clickValue, 15), 8.0f),
                    0.0f, 0.0f, 4.0f, 0.0f, 11);
            VerticalAlignment centerVertically = ComposeConstants.centerVertically;
            RowMeasurePolicy rowPolicy = BoxMeasurePolicies.rowMeasurePolicy(new ClipShape(4.0f, true, new ShapeSpec((byte) 25)), centerVertically, composerImpl, 54);
            int keyHash1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = ComposeTreeBuilder.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeOps.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeOps.set(composerImpl, localMap1, setLocalMap);
            KeyHashHelpers.setKeyHash(keyHash1, composerImpl, setKeyHash, composerImpl);
            ComposeOps.set(composerImpl, materialized1, setModifier);
            Modifier imageModifier = SizeModifiers.squareSize(emptyModifier, 32.0f);
            Images.image(Painters.painterResource(R.drawable.img_formats, composerImpl, 0), imageModifier, composerImpl, 3512);
            TextLayout textLayout = new TextLayout(1.0f, true);
            TextStyle textStyle = ((ThemeTypography) composerImpl.consume(ThemeLocals.typography)).label;
            // dirty & 0xe forwards label's slot bits as the first changed flags of Texts.text.
            Texts.text(label, textLayout, ((ColorPalette) composerImpl.consume(colors)).textPrimary, null, 0L, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composerImpl, dirty & 0xe,
                    24960, 110584);
            Modifier chevronModifier = SizeModifiers.squareSize(emptyModifier, 24.0f);
            Images.icon(Painters.painterResource(R.drawable.ic_chevron_right, composerImpl, 0), null, chevronModifier, ((ColorPalette) composerImpl.consume(colors)).textSecondary, composerImpl, 440, 0);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionLambda(label, onClick, changed, (byte) 1);
        }
    }

    /**
     * Forwards modifier and content to ProvideStyledScaffold, moving content's slot into the third
     * position and filling the second with 48. Example: dirty 36, with both changed (4 | 32),
     * gives (36 << 3) & 896 = 256 and 36 & 14 = 4, so 4 | 48 | 256 = 308 is passed.
     */
    public static final void ProvideStyledContent(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2064964257);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ProvideStyledScaffold(modifier, content, composerImpl, (dirty << 3) & 896 | ((dirty & 14) | 48));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentBlock(modifier, content, changed, (byte) 0);
        }
    }

    /**
     * On the first composition it remembers a MutableStateRef starting at null and a
     * ScrollCallback that reads it, and builds a host view around that callback with
     * rememberHostView. It then provides the host through CompositionFactory.localHost to a
     * SectionContent lambda that receives modifier, the state and content. Both remembered values
     * are created only in an empty slot, so they persist as long as this call keeps its slots.
     */
    public static final void ProvideStyledScaffold(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(771959668);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(null) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // 147 is 0x93, covering bits 0, 1, 4 and 7; a value of 146 means all three slots read
        // unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object stateValue = composerImpl.rememberedValue();
            ComposeConstants empty = ComposerCompanion.empty;
            if (stateValue == empty) {
                EmptyScope emptyScope = EmptyScope.instance;
                MutableStateRef stateRef = new MutableStateRef(null, emptyScope);
                composerImpl.updateRememberedValue(stateRef);
                stateValue = stateRef;
            }
            ValueProvider kedsBannerScope = (ValueProvider) stateValue;
            Object callbackValue = composerImpl.rememberedValue();
            if (callbackValue == empty) {
                callbackValue = new ScrollCallback(kedsBannerScope, (byte) 0);
                composerImpl.updateRememberedValue(callbackValue);
            }
            HostView hostView = rememberHostView((Function0) callbackValue, composerImpl, 0);
            EffectHelpers.provide(CompositionFactory.localHost.provides(hostView), ComposeLambdaFactory.composableLambda(-291176396, new SectionContent(modifier, kedsBannerScope, content, (byte) 4), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentBlock(modifier, content, changed, (byte) 1);
        }
    }

    public static void clearCallback(CallbackHolder callbackHolder) {
        callbackHolder.set(null);
    }

    /**
     * Takes the context and resources from the composition locals, resolves colorRes with
     * Resources.getColor against the context's theme, and converts the ARGB int with
     * ColorUtils.fromArgb.
     */
    public static final long resolveThemeColor(Composer composer, int colorRes) {
        ProvidableCompositionLocal localContext = Locals.localContext;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Context context = (Context) composerImpl.consume(localContext);
        Resources resources = (Resources) composerImpl.consume(Locals.localResources);
        Resources.Theme theme = context.getTheme();
        ThreadLocal threadLocal = ThreadLocals.cache;
        return ColorUtils.fromArgb(resources.getColor(colorRes, theme));
    }

    /**
     * Joins lb1 and then lb2, dropping repeats while keeping each locale's first position: [en,
     * fr] merged with [fr, de] gives [en, fr, de]. A null or empty lb1 yields
     * LocaleListWrapper.EMPTY whatever lb2 holds, and null entries are skipped.
     */
    public static LocaleListWrapper mergeLocaleLists(LocaleListWrapper lb1, LocaleListWrapper lb2) {
        if (lb1 == null) {
            return LocaleListWrapper.EMPTY;
        }
        LocaleListImpl impl = lb1.impl;
        if (impl.list.isEmpty()) {
            return LocaleListWrapper.EMPTY;
        }
        Set linkedHashSet = new LinkedHashSet<>();
        // One index runs across both lists; once it passes lb1.size(), it is offset into lb2.
        for (int it = 0; it < lb1.size() + lb2.size(); it++) {
            Locale locale = it < lb1.size() ? impl.list.get(it) : lb2.impl.list.get(it - lb1.size());
            if (locale != null) {
                linkedHashSet.add(locale);
            }
        }
        Locale[] localeArr = (Locale[]) linkedHashSet.toArray(new Locale[linkedHashSet.size()]);
        return LocaleListWrapper.wrap(new LocaleList(localeArr));
    }

    /**
     * Compares two strings ignoring case for ASCII letters only; any other differing pair makes
     * them unequal. The same instance returns true at once, and different lengths return false.
     */
    public static boolean equalsIgnoreAsciiCase(String text, String other) {
        int length = text.length();
        if (text == other) {
            return true;
        }
        if (length != other.length()) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            char c1 = text.charAt(index);
            char c2 = other.charAt(index);
            if (c1 != c2) {
                // both must be the same ASCII letter in any case
                char it = (char) ((c1 | ' ') - 97);
                // Characters are unsigned, so (c | 0x20) - 97 maps both cases of a letter to 0
                // through 25 and wraps anything below 'a' to a large value. 'Q' is 81, and 81 | 32
                // = 113, minus 97 gives 16, the same as for 'q'. '@' is 64, and 64 | 32 = 96,
                // minus 97 wraps to 65535, which fails the below-26 test.
                if (it >= 26 || it != ((char) ((c2 | ' ') - 97))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Loads the profile for the current access token. With no token, nothing happens; an inactive
     * token clears the current one through SdkManager and stops. A profile already cached in
     * ProfileCache for this token string is delivered at once. Otherwise an asynchronous GET on
     * the me path starts with the token and a field list, and ProfileCallback handles the
     * response.
     */
    public static void fetchUserProfile() {
        Date date = AccessToken.distantFuture;
        AccessToken accessToken = ComposeUtils.currentAccessToken();
        if (accessToken == null) {
            return;
        }
        if (!ComposeUtils.isCurrentTokenActive()) {
            SdkManager.companion.getInstance().setCurrent(null, true);
            return;
        }
        String tokenString = accessToken.token;
        ContentHandlerHub handler = new ContentHandlerHub();
        JSONObject profileMaybe = (JSONObject) ProfileCache.cache.get(tokenString);
        if (profileMaybe != null) {
            ContentHandlerHub.onProfileLoaded(profileMaybe);
            return;
        }
        ProfileCallback profileCallback = new ProfileCallback(handler, tokenString);
        Bundle parameters = new Bundle();
        AccessToken accessToken2 = ComposeUtils.currentAccessToken();
        String domain = accessToken2 != null ? accessToken2.graphDomain : null;
        // The field list depends on the graph domain of a freshly read token, which defaults to
        // facebook. For instagram the request asks for id, name and profile_picture; for any other
        // domain it asks for id and the name parts.
        parameters.putString("fields", (domain != null ? domain : "facebook").equals("instagram") ? "id,name,profile_picture" : "id,name,first_name,middle_name,last_name");
        parameters.putString("access_token", tokenString);
        ParamsBuilder paramsBuilder = new ParamsBuilder((byte) 1);
        GraphRequest graphRequest = new GraphRequest(null, "me", null, null, paramsBuilder);
        graphRequest.parameters = parameters;
        graphRequest.httpMethod = HttpMethod.GET;
        graphRequest.setCallback(profileCallback);
        graphRequest.executeAsync();
    }

    public static String generateRandomId() {
        // Random UUID text with R appended: 36 characters plus the suffix, 37 in total.
        String uuid = UUID.randomUUID().toString();
        return String.valueOf(uuid).concat("R");
    }

    /**
     * Creates the laid-out entry for one index, reusing placeables already stored for that index
     * in measuredCache. On a miss, every measurable for the index is measured with constraints, in
     * order, and the list is stored so later calls for that index within the same cache skip
     * measuring.
     */
    public static final CachedItem createCachedItem(ItemSource itemSource, int index, long constraints, LazyItemProviderImpl itemProvider, long visualOffset, Orientation orientation, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, LayoutDirection layoutDirection, boolean reverseLayout, int pageAvailableSize, EditableText measuredCache) {
        Object key = itemProvider.keyAt(index);
        List placeables = (List) measuredCache.get(index);
        if (placeables == null) {
            List itemWrappers = itemSource.measurablesAt(index);
            int size = itemWrappers.size();
            ArrayList itemWrapperList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                itemWrapperList.add(((ItemWrapper) itemWrappers.get(i)).measure(constraints));
            }
            measuredCache.put(index, itemWrapperList);
            placeables = itemWrapperList;
        }
        return new CachedItem(index, pageAvailableSize, placeables, visualOffset, key, orientation, horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout);
    }

    public static TokenHolder getActiveAccount() {
        // Returns whatever SdkManager holds as current, cast to TokenHolder, which is null when
        // nothing is current.
        return (TokenHolder) SdkManager.companion.getInstance().current;
    }

    public static Object firstOrDefault(AbstractSet abstractSet, String str) {
        // Returns the set's first element in iteration order, or str itself when the set is empty.
        Iterator it = abstractSet.iterator();
        return it.hasNext() ? it.next() : str;
    }

    public static WordIterators getWordBreakIterator(Locale locale) {
        // Creates the shared WordIterators on the first call, with a word BreakIterator for
        // locale, and stores it in WordIterators.instance; every later call returns that stored
        // instance.
        WordIterators wordIterators = WordIterators.instance;
        if (wordIterators == null) {
            wordIterators = new WordIterators((byte) 1);
            wordIterators.breakIterator = BreakIterator.getWordInstance(locale);
            WordIterators.instance = wordIterators;
        }
        return wordIterators;
    }

    public static CloudFunctionsClient getFunction(ComponentRegistry componentRegistry, String str) {
        CloudFunctionsClient cloudFunctionsClient;
        // Returns one CloudFunctionsClient per name from the registry's FunctionsComponent,
        // creating it through the component's factory on first request. The lookup and insertion
        // both run under the component's monitor, so concurrent callers asking for one name share
        // a single client.
        FunctionsComponent functionsComponent = (FunctionsComponent) componentRegistry.get(FunctionsComponent.class);
        ModifierHelpers.checkNotNull(functionsComponent, "Functions component does not exist.");
        synchronized (functionsComponent) {
            cloudFunctionsClient = (CloudFunctionsClient) functionsComponent.instances.get(str);
            if (cloudFunctionsClient == null) {
                cloudFunctionsClient = functionsComponent.factory.create(str);
                functionsComponent.instances.put(str, cloudFunctionsClient);
            }
        }
        return cloudFunctionsClient;
    }

    /**
     * Returns the last element by the cheapest route: indexed access for a List, last() for a
     * SortedSet, and a full walk otherwise. An empty List goes to CollectionErrors.throwEmptyList,
     * while an empty SortedSet or other iterable fails in last() or it.next() with
     * NoSuchElementException.
     */
    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                CollectionErrors.throwEmptyList();
                return null;
            }
            return list.get(list.size() - 1);
        } else if (!(iterable instanceof SortedSet)) {
            Iterator it = iterable.iterator();
            Object next = it.next();
            while (it.hasNext()) {
                next = it.next();
            }
            return next;
        } else {
            return ((SortedSet) iterable).last();
        }
    }

    /**
     * Builds a StackTraceElement for a continuation from its DebugMetadata annotation, or returns
     * null when the annotation is absent or debugMetadata.v() is below 1. The label field minus
     * one selects the entry of debugMetadata.l() used as the line number. The name is prefixed
     * with the module name and a slash when the module lookup succeeds.
     */
    public static final StackTraceElement getStackTraceElement(ContinuationImpl continuationImpl) {
        try {
            DebugMetadata debugMetadata = continuationImpl.getClass().getAnnotation(DebugMetadata.class);
            String moduleName = null;
            if (debugMetadata == null || debugMetadata.v() < 1) {
                return null;
            }
            int lineNumber = -1;
            int label = -1;
            try {
                // label is read reflectively from the continuation's own class. A non-Integer
                // value counts as 0, giving -1, and an exception leaves label at -1, so in both
                // cases the line number stays -1.
                Field field = continuationImpl.getClass().getDeclaredField("label");
                field.setAccessible(true);
                Object obj = field.get(continuationImpl);
                Integer num = obj instanceof Integer ? (Integer) obj : null;
                label = (num != null ? num.intValue() : 0) - 1;
            } catch (Exception e) {
                // no readable label: the line number stays unknown
            }
            if (label >= 0) {
                lineNumber = debugMetadata.l()[label];
            }
            ModuleReflection moduleReflection = DebugCache.cache;
            ModuleReflection notOnJava9 = DebugCache.notOnJava9;
            // The three reflective methods are looked up once and kept in DebugCache.cache. If any
            // lookup throws, the notOnJava9 sentinel is stored instead, so later calls skip the
            // lookup and never add a module name.
            if (moduleReflection == null) {
                try {
                    Method getModule = Class.class.getDeclaredMethod("getModule", null);
                    Method getDescriptor = continuationImpl.getClass().getClassLoader().loadClass("java.lang.Module")
                            .getDeclaredMethod("getDescriptor", null);
                    Method name = continuationImpl.getClass().getClassLoader()
                            .loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name", null);
                    moduleReflection = DebugCache.cache = new ModuleReflection(getModule, getDescriptor, name, (byte) 2);
                } catch (Exception e) {
                    DebugCache.cache = notOnJava9;
                    moduleReflection = notOnJava9;
                }
            }
            if (moduleReflection != notOnJava9) {
                Method method = moduleReflection.getModuleMethod;
                if (method != null) {
                    Object module = method.invoke(continuationImpl.getClass(), null);
                    if (module != null) {
                        Method method2 = moduleReflection.getDescriptorMethod;
                        if (method2 != null) {
                            Object descriptor = method2.invoke(module, null);
                            if (descriptor != null) {
                                Method method3 = moduleReflection.nameMethod;
                                Object moduleNameObj = method3 != null ? method3.invoke(descriptor, null) : null;
                                if (moduleNameObj instanceof String) {
                                    moduleName = (String) moduleNameObj;
                                }
                            }
                        }
                    }
                }
            }
            // With module name app the result is app, a slash, then debugMetadata.c(); without a
            // module name, debugMetadata.c() is used alone.
            String className = moduleName == null ? debugMetadata.c() : new StringBuilder(moduleName).append('/').append(debugMetadata.c()).toString();
            return new StackTraceElement(className, debugMetadata.m(), debugMetadata.f(), lineNumber);
        } catch (Throwable thrown) {
            // Any failure, including reflective invocation errors, is rethrown unchanged through
            // sneakyThrow rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isLowerAscii(char c) {
        return c >= 'a' && c <= 'z';
    }

    public static boolean isUpperAscii(char c) {
        return c >= 'A' && c <= 'Z';
    }

    public static ObjectAnimator createPathAnimator(Object target, Property property, Path path) {
        // Uses the ObjectAnimator.ofObject overload that takes a Path. With a null TypeConverter,
        // the property receives the path's points directly, so it must accept PointF values.
        return ObjectAnimator.ofObject(target, property, null, path);
    }

    public static final Modifier thenWithListener(Modifier outer, Function1 focusedChanged) {
        // The ThenListenerModifier wrapping focusedChanged goes after every element already in
        // outer.
        return outer.then(new ThenListenerModifier(focusedChanged));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so it checks nothing and the
        // original throwable, checked or not, propagates. The RuntimeException return type only
        // lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
