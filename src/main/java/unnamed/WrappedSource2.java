package unnamed;

/**
 * RequestSource that only holds the ChatMessageRequest passed to its constructor.
 */
public final class WrappedSource2 implements RequestSource {
    public final ChatMessageRequest source;

    public WrappedSource2(ChatMessageRequest chatMessageRequest) {
        this.source = chatMessageRequest;
    }
}
