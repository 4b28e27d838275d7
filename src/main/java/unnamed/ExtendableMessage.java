/*
 * Abstract base joining MessageTemplate and MessageLike; it adds no members.
 */
package unnamed;

public abstract class ExtendableMessage extends MessageTemplate implements MessageLike {
}
