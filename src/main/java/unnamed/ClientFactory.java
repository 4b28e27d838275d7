/*
 * Factory interface that builds a Client from an Android context wrapper and client options.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ClientFactory {
    Client create(ContextWrapper contextWrapper, ClientOptions clientOptions);
}
