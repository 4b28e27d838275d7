/*
 * Named storage that opens input streams for read requests and output streams for write requests;
 * opening either kind may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileStorage {
    String getName();

    InputStream openInput(ReadRequest request) throws IOException;

    OutputStream openOutput(WriteRequest request) throws IOException;
}
