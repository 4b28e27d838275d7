/*
 * Holds the saved locals and a progress value for a suspended MetadataSource.load call, and
 * resumes that call by invoking load again.
 */
package unnamed;

import androidx.appfunctions.metadata.AppFunctionMetadataDocument;

import java.io.Closeable;

public final class MetadataReadContinuation extends Continuation2 {
    
    public int state;
    public final MetadataSource owner;
    public Object result;
    public MetadataSource sourceStore;
    public Object source;
    public Object value;
    public AppFunctionMetadataDocument metadataDocument;
    public Closeable stream;
    public String identifier;
    public String name;
    public Object key;
    public String path;
    
    public MetadataReadContinuation(final MetadataSource owner, final Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets the sign bit of state and keeps its lower bits, then calls load with null arguments
        // and this object, returning whatever load returns.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
    
}
