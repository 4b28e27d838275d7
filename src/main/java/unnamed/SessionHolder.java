/*
 * Keeps a session source and offers a static factory for a PendingResult whose value starts as
 * null.
 */
package unnamed;

public final class SessionHolder {
    public final SessionSource source;

    public SessionHolder(SessionSource source) {
        this.source = source;
    }

    public static PendingResult createEmptyResult() {
        PendingResult iqResult = new PendingResult();
        iqResult.value = null;
        return iqResult;
    }
}
