/*
 * Consumes a result in one of two ways chosen by the branch byte, with the target and sink cast to
 * different types in each case. Branch 0 wraps a task result with its source into a TaskAction and
 * queues it. Any other branch reads one cursor row describing an index, decodes it and adds it to
 * an index store together with its saved state.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;

public final class TaskResultConsumer implements ValueConsumer {
    public final byte branch;
    public final Object target;
    public final Object sink;

    public TaskResultConsumer(Object target, Object sink, byte branch) {
        this.branch = branch;
        this.target = target;
        this.sink = sink;
    }

    @Override
    public final void accept(Object result) {
        switch(this.branch) {
            case 0: {
                // Branch 0 needs target to be a TaskSource and sink a TaskQueue, otherwise the
                // casts throw.
                TaskSource source = (TaskSource)this.target;
                TaskQueue queue = (TaskQueue)this.sink;
                TaskResult taskResult = (TaskResult)result;
                queue.enqueue(new TaskAction(source, taskResult, ((byte)3)));
                return;
            }
            default: {
                // Other branches need target to be an IndexStore, sink a HashMap of states keyed
                // by index id, and the result a Cursor.
                IndexStore store = (IndexStore)this.target;
                HashMap states = (HashMap)this.sink;
                Cursor cursor = (Cursor)result;
                try {
                    // lets the parse exception be caught below
                    if(false) {
                        throw (ProtoParseException)null;
                    }

                    // The row must have the id in column 0, the collection group in column 1 and
                    // the encoded index in column 2.
                    int indexId = cursor.getInt(0);
                    String collectionGroup = cursor.getString(1);
                    IndexSerializer localSerializer = store.serializer;
                    IndexProto indexValue = IndexProto.parseFrom(cursor.getBlob(2));
                    localSerializer.getClass();
                    // An id with no saved state gets the initial state, so an index seen for the
                    // first time still gets a state.
                    store.addIndex(IndexEntry.create(indexId, collectionGroup, IndexSerializer.decodeSegments(indexValue),
                            states.containsKey(Integer.valueOf(indexId)) ? (IndexState)states.get(Integer.valueOf(indexId)) : IndexEntry.INITIAL_STATE));
                    return;
                }
                catch(ProtoParseException parseException) {
                    Features.fail("Failed to decode index: " + parseException);
                    // If fail returns, throw null raises a NullPointerException, so a decode
                    // failure never completes normally or adds an index.
                    throw null;
                }
            }
        }
    }
}
