package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class InstanceIdParser {
    public final String dataKey;
    public final KSerializer serializer;
    public final LazyFlag fallback;

    /**
     * The fallback factory is held lazily, so it runs only on first use.
     */
    public InstanceIdParser(String str, KSerializer kSerializer, Function0 function0) {
        kSerializer.getClass();
        this.dataKey = str;
        this.serializer = kSerializer;
        this.fallback = LazyKt.lazy(function0);
    }

    public final ParsedInstance parse(String str) {
        // When StringsKt.N holds for the input, parsing is skipped and fallback kind 0 is
        // returned.
        if (StringsKt.N(str)) {
            return new ParsedInstance(null, new ParserFallback(this, (byte) 0));
        }
        Object result;
        try {
            ResultSuccess resultSuccess = ResultCompanion.b;
            JsonDecoder jsonDecoder = InstanceIdJson.json;
            jsonDecoder.getClass();
            JsonElement element = (JsonElement) jsonDecoder.parseToElement(str, JsonTreeSerializer.INSTANCE);
            ValidatableConfig config = (ValidatableConfig) jsonDecoder.decodeFromElement(this.serializer, element);
            // Only a valid config yields a result with an id. An invalid config uses fallback kind
            // 1.
            if (config.isValid()) {
                JsonObject jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
                JsonElement idElement;
                JsonPrimitive idPrimitive;
                String instanceId;
                // The id is read only from a JSON object whose instanceId is present and not JSON
                // null. Otherwise it is null.
                if (jsonObject != null && (idElement = (JsonElement) jsonObject.get("instanceId")) != null
                        && !((idPrimitive = JsonElements.asPrimitive(idElement)) instanceof JsonNull)) {
                    instanceId = idPrimitive.getContent();
                } else {
                    instanceId = null;
                }
                result = new ParsedInstance(instanceId, new SessionLazyInit(config, (byte) 8));
            } else {
                result = new ParsedInstance(null, new ParserFallback(this, (byte) 1));
            }
        } catch (Throwable th) {
            ResultSuccess resultSuccess2 = ResultCompanion.b;
            result = new ResultFailure(th);
        }
        // Any throwable from parsing or decoding becomes fallback kind 2, so those steps never
        // throw out of parse.
        if (ResultCompanion.failureOf(result) != null) {
            result = new ParsedInstance(null, new ParserFallback(this, (byte) 2));
        }
        return (ParsedInstance) result;
    }
}
