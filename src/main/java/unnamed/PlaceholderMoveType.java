/*
 * Names the three kinds of move: an item to a placeholder, a placeholder to an item, and a
 * placeholder changing position.
 */
package unnamed;

public enum PlaceholderMoveType {
   ITEM_TO_PLACEHOLDER,
   PLACEHOLDER_TO_ITEM,
   PLACEHOLDER_POSITION_CHANGE;
}
