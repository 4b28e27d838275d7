package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** kotlinx.serialization's missing-field failure and a few runtime helpers, as called here. */
public final class PluginExceptions {
    private PluginExceptions() {
    }

    /** Throws MissingFieldException naming each field of goldenMask that seen lacks. */
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void missingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); a null overflow suspends. */
    public static MutableSharedFlow createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity,
                onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public static MutableSharedFlow createFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        return createSharedFlow(replay, extraBufferCapacity, onBufferOverflow, defaultsMask);
    }
}
