/*
 * Base for values that renders any instance as JSON text through a lenient writer and rejects
 * integer access unless a subclass overrides it.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class ValueBase {
    /**
     * The default throws UnsupportedOperationException carrying the runtime class's simple name.
     */
    public int asInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            // the write below may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            StringWriter stringWriter = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(stringWriter);
            jsonWriter.lenient = true;
            Strings.write(this, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            // StringWriter does not throw IOException itself, so this path runs only if the
            // writing code throws one; it is handed to ErrorHelper.throwAssertion.
            ErrorHelper.throwAssertion(e);
            return null;
        }
    }
}
