/*
 * Two button styles, primary and secondary, with no extra data.
 */
package unnamed;

public enum ButtonVariant {
  PRIMARY,
  SECONDARY
}
