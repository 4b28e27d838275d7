/*
 * Declares a named source of byte streams that opens input or output streams from spec objects,
 * either of which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileStreamSource {
  String getName();
  
  InputStream openInput(InputSpec spec) throws IOException;
  
  OutputStream openOutput(OutputSpec spec) throws IOException;
}
