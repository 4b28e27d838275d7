/*
 * Adapts UiCompat.convertGenericDocument to a Function, casting each input to an AppSearch
 * GenericDocument.
 */
package unnamed;

import android.app.appsearch.GenericDocument;

import java.util.function.Function;

public final class GenericDocumentMapper implements Function {
    @Override
    public final Object apply(Object genericDocument) {
        return UiCompat.convertGenericDocument(((GenericDocument) genericDocument));
    }
}
