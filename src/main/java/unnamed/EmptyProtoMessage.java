/*
 * A final ProtoBase subtype that adds no members of its own.
 */
package unnamed;

public final class EmptyProtoMessage extends ProtoBase
{
}
