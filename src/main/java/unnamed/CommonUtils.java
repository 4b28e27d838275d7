/*
 * Static helpers for several separate jobs: argument-count checks, decoding UTF-8 byte groups into
 * a char array, converting and comparing script values (JsValue) and counting executed
 * instructions, elliptic-curve key agreement and point decoding, set utilities, a Compose row for
 * a saved-for-later section, subscription lookups and worker strategy choice. The class has no
 * fields; the only state touched is the runtime.counter variable in the EvaluationContext passed
 * to incrementInstructionCount. The EC methods build on each other: decodeEcPoint uses
 * getFieldSizeBytes and computeYCoordinate, which solves y² = x³ + ax + b mod p, and
 * computeSharedSecret also calls computeYCoordinate. The UTF-8 decoders all test bytes with
 * isNotContinuationByte, and toJavaObject and toJavaMap recurse into each other for nested values.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;

import androidx.work.CoroutineWorker;

import com.miretra.books.R;

import java.math.BigInteger;
import java.net.SocketTimeoutException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

import javax.crypto.KeyAgreement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class CommonUtils {
    /**
     * Demands an exact count: for str "add", i 2 and a three-element list the message reads "add
     * operation requires 2 parameters found 3".
     */
    public static void requireParameterCount(String str, int i, List list) {
        if (list.size() != i) {
            throw new IllegalArgumentException(str + " operation requires " + i + " parameters found " + list.size());
        }
    }

    /**
     * A signed byte is non-negative exactly when its high bit is clear (0x00 to 0x7F), which in
     * UTF-8 marks a complete one-byte character.
     */
    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    /**
     * Runs ECDH with the private key's curve parameters and returns the raw secret bytes. The
     * public key must carry matching parameters and a point on that curve, and the secret must be
     * a valid x-coordinate below p. Every failure comes out as a GeneralSecurityException.
     */
    public static byte[] computeSharedSecret(ECPrivateKey eCPrivateKey, ECPublicKey eCPublicKey) throws GeneralSecurityException {
        try {
            // paramsEqual may itself throw IllegalArgumentException or NullPointerException on odd
            // parameters; those are wrapped below so callers only need to catch
            // GeneralSecurityException.
            if (!EcCurves.paramsEqual(eCPublicKey.getParams(), eCPrivateKey.getParams())) {
                throw new GeneralSecurityException("invalid public key spec");
            }
        } catch (IllegalArgumentException | NullPointerException e2) {
            throw new GeneralSecurityException(e2);
        }
        ECPoint w = eCPublicKey.getW();
        EcCurves.validatePoint(w, eCPrivateKey.getParams().getCurve());
        // The public key is rebuilt from the checked point with the private key's parameters, so
        // the agreement runs on exactly the curve that was compared and validated above.
        PublicKey generatePublic = ((KeyFactory) EngineFactories.KEY_FACTORY.delegate.newInstance("EC")).generatePublic(new ECPublicKeySpec(w, eCPrivateKey.getParams()));
        KeyAgreement keyAgreement = (KeyAgreement) EngineFactories.KEY_AGREEMENT.delegate.newInstance("ECDH");
        keyAgreement.init(eCPrivateKey);
        try {
            keyAgreement.doPhase(generatePublic, true);
            byte[] generateSecret = keyAgreement.generateSecret();
            EllipticCurve curve = eCPrivateKey.getParams().getCurve();
            // The secret is read as an unsigned big-endian number and must be below the field
            // prime p to be a field element.
            BigInteger bigInteger = new BigInteger(1, generateSecret);
            if (bigInteger.signum() == -1 || bigInteger.compareTo(EcCurves.getPrime(curve)) >= 0) {
                throw new GeneralSecurityException("shared secret is out of range");
            }
            // Called only for its checks that the secret is an x-coordinate for which x³ + ax + b
            // has a square root mod p; the returned y is discarded.
            computeYCoordinate(bigInteger, true, curve);
            return generateSecret;
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * Writes one char for a two-byte sequence into cArr[i]. The low 5 bits of the lead byte and
     * the low 6 bits of the second byte form the value: bytes 0xC3 0xA9 give (0x03 << 6) | 0x29 =
     * 0xE9. The caller must already know b is a two-byte lead byte.
     */
    public static void decodeTwoByteUtf8(byte b, byte b2, char[] cArr, int i) {
        // b >= -62 means lead byte 0xC2 or higher; 0xC0 and 0xC1 could only encode values below
        // 0x80, which must use one byte.
        if (b >= -62 && !isNotContinuationByte(b2)) {
            cArr[i] = (char) ((b2 & 63) | ((b & 31) << 6));
        } else {
            Failures.protocolError("Protocol message had invalid UTF-8.");
        }
    }

    /**
     * Lower-bound version of the count check; with i 2 and one element it reports "requires at
     * least 2 parameters found 1".
     */
    public static void requireAtLeastParameters(String str, int i, List list) {
        if (list.size() < i) {
            int size = list.size();
            throw new IllegalArgumentException(new StringBuilder(str).append(" operation requires at least ").append(i).append(" parameters found ").append(size).toString());
        }
    }

    /**
     * Decodes a three-byte sequence into one char at cArr[i]. For example, bytes E2 82 AC give (2
     * << 12) | (2 << 6) | 0x2C = 0x20AC. Any bad byte goes to Failures.protocolError and nothing
     * is written.
     */
    public static void decodeThreeByteUtf8(byte b, byte b2, byte b3, char[] cArr, int i) {
        if (!isNotContinuationByte(b2)) {
            // Reject overlong encodings after 0xE0 and surrogates after 0xED
            if (b == -32) {
                if (b2 < -96) {
                    Failures.protocolError("Protocol message had invalid UTF-8.");
                    return;
                }
                b = -32;
            }
            if (b == -19) {
                if (b2 >= -96) {
                    Failures.protocolError("Protocol message had invalid UTF-8.");
                    return;
                }
                b = -19;
            }
            // The third byte is checked only after the lead-specific range rules, so every
            // rejection path ends in the same protocol error.
            if (!isNotContinuationByte(b3)) {
                cArr[i] = (char) ((b & 15) << 12 | (b2 & 63) << 6 | (b3 & 63));
                return;
            }
        }
        Failures.protocolError("Protocol message had invalid UTF-8.");
    }

    /**
     * Upper-bound version of the count check. Unlike its siblings it takes the limit before the
     * name and accepts only an ArrayList.
     */
    public static void requireAtMostParameters(int i, String str, ArrayList arrayList) {
        if (arrayList.size() > i) {
            int size = arrayList.size();
            throw new IllegalArgumentException(new StringBuilder(str).append(" operation requires at most ").append(i).append(" parameters found ").append(size).toString());
        }
    }

    /**
     * Decodes a four-byte sequence, which lies outside the char range, into a surrogate pair at
     * cArr[i] and cArr[i + 1], so cArr needs room for two chars.
     */
    public static void decodeFourByteUtf8(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) {
        // The shift expression is zero only for code points U+10000 to U+10FFFF. For lead F0 with
        // second byte 0x90 the sum is 0 and passes; F0 0x8F gives -1 (overlong); F4 0x90 gives
        // 0x40000000 >> 30 = 1 (too large).
        if (!isNotContinuationByte(b2) && (((b << 28) + (b2 + 112)) >> 30) == 0 && !isNotContinuationByte(b3) && !isNotContinuationByte(b4)) {
            int codePoint = (b & 7) << 18 | (b2 & 63) << 12 | (b3 & 63) << 6 | (b4 & 63);
            // Split the code point into a high and a low surrogate
            cArr[i] = (char) ((codePoint >>> 10) + 55232);
            // For U+1F600: 0x1F600 >>> 10 = 0x7D, and 0x7D + 55232 = 0xD83D; 0x1F600 & 1023 =
            // 0x200, and 0x200 + 56320 = 0xDE00. The 0x10000 offset is folded into the first
            // constant.
            cArr[i + 1] = (char) ((codePoint & 1023) + 56320);
            return;
        }
        Failures.protocolError("Protocol message had invalid UTF-8.");
    }

    /**
     * True for whole numbers at or above zero. NaN, negatives and fractions fail. +Infinity passes
     * because Math.floor leaves it unchanged.
     */
    public static boolean isNonNegativeInteger(JsValue jsValue) {
        if (jsValue == null) {
            return false;
        }
        Double doubleValue = jsValue.numberValue();
        return (doubleValue.isNaN() || doubleValue.doubleValue() < 0.0d || !doubleValue.equals(Math.floor(doubleValue.doubleValue()))) ? false : true;
    }

    /**
     * Maps a numeric string id to a CommandId through the BY_ID table. Null, empty or unknown ids
     * are reported through CoroutineErrors.logError and give null. Non-numeric text throws
     * NumberFormatException from parseInt.
     */
    public static CommandId fromCommandId(String str) {
        CommandId commandId;
        if (str == null || str.isEmpty()) {
            commandId = null;
        } else {
            commandId = (CommandId) CommandId.BY_ID.get(Integer.parseInt(str));
        }
        if (commandId != null) {
            return commandId;
        }
        CoroutineErrors.logError(ArgumentValidator.concat("Unsupported commandId ", str));
        return null;
    }

    /**
     * UTF-8 continuation bytes 0x80 to 0xBF are the signed values -128 to -65, so any byte above
     * -65 is not a continuation.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Compares two script values by type first: values of different classes are never equal.
     * Undefined and null of the same class are always equal. Numbers compare by value, except that
     * NaN equals nothing. Strings and booleans compare by content, and every other value compares
     * by identity.
     */
    public static boolean valuesEqual(JsValue jsValue, JsValue jsValue2) {
        if (!jsValue.getClass().equals(jsValue2.getClass())) {
            return false;
        }
        if (!(jsValue instanceof JsUndefined) && !(jsValue instanceof JsNull)) {
            if (jsValue instanceof JsNumber) {
                if (Double.isNaN(jsValue.numberValue().doubleValue()) || Double.isNaN(jsValue2.numberValue().doubleValue())) {
                    return false;
                }
                // Double.equals treats 0.0 and -0.0 as different, so those two values are reported
                // unequal here.
                return jsValue.numberValue().equals(jsValue2.numberValue());
            } else if (jsValue instanceof JsString) {
                return jsValue.stringValue().equals(jsValue2.stringValue());
            } else {
                if (jsValue instanceof JsBoolean) {
                    return jsValue.booleanValue().equals(jsValue2.booleanValue());
                }
                return jsValue == jsValue2;
            }
        }
        return true;
    }

    /**
     * Truncates toward zero, wraps modulo 2^32 and keeps the low 32 bits. 4294967297.0 gives 1;
     * 2147483648.0 stays 2147483648 after % and casts to -2147483648; -1.5 gives -1. NaN,
     * infinities and zero give 0.
     */
    public static int toInt32(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d) || d == 0.0d) {
            return 0;
        }
        // Java's % keeps the dividend's sign, so negative inputs stay negative before the
        // long-to-int cast drops the high bits.
        return (int) ((long) (Math.signum(d) * Math.floor(Math.abs(d)) % 4.294967296E9d));
    }

    /**
     * Drops the fractional part toward zero, so -2.7 becomes -2.0. NaN becomes 0, while infinities
     * and both zeros are returned unchanged, which keeps -0.0.
     */
    public static double truncateDouble(double d) {
        if (Double.isNaN(d)) {
            return 0.0d;
        }
        if (Double.isInfinite(d) || d == 0.0d) {
            return d;
        }
        return Math.signum(d) * Math.floor(Math.abs(d));
    }

    /**
     * Converts a script value into plain Java types. Undefined becomes null, null becomes the
     * empty string, objects become maps and arrays become lists. Any other value with a non-NaN
     * numberValue becomes that Double, and anything else becomes its stringValue.
     */
    public static Object toJavaObject(JsValue jsValue) {
        if (JsValue.UNDEFINED.equals(jsValue)) {
            return null;
        }
        if (JsValue.NULL.equals(jsValue)) {
            return "";
        }
        if (jsValue instanceof JsObject) {
            return toJavaMap((JsObject) jsValue);
        }
        if (jsValue instanceof JsArray) {
            ArrayList arrayList = new ArrayList();
            JsArray jsArray = (JsArray) jsValue;
            int next;
            for (int i = 0; i < jsArray.length(); i = next) {
                if (i >= jsArray.length()) {
                    Failures.indexError(CanvasUtils.appendIndex(i, "Out of bounds index: ", new StringBuilder(String.valueOf(i).length() + 21)));
                    return null;
                }
                next = i + 1;
                Object javaObject = toJavaObject(jsArray.get(i));
                // Elements that convert to null, meaning undefined, are dropped, so later elements
                // shift to lower list indices.
                if (javaObject != null) {
                    arrayList.add(javaObject);
                }
            }
            return arrayList;
        }
        if (!jsValue.numberValue().isNaN()) {
            return jsValue.numberValue();
        }
        return jsValue.stringValue();
    }

    /**
     * Builds a HashMap from an object's properties with each value converted by toJavaObject.
     * Properties that are undefined are left out.
     */
    public static HashMap toJavaMap(JsObject jsObject) {
        HashMap hashMap = new HashMap();
        // Iterates a copy of the key set, so the loop does not walk the live properties map while
        // getProperty and the recursive conversion run.
        for (String str : new ArrayList<String>(jsObject.properties.keySet())) {
            Object javaObject = toJavaObject(jsObject.getProperty(str));
            if (javaObject != null) {
                hashMap.put(str, javaObject);
            }
        }
        return hashMap;
    }

    /**
     * Adds one to runtime.counter, passing the sum through toInt32. It stores the result only
     * while it stays at or below 1,000,000. At 999999 the counter becomes 1000000; the next call
     * computes 1000001, logs a warning and leaves the counter at 1000000.
     */
    public static void incrementInstructionCount(EvaluationContext evaluationContext) {
        int i = toInt32(evaluationContext.getVariable("runtime.counter").numberValue() + 1.0d);
        if (i <= 1000000) {
            Double valueOf = Double.valueOf(i);
            evaluationContext.setVariable("runtime.counter", new JsNumber(valueOf));
            return;
        }
        CoroutineErrors.logWarning("Instructions allowed exceeded");
    }

    /**
     * Composable that lays out a row. The row holds an optional "see all" text button, shown only
     * for a usable title, and a surface whose click lambda captures the state and function1. When
     * nothing relevant changed, the body is skipped.
     */
    public static final void SeeAllSection(CoroutineContext2 coroutineContext2, SavedForLaterUiState savedForLaterUiState, Function1 function1, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(90408342);
        // Merges the caller's flags with per-parameter change bits: 4, 32 and 256 when
        // composerImpl reports a change for each parameter, otherwise 2, 16 and 128.
        int i2 = i | (composerImpl.changed(coroutineContext2) ? 4 : 2) | (composerImpl.changed(savedForLaterUiState) ? 32 : 16) | (composerImpl.changedInstance(function1) ? 256 : 128);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            String str = null;
            CoroutineContext2 weight = BrushFactory.weight(NodeChainKt.padding(coroutineContext2, 0.0f, 16.0f, 1), 1.0f);
            MeasurePolicy measurePolicy = RowLayoutFactory.create(new RoundedShape(16.0f, true, new Assertions((byte) 25)), AlignmentValues.CENTER, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ValueContext compositionContext = composerImpl.getCompositionContext();
            CoroutineContext2 materialize = ListUtils.materialize(composerImpl, weight);
            ComposeCacheHolder.INSTANCE.getClass();
            // Creates the row's layout node on first insertion, or reuses the existing one on
            // recomposition, before the updaters set its measure policy, context, key hash and
            // modifier.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeConstructors.DEFAULT);
            } else {
                composerImpl.useNode();
            }
            CommonUtils3.setUpdater(composerImpl, measurePolicy, NodeKeys.MEASURE_POLICY);
            CommonUtils3.setUpdater(composerImpl, compositionContext, NodeKeys.COMPOSITION_CONTEXT);
            CommonUtils3.setUpdater(composerImpl, Integer.valueOf(hashCode), NodeKeys.COMPOSITE_KEY_HASH);
            CommonUtils3.endNode(composerImpl);
            CommonUtils3.setUpdater(composerImpl, materialize, NodeKeys.MODIFIER);
            String str2 = savedForLaterUiState.title;
            // str stays null unless StringsKt.N returns false for the title; only then is the
            // button emitted.
            if (!StringsKt.N(str2)) {
                str = str2;
            }
            ModeHolder companion = ComposerConstants.EMPTY;
            // Each branch has its own replaceable group, so the composer can tell whether the
            // button is present when the title changes between recompositions.
            if (str == null) {
                composerImpl.startReplaceableGroup(-894764804);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-894764803);
                String stringResource = PaintFactory.stringResource(composerImpl, R.string.see_all);
                boolean z = true;
                // z is true when function1's bit group reads 256, as set by changedInstance. The
                // click lambda is rebuilt then, or when no value was remembered yet (the EMPTY
                // sentinel); otherwise the remembered one is reused.
                if ((i2 & 896) != 256) {
                    z = false;
                }
                Object rememberedValue = composerImpl.rememberedValue();
                if (z || rememberedValue == companion) {
                    rememberedValue = new SelectorFunction0(function1, (byte) 1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                CoroutineHelper.textButton(str, null, stringResource, (Function0) rememberedValue, composerImpl, 48, 0);
                composerImpl.endGroup(false);
            }
            InteractionSource remember = InteractionSources.remember(0, composerImpl, 3);
            CoroutineContext2 weight2 = BrushFactory.weight(ColorTokens.SURFACE, 1.0f);
            BorderSpec border = NodeChainKt.border(2, 16.0f);
            RoundedShape roundedShape = new RoundedShape(8.0f, true, new Assertions((byte) 25));
            SurfaceColors colorsFor = AbstractWrapper.colorsFor(remember, ModeHolder.STATE_NORMAL, composerImpl);
            boolean z2 = (i2 & 112) == 32;
            boolean z3 = (i2 & 896) == 256;
            Object rememberedValue2 = composerImpl.rememberedValue();
            // The surface's lambda captures both the state and function1, so it is rebuilt if
            // either of their change bits is set.
            if (z2 || z3 || rememberedValue2 == companion) {
                rememberedValue2 = new TaggedLambda(savedForLaterUiState, function1, (byte) 17);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            FlowOps.surface(weight2, remember, border, roundedShape, null, colorsFor, false, null, (Function1) rememberedValue2, composerImpl, 24966, 424);
            composerImpl.endGroup(true);
        } else {
            // Nothing changed and skipping is allowed, so the previously emitted content is kept
            // as is.
            composerImpl.skipToGroupEnd();
        }
        // The restart block re-invokes this function with the same arguments and original flags
        // when its scope is invalidated.
        ComposerScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SeeAllSectionUpdater(coroutineContext2, savedForLaterUiState, function1, i, (byte) 24);
        }
    }

    /**
     * SocketTimeoutException has no constructor that takes a cause, so the cause is attached
     * afterwards with initCause.
     */
    public static final SocketTimeoutException createTimeoutException(String str, Throwable th) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException(str);
        socketTimeoutException.initCause(th);
        return socketTimeoutException;
    }

    /**
     * Appends the locale as a BCP 47 tag, for example locale=en-US. An existing locale parameter
     * is not replaced; a second one is added.
     */
    public static final Uri.Builder appendLocaleParameter(Uri.Builder builder, Locale locale) {
        Uri.Builder appendQueryParameter = builder.appendQueryParameter("locale", locale.toLanguageTag());
        return appendQueryParameter;
    }

    /**
     * Parses str, adds the locale parameter and rebuilds the text, so a URL with no query gains
     * ?locale=en-US.
     */
    public static final String addLocaleToUrl(String str, Locale locale) {
        Uri parse = Uri.parse(str);
        Uri.Builder buildUpon = parse.buildUpon();
        Uri.Builder appendLocaleParameter = appendLocaleParameter(buildUpon, locale);
        String uri = appendLocaleParameter.build().toString();
        return uri;
    }

    /**
     * Reports a bad window size or step through logArgumentError. When the two differ the message
     * names both; when they are equal it names only the size, for example "size 0 must be greater
     * than zero."
     */
    public static final void requirePositiveSizeAndStep(int i, int i2) {
        if (i <= 0 || i2 <= 0) {
            CoroutineErrors.logArgumentError(i != i2 ? CanvasUtils.formatSizeStep(i, i2, "Both size ", " and step ", " must be greater than zero.") : ArgumentValidator.concatWithInt("size ", i, " must be greater than zero."));
        }
    }

    /**
     * Rect is both input and output. Its values go in as system window insets, and
     * computeSystemWindowInsets writes the part this view consumes into rect2. The insets left for
     * views beneath are copied back into rect.
     */
    public static void applyWindowInsets(View view, Rect rect, Rect rect2) {
        Insets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build(), rect2).getSystemWindowInsets();
        rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }

    /**
     * Equal when obj is the same instance, or a Set of the same size that contains all of set's
     * elements. Non-sets never match.
     */
    public static boolean setsEqual(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set2 = (Set) obj;
            // containsAll can throw for sets that reject null or foreign element types; such a
            // mismatch is treated as not equal.
            try {
                if (set.size() == set2.size()) {
                    if (set.containsAll(set2)) {
                        return true;
                    }
                }
                return false;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns a filtered view type matching the input: sorted sets give FilteredSortedSet and
     * other sets give FilteredSet. A null set reaches requireNonNull and throws.
     */
    public static FilteredSet filterSet(Set set, Filter filter) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            // An already filtered set is not nested. Its existing predicate and the new filter are
            // combined into one PredicateList, existing one first, over the original delegate.
            if (sortedSet instanceof FilteredSet) {
                FilteredSet filteredSet = (FilteredSet) sortedSet;
                Filter filter2 = filteredSet.predicate;
                List filters = Arrays.asList(new Filter[]{filter2, filter});
                return new FilteredSortedSet((SortedSet) filteredSet.delegate, new PredicateList(filters));
            }
            return new FilteredSortedSet(sortedSet, filter);
        } else if (set instanceof FilteredSet) {
            FilteredSet filteredSet2 = (FilteredSet) set;
            Filter filter3 = filteredSet2.predicate;
            List filters2 = Arrays.asList(new Filter[]{filter3, filter});
            return new FilteredSet((Set) filteredSet2.delegate, new PredicateList(filters2));
        } else {
            Objects.requireNonNull(set);
            return new FilteredSet(set, filter);
        }
    }

    /**
     * Sums element hash codes, with null counting as 0, so the result does not depend on iteration
     * order. For {"a", null} it is 97 + 0 = 97.
     */
    public static int computeSetHashCode(Set set) {
        int i = 0;
        for (Object obj : set) {
            // Double negation keeps the sum within int range
            i = ~~(i + (obj != null ? obj.hashCode() : 0));
        }
        return i;
    }

    /**
     * Both arguments are null-checked, with the names set1 and set2 in the error, before the
     * SetUnion is built.
     */
    public static SetUnion unionOf(Set set, SetLike setLike) {
        SharedHelpers.checkNotNullMessage(set, "set1");
        SharedHelpers.checkNotNullMessage(setLike, "set2");
        return new SetUnion(set, setLike);
    }

    /**
     * True only for an event from a non-virtual device whose keyboard type is 2
     * (KEYBOARD_TYPE_ALPHABETIC) and whose flags lack bit 2. A missing device counts as not
     * physical.
     */
    public static final boolean isFromPhysicalKeyboard(KeyEvent keyEvent) {
        InputDevice device = keyEvent.getDevice();
        if (device == null) {
            return false;
        }
        if (device.isVirtual() || device.getKeyboardType() != 2 || hasFlagVirtualHardKey(keyEvent)) {
            return false;
        }
        return true;
    }

    /**
     * Tests bit 2 of the event flags, the bit isFromPhysicalKeyboard treats as disqualifying.
     */
    public static final boolean hasFlagVirtualHardKey(KeyEvent keyEvent) {
        if ((keyEvent.getFlags() & 2) == 2) {
            return true;
        }
        return false;
    }

    /**
     * Removes every element of collection from set and returns true if anything was removed. A
     * null collection throws. A CollectionWrapper is first replaced by its backing collection.
     */
    public static boolean removeAllFrom(Set set, Collection collection) {
        Objects.requireNonNull(collection);
        if (collection instanceof CollectionWrapper) {
            collection = ((BackingCollection) ((CollectionWrapper) collection)).unwrap();
        }
        boolean z = false;
        // When collection is a larger Set, the loop runs over the smaller set and uses
        // collection.contains. A 3-element set against a 10-element set needs 3 lookups instead of
        // 10 removals.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        // Otherwise each element of collection is removed from set; duplicates in collection are
        // harmless because remove just returns false.
        for (Object obj : collection) {
            z |= set.remove(obj);
        }
        return z;
    }

    /**
     * Looks up entitlements for two products through journeyContext, which must be a
     * SubscriptionManager or the cast throws. A null lookup result gives null; otherwise entries 0
     * and 1, in argument order, form the pair, so the list needs at least two entries.
     */
    public static final SubsPair createPair(JourneyContext journeyContext, ProductSpec productSpec, ProductSpec productSpec2) {
        ProductSpec[] productSpecs = {productSpec, productSpec2};
        ArrayList findEntitlements = ((SubscriptionManager) journeyContext).findEntitlements(productSpecs);
        if (findEntitlements == null) {
            return null;
        }
        return new SubsPair((SubscriptionDetails) findEntitlements.get(0), (SubscriptionDetails) findEntitlements.get(1));
    }

    /**
     * Three-product version of createPair; the list must hold at least three entries in argument
     * order.
     */
    public static final GoalsPair createTriple(JourneyContext journeyContext, ProductSpec productSpec, ProductSpec productSpec2, NewProductPurchase newProductPurchase) {
        ProductSpec[] productSpecs = {productSpec, productSpec2, newProductPurchase};
        ArrayList findEntitlements = ((SubscriptionManager) journeyContext).findEntitlements(productSpecs);
        if (findEntitlements == null) {
            return null;
        }
        return new GoalsPair((SubscriptionDetails) findEntitlements.get(0), (SubscriptionDetails) findEntitlements.get(1), (SubscriptionDetails) findEntitlements.get(2));
    }

    /**
     * Single-product lookup; entry 0 is read through CollectionsKt.M rather than get.
     */
    public static final SubscriptionDetails createSingle(JourneyContext journeyContext, ProductSpec productSpec) {
        ProductSpec[] productSpecs = {productSpec};
        ArrayList findEntitlements = ((SubscriptionManager) journeyContext).findEntitlements(productSpecs);
        if (findEntitlements != null) {
            return (SubscriptionDetails) CollectionsKt.M(0, findEntitlements);
        }
        return null;
    }

    /**
     * Gives LegacyStrategy when coroutineWorker.b.c is below 7, otherwise ModernStrategy.
     */
    public static final WorkerStrategy selectStrategyByVersion(CoroutineWorker coroutineWorker) {
        if (coroutineWorker.b.c < 7) {
            return new LegacyStrategy();
        }
        return new ModernStrategy();
    }

    /**
     * Success gives SuccessStrategy. A retryable failure defers to selectStrategyByVersion, and a
     * non-retryable one gets ModernStrategy. Any other result goes to throwUnreachable, and null
     * is returned if that returns.
     */
    public static final WorkerStrategy selectStrategy(Result3 result3, CoroutineWorker coroutineWorker) {
        if (result3 instanceof Success) {
            return new SuccessStrategy();
        }
        if (result3 instanceof RetryableFailure) {
            if (((RetryableFailure) result3).retryable) {
                return selectStrategyByVersion(coroutineWorker);
            }
            return new ModernStrategy();
        }
        MultiKindHandler.throwUnreachable();
        return null;
    }

    /**
     * An exhausted source returns the shared EMPTY iterator without building a sequence. Otherwise
     * WindowedBlock drives the result with i and i2, which are not checked here.
     */
    public static final Iterator windowedIterator(Iterator it, int i, int i2) {
        if (!it.hasNext()) {
            return EmptyIterators.EMPTY;
        }
        return SequenceBuilders.build(new WindowedBlock(i, i2, it, null));
    }

    /**
     * Runs the size and step check with 100 and 100 before wrapping inspectorProperties in a new
     * InspectorProperties tagged 6.
     */
    public static final InspectorProperties wrapWithPaging(InspectorProperties inspectorProperties) {
        requirePositiveSizeAndStep(100, 100);
        return new InspectorProperties(inspectorProperties, (byte) 6);
    }

    /**
     * Bytes needed for a field element, ceil(bits of p - 1 / 8): a 256-bit prime gives 32 and a
     * 521-bit prime gives (521 + 7) / 8 = 66.
     */
    public static int getFieldSizeBytes(EllipticCurve ellipticCurve) {
        return (EcCurves.getPrime(ellipticCurve).subtract(BigInteger.ONE).bitLength() + 7) / 8;
    }

    /**
     * Returns a y with y² ≡ x³ + ax + b (mod p) whose lowest bit equals z. A right-hand side of
     * zero gives 0. If no root exists, the final check reports a security error.
     */
    public static BigInteger computeYCoordinate(BigInteger bigInteger, boolean z, EllipticCurve ellipticCurve) throws InvalidAlgorithmParameterException {
        BigInteger prime = EcCurves.getPrime(ellipticCurve);
        BigInteger a = ellipticCurve.getA();
        // Computed as ((x·x + a)·x + b) mod p, which equals x³ + ax + b.
        BigInteger b = bigInteger.multiply(bigInteger).add(a).multiply(bigInteger).add(ellipticCurve.getB()).mod(prime);
        if (prime.signum() != 1) {
            throw new InvalidAlgorithmParameterException("p must be positive");
        }
        BigInteger mod = b.mod(prime);
        BigInteger root = BigInteger.ZERO;
        // Modular square root: direct exponentiation for p = 3 (mod 4), Cipolla's algorithm for p = 1 (mod 4)
        squareRoot:
        {
            if (!mod.equals(root)) {
                // For p ≡ 3 (mod 4), n^((p + 1) / 4) is a root whenever one exists. Example with p
                // = 7 and n = 2: 2² mod 7 = 4, and 4² = 16 ≡ 2.
                if (prime.testBit(0) && prime.testBit(1)) {
                    root = mod.modPow(prime.add(BigInteger.ONE).shiftRight(2), prime);
                } else if (prime.testBit(0) && !prime.testBit(1)) {
                    root = BigInteger.ONE;
                    BigInteger shiftRight = prime.subtract(root).shiftRight(1);
                    int i = 0;
                    BigInteger nonResidue;
                    BigInteger second;
                    while (true) {
                        // Searches t = 1, 2, … for t² − n that is a non-residue. If t² − n is 0, t
                        // itself is the root and the block is left directly.
                        nonResidue = root.multiply(root).subtract(mod).mod(prime);
                        if (nonResidue.equals(BigInteger.ZERO)) {
                            break squareRoot;
                        }
                        BigInteger modPow = nonResidue.modPow(shiftRight, prime);
                        second = BigInteger.ONE;
                        // Euler's criterion: w^((p − 1) / 2) equals p − 1 for a non-residue and 1
                        // for a residue; any other value means p is composite.
                        if (modPow.add(second).equals(prime)) {
                            break;
                        }
                        if (!modPow.equals(second)) {
                            throw new InvalidAlgorithmParameterException("p is not prime");
                        }
                        root = root.add(second);
                        // After 128 failed candidates, p is tested for primality once, so a
                        // composite p cannot keep the search going unnoticed.
                        if (++i == 128 && !prime.isProbablePrime(80)) {
                            throw new InvalidAlgorithmParameterException("p is not prime");
                        }
                    }
                    // Raises t + √w to (p + 1) / 2 in the field extended by √w, holding the value
                    // as first + second·√w. It starts from t + 1·√w and scans the exponent bits
                    // below the top bit.
                    BigInteger shiftRight2 = prime.add(second).shiftRight(1);
                    BigInteger first = root;
                    for (int bitLength = shiftRight2.bitLength() - 2; bitLength >= 0; bitLength--) {
                        // Squaring (f + s√w) gives (f² + s²w) + 2fs·√w.
                        BigInteger multiply = first.multiply(second);
                        first = first.multiply(first).add(second.multiply(second).mod(prime).multiply(nonResidue)).mod(prime);
                        second = multiply.add(multiply).mod(prime);
                        if (shiftRight2.testBit(bitLength)) {
                            // A set bit multiplies by (t + √w): (f·t + s·w) + (t·s + f)·√w.
                            BigInteger mod2 = first.multiply(root).add(second.multiply(nonResidue)).mod(prime);
                            second = root.multiply(second).add(first).mod(prime);
                            first = mod2;
                        }
                    }
                    root = first;
                } else {
                    root = null;
                }
                // Each computed root is verified by squaring, which catches a non-residue n where
                // no root exists.
                if (root != null && root.multiply(root).mod(prime).compareTo(mod) != 0) {
                    Failures.securityError("Could not find a modular square root");
                    return null;
                }
            }
        }
        // Picks the root with the requested parity. With p = 7, root 4 and z true, it returns 7 −
        // 4 = 3. The final mod maps root 0 to 0.
        if (z != root.testBit(0)) {
            return prime.subtract(root).mod(prime);
        }
        return root;
    }

    /**
     * Creates an EC key pair on the curve given by eCParameterSpec.
     */
    public static KeyPair generateKeyPair(ECParameterSpec eCParameterSpec) throws GeneralSecurityException {
        KeyPairGenerator keyPairGenerator = (KeyPairGenerator) EngineFactories.KEY_PAIR_GENERATOR.delegate.newInstance("EC");
        keyPairGenerator.initialize(eCParameterSpec);
        return keyPairGenerator.generateKeyPair();
    }

    /**
     * Maps the enum by ordinal, so its declaration order must stay P-256, P-384, P-521. Any
     * further constant throws NoSuchAlgorithmException.
     */
    public static ECParameterSpec getCurveSpec(EllipticCurveType ellipticCurveType) throws NoSuchAlgorithmException {
        int ordinal = ellipticCurveType.ordinal();
        if (ordinal == 0) {
            return EcCurves.P256_SPEC;
        }
        if (ordinal == 1) {
            return EcCurves.P384_SPEC;
        }
        if (ordinal == 2) {
            return EcCurves.P521_SPEC;
        }
        throw new NoSuchAlgorithmException("curve not implemented:".concat(String.valueOf(ellipticCurveType)));
    }

    /**
     * Decodes bytes into a point for three encodings, chosen by the format's ordinal, with n =
     * getFieldSizeBytes (32 for P-256). Ordinal 0 takes 0x04, x, y (65 bytes). Ordinal 1 takes
     * 0x02 or 0x03, then x (33 bytes). Ordinal 2 takes x and y with no prefix (64 bytes).
     */
    public static ECPoint decodeEcPoint(EllipticCurve ellipticCurve, EcPointFormat ecPointFormat, byte[] bArr) throws GeneralSecurityException {
        int fieldSizeBytes = getFieldSizeBytes(ellipticCurve);
        int ordinal = ecPointFormat.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BigInteger prime = EcCurves.getPrime(ellipticCurve);
                if (bArr.length == fieldSizeBytes + 1) {
                    boolean z = false;
                    // Prefix 2 asks for the even y and 3 for the odd y, matching the parity
                    // argument of computeYCoordinate.
                    byte prefix = bArr[0];
                    if (prefix != 2) {
                        if (prefix == 3) {
                            z = true;
                        } else {
                            Failures.securityError("invalid format");
                            return null;
                        }
                    }
                    BigInteger bigInteger = new BigInteger(1, Arrays.copyOfRange(bArr, 1, bArr.length));
                    // A compressed x must be below p. Its y comes from the curve equation, so this
                    // path does not call validatePoint.
                    if (bigInteger.signum() != -1 && bigInteger.compareTo(prime) < 0) {
                        ECPoint eCPoint = new ECPoint(bigInteger, computeYCoordinate(bigInteger, z, ellipticCurve));
                        return eCPoint;
                    }
                    Failures.securityError("x is out of range");
                    return null;
                }
                Failures.securityError("compressed point has wrong length");
                return null;
            } else if (ordinal == 2) {
                // Raw form: the first n bytes are x and the rest are y, and the point is checked
                // against the curve.
                if (bArr.length == fieldSizeBytes * 2) {
                    BigInteger bigInteger2 = new BigInteger(1, Arrays.copyOf(bArr, fieldSizeBytes));
                    BigInteger bigInteger3 = new BigInteger(1, Arrays.copyOfRange(bArr, fieldSizeBytes, bArr.length));
                    ECPoint eCPoint2 = new ECPoint(bigInteger2, bigInteger3);
                    EcCurves.validatePoint(eCPoint2, ellipticCurve);
                    return eCPoint2;
                }
                Failures.securityError("invalid point size");
                return null;
            } else {
                throw new GeneralSecurityException("invalid format:".concat(String.valueOf(ecPointFormat)));
            }
        } else if (bArr.length == (fieldSizeBytes * 2) + 1) {
            if (bArr[0] == 4) {
                BigInteger bigInteger4 = new BigInteger(1, Arrays.copyOfRange(bArr, 1, fieldSizeBytes + 1));
                BigInteger bigInteger5 = new BigInteger(1, Arrays.copyOfRange(bArr, fieldSizeBytes + 1, bArr.length));
                ECPoint eCPoint3 = new ECPoint(bigInteger4, bigInteger5);
                EcCurves.validatePoint(eCPoint3, ellipticCurve);
                return eCPoint3;
            }
            Failures.securityError("invalid point format");
            return null;
        } else {
            Failures.securityError("invalid point size");
            return null;
        }
    }

    /**
     * Registers a DefaultCallback that wraps pendingResult itself, running on
     * DirectExecutor.INSTANCE.
     */
    public static void attachDefaultCallback(PendingResult pendingResult) {
        pendingResult.addCallback(new DefaultCallback(pendingResult, (byte) 19), DirectExecutor.INSTANCE);
    }
}
