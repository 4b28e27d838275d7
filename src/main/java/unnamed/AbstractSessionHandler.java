/*
 * Abstract base type over FrameHandler that declares no members of its own.
 */
package unnamed;

public abstract class AbstractSessionHandler extends FrameHandler {}
