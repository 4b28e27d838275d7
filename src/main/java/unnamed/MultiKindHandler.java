/*
 * Groups several unrelated behaviours behind one class, with kind choosing which one applies.
 * createExtractors returns a single-extractor array, and invoke reacts to audio output callbacks
 * and playback listener events. parseByKind reads one JSON object into a build id, file, rollout
 * assignment, thread, binary image or frame record, and zipSequences combines two lists into a
 * sequence. The static helpers each build a message and throw. Each switch reads the same kind
 * byte but covers its own set of values, so an instance built for one purpose falls to the default
 * branch of the others.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

import kotlin.sequences.Sequence;

public final class MultiKindHandler implements ExtractorFactory, ListenerEvent, Cancellable, InputValidator {
    /**
     * Fixed at construction, this value selects the branch in createExtractors, invoke and
     * parseByKind.
     */
    public final byte kind;

    public MultiKindHandler(byte b) {
        this.kind = b;
    }

    /**
     * Always throws an UnreachableStateError built with 0.
     */
    public static void unreachable() {
        throw new UnreachableStateError(0);
    }

    /**
     * The message is s followed by obj.toString(), so a null obj raises a NullPointerException
     * instead of the ReportedError.
     */
    public static void throwWithValue(final Object obj, final String s) {
        throw new ReportedError(new StringBuilder(s).append((Object)obj.toString()).toString(), 0);
    }

    @Override
    public Extractor[] createExtractors() {
        // Kinds 1 and 2 select their own extractor; 0 and every unlisted value fall back to an
        // AdtsExtractor built with 0.
        switch (kind) {
            case 1:
                return new Extractor[]{new CompressedAudioExtractor()};
            case 2:
                return new Extractor[]{new EncodedAudioExtractor()};
            case 0:
            default:
                return new Extractor[]{new AdtsExtractor(0)};
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public InputValidationResult validate(final String s) {
        // getClass() throws NullPointerException for a null s. Any non-null input gets a new
        // InputValidationResult, whatever its content.
        s.getClass();
        return new InputValidationResult();
    }

    /**
     * The message is s followed by the string forms of the three values, and a null value appends
     * as "null".
     */
    public static void error(final String s, final Object o, final Object o2, final Object o3) {
        throw new RuntimeException(new StringBuilder(s).append(o).append(o2).append(o3).toString());
    }

    /**
     * Appends o to the caller's builder, so sb is changed even though the method always throws
     * ResponseParseException with t as its cause.
     */
    public static void throwParse(final StringBuilder sb, final Object o, final Throwable t) {
        sb.append(o);
        throw new ResponseParseException(sb.toString(), t);
    }

    /**
     * The message is s, then the fragment's string form, then a fixed sentence, and it is always
     * thrown as IllegalStateException.
     */
    public static void alreadyAttached(final BaseFragment fragment, final String s) {
        throw new IllegalStateException(new StringBuilder(s).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    /**
     * Both illegal helpers throw IllegalArgumentException with s followed by the appended values.
     */
    public static void illegal(final Object obj, final String s) {
        throw new IllegalArgumentException(new StringBuilder(s).append(obj).toString());
    }

    public static void illegal4(final String s, final Object o, final Object o2, final Object o3) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o2).append(o3).toString());
    }

    @Override
    public void invoke(final Object o) {
        // Each case casts o to the type it expects, so an argument of the wrong type for the kind
        // fails with ClassCastException.
        switch (kind) {
            case 4: {
                // Reports the played-out duration and elapsed time to the renderer's dispatcher
                final TrackCallback callback = (TrackCallback)o;
                final AudioOutput output = callback.output;
                // Only the callback that is currently active on the output reports, and only when
                // a listener is set; callbacks that are no longer active are ignored.
                if (callback == output.activeCallback && output.listener != null) {
                    final ScrollListener config = output.config;
                    final int frameSize = config.frameSize;
                    long durationUs;
                    // When frameSize is -1, the division is skipped and the fixed constant below
                    // is used as the duration.
                    if (frameSize != -1) {
                        // The frame count is the snapshot's priority divided by frameSize. For
                        // example, priority 19200 with frameSize 4 gives 4800 frames, which
                        // durationUsForFrames converts using the track's sample rate.
                        final long frames = ((ConfigSnapshot3)config.snapshot).priority / frameSize;
                        final TrackWrapper track = output.track;
                        track.getClass();
                        durationUs = ExecutorUtils.durationUsForFrames(track.audioTrack.getSampleRate(), frames);
                    }
                    else {
                        durationUs = -9223372036854775807L;
                    }
                    // Elapsed milliseconds are measured on the elapsedRealtime clock, starting
                    // from referenceTimeMs.
                    final long elapsedMs = SystemClock.elapsedRealtime() - output.referenceTimeMs;
                    final OutputListener listener = output.listener;
                    final int priority = ((ConfigSnapshot3)output.config.snapshot).priority;
                    final long durationMs = ExecutorUtils.usToMs(durationUs);
                    final CallbackDispatcher dispatcher = ((AudioRenderer)listener.renderer).callbackDispatcher;
                    final Handler handler = dispatcher.handler;
                    // The task is posted to the dispatcher's handler, so it runs on that handler's
                    // thread. With no handler, the event is dropped.
                    if (handler != null) {
                        handler.post(new AudioEventTask(dispatcher, priority, durationMs, elapsedMs));
                    }
                }
                return;
            }
            // Kinds 27, 28 and every unlisted kind only null-check o through getClass().
            case 28:
                ((PlaybackListener)o).getClass();
                return;
            case 27:
                ((PlaybackListener)o).getClass();
                return;
            case 8: {
                final OutputListener listener = ((TrackEventCallback)o).output.listener;
                if (listener != null) {
                    final BaseRenderer renderer = (AudioRenderer)listener.renderer;
                    CapabilitiesEntry capabilities;
                    // capabilities is read while holding the renderer's lock and then used outside
                    // it.
                    synchronized (renderer.lock) {
                        capabilities = renderer.capabilities;
                    }
                    if (capabilities != null) {
                        capabilities.listener.getClass();
                    }
                }
                return;
            }
            case 7: {
                final TrackCallback callback = (TrackCallback)o;
                final AudioOutput output = callback.output;
                // The end is marked as signalled only for the active callback, and only while
                // awaitingEnd is set.
                if (callback == output.activeCallback && output.awaitingEnd) {
                    output.endSignaled = true;
                }
                return;
            }
            case 6: {
                final TrackCallback callback = (TrackCallback)o;
                final AudioOutput output = callback.output;
                if (callback == output.activeCallback) {
                    final OutputListener listener = output.listener;
                    // The wakeup is forwarded only when callbacks are enabled and the renderer has
                    // a wakeup listener.
                    if (listener != null && output.callbacksEnabled) {
                        final WakeupListener wakeupListener = ((AudioRenderer)listener.renderer).wakeupListener;
                        if (wakeupListener != null) {
                            wakeupListener.onWakeup();
                        }
                    }
                }
                return;
            }
            case 5: {
                final OutputListener listener = ((TrackCallback)o).output.listener;
                if (listener != null) {
                    // Posts a task that carries a new BookMapping built with 24. Unlike the other
                    // cases, this one does not check whether the callback is the active one.
                    final BookMapping mapping = new BookMapping((byte) 24);
                    final CallbackDispatcher dispatcher = ((AudioRenderer)listener.renderer).callbackDispatcher;
                    final Handler handler = dispatcher.handler;
                    if (handler != null) {
                        handler.post(new AudioEventTask(dispatcher, mapping, (byte) 0));
                    }
                }
                return;
            }
            default:
                ((PlaybackListener)o).getClass();
                return;
        }
    }

    /**
     * Wraps list in a FilteredSequence whose function is dispatchFunction3, built over the
     * flat-mapped sequence of list2. list2 is null-checked up front, while list is passed on
     * unchecked.
     */
    public Sequence zipSequences(final List list, final List list2) {
        list2.getClass();
        final InspectorProperties otherItems = new InspectorProperties(list2, (byte) 1);
        final SelectorFunction selector = new SelectorFunction((byte) 11);
        final FlatMappedSequence flattened = new FlatMappedSequence(otherItems, selector, IteratorFunction.INSTANCE);
        final InspectorProperties items = new InspectorProperties(list, (byte) 1);
        final DispatchFunction3 dispatchFunction3 = new DispatchFunction3(flattened, (byte) 4);
        return new FilteredSequence(items, true, dispatchFunction3);
    }

    public Object parseByKind(final JsonReader jsonReader) throws IOException {
        // Kind 23 and every kind without a case parse a frame. Kinds 18 to 22 each read one JSON
        // object field by field and skip unknown names, so the order of fields does not matter.
        switch (kind) {
            default:
                return JsonCodec.parseFrame(jsonReader);
            case 23:
                return JsonCodec.parseFrame(jsonReader);
            case 22:
                final BinaryImageBuilder imageBuilder = new BinaryImageBuilder(0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "baseAddress": {
                            imageBuilder.setBaseAddress(jsonReader.nextLong());
                            continue;
                        }
                        case "size": {
                            imageBuilder.setSize(jsonReader.nextLong());
                            continue;
                        }
                        case "name": {
                            imageBuilder.setName(jsonReader.nextString());
                            continue;
                        }
                        case "uuid": {
                            // uuid arrives Base64-encoded; it is decoded to bytes and then turned
                            // into a string with TextEncoding.CHARSET.
                            final byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            imageBuilder.uuid = new String(decode, TextEncoding.CHARSET);
                            continue;
                        }
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
                jsonReader.endObject();
                return imageBuilder.build();
            case 21:
                final ThreadBuilder threadBuilder = new ThreadBuilder(0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName2 = jsonReader.nextName();
                    nextName2.getClass();
                    switch (nextName2) {
                        case "frames": {
                            // Each array element is parsed by a handler of kind 23, which reads it
                            // as a frame.
                            threadBuilder.setFrames(JsonCodec.parseArray(jsonReader, new MultiKindHandler((byte)23)));
                            continue;
                        }
                        case "name": {
                            threadBuilder.setName(jsonReader.nextString());
                            continue;
                        }
                        case "importance": {
                            threadBuilder.setImportance(jsonReader.nextInt());
                            continue;
                        }
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
                jsonReader.endObject();
                return threadBuilder.build();
            case 20:
                final RolloutAssignmentBuilder assignmentBuilder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName3 = jsonReader.nextName();
                    nextName3.getClass();
                    switch (nextName3) {
                        case "parameterValue": {
                            final String nextString = jsonReader.nextString();
                            // A null parameterValue is not stored and is passed to
                            // ErrorReporter.reportNull instead.
                            if (nextString != null) {
                                assignmentBuilder.parameterValue = nextString;
                                continue;
                            }
                            ErrorReporter.reportNull("Null parameterValue");
                            continue;
                        }
                        case "parameterKey": {
                            assignmentBuilder.setParameterKey(jsonReader.nextString());
                            continue;
                        }
                        case "rolloutVariant": {
                            // rolloutVariant is a nested object read in place, and both of its ids
                            // must be present. A null id ends the whole parse with null after it
                            // is reported.
                            jsonReader.beginObject();
                            String nextString2 = null;
                            String nextString3 = null;
                            while (jsonReader.hasNext()) {
                                final String nextName4 = jsonReader.nextName();
                                nextName4.getClass();
                                if (nextName4.equals("variantId")) {
                                    nextString3 = jsonReader.nextString();
                                    if (nextString3 == null) {
                                        ErrorReporter.reportNull("Null variantId");
                                        return null;
                                    }
                                    continue;
                                }
                                else {
                                    if (nextName4.equals("rolloutId")) {
                                        nextString2 = jsonReader.nextString();
                                        if (nextString2 != null) {
                                            continue;
                                        }
                                        ErrorReporter.reportNull("Null rolloutId");
                                        return null;
                                    }
                                    else {
                                        jsonReader.skipValue();
                                    }
                                }
                            }
                            jsonReader.endObject();
                            // sb2 lists each missing name with a leading space, for example "
                            // rolloutId variantId" when both are absent. CanvasUtils.concat joins
                            // it to the message, and null is returned.
                            if (nextString2 == null || nextString3 == null) {
                                final StringBuilder sb2 = new StringBuilder();
                                if (nextString2 == null) {
                                    sb2.append(" rolloutId");
                                }
                                if (nextString3 == null) {
                                    sb2.append(" variantId");
                                }
                                ErrorReporter.reportIllegalState(CanvasUtils.concat("Missing required properties:", sb2));
                                return null;
                            }
                            assignmentBuilder.rolloutVariant = new RolloutVariant(nextString2, nextString3);
                            continue;
                        }
                        case "templateVersion": {
                            assignmentBuilder.setTemplateVersion(jsonReader.nextLong());
                            continue;
                        }
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
                jsonReader.endObject();
                return assignmentBuilder.build();
            case 19:
                // File entries have no builder, so both fields are kept in locals and checked only
                // after the object ends.
                jsonReader.beginObject();
                String s = null;
                byte[] decode2 = null;
                while (jsonReader.hasNext()) {
                    final String nextName5 = jsonReader.nextName();
                    nextName5.getClass();
                    if (nextName5.equals("filename")) {
                        s = jsonReader.nextString();
                        if (s == null) {
                            ErrorReporter.reportNull("Null filename");
                            return null;
                        }
                        continue;
                    }
                    else {
                        if (nextName5.equals("contents")) {
                            // contents is Base64-decoded directly from the JSON string.
                            decode2 = Base64.decode(jsonReader.nextString(), 2);
                            if (decode2 == null) {
                                ErrorReporter.reportNull("Null contents");
                                return null;
                            }
                            continue;
                        }
                        else {
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
                // Uses the same missing-property report as the rollout variant, naming filename,
                // contents or both.
                if (s == null || decode2 == null) {
                    final StringBuilder sb3 = new StringBuilder();
                    if (s == null) {
                        sb3.append(" filename");
                    }
                    if (decode2 == null) {
                        sb3.append(" contents");
                    }
                    ErrorReporter.reportIllegalState(CanvasUtils.concat("Missing required properties:", sb3));
                    return null;
                }
                return new FileEntry(s, decode2);
            case 18:
                final BuildIdInfoBuilder buildIdBuilder = new BuildIdInfoBuilder(0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName6 = jsonReader.nextName();
                    nextName6.getClass();
                    switch (nextName6) {
                        case "libraryName": {
                            buildIdBuilder.setLibraryName(jsonReader.nextString());
                            continue;
                        }
                        case "arch": {
                            buildIdBuilder.setArch(jsonReader.nextString());
                            continue;
                        }
                        case "buildId": {
                            buildIdBuilder.setBuildId(jsonReader.nextString());
                            continue;
                        }
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
                jsonReader.endObject();
                return buildIdBuilder.build();
        }
    }

}
