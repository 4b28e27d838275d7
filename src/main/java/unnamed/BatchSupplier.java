/*
 * Holds four loosely typed values and reads them in one of two ways, depending on which interface
 * method is called. As a track factory, measureLayout treats them as video selection parameters, a
 * string, a score array and an optional viewport point. It finds the smallest format that nearly
 * fills the viewport and emits one VideoTrackInfo per track, flagged by whether the track fits
 * under that size. As a supplier, get treats them as a local store, document keys, mutations and a
 * write time, then records a new mutation batch: overlayed views, base patches for field
 * transforms, the next batch id, SQLite rows and saved overlays.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;
import android.graphics.Point;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BatchSupplier implements TrackInfoFactory, ResultSupplier {
    /**
     * The fields are untyped so one instance can serve either interface; each method casts them to
     * its own types and fails with a cast error if built for the other.
     */
    public final Serializable keySet;
    public final Object owner;
    public final Object items;
    public final Parcelable point;

    /**
     * The argument order (owner, keySet, items, point) differs from the field declaration order.
     */
    public BatchSupplier(Object owner, Serializable keySet, Object items, Parcelable point) {
        this.owner = owner;
        this.keySet = keySet;
        this.items = items;
        this.point = point;
    }

    /**
     * Keeps the threshold at Integer.MAX_VALUE unless some format qualifies, so with no qualifying
     * format every track is flagged capable.
     */
    @Override
    public EmptyList2 measureLayout(int period, FormatGroup trackGroupArray, int[] selectedTrackScores) {
        VideoSelectionParameters delegate = (VideoSelectionParameters) this.owner;
        String str = (String) this.keySet;
        int[] formatSupportScores = (int[]) this.items;
        // The entry at index period is passed unchanged to every VideoTrackInfo built below.
        int orientation = formatSupportScores[period];
        // A null point falls back to the viewport size in the selection parameters.
        int viewportWidth = ((Point) this.point) != null ? ((Point)this.point).x : delegate.viewportWidth;
        int viewportHeight = ((Point) this.point) != null ? ((Point)this.point).y : delegate.viewportHeight;
        boolean orientationMayChange = delegate.viewportOrientationMayChange;
        int minLayoutSize;
        // Integer.MAX_VALUE in either dimension means no viewport limit, so no threshold is
        // computed.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            minLayoutSize = Integer.MAX_VALUE;
            // Smallest pixel count among formats that nearly fill the viewport
            for (int trackIndex = 0; trackIndex < trackGroupArray.length; ++trackIndex) {
                Format format = trackGroupArray.formats[trackIndex];
                int width = format.width;
                int height = format.height;
                if (width > 0 && height > 0) {
                    int maxWidth;
                    int maxHeight;
                    // A landscape format in a portrait viewport, or the reverse, is compared
                    // against the rotated viewport when orientation may change.
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        maxWidth = viewportHeight;
                        maxHeight = viewportWidth;
                    } else {
                        maxHeight = viewportHeight;
                        maxWidth = viewportWidth;
                    }
                    // Cross-multiplying compares aspect ratios without division; for 1920x1080 in
                    // 1280x1280, 2457600 >= 1382400, so the fitted size is 1280 by
                    // ceil(1382400/1920) = 720.
                    int scaledByHeight = width * maxHeight;
                    int scaledByWidth = height * maxWidth;
                    Point maxVideoSizeInViewport;
                    // A format at least as wide as the viewport's ratio is width-limited, so its
                    // height is scaled; otherwise its width is scaled.
                    if (scaledByHeight >= scaledByWidth) {
                        maxVideoSizeInViewport = new Point(maxWidth, ExecutorUtils.ceilDivide(scaledByWidth, width));
                    } else {
                        maxVideoSizeInViewport = new Point(ExecutorUtils.ceilDivide(scaledByHeight, height), maxHeight);
                    }
                    int currentWidth = format.width;
                    int layoutRequestedSize = currentWidth * height;
                    // A format qualifies when both sides reach 98% of the fitted size, e.g.
                    // 1280x720 against 1280x720 passes 1254 and 705, giving 921600 pixels; the
                    // smallest qualifying count is kept.
                    if (currentWidth >= (int)((float)maxVideoSizeInViewport.x * 0.98F)
                            && height >= (int)((float)maxVideoSizeInViewport.y * 0.98F)
                            && layoutRequestedSize < minLayoutSize) {
                        minLayoutSize = layoutRequestedSize;
                    }
                }
            }
        } else {
            minLayoutSize = Integer.MAX_VALUE;
        }

        ListBuilder formatSupportResults = EmptyOptions.builder();

        for (int trackIndex = 0; trackIndex < trackGroupArray.length; ++trackIndex) {
            Format format = trackGroupArray.formats[trackIndex];
            int width = format.width;
            int height;
            int pixelCount;
            // A width or height of -1 marks an unknown size, recorded as pixel count -1.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }

            // With a threshold of 921600, 640x360 passes, 1920x1080 (2073600) fails, and an
            // unknown size fails.
            boolean renderCapable = minLayoutSize == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= minLayoutSize;

            // selectedTrackScores needs an entry for every track index.
            formatSupportResults.add(new VideoTrackInfo(period, trackGroupArray, trackIndex, delegate, selectedTrackScores[trackIndex], str, orientation, renderCapable));
        }

        return formatSupportResults.build();
    }

    /**
     * Order matters here: views are computed before the batch is applied, the batch id is taken
     * before the rows are written, and overlays are saved under that same id.
     */
    @Override
    public Object get() {
        LocalStore store = (LocalStore) this.owner;
        HashSet keys = (HashSet) this.keySet;
        List mutations = (List) this.items;
        Timestamp localWriteTime = (Timestamp) this.point;
        // Remote entries that are not valid documents are remembered so their overlay masks can be
        // dropped later.
        HashMap remoteDocs = ((DocumentsView) store.remoteDocuments).getAll(keys);
        // Keys whose remote document does not exist yet
        HashSet missingDocs = new HashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) remoteDocs.entrySet()) {
            if (!((MutableDocument) entry.getValue()).isValidDocument()) {
                missingDocs.add((DocumentKey) entry.getKey());
            }
        }
        DocumentsView localDocuments = (DocumentsView) store.localDocuments;
        HashMap overlays = new HashMap<>();
        // Overlays for the fetched keys are loaded first, then applied over the remote documents
        // to build the current local views.
        localDocuments.populateOverlays(overlays, remoteDocs.keySet());
        HashMap overlayedDocs = localDocuments.computeViews(remoteDocs, overlays, new HashSet<>());
        ArrayList baseMutations = new ArrayList<>();
        // Each transform's base value comes from the field's current overlayed value; non-null
        // ones are merged into one object per mutation.
        for (Mutation mutation : (List<Mutation>) mutations) {
            ObjectValue baseObject = null;
            // Expects the views to hold every mutation's key, i.e. the key set must cover all
            // mutations.
            MutableDocument document = ((OverlayedDocument) overlayedDocs.get(mutation.key)).document;
            for (FieldTransform transform : (List<FieldTransform>) mutation.fieldTransforms) {
                FieldPath fieldPath = transform.fieldPath;
                FieldValue currentValue = document.data.get(fieldPath);
                FieldValue baseValue = transform.operation.computeBaseValue(currentValue);
                if (baseValue != null) {
                    if (baseObject == null) {
                        baseObject = new ObjectValue();
                    }
                    baseObject.set(transform.fieldPath, baseValue);
                }
            }
            // Mutations without any non-null base value add no patch; the others get a patch over
            // exactly their set fields, requiring the document to exist.
            if (baseObject != null) {
                baseMutations.add(new PatchMutation(mutation.key, baseObject, ObjectValue.extractFieldMask(baseObject.buildProto().getMapValue()), Precondition.exists(true)));
            }
        }
        MutationQueue queue = (MutationQueue) store.mutationQueue;
        // The counter advances in memory before any write, so the next call gets a fresh id.
        int batchId = queue.nextBatchId;
        queue.nextBatchId = batchId + 1;
        MutationBatch batch = new MutationBatch(batchId, localWriteTime, baseMutations, mutations);
        LocalSerializer serializer = (LocalSerializer) queue.serializer;
        // The stored proto holds the batch id, the encoded write time, the base writes and then
        // the writes, each in list order.
        WriteBatchBuilder builder = WriteBatchProto.newBuilder();
        int writtenBatchId = batch.batchId;
        builder.setBatchId(writtenBatchId);
        RemoteSerializer remoteSerializer = (RemoteSerializer) serializer.rpcSerializer;
        builder.setLocalWriteTime(RemoteSerializer.encodeTimestamp(batch.localWriteTime));
        for (Mutation mutation : (ArrayList<Mutation>) batch.baseMutations) {
            builder.addBaseWrites(remoteSerializer.encodeMutation(mutation));
        }
        for (Mutation mutation : (List<Mutation>) batch.mutations) {
            builder.addWrites(remoteSerializer.encodeMutation(mutation));
        }
        Object[] args = new Object[3];
        ProtoLite proto = (WriteBatchProto) builder.build();
        SQLitePersistence persistence = (SQLitePersistence) queue.persistence;
        String uid = (String) queue.uid;
        args[0] = uid;
        args[1] = batchId;
        args[2] = proto.toByteArray();
        // One row per batch, keyed by uid and batch id, holding the serialized proto bytes.
        persistence.execute("INSERT INTO mutations (uid, batch_id, mutations) VALUES (?, ?, ?)", args);
        HashSet insertedKeys = new HashSet<>();
        // Compiled once and reused for every key; bindings are cleared before each row.
        SQLiteStatement statement = persistence.db.compileStatement("INSERT INTO document_mutations (uid, path, batch_id) VALUES (?, ?, ?)");
        for (Mutation mutation : (List<Mutation>) mutations) {
            DocumentKey key = mutation.getKey();
            // A key written by several mutations gets only one row and one collection-parent index
            // entry.
            if (!insertedKeys.add(key)) {
                continue;
            }
            Object[] rowArgs = {uid, EncodedPath.encode(key.path), batchId};
            statement.clearBindings();
            SQLitePersistence.bindArgs(statement, rowArgs);
            statement.executeUpdateDelete();
            ((IndexManager) queue.indexManager).addToCollectionParentIndex(key.getCollectionPath());
        }
        HashMap overlayMutations = new HashMap<>();
        // Applying the batch changes the document objects held in the views, so the returned
        // result shows the local write.
        for (DocumentKey key : (HashSet<DocumentKey>) batch.getKeys()) {
            MutableDocument document = ((OverlayedDocument) overlayedDocs.get(key)).document;
            FieldMask mask = batch.applyToLocalDocument(document, ((OverlayedDocument) overlayedDocs.get(key)).mutatedFields);
            // For keys whose remote document was missing, the mask from applying the batch is
            // replaced by null.
            if (missingDocs.contains(key)) {
                mask = null;
            }
            Mutation overlay = Mutation.calculateOverlayMutation(document, mask);
            // Keys with no overlay mutation are left out of the saved overlays.
            if (overlay != null) {
                overlayMutations.put(key, overlay);
            }
            // Runs after the overlay is computed, so the overlay sees the document before it is
            // turned into a no-document.
            if (!document.isValidDocument()) {
                document.convertToNoDocument(SnapshotVersion.NONE);
            }
        }
        ((DocumentOverlayCache) store.overlayCache).saveOverlays(writtenBatchId, overlayMutations);
        // writtenBatchId equals the id allocated above.
        return LocalWriteResult.of(writtenBatchId, overlayedDocs);
    }
}
