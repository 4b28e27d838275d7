/*
 * Declares checks on input nodes, per-stream readiness and start state, sample writing and a size;
 * canSkip returns true unless overridden.
 */
package unnamed;

public interface Sink {
    
    boolean accepts(ModifierNode input);
    
    default boolean canSkip(ModifierNode input) {
        return true;
    }
    
    boolean isReady(ReadOnlyPointList packetId, NodeFactory streamIndex);
    
    boolean isStarted(NodeFactory streamIndex);
    
    void write(NodeFactory streamIndex, long timePresentationUs, ReadOnlyPointList sampleFlags, int offset, boolean isLastSample);
    
    int getSize();
    
}
