/*
 * Contract for a table of records addressed by long ids, with positional insert.
 */
package unnamed;

public interface EntryTable {
    boolean containsId(long j);

    boolean addEntry(long j, TableRecord record);

    void clearAll();

    boolean insertEntry(long j, TableRecord record, int index);

    boolean removeId(long j);
}
