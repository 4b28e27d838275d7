/*
 * Holds two untyped slots, primary and secondary, plus a flag, and the methods a caller uses
 * decide what those slots mean. The StateBundle constructor fills them with book ids, read
 * progress and a show-next flag. The drag methods treat secondary as a selection manager and
 * primary as the range kept from a multi-click start. The document methods treat primary as a
 * parse context and secondary as a field path, while newCall treats both slots as thread
 * suppliers. Each getter casts its slot, so a caller must only use methods that match how the
 * instance was filled.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class VariantHolder implements CallFactory, EntryTable {
    /**
     * Set to 1 by the constructor shown; no method here reads it.
     */
    public final byte kind;
    public Object primary;
    public Object secondary;
    /**
     * For drags it is set by onStart on a multi-click and checked by onDragDone; for codecs it
     * enables the alternative enqueuer in newCall.
     */
    public boolean enabled;

    public VariantHolder(StateBundle stateBundle) {
        this.kind = 1;
        stateBundle.getClass();
        // BOOK_IDS is required: a missing value throws before any field is assigned.
        Object bookIds = stateBundle.get("BOOK_IDS");
        if (bookIds == null) {
            Checks.throwIllegalArgument("Required value was null.");
            throw null;
        }
        List list = (List) bookIds;
        Integer keyPoints = (Integer) stateBundle.get("UNIQUE_KEY_POINTS_BEFORE_READ");
        // Each count falls back to 0 when absent, and SHOW_NEXT_BOOK falls back to false.
        int keyPointsValue = keyPoints != null ? keyPoints.intValue() : 0;
        Integer minutes = (Integer) stateBundle.get("UNIQUE_MINUTES_BEFORE_READ");
        int minutesValue = minutes != null ? minutes.intValue() : 0;
        Integer insights = (Integer) stateBundle.get("UNIQUE_INSIGHTS_BEFORE_READ");
        int insightsValue = insights != null ? insights.intValue() : 0;
        ReadProgress readProgress = new ReadProgress(keyPointsValue, minutesValue, insightsValue);
        Boolean showNextBook = (Boolean) stateBundle.get("SHOW_NEXT_BOOK");
        boolean showNext = showNextBook != null ? showNextBook.booleanValue() : false;
        this.primary = list;
        this.secondary = readProgress;
        this.enabled = showNext;
    }

    /**
     * Each drag handler does nothing and returns false when selection is disabled, the text is
     * empty or no layout result exists yet; onExtendDrag uses the default adjustment, while onDrag
     * uses the given mode.
     */
    @Override
    public boolean onExtendDrag(long position) {
        SelectionManager manager = (SelectionManager) this.secondary;
        if (manager.isEnabled() && manager.getTextValue().text.content.length() != 0) {
            LayoutState layoutState = manager.layoutState;
            if (layoutState != null && layoutState.getLayoutResult() != null) {
                applyDrag(manager.getTextValue(), position, false, Marker.DEFAULT_ADJUSTMENT);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onDrag(long position, SelectionMode mode) {
        SelectionManager manager = (SelectionManager) this.secondary;
        if (manager.isEnabled() && manager.getTextValue().text.content.length() != 0) {
            LayoutState layoutState = manager.layoutState;
            if (layoutState != null && layoutState.getLayoutResult() != null) {
                applyDrag(manager.getTextValue(), position, false, mode);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDragDone() {
        if (this.enabled) {
            ((SelectionManager) this.secondary).finishSelection((SelectionRange) this.primary);
        }
    }

    @Override
    public boolean onStart(long position, SelectionMode mode, int clickCount) {
        SelectionManager manager = (SelectionManager) this.secondary;
        if (manager.isEnabled() && manager.getTextValue().text.content.length() != 0) {
            LayoutState layoutState = manager.layoutState;
            if (layoutState != null && layoutState.getLayoutResult() != null) {
                FocusHandle focusHandle = manager.focusHandle;
                if (focusHandle != null) {
                    FocusHandle.request(focusHandle);
                }
                manager.dragStartPosition = position;
                manager.previousOffset = -1;
                manager.setSelecting(true);
                // applyDrag is called with true only here, at drag start; its returned range is
                // kept below only on a multi-click.
                long range = applyDrag(manager.getTextValue(), manager.dragStartPosition, true, mode);
                // A double click or more keeps the initial selection.
                if (clickCount >= 2) {
                    // Example: a double click (clickCount 2) stores the range and sets enabled, so
                    // onDragDone later passes that range to finishSelection; a single click leaves
                    // both as they were.
                    this.enabled = true;
                    this.primary = new SelectionRange(range);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onExtend(long position) {
        SelectionManager manager = (SelectionManager) this.secondary;
        LayoutState layoutState = manager.layoutState;
        // Unlike the drag handlers, extending does not require non-empty text.
        if (layoutState != null && layoutState.getLayoutResult() != null && manager.isEnabled()) {
            manager.previousOffset = -1;
            FocusHandle focusHandle = manager.focusHandle;
            if (focusHandle != null) {
                FocusHandle.request(focusHandle);
            }
            applyDrag(manager.getTextValue(), position, false, Marker.DEFAULT_ADJUSTMENT);
            return true;
        }
        return false;
    }

    /**
     * primary must be a ParseContext whose fieldMask is a HashSet; adding the same path twice
     * keeps one entry.
     */
    public void addToFieldMask(DocumentPath path) {
        ((HashSet) ((ParseContext) this.primary).fieldMask).add(path);
    }

    /**
     * Each call appends a new transform, so a path added twice gets two transforms.
     */
    public void addFieldTransform(DocumentPath path) {
        ((ArrayList) ((ParseContext) this.primary).fieldTransforms).add(new FieldTransform(path, TransformOperation.INSTANCE));
    }

    /**
     * The array element context carries no path, so errors raised from it have no field suffix.
     */
    public VariantHolder forArrayElement() {
        return new VariantHolder((ParseContext) this.primary, null, true);
    }

    public VariantHolder childContext(String field) {
        BasePath path = (DocumentPath) this.secondary;
        // Without a parent path the child gets none either.
        DocumentPath childPath = path == null ? null : (DocumentPath) path.append(field);
        VariantHolder child = new VariantHolder((ParseContext) this.primary, childPath, false);
        if (field.isEmpty()) {
            throw child.invalidArgument("Document fields must not be empty");
        }
        // Example: in a write context "__name__" is rejected, while "__name" and "name__" pass.
        if (child.isWrite() && field.startsWith("__") && field.endsWith("__")) {
            throw child.invalidArgument("Document fields cannot begin and end with \"__\"");
        }
        return child;
    }

    @Override
    public CodecAdapter newCall(Request2 hc) throws IOException {
        String str = ((CodecInfo) hc.codecInfo).name;
        CodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + str);
            // The trace section covers codec and adapter creation and ends before configuration.
            codec = MediaCodec.createByCodecName(str);
            PlaybackSpeedListener playbackSpeedListener;
            int flags;
            // The alternative enqueuer is chosen only when enabled is set and the API level is at
            // least 36; otherwise queueing runs on a thread from the secondary supplier.
            if (this.enabled && Build.VERSION.SDK_INT >= 36) {
                playbackSpeedListener = new CodecWrapper(codec, (byte) 28);
                flags = 4;
            } else {
                playbackSpeedListener = new AsyncEnqueuer(codec, (HandlerThread) ((ThreadSupplier) this.secondary).get());
                flags = 0;
            }
            adapter = new CodecAdapter(codec, (HandlerThread) ((ThreadSupplier) this.primary).get(), playbackSpeedListener, (LoudnessCodecHolder) hc.loudnessHolder);
            Trace.endSection();
            Surface surface = (Surface) hc.surface;
            // Flag 8 is added only when there is no output surface, the codec supports a detached
            // surface and the API level is 35 or newer; flags of 4 then become 12.
            int configureFlags = surface == null && ((CodecInfo) hc.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? flags | 8 : flags;
            adapter.initialize((MediaFormat) hc.mediaFormat, surface, (MediaCrypto) hc.mediaCrypto, configureFlags);
            return adapter;
        } catch (Exception e) {
            // On failure the adapter is released if it was built, otherwise the bare codec, and
            // the exception is rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * Example: message "X" with path P gives "Invalid data. X (found in field ...)" holding P's
     * canonical string; with no path or an empty one the suffix is dropped.
     */
    public IllegalArgumentException invalidArgument(String str) {
        String string;
        DocumentPath path = (DocumentPath) this.secondary;
        if (path == null || path.isEmpty()) {
            string = "";
        } else {
            string = " (found in field " + path.canonicalString() + ")";
        }
        return new IllegalArgumentException(ArgumentValidator.concat("Invalid data. ", str, string));
    }

    public ReadProgress getReadProgress() {
        return (ReadProgress) this.secondary;
    }

    public List getBookIds() {
        return (List) this.primary;
    }

    /**
     * Compares the raw start and end offsets: 2 and 5 give NOT_CROSSED, 5 and 2 give CROSSED, and
     * equal offsets give COLLAPSED.
     */
    public CrossStatus getCrossedState() {
        SelectionInfo info = (SelectionInfo) this.secondary;
        int start = info.rawStartOffset;
        int end = info.rawEndOffset;
        if (start < end) {
            return CrossStatus.NOT_CROSSED;
        }
        if (start > end) {
            return CrossStatus.CROSSED;
        }
        return CrossStatus.COLLAPSED;
    }

    public int getDataSource() {
        return ((ParseContext) this.primary).dataSource;
    }

    public void gr4Placeholder_unused_guard() {
        throw null;
    }
}
