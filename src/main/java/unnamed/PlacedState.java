/*
 * Three placement states; their declaration order fixes each ordinal.
 */
package unnamed;

public enum PlacedState {
    IsPlacedInLookahead,
    IsPlacedInApproach,
    IsNotPlaced;

    PlacedState() {}
}
