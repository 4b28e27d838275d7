/*
 * Coroutine body that reads a whole InputStream and decodes it with the shared JsonFormats.json.
 * Kind 0 yields a DailyMission through PayloadSerializer, and any other kind yields an ExportData
 * through SuggestionSerializer. invoke builds a fresh instance with create, keeping the stream and
 * kind and storing the scope, then runs invokeSuspend with Unit at once. The body has no
 * suspension point and returns its result directly; an empty stream or any decoding error yields
 * null instead of throwing.
 */
package unnamed;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

public final class StreamDecoder extends SuspendLambda implements Function2 {
    public Object scope;
    public final byte kind;
    public final InputStream stream;

    public StreamDecoder(InputStream inputStream, Continuation3 continuation, byte b) {
        // 2 is the lambda's arity: scope plus continuation.
        super(2, continuation);
        this.kind = b;
        this.stream = inputStream;
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation) {
        switch (this.kind) {
            case 0:
                StreamDecoder streamDecoder = new StreamDecoder(this.stream, continuation, (byte) 0);
                streamDecoder.scope = obj;
                return streamDecoder;
            default:
                StreamDecoder streamDecoder2 = new StreamDecoder(this.stream, continuation, (byte) 1);
                streamDecoder2.scope = obj;
                return streamDecoder2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        CoroutineScope3 coroutineScope3 = (CoroutineScope3) obj;
        Continuation3 continuation3 = (Continuation3) obj2;
        switch (b) {
            case 0:
                return ((StreamDecoder) create(coroutineScope3, continuation3)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StreamDecoder) create(coroutineScope3, continuation3)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if resumed with a failure, before any bytes are read.
                SharedHelpers.throwIfFailure(obj);
                byte[] readAllBytes = BindingExtensions.readAllBytes(this.stream);
                // Empty input returns null without calling the decoder.
                if (readAllBytes.length == 0) {
                    PayloadSerializer payloadSerializer = PayloadSerializer.INSTANCE;
                    return null;
                }
                Object decoded;
                try {
                    ResultCompanion resultCompanion = ResultValue.Companion;
                    JsonFormat jsonFormat = JsonFormats.json;
                    KSerializer serializer = (KSerializer) PayloadSerializer.serializer;
                    decoded = (DailyMission) jsonFormat.decodeFromString(kotlin.text.c.j(readAllBytes), serializer);
                } catch (Throwable e) {
                    ResultCompanion resultCompanion = ResultValue.Companion;
                    decoded = new ResultFailure(e);
                }
                PayloadSerializer payloadSerializer2 = PayloadSerializer.INSTANCE;
                if (decoded instanceof ResultFailure) {
                    decoded = null;
                }
                return (DailyMission) decoded;
            default:
                // Same flow as kind 0, with SuggestionSerializer and ExportData.
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                byte[] readAllBytes2 = BindingExtensions.readAllBytes(this.stream);
                if (readAllBytes2.length == 0) {
                    SuggestionSerializer suggestionSerializer = SuggestionSerializer.INSTANCE;
                    return null;
                }
                Object decoded2;
                try {
                    ResultCompanion resultCompanion = ResultValue.Companion;
                    JsonFormat jsonFormat = JsonFormats.json;
                    KSerializer serializer = (KSerializer) SuggestionSerializer.serializer;
                    decoded2 = (ExportData) jsonFormat.decodeFromString(kotlin.text.c.j(readAllBytes2), serializer);
                } catch (Throwable e) {
                    ResultCompanion resultCompanion = ResultValue.Companion;
                    decoded2 = new ResultFailure(e);
                }
                SuggestionSerializer suggestionSerializer2 = SuggestionSerializer.INSTANCE;
                if (decoded2 instanceof ResultFailure) {
                    decoded2 = null;
                }
                return (ExportData) decoded2;
        }
    }
}
