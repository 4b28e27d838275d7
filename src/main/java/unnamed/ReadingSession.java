/*
 * Message with two fvg timestamps and an int kind; each setter also sets one presence bit in zzd:
 * 1 for start, 2 for end, 4 for kind. dynamicMethod maps its argument to the byte 1, a field
 * table, a new instance, a builder or the default instance.
 */
package unnamed;

public final class ReadingSession extends GeneratedMessageBase {
    private static final ReadingSession defaultInstance;
    private int zzd;
    private fvg zzf;
    private int zzg;
    private fvg zze;

    static {
        ReadingSession readingSession = new ReadingSession();
        defaultInstance = readingSession;
        GeneratedMessageBase.register(ReadingSession.class, readingSession);
    }

    public static ReadingSessionBuilder newBuilder() {
        return (ReadingSessionBuilder) defaultInstance.createBuilder();
    }

    public static void setSessionEnd(ReadingSession readingSession, fvg timestamp) {
        readingSession.zzf = timestamp;
        readingSession.zzd |= 2;
    }

    public static void setSessionKind(ReadingSession readingSession, int i) {
        // The kind is stored one lower than passed, so setSessionKind(s, 1) leaves 0 in zzg.
        readingSession.zzg = i - 1;
        readingSession.zzd |= 4;
    }

    public static void setSessionStart(ReadingSession readingSession, fvg timestamp) {
        readingSession.zze = timestamp;
        readingSession.zzd |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // After subtracting one: 0 gives byte 1, 2 the p2h table, 3 a new message, 4 a builder, 5
        // the default; 1 and any other value reach throw null.
        int id1 = i - 1;
        if (id1 != 0) {
            if (id1 != 2) {
                if (id1 != 3) {
                    if (id1 != 4) {
                        if (id1 != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new ReadingSessionBuilder(defaultInstance);
                }
                return new ReadingSession();
            }
            return new p2h(defaultInstance, "", new Object[]{"", "", "", "", FieldTypes.defaultType});
        }
        return (byte) 1;
    }
}
