/*
 * Writes a ProcessInfo into an EncodingContext as four named fields (processName, pid, importance,
 * defaultProcess) using the static FieldKey constants. Both arguments are cast without checks, so
 * the value must be a ProcessInfoImpl and the target an EncodingContext, or a ClassCastException
 * is thrown.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements EntryEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey processNameKey = FieldKey.of("processName");
    public static final FieldKey pidKey = FieldKey.of("pid");
    public static final FieldKey importanceKey = FieldKey.of("importance");
    public static final FieldKey defaultProcessKey = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ProcessInfo processInfo = (ProcessInfo) value;
        EncodingContext encodingContext = (EncodingContext) target;
        // processName goes in as an object field; the remaining three use the int and boolean
        // adders.
        encodingContext.addObject(processNameKey, ((ProcessInfoImpl) processInfo).processName);
        ProcessInfoImpl processInfoImpl = (ProcessInfoImpl) processInfo;
        encodingContext.addInt(pidKey, processInfoImpl.pid);
        encodingContext.addInt(importanceKey, processInfoImpl.importance);
        encodingContext.addBoolean(defaultProcessKey, processInfoImpl.defaultProcess);
    }
}
