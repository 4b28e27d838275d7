/*
 * A mutable holder for two result callbacks, each null until it is assigned.
 */
package unnamed;

public final class PairHolder {
   public ResultCallback first;
   public ResultCallback second;
}
