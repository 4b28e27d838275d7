/*
 * Static helpers that each forward to a single Android platform call on GenericDocument.Builder,
 * ViewTranslationResponse or OutcomeReceiver. Builders can be created with or without an id.
 * Property arrays are set under a name the caller gives or under one fixed return-value property,
 * and receivers are completed with either a result or an error.
 */
package unnamed;

import android.app.appsearch.GenericDocument;
import android.os.OutcomeReceiver;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class GenericDocumentHelper {
    /**
     * Does nothing; a call has no effect beyond making sure this class is loaded and initialized.
     */
    public static void ensureLoaded() {
    }

    /**
     * Both the namespace and the id are empty strings; only the schema type comes from the caller.
     */
    public static GenericDocument.Builder newDocumentBuilder(String schemaType) {
        return new GenericDocument.Builder("", "", schemaType);
    }

    /**
     * The namespace is left empty, while the id and the schema type come from the caller.
     */
    public static GenericDocument.Builder newNamespacedDocumentBuilder(String id, String schemaType) {
        return new GenericDocument.Builder("", id, schemaType);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        // Reads the translated value stored under the fixed "android:text" key of the response.
        return viewTranslationResponse.getValue("android:text");
    }

    public static void putLongArray(GenericDocument.Builder builder, String name, long[] longValues) {
        builder.setPropertyLong(name, longValues);
    }

    public static void putDocumentArray(GenericDocument.Builder builder, String name, GenericDocument[] documents) {
        builder.setPropertyDocument(name, documents);
    }

    public static void putStringArray(GenericDocument.Builder builder, String name, String[] values) {
        builder.setPropertyString(name, values);
    }

    public static void setReturnValueDoubles(GenericDocument.Builder builder, double[] doubles) {
        // All five setReturnValue helpers write the same property name and differ only in the
        // value type they store.
        builder.setPropertyDouble("androidAppfunctionsReturnValue", doubles);
    }

    public static void setReturnValueLongs(GenericDocument.Builder builder, long[] longs) {
        builder.setPropertyLong("androidAppfunctionsReturnValue", longs);
    }

    public static void setReturnValueStrings(GenericDocument.Builder builder, String[] strings) {
        builder.setPropertyString("androidAppfunctionsReturnValue", strings);
    }

    public static void setReturnValueBooleans(GenericDocument.Builder builder, boolean[] booleans) {
        builder.setPropertyBoolean("androidAppfunctionsReturnValue", booleans);
    }

    public static void setReturnValueBytes(GenericDocument.Builder builder, byte[][] bytes) {
        builder.setPropertyBytes("androidAppfunctionsReturnValue", bytes);
    }

    public static void completeWithResult(OutcomeReceiver outcomeReceiver, Object result) {
        outcomeReceiver.onResult(result);
    }

    public static void completeWithError(OutcomeReceiver outcomeReceiver, Throwable error) {
        outcomeReceiver.onError(error);
    }
}
