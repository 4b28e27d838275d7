/*
 * Packs twenty-three unrelated coroutine bodies into one Function2 lambda class, chosen by the
 * kind byte and each holding a single target object of a kind-specific type. A caller invokes the
 * lambda with an argument and a continuation. invoke builds a fresh instance through create, which
 * carries over the same kind and target but not the argument, and runs that instance's
 * invokeSuspend with Unit. invokeSuspend then switches on kind. The bodies range from downloading
 * a bitmap and picking a muted palette colour to trimming disk caches, flipping state flags,
 * inserting a single ad into a player and cancelling loads or observers. No body returns the
 * suspension marker, so every call finishes within invokeSuspend and returns its value directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class CachedBitmapTask extends CoroutineLambda implements Function2 {
    /**
     * Selects the body in create and invokeSuspend. Values 0 to 21 have their own branches; any
     * other value falls to the last branch, which create rewrites as 22.
     */
    public final byte kind;
    /**
     * The single object a body works on. Its runtime type must match the type kind's branch casts
     * it to, or create and invokeSuspend throw ClassCastException.
     */
    public final Object target;

    /**
     * Stores kind and target without checking them, so a mismatch only shows up later at a cast.
     * The 2 handed to the base matches the two-argument invoke.
     */
    public CachedBitmapTask(Object value, CoroutineContinuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.target = value;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        // Returns a new instance for the given continuation with the same target and kind,
        // ignoring value entirely. The cast in each branch checks the target's type, so a wrong
        // pairing fails here before any work runs.
        switch (this.kind) {
            case 0:
                return new CachedBitmapTask((Task2) this.target, completion, (byte) 0);
            case 1:
                return new CachedBitmapTask((String) this.target, completion, (byte) 1);
            case 2:
                return new CachedBitmapTask((Bitmap) this.target, completion, (byte) 2);
            case 3:
                return new CachedBitmapTask((FeedViewModel) this.target, completion, (byte) 3);
            case 4:
                return new CachedBitmapTask((Function2) this.target, completion, (byte) 4);
            case 5:
                return new CachedBitmapTask((DiskLruCache2) this.target, completion, (byte) 5);
            case 6:
                return new CachedBitmapTask((JournalCache) this.target, completion, (byte) 6);
            case 7:
                return new CachedBitmapTask((LoadingController) this.target, completion, (byte) 7);
            case 8:
                return new CachedBitmapTask((ManageSubscriptionViewModel) this.target, completion, (byte) 8);
            case 9:
                return new CachedBitmapTask((CancellationViewModel) this.target, completion, (byte) 9);
            case 10:
                return new CachedBitmapTask((CounterHolder) this.target, completion, (byte) 10);
            case 11:
                return new CachedBitmapTask((Marker) this.target, completion, (byte) 11);
            case 12:
                return new CachedBitmapTask((TextClassifierHolder) this.target, completion, (byte) 12);
            case 13:
                return new CachedBitmapTask((ObservableState) this.target, completion, (byte) 13);
            case 14:
                return new CachedBitmapTask((SessionConfigs) this.target, completion, (byte) 14);
            case 15:
                return new CachedBitmapTask((ItemHolder2) this.target, completion, (byte) 15);
            case 16:
                return new CachedBitmapTask((Progress) this.target, completion, (byte) 16);
            case 17:
                return new CachedBitmapTask((LanguageSource) this.target, completion, (byte) 17);
            case 18:
                return new CachedBitmapTask((TrialPurchaser) this.target, completion, (byte) 18);
            case 19:
                return new CachedBitmapTask((MainTabsViewModel) this.target, completion, (byte) 19);
            case 20:
                return new CachedBitmapTask((ViewAttachedImageLoader) this.target, completion, (byte) 20);
            case 21:
                return new CachedBitmapTask((ObserverRegistry) this.target, completion, (byte) 21);
            default:
                return new CachedBitmapTask((SettingsViewModel2) this.target, completion, (byte) 22);
        }
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // Apart from kind 17's unboxing, each branch does the same thing: it creates a fresh
        // instance bound to the continuation and runs it at once with Unit as the resume value.
        // The receiver itself is not run by invoke and can be reused.
        switch (this.kind) {
            case 0:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                // This branch alone unboxes the argument as a Number first. A non-Number argument
                // throws here and a null one throws NullPointerException, while the Integer built
                // from it is then dropped by create.
                return ((CachedBitmapTask) create(Integer.valueOf(((Number) arg).intValue()), (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CachedBitmapTask) create(arg, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0: {
                Checks.throwOnFailure(result);
                ((Task2) this.target).execute();
                return Unit.INSTANCE;
            }
            case 1: {
                Checks.throwOnFailure(result);
                String str = (String) this.target;
                try {
                    // Any Exception from here on, including a malformed URL or a timeout, is
                    // caught at the bottom, logged with the URL and turned into a null result.
                    URLConnection openConnection = new URL(str).openConnection();
                    // Connecting and each read give up after 10000 ms, so a stalled server makes
                    // the body fail in about ten seconds per phase rather than hang.
                    openConnection.setConnectTimeout(10000);
                    openConnection.setReadTimeout(10000);
                    InputStream inputStream = openConnection.getInputStream();
                    Bitmap decoded;
                    try {
                        // BitmapFactory returns null for data it cannot decode, so the caller sees
                        // null both for undecodable content and for network failure.
                        decoded = BitmapFactory.decodeStream(inputStream);
                    } catch (Throwable th) {
                        // Closes the stream with the original error attached and rethrows it. An
                        // Exception then reaches the outer catch, while an Error propagates.
                        Closeables.closeFinally(inputStream, th);
                        throw th;
                    }
                    // On the normal path the stream is closed before the decoded bitmap is handed
                    // back.
                    Closeables.closeFinally(inputStream, null);
                    return decoded;
                } catch (Exception e) {
                    CommonUtils5.logError(ComponentContainer.instance.logger(), StringFormatter.format("Failed to download bitmap from '", str, "': ", e.getMessage()), null, null, 6);
                    return null;
                }
            }
            case 2: {
                Checks.throwOnFailure(result);
                Bitmap bitmap = (Bitmap) this.target;
                ArrayList targets = new ArrayList();
                ArrayList filters = new ArrayList();
                // A recycled bitmap cannot have its pixels read, so the body warns and returns
                // null instead of a colour.
                if (bitmap.isRecycled()) {
                    CoroutineErrors.warn("Bitmap is not valid");
                    return null;
                }
                // One filter is always added here, so filterArray below is never null on this
                // path.
                filters.add(UiHelpers.EMPTY_STATE);
                // Targets are scored in this order, and each chosen colour is marked used, so
                // earlier targets claim swatches first. MUTED, whose colour is returned, can only
                // take what LIGHT_VIBRANT, VIBRANT, DARK_VIBRANT and LIGHT_MUTED left.
                targets.add(SwatchKind.LIGHT_VIBRANT);
                targets.add(SwatchKind.VIBRANT);
                targets.add(SwatchKind.DARK_VIBRANT);
                targets.add(SwatchKind.LIGHT_MUTED);
                targets.add(SwatchKind.MUTED);
                targets.add(SwatchKind.DARK_MUTED);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int area = width * height;
                // Downscale large bitmaps to at most 12544 pixels before quantizing
                double scale = area > 12544 ? Math.sqrt(12544.0d / area) : -1.0d;
                // Math.ceil rounds each side up, so the scaled area can slightly exceed 12544.
                // Filtering is off for the resize.
                Bitmap scaled = scale <= 0.0d ? bitmap : Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale), (int) Math.ceil(bitmap.getHeight() * scale), false);
                int scaledWidth = scaled.getWidth();
                int scaledHeight = scaled.getHeight();
                int[] pixels = new int[scaledWidth * scaledHeight];
                scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
                ColorFilter2[] filterArray = filters.isEmpty() ? null : (ColorFilter2[]) filters.toArray(new ColorFilter2[filters.size()]);
                ColorPalette palette = new ColorPalette(pixels, filterArray);
                // Only the temporary scaled copy is recycled; the caller's bitmap is left as it
                // was.
                if (scaled != bitmap) {
                    scaled.recycle();
                }
                ArrayList swatches = (ArrayList) palette.quantizedColors;
                SparseBooleanArray usedColors = new SparseBooleanArray();
                SwatchMap selected = new IndexedArrayMap(0);
                int swatchCount = swatches.size();
                // Finds the most populous swatch, keeping the first one on ties. With no swatches,
                // dominant stays null and the population term later divides by 1 instead.
                int maxPopulation = Integer.MIN_VALUE;
                PaletteSwatch dominant = null;
                for (int i = 0; i < swatchCount; i++) {
                    PaletteSwatch swatch = (PaletteSwatch) swatches.get(i);
                    int population = swatch.population;
                    if (population > maxPopulation) {
                        dominant = swatch;
                        maxPopulation = population;
                    }
                }
                int targetCount = targets.size();
                for (int i = 0; i < targetCount; i++) {
                    SwatchKind swatchKind = (SwatchKind) targets.get(i);
                    float[] weights = swatchKind.weights;
                    float[] saturationTargets = swatchKind.saturationTargets;
                    float weightSum = 0.0f;
                    // Rescales the positive weights to sum to 1, writing back into the
                    // SwatchKind's own array. For example {1, 2, 1} becomes {0.25, 0.5, 0.25}, and
                    // a set already summing to 1 is unchanged. Zero or negative weights are left
                    // as they are and add nothing to the score.
                    for (float weight : weights) {
                        if (weight > 0.0f) {
                            weightSum += weight;
                        }
                    }
                    if (weightSum != 0.0f) {
                        int length = weights.length;
                        for (int j = 0; j < length; j++) {
                            float weight = weights[j];
                            if (weight > 0.0f) {
                                weights[j] = weight / weightSum;
                            }
                        }
                    }
                    int candidateCount = swatches.size();
                    PaletteSwatch best = null;
                    float bestScore = 0.0f;
                    for (int j = 0; j < candidateCount; j++) {
                        PaletteSwatch candidate = (PaletteSwatch) swatches.get(j);
                        float[] hsl = candidate.hsl();
                        float saturation = hsl[1];
                        float[] lightnessTargets = swatchKind.lightnessTargets;
                        // Index 0 and 2 of each target array are the accepted minimum and maximum,
                        // and index 1 is the ideal. A swatch outside either range, or whose rgb an
                        // earlier target already took, is not scored.
                        if (saturation >= saturationTargets[0] && saturation <= saturationTargets[2]) {
                            float lightness = hsl[2];
                            if (lightness >= lightnessTargets[0] && lightness <= lightnessTargets[2] && !usedColors.get(candidate.rgb)) {
                                float[] candidateHsl = candidate.hsl();
                                int dominantPopulation = dominant != null ? dominant.population : 1;
                                float[] targetWeights = swatchKind.weights;
                                float saturationWeight = targetWeights[0];
                                float saturationScore = saturationWeight > 0.0f ? (1.0f - Math.abs(candidateHsl[1] - saturationTargets[1])) * saturationWeight : 0.0f;
                                float lightnessWeight = targetWeights[1];
                                float lightnessScore = lightnessWeight > 0.0f ? (1.0f - Math.abs(candidateHsl[2] - lightnessTargets[1])) * lightnessWeight : 0.0f;
                                float populationWeight = targetWeights[2];
                                // Each term rewards closeness to the ideal or relative population.
                                // With weights 0.24, 0.52, 0.24: saturation 0.7 against ideal 0.5
                                // gives 0.8 x 0.24 = 0.192, lightness 0.35 against 0.3 gives 0.95
                                // x 0.52 = 0.494, and population 50 of a dominant 200 gives 0.25 x
                                // 0.24 = 0.06, for a total of 0.746.
                                float score = saturationScore + lightnessScore + (populationWeight > 0.0f ? ((float) candidate.population / dominantPopulation) * populationWeight : 0.0f);
                                // The first qualifying swatch is taken even at score 0. Later ones
                                // replace it only on a strictly higher score, so ties keep the
                                // earlier swatch.
                                if (best == null || score > bestScore) {
                                    best = candidate;
                                    bestScore = score;
                                }
                            }
                        }
                    }
                    if (best != null) {
                        // Marking the colour used stops later targets from picking the same rgb.
                        usedColors.append(best.rgb, true);
                    }
                    // A target with no qualifying swatch maps to null.
                    selected.put(swatchKind, best);
                }
                usedColors.clear();
                PaletteSwatch muted = (PaletteSwatch) selected.get(SwatchKind.MUTED);
                // Only the MUTED pick is returned, as its rgb, or 0 when no swatch qualified for
                // it.
                return new Integer(muted != null ? muted.rgb : 0);
            }
            case 3: {
                Checks.throwOnFailure(result);
                ((FeedViewModel) this.target).loading.update(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                Checks.throwOnFailure(result);
                Function2 function2 = (Function2) this.target;
                // Hands function2 to CoroutineLauncher.launch with a scope built from this
                // coroutine's context. The body returns Unit right after that call.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(getContext()), null, null, function2, 3);
                return Unit.INSTANCE;
            }
            case 5: {
                Checks.throwOnFailure(result);
                DiskLruCache2 diskLruCache2 = (DiskLruCache2) this.target;
                // All cache maintenance runs under the cache's lock. A cache that is not yet
                // initialized or is already closed is left untouched.
                synchronized (diskLruCache2.lock) {
                    if (diskLruCache2.initialized && !diskLruCache2.closed) {
                        try {
                            // An IOException from trimming only sets mostRecentTrimFailed, and the
                            // body still goes on to the journal check. Any other exception is
                            // rethrown and skips that check.
                            diskLruCache2.trimToSize();
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            diskLruCache2.mostRecentTrimFailed = true;
                        }
                        try {
                            // The journal is rebuilt only once redundant operations reach 2000:
                            // 1999 leaves it alone, and 2000 triggers a rebuild.
                            if (diskLruCache2.redundantOpCount >= 2000) {
                                diskLruCache2.rebuildJournal();
                            }
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            // After a failed rebuild the flag is set and the writer field is
                            // replaced by a new JournalSink over Policy(0), so the cache no longer
                            // holds the old writer.
                            diskLruCache2.mostRecentRebuildFailed = true;
                            diskLruCache2.journalWriter = new JournalSink(new Policy(0));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Checks.throwOnFailure(result);
                JournalCache journalCache = (JournalCache) this.target;
                // Same maintenance as kind 5, but the monitor is the JournalCache object itself
                // rather than a separate lock field.
                synchronized (journalCache) {
                    if (journalCache.initialized && !journalCache.closed) {
                        try {
                            journalCache.trimToSize();
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            journalCache.mostRecentTrimFailed = true;
                        }
                        try {
                            if (journalCache.redundantOpCount >= 2000) {
                                journalCache.rebuildJournal();
                            }
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            journalCache.mostRecentRebuildFailed = true;
                            journalCache.journalWriter = new JournalSink(new Policy(0));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Checks.throwOnFailure(result);
                LoadingController loadingController = (LoadingController) this.target;
                // Reports step 1 before signalling completion with true, so onDone always follows
                // the step report.
                loadingController.onStep.invoke(1);
                loadingController.onDone.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 8: {
                Checks.throwOnFailure(result);
                AtomicStateCell stateCell = ((ManageSubscriptionViewModel) this.target).flagState;
                Object value;
                // Retries until compareAndSet replaces the value it just read with true, so the
                // flag ends up true even under concurrent updates. A stored value that is not a
                // Boolean makes the cast throw.
                do {
                    value = stateCell.getValue();
                    ((Boolean) value).booleanValue();
                } while (!stateCell.compareAndSet(value, true));
                return Unit.INSTANCE;
            }
            case 9: {
                Checks.throwOnFailure(result);
                AtomicStateCell stateCell2 = ((CancellationViewModel) this.target).flagState;
                Object value2;
                // Same compare-and-set loop as kind 8, on this view model's flagState.
                do {
                    value2 = stateCell2.getValue();
                    ((Boolean) value2).booleanValue();
                } while (!stateCell2.compareAndSet(value2, true));
                return Unit.INSTANCE;
            }
            case 10: {
                Checks.throwOnFailure(result);
                // The counter reference must be a CounterBinding. The body returns, boxed, the
                // value nativeIncrementAndGetCounterValue gives for that binding's counter id.
                CounterRef counterRef = (CounterRef) ((CounterHolder) this.target).counterRef.getValue();
                CounterBinding counterBinding = (CounterBinding) counterRef;
                return new Integer(counterBinding.bridge.nativeIncrementAndGetCounterValue(counterBinding.counterId));
            }
            case 11: {
                Checks.throwOnFailure(result);
                // This kind only checks the resume value and returns Unit; its Marker target is
                // not used by this body.
                return Unit.INSTANCE;
            }
            case 12: {
                Checks.throwOnFailure(result);
                TextClassifierHolder textClassifierHolder = (TextClassifierHolder) this.target;
                Context context = textClassifierHolder.context;
                TextClassifierType textClassifierType = textClassifierHolder.widgetKind;
                TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to the widget type "edittext" and 1 to "textview". Any other
                // ordinal calls noWhenBranchMatched and, if that returns, the body yields null
                // without creating a session.
                int ordinal = textClassifierType.ordinal();
                String widgetType;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Assertions2.noWhenBranchMatched();
                        return null;
                    }
                    widgetType = "textview";
                } else {
                    widgetType = "edittext";
                }
                String packageName = context.getPackageName();
                // The session is built for this app's package name and the chosen widget type,
                // stored on the holder and also returned.
                TextClassifier textClassifier = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, widgetType).build());
                textClassifierHolder.classifier = textClassifier;
                return textClassifier;
            }
            case 13: {
                Checks.throwOnFailure(result);
                ObservableState observableState = (ObservableState) this.target;
                List defaults = StateDefaults.items;
                // Sets the observable state to true and returns Unit.
                observableState.setValue(true);
                return Unit.INSTANCE;
            }
            case 14: {
                Checks.throwOnFailure(result);
                // Returns the target unchanged as the coroutine's result.
                return (SessionConfigs) this.target;
            }
            case 15: {
                Checks.throwOnFailure(result);
                ItemHolder2 itemHolder2 = (ItemHolder2) this.target;
                // Resolves the holder with the shared DEFAULT resolver and returns what it gives.
                return ItemResolver.DEFAULT.resolve(itemHolder2);
            }
            case 16: {
                Checks.throwOnFailure(result);
                Progress progress = (Progress) this.target;
                // Throws NullPointerException before the clock is read if the target is null.
                progress.getClass();
                Object outcome;
                try {
                    OutcomeCompanion companion = Outcome.Companion;
                    // Any Throwable from the clock, not just an Exception, becomes an
                    // OutcomeFailure, which then maps to the fallback.
                    outcome = progress.clock.currentTime();
                } catch (Throwable th) {
                    OutcomeCompanion companion = Outcome.Companion;
                    outcome = new OutcomeFailure(th);
                }
                Long fallback = 0L;
                // A failed clock read yields time 0 and the snapshot is still built; a clock that
                // throws gives ProgressSnapshot(primary, secondary, tertiary, 0).
                long longValue = ((Number) (outcome instanceof OutcomeFailure ? fallback : outcome)).longValue();
                return new ProgressSnapshot(progress.primary, progress.secondary, progress.tertiary, longValue);
            }
            case 17: {
                Checks.throwOnFailure(result);
                LanguageSource languageSource = (LanguageSource) this.target;
                // The work needs no ads loaded yet, no ad state and a player that can play. Once
                // an ad is placed, both adState and adsLoaded are set, so later calls skip
                // everything.
                if (!languageSource.adsLoaded && languageSource.adState == null && languageSource.player.canPlay()) {
                    LocalizedStrings localizedStrings = (LocalizedStrings) languageSource.localizedStrings.getValue();
                    String language = languageSource.localeSource.currentLocale().getLanguage();
                    Map byLanguage = localizedStrings.byLanguage;
                    String str3 = (String) byLanguage.get(language);
                    // Entries for which StringsKt.N returns true count as missing, like null ones.
                    if (str3 == null || StringsKt.N(str3)) {
                        str3 = null;
                    }
                    if (str3 == null) {
                        // Falls back to the English entry when the current language has none. If
                        // that is also missing, the body does nothing.
                        str3 = (String) byLanguage.get(Locale.ENGLISH.getLanguage());
                        if (str3 == null || StringsKt.N(str3)) {
                            str3 = null;
                        }
                    }
                    if (str3 != null) {
                        // Targets 200 ms before the end of the duration, clamped at 0. A duration
                        // of 30000 ms gives 29800 ms, which is 29800000 microseconds for the slot;
                        // a duration of 150 ms gives 0.
                        long positionMs = languageSource.player.durationMs() - 200;
                        if (positionMs < 0) {
                            positionMs = 0;
                        }
                        long positionUs = positionMs * 1000;
                        Uri parse = Uri.parse(str3);
                        Object adsId = languageSource.adsId;
                        // Without an ads id a fixed fallback id is used, so the schedule still has
                        // one.
                        if (adsId == null) {
                            adsId = "streak_fallback";
                        }
                        Object noneState = AdSchedule.NONE;
                        AdSlot[] slots = new AdSlot[1];
                        slots[0] = new AdSlot(positionUs);
                        AdSchedule schedule = new AdSchedule(adsId, slots, 0L, -9223372036854775807L, 0);
                        // The schedule is rebuilt with the slot's count forced to 1 when the new
                        // slot does not already have it.
                        if (slots[0].count != 1) {
                            AdSlot[] resized = (AdSlot[]) ArrayUtils.copyOf(1, slots);
                            resized[0] = slots[0].withCount(1);
                            schedule = new AdSchedule(adsId, resized, 0L, -9223372036854775807L, 0);
                        }
                        PlaybackItem emptyItem = PlaybackItem.EMPTY;
                        ClipBuilder clipBuilder = new ClipBuilder();
                        DrmBuilder drmBuilder = new DrmBuilder();
                        List emptyList = Collections.EMPTY_LIST;
                        ImmutableSeq emptySeq = ImmutableSeqs.EMPTY;
                        RegularSeq noSubtitles = RegularSeq.EMPTY;
                        LiveBuilder liveBuilder = new LiveBuilder();
                        RequestInfo requestInfo = RequestInfo.EMPTY;
                        // Rejects a DRM license URI that has no scheme. With a fresh DrmBuilder
                        // this passes, and no DRM config is built unless a scheme is set.
                        Checks.checkArgument(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
                        DrmConfig drmConfig = null;
                        if (drmBuilder.scheme != null) {
                            drmConfig = new DrmConfig(drmBuilder);
                        }
                        LocalConfig localConfig = new LocalConfig(parse, null, drmConfig, null, emptyList, null, noSubtitles, -9223372036854775807L);
                        ClipConfig clipConfig = new ClipConfig(clipBuilder);
                        LiveConfig liveConfig = new LiveConfig(liveBuilder);
                        ItemMetadata itemMetadata = ItemMetadata.EMPTY;
                        // The ad item has an empty id and only the chosen URI as local content.
                        PlaybackItem playbackItem = new PlaybackItem("", clipConfig, localConfig, liveConfig, itemMetadata, requestInfo);
                        // Place the item as the single ad of the first slot
                        int slotIndex = 0 - schedule.removedGroupCount;
                        // The schedule here was built with removedGroupCount 0, so slotIndex is 0
                        // and the slot at positionUs is the one edited.
                        AdSlot[] groups = schedule.groups;
                        // Working on a copy of the groups array leaves the schedule's own array
                        // unchanged. The edited slot is written into the copy, and a new schedule
                        // is built from it.
                        AdSlot[] groupsCopy = (AdSlot[]) ArrayUtils.copyOf(groups.length, groups);
                        boolean valid;
                        // A slot that is not server-side inserted requires the item to have a
                        // local config with a non-empty URI, or checkArgument throws.
                        if (!groupsCopy[slotIndex].isServerSideInserted) {
                            LocalConfig itemConfig = playbackItem.localConfig;
                            valid = itemConfig != null && !itemConfig.uri.equals(Uri.EMPTY);
                        } else {
                            valid = true;
                        }
                        Checks.checkArgument(valid);
                        AdSlot slot = groupsCopy[slotIndex];
                        int[] states = slot.states;
                        int stateCount = states.length;
                        // Grows the per-ad state array to at least one entry and pads new entries
                        // with 0, so there is always an index 0 to hold the item.
                        int newCount = Math.max(1, stateCount);
                        int[] newStates = Arrays.copyOf(states, newCount);
                        Arrays.fill(newStates, stateCount, newCount, 0);
                        long[] durationsUs = slot.durationsUs;
                        // Durations, media items, ids and metadata are resized to the new state
                        // count, so the per-ad arrays match it in length.
                        long[] newDurationsUs = durationsUs.length != newStates.length ? AdSlot.copyDurationsWithSize(durationsUs, newStates.length) : durationsUs;
                        PlaybackItem[] items = Arrays.copyOf(slot.mediaItems, newStates.length);
                        items[0] = playbackItem;
                        // Index 0 receives the item and state 1. Entries beyond it, if any, keep
                        // their previous states and items.
                        newStates[0] = 1;
                        String[] ids = slot.ids;
                        String[] newIds = ids.length != newStates.length ? Arrays.copyOf(ids, newStates.length) : ids;
                        AdMetadata[] metadata = slot.metadata;
                        AdMetadata[] newMetadata = metadata.length != newStates.length ? Arrays.copyOf(metadata, Math.max(newStates.length, metadata.length)) : metadata;
                        groupsCopy[slotIndex] = new AdSlot(slot.timeUs, slot.count, slot.originalCount, newStates, items, newDurationsUs, slot.contentResumeOffsetUs, slot.isServerSideInserted, newIds, newMetadata, slot.isPlaceholder);
                        // The updated schedule becomes the source's ad state, which together with
                        // adsLoaded keeps the guard above from letting this work run again.
                        AdSchedule updated = languageSource.adState = new AdSchedule(schedule.adsId, groupsCopy, schedule.resumePositionUs, schedule.contentDurationUs, schedule.removedGroupCount);
                        languageSource.adsLoaded = true;
                        AdsListenerHandle listenerHandle = languageSource.adsListener;
                        // Listeners are notified through a post to their handler, and only while
                        // the handle is not released.
                        if (listenerHandle != null && !listenerHandle.released) {
                            listenerHandle.handler.post(new IntentLauncher(listenerHandle, updated, (byte) 0));
                        }
                        PlayerControl playerControl = languageSource.player;
                        // Seeks the current item to the same millisecond position as the slot, so
                        // playback resumes at the slot's time.
                        playerControl.seekTo(playerControl.currentItemIndex(), positionMs);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Checks.throwOnFailure(result);
                TrialPurchaser trialPurchaser = (TrialPurchaser) this.target;
                Session2 session2 = trialPurchaser.session;
                // Initialization must happen before the access check reads the repository.
                session2.ensureInitialized();
                // Users with full access get a SubscriptionException, and neither the analytics
                // event nor the navigation happens.
                if (((AccessRepository2) session2.accessRepository).getSubscriptionState().hasFullAccess()) {
                    throw new SubscriptionException("You already have full Lumora access; no subscription is needed.", (byte) 0);
                }
                CoroutineHelper.track(new AnalyticsEvent("appfunction", null), trialPurchaser.analytics);
                // The event is tracked before navigating, and the navigator's result becomes the
                // coroutine's result.
                return trialPurchaser.navigator.navigate("lumora://inAppTrial");
            }
            case 19: {
                Checks.throwOnFailure(result);
                MainTabsViewModel mainTabsViewModel = (MainTabsViewModel) this.target;
                RenewalOffer renewalOffer = mainTabsViewModel.renewalOffer;
                // Only when the offer should be shown: the current time in milliseconds is saved
                // first, then OfferAction is emitted. apply() persists asynchronously, so the
                // stored time may not be on disk yet when the event is handled.
                if (renewalOffer.shouldShow()) {
                    RenewalOfferStorage storage = renewalOffer.storage;
                    long time = new Date().getTime();
                    storage.preferences.sharedPreferences.edit().putLong("renew_subscription_showed_offer_prefs_key", time).apply();
                    mainTabsViewModel.emit(mainTabsViewModel.events, OfferAction.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Checks.throwOnFailure(result);
                ViewAttachedImageLoader viewAttachedImageLoader = (ViewAttachedImageLoader) this.target;
                LoadJob job = viewAttachedImageLoader.currentLoad;
                if (job != null) {
                    // Cancels any running load. The field is cleared in both cases, so a second
                    // call does nothing.
                    job.cancel();
                }
                viewAttachedImageLoader.currentLoad = null;
                return Unit.INSTANCE;
            }
            case 21: {
                Checks.throwOnFailure(result);
                ObserverRegistry observerRegistry = (ObserverRegistry) this.target;
                Subscriber subscriber = observerRegistry.subscriber;
                if (subscriber != null) {
                    ObserverHost host = subscriber.host;
                    // Cancels the subscriber's job and detaches both its inner observer and the
                    // subscriber itself from the host. The reference is then dropped, so a second
                    // run finds null and does nothing.
                    subscriber.job.cancel(null);
                    host.removeObserver(subscriber.observer);
                    host.removeObserver(subscriber);
                }
                observerRegistry.subscriber = null;
                return Unit.INSTANCE;
            }
            // Reached for kind 22 or any kind outside 0 to 21, and clears the settings view
            // model's busy flag.
            default: {
                Checks.throwOnFailure(result);
                ((SettingsViewModel2) this.target).busy.update(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
