/*
 * Creates one shared helper when the class loads, and fills its payload eagerly only when the
 * feature flag is on; otherwise the payload stays null.
 */
package unnamed;

public final class ConfigHolder
{
    public static final RoomDatabaseHelper instance;

    static {
        final RoomDatabaseHelper roomDatabaseHelper = new RoomDatabaseHelper((byte)13, false);
        roomDatabaseHelper.payload = FeatureFlags.isEnabled() ? roomDatabaseHelper.ensureInitialized() : null;
        instance = roomDatabaseHelper;
    }
}
