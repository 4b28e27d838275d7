/*
 * Defines an abstract factory that returns a KSerializer for a list of type arguments.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class SerializerProvider3 {
    public abstract KSerializer serializerFor(List typeArguments);
}
