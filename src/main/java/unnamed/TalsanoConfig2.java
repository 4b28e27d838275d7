/*
 * Configuration holding credentials, session info and a user-agent string, with two ways to build
 * it. The deserialization constructor checks a bitmask of the fields that were read. The second
 * constructor derives all three values from a VerifyUser and the device's build version.
 */
package unnamed;

import android.os.Build;

@SerializeWith
public final class TalsanoConfig2 {

    public static final ConfigCompanion Companion = new ConfigCompanion();
    public final ProjectCredentials identity;
    public final SessionInfo2 options;
    public final UserAgent userAgent;

    public TalsanoConfig2 (
        int seen,
        ProjectCredentials identity,
        SessionInfo2 options,
        UserAgent userAgent
    ) {
        // All three low bits must be set. For example, seen = 0b011 fails here and is reported
        // against the expected mask 7 with the serializer's descriptor.
        if ((seen & 0b111) != 0b111) {
            SerializationExceptionsKt.throwMissingFields(seen, 7, ConfigSerializer.INSTANCE.getDescriptor());
            // The throw ends this branch, so no field is ever assigned from incomplete input.
            throw null;
        }
        this.identity = identity;
        this.options = options;
        this.userAgent = userAgent;
    }

    public TalsanoConfig2(VerifyUser user) {
        user.getClass();
        // The credentials come from the user's id and key, and the session from its respondent
        // UUID. The getClass() call above has already rejected a null user.
        ProjectCredentials projectCredentials = new ProjectCredentials(user.userId, user.userKey);
        SessionInfo2 sessionInfo = new SessionInfo2(user.respondentUuid);
        // For SDK level 34 and release 14 this yields "TalsanoSDK/8.3.1 (Android 34/14)".
        UserAgent agent = new UserAgent(StringBuilderUtils.appendAndBuild(
                new StringBuilder("TalsanoSDK/8.3.1 (Android ").append(Build.VERSION.SDK_INT).append('/'),
                Build.VERSION.RELEASE,
                ')'));
        this.identity = projectCredentials;
        this.options = sessionInfo;
        this.userAgent = agent;
    }
}
