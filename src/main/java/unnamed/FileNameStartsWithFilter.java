/*
 * Accepts files whose names begin with a fixed prefix and ignores the directory argument.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameStartsWithFilter implements FilenameFilter {
    public final String prefix;

    @Override
    public final boolean accept(File dir, String filename) {
        // The match is case-sensitive, as String.startsWith is.
        return filename.startsWith(this.prefix);
    }

    public FileNameStartsWithFilter(String prefix) {
        super();
        this.prefix = prefix;
    }
}
