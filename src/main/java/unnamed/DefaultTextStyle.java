/*
 * Final BaseTextStyle subtype that declares no members of its own.
 */
package unnamed;

public final class DefaultTextStyle extends BaseTextStyle {}
