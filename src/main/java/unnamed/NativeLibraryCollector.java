/*
 * Accumulates LibraryEntry values in a hash set, which starts either empty or copied from an
 * existing LibrarySet, and builds a LibrarySet from them. It also resolves a library file inside
 * the app's private "lib" directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class NativeLibraryCollector {
    public final HashSet entries;

    public NativeLibraryCollector(byte b) {
        switch (b) {
            case 1:
                this.entries = new HashSet();
                return;
            default:
                this.entries = new HashSet();
                return;
        }
    }

    public static void format(String str, Object... objArr) {
        String.format(Locale.US, str, objArr);
    }

    public void add(LibraryEntry entry) {
        this.entries.add(entry);
    }

    /**
     * Each Integer in the list is wrapped in a new LibraryEntry and added. A null element throws
     * NullPointerException when it is unboxed.
     */
    public void addAll(List list) {
        int i = 0;
        while (i < list.size()) {
            LibraryEntry entry = new LibraryEntry(((Integer) list.get(i)).intValue());
            this.entries.add(entry);
            i = i + 1;
        }
    }

    public LibrarySet build() {
        return new LibrarySet(this.entries);
    }

    public File resolveLibFile(Context context, String str) {
        str = LibraryNames.mapLibraryName(str);
        // The mapped name is resolved inside the app's private lib directory, which getDir creates
        // if it is absent.
        return new File(context.getDir("lib", Context.MODE_PRIVATE), str);
    }

    public NativeLibraryCollector(LibrarySet librarySet) {
        this.entries = new HashSet(librarySet.entries);
    }
}
