/*
 * Declares one operation that turns a Request2 into a CodecAdapter, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface CallFactory {
   CodecAdapter newCall(Request2 request) throws IOException;
}
