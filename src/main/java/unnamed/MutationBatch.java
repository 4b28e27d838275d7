/*
 * Groups an id, a local write time, base mutations and at least one mutation, and replays them
 * onto a document. applyToDocument runs every base mutation for the document's key in list order,
 * then every regular mutation for that key, passing each result to the next applyTo along with the
 * batch's write time. getKeys reports the keys of the regular mutations only, while equality,
 * hashing and toString cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MutationBatch {
    public final int batchId;
    public final ParcelableCounter localWriteTime;
    public final ArrayList baseMutations;
    public final List mutations;

    public MutationBatch(int i, ParcelableCounter counter, ArrayList list, List list2) {
        // The check fails for an empty mutation list; baseMutations gets no such check and may be
        // empty.
        NodeChainKt.assertTrue(!list2.isEmpty(), "Cannot create an empty mutation batch");
        this.batchId = i;
        this.localWriteTime = counter;
        this.baseMutations = list;
        this.mutations = list2;
    }

    public final ChangedFields applyToDocument(ResultInput putResult, ChangedFields mutableDocument) {
        int i = 0;
        // Each applyTo receives the document returned by the previous one, so base mutations
        // always act before the regular ones.
        while (true) {
            ArrayList arrayList = this.baseMutations;
            int size = arrayList.size();
            ParcelableCounter counter = this.localWriteTime;
            if (i >= size) {
                for (int i2 = 0; i2 < this.mutations.size(); i2++) {
                    MutationOp mutation = (MutationOp) this.mutations.get(i2);
                    // Mutations for other keys leave the document as it is; if none match, the
                    // input document is returned unchanged.
                    if (mutation.getKey().equals(putResult.key)) {
                        mutableDocument = mutation.applyTo(putResult, mutableDocument, counter);
                    }
                }
                return mutableDocument;
            }
            MutationOp baseMutation = (MutationOp) arrayList.get(i);
            if (baseMutation.getKey().equals(putResult.key)) {
                mutableDocument = baseMutation.applyTo(putResult, mutableDocument, counter);
            }
            i++;
        }
    }

    public final HashSet getKeys() {
        // Only the regular mutation list contributes keys, and repeated keys collapse in the set.
        HashSet hashSet = new HashSet();
        for (MutationOp mutation : (List<MutationOp>) this.mutations) {
            hashSet.add(mutation.getKey());
        }
        return hashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof, so only MutationBatch instances can
        // compare equal.
        if (obj != null && MutationBatch.class == obj.getClass()) {
            MutationBatch mutationBatch = (MutationBatch) obj;
            if (this.batchId != mutationBatch.batchId || !this.localWriteTime.equals(mutationBatch.localWriteTime) || !this.baseMutations.equals(mutationBatch.baseMutations) || !this.mutations.equals(mutationBatch.mutations)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals ((batchId*31 + writeTime)*31 + base)*31 + mutations, the usual 31-multiplier fold
        // over the four fields.
        return this.mutations.hashCode() + ((this.baseMutations.hashCode() + ((this.localWriteTime.hashCode() + (this.batchId * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutationBatch(batchId=");
        sb.append(this.batchId);
        sb.append(", localWriteTime=");
        sb.append(this.localWriteTime);
        sb.append(", baseMutations=");
        sb.append(this.baseMutations);
        sb.append(", mutations=");
        return Sequence.appendWithSuffix(sb, this.mutations, ')');
    }
}
