package unnamed;

/**
 * Tests items for a match and finds their position.
 */
public interface ItemMatcher {
    boolean matches(Object item);

    int indexOf(Object item);
}
