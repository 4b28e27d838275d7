package unnamed;

import java.util.List;

/**
 * Two-method contract: a presence check and a list lookup by Integer key.
 */
public interface StorageReader {
    boolean hasData();

    List getItems(Integer remoteConfigKey);
}
