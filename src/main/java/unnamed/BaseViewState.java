/*
 * Abstract StateNode subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseViewState extends StateNode {}
