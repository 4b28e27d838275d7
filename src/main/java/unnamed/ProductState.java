/*
 * Read-only view of a product, with a copy that swaps its plan and active flag. copy$default fills
 * in missing copy arguments from a bit mask.
 */
package unnamed;

import java.util.List;

/**
 * Defines the product state.
 */
public interface ProductState {
  String getId();

  String getTitle();

  String getDescription();

  List getItems();

  Plan getPlan();

  ProductStatus getStatus();

  String getSubtitle();

  boolean isActive();

  ProductState copy(Plan plan, boolean isActive);

  /**
   * Bit 1 keeps the current plan and bit 2 keeps the current active flag. Without bit 2 the copy
   * is active; for example, mask 1 copies the plan and sets isActive to true.
   */
  static ProductState copy$default(ProductState state, Plan plan, int mask) {
    if ((mask & 1) != 0) {
      plan = state.getPlan();
    }
    boolean isActive = true;
    if ((mask & 2) != 0) {
      isActive = state.isActive();
    }
    return state.copy(plan, isActive);
  }
}
