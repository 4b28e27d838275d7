/*
 * Encoder that also exposes its Json instance and can write a whole JsonElement directly.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

public interface JsonEncoder
	extends Encoder, CompositeEncoder
{
	Json getJson();
	
	void encodeJsonElement(JsonElement element);
}
