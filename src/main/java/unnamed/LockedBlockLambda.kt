package unnamed

public class LockedBlockLambda(
    public val owner: SessionOwner,
    public val block: (Any?) -> Any?,
    public val releaseAlways: Boolean,
) : suspend (ConnectionSession) -> Any? {

    // Runs the block directly on the session's underlying connection.
    override suspend fun invoke(session: ConnectionSession): Any? {
        // Any ConnectionSession that is not a PooledSession fails here with ClassCastException.
        return block((session as PooledSession).unwrap())
    }
}
