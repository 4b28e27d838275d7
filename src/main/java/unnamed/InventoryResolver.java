package unnamed;

/**
 * Single-method contract that returns an AppFunctionsMetadata inventory.
 */
public interface InventoryResolver {
    AppFunctionsMetadata resolveInventory();
}
