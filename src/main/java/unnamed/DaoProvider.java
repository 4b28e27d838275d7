/*
 * Lazily supplies one of thirteen data-access objects, each constructed over the same
 * Database_Impl. The byte index fixed at construction decides which class invoke builds, and every
 * call to invoke creates a new instance instead of caching one.
 */
package unnamed;

import data.source.local.database.room.Database_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {

    public final byte index;
    public final Database_Impl database;

    public DaoProvider(Database_Impl database, byte index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        byte index = this.index;
        Database_Impl database = this.database;
        // Indexes 0 to 11 map to their own classes; 12 and any other value, including negatives,
        // fall through to MissionTaskSync.
        switch (index) {
            case 0:
                return new BookLocaleDataSource(database);
            case 1:
                return new ReleasesRepository(database);
            case 2:
                return new HighlightDao(database);
            case 3:
                return new ItemSyncHelper(database);
            case 4:
                return new ValueSource(database);
            case 5:
                return new ProgressDao(database);
            case 6:
                return new SyncDao(database);
            case 7:
                return new ReadingStatusMapper(database);
            case 8:
                return new BooksRepository(database);
            case 9:
                return new ApiClient2(database);
            case 10:
                return new ReportWriter(database);
            case 11:
                return new SettingsDao(database);
            default:
                return new MissionTaskSync(database);
        }
    }
}
