package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * An immutable shuffled permutation that can produce a new {@link Shuffler} with further
 * elements inserted at random positions.
 */
public final class Shuffler {
  public final int[] permutation;
  public final Random random;
  /**
   * inversePermutation[v] gives the position of v, so permutation must hold each of 0..n-1 exactly
   * once.
   */
  public final int[] inversePermutation;

  public Shuffler(int[] permutation, Random random) {
    this.permutation = permutation;
    this.random = random;
    // Invert permutation array for future searching
    this.inversePermutation = new int[permutation.length];
    for (int i = 0; i < permutation.length; i++) {
      inversePermutation[permutation[i]] = i;
    }
  }

  /** Creates a new {@link Shuffler} backed by an unseeded {@link Random} instance. */
  public Shuffler() {
    this(new Random());
  }

  /** Creates an empty {@link Shuffler} using the given {@link Random}. */
  public Shuffler(Random random) {
    this(new int[0], random);
  }

  /**
   * Returns a new {@link Shuffler} with {@code count} new elements, numbered from {@code
   * nextElement}, inserted at random positions; existing elements not below {@code nextElement}
   * are shifted up by {@code count}.
   */
  public Shuffler insertRandomly(int nextElement, int count) {
    // A negative count throws NegativeArraySizeException.
    final int[] insertionParams = new int[count];
    final int[] insertionElements = new int[count];
    for (int i = 0; i < count; i++) {
      // Each insertion gap is drawn independently from 0..n, so several new elements can land in
      // one gap.
      insertionParams[i] = random.nextInt(permutation.length + 1);
      // Inside-out Fisher–Yates shuffle of the values nextElement..nextElement+count-1.
      int j = random.nextInt(i + 1);
      insertionElements[i] = insertionElements[j];
      insertionElements[j] = i + nextElement;
    }
    Arrays.sort(insertionParams);

    final int[] finalPermutation = new int[permutation.length + count];
    int insertPtr = 0; // index into insertions
    int origPtr = 0; // index into permutation
    for (int i = 0; i < permutation.length + count; i++) {
      // Insertions at the same gap go in consecutively. Example: with n=2, count=2 and gaps {0,2},
      // the result is new, old0, old1, new.
      if (insertPtr < count && origPtr == insertionParams[insertPtr]) {
        finalPermutation[i] = insertionElements[insertPtr];
        insertPtr++;
      } else {
        int orig = permutation[origPtr];
        finalPermutation[i] = orig >= nextElement ? orig + count : orig;
        origPtr++;
      }
    }

    // The new instance gets a Random seeded from this one, which advances this instance's stream.
    return new Shuffler(finalPermutation, new Random(random.nextLong()));
  }
}
