/*
 * Groups a list of entities with an int id and a table name. Only the name is checked for null.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {
    public final ArrayList entities;
    public final int name_id;
    public final String tableName;

    public NamedList(int i, String str, ArrayList arrayList) {
        str.getClass();
        this.tableName = str;
        this.name_id = i;
        this.entities = arrayList;
    }
}
