package unnamed;

import java.io.File;

/**
 * Abstract FileStore subclass that only forwards its File to the base constructor.
 */
public abstract class FileBackedStore extends FileStore {
    public FileBackedStore(File file) {
        super(file);
    }
}
