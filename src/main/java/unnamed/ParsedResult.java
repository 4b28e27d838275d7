/*
 * Result holding config, handler, payload and code in final fields; the getters return them as
 * stored, and getConfig exposes the ConfigParameters under its KeyParameters type.
 */
package unnamed;

public final class ParsedResult extends BaseParsedResult {
    public final ConfigParameters config;
    public final Context3 handler;
    public final Integer code;
    public final ResultPayload payload;

    /**
     * Argument order differs from the field order: payload comes before code.
     */
    public ParsedResult(ConfigParameters config, Context3 handler, ResultPayload payload, Integer code) {
        this.config = config;
        this.handler = handler;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final KeyParameters getConfig() {
        return this.config;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final ResultPayload getPayload() {
        return this.payload;
    }
}
