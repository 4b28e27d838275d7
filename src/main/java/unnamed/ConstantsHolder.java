/*
 * Holds a shared singleton, a default SessionState built with three null fields, and a mutable
 * current session.
 */
package unnamed;

public final class ConstantsHolder {
   public static final ConstantsHolder instance = new ConstantsHolder();
   public static final SessionState defaultSession = new SessionState(null, null, null, (byte)2);
   public static SessionState currentSession;
}
