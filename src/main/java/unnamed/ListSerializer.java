/*
 * Stores a list of StoredEntry items as JSON text in a byte stream, using a list serializer built
 * from StoredEntry's serializer. Reading turns all input bytes into text and returns the default
 * gc4.a on empty input or on any failure. Writing encodes the list to bytes and copies them to the
 * stream in a coroutine on the background dispatcher.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.Unit;

public final class ListSerializer
implements ByteSink {
    public static final ListSerializer INSTANCE = new ListSerializer();
    public static final ListCodec serializer = BuiltinSerializers.listOf(StoredEntry.Companion.serializer());
    public static final gc4 defaultValue = gc4.a;

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    // Empty or unreadable data falls back to the default value.
    @Override
    public final Object readFrom(InputStream inputStream, Continuation2 continuation2) {
        Object fallback = defaultValue;
        Object result;
        try {
            InstantParserHolder instantParserHolder = DispatcherHolder.companion;
            // The whole stream is read and turned into one String before decoding starts.
            String text = kotlin.text.c.j(BindingExtensions.readBytes(inputStream));
            result = text.length() == 0 ? fallback : (List)JsonCodec2.DEFAULT.decode(text, serializer);
        }
        catch (Throwable throwable) {
            InstantParserHolder instantParserHolder = DispatcherHolder.companion;
            // A failure is wrapped in FailureResult rather than thrown, so the check below can
            // swap it for the default.
            result = new FailureResult(throwable);
        }
        return DispatcherHolder.exceptionOf(result) == null ? result : fallback;
    }

    @Override
    public final Object writeTo(Object object, OutputStream outputStream, Continuation2 continuation2) {
        List list = (List)object;
        Object encoded;
        try {
            InstantParserHolder instantParserHolder = DispatcherHolder.companion;
            encoded = kotlin.text.c.l(JsonCodec2.DEFAULT.encode(serializer, list));
        }
        catch (Throwable throwable) {
            InstantParserHolder instantParserHolder = DispatcherHolder.companion;
            encoded = new FailureResult(throwable);
        }
        // An encoding failure leaves bytes null, so nothing is written and the call completes with
        // Unit instead of throwing.
        byte[] bytes = (byte[])(encoded instanceof FailureResult ? null : encoded);
        Object result;
        if (bytes == null) {
            result = Unit.INSTANCE;
        } else {
            DispatcherType dispatcher = DispatcherRegistry.current;
            // The copy runs through CoroutineLauncher.runOn on AppDispatchers.background. If it
            // suspends, the COROUTINE_SUSPENDED marker goes back to the caller; otherwise the
            // result is Unit.
            result = CoroutineLauncher.runOn(AppDispatchers.background, new WriteBytesCoroutine(outputStream, bytes, null, (byte)0), continuation2);
            if (result != y53.COROUTINE_SUSPENDED) {
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
