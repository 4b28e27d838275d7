package unnamed;

/**
 * Pair-like accessor with a Timeline first and an untyped value second.
 */
public interface ValueHolder8 {
  Timeline getFirst();
  
  Object getSecond();
}
