/*
 * Declares four action kinds plus OPERATION_NOT_SET, in a fixed ordinal order.
 */
package unnamed;

public enum ActionCase {
  UPDATE,
  DELETE,
  VERIFY,
  TRANSFORM,
  OPERATION_NOT_SET,
}
