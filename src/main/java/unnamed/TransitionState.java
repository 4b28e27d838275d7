/*
 * Three states in declaration order: PreEnter, Visible, PostExit.
 */
package unnamed;

public enum TransitionState {
	PreEnter,
	Visible,
	PostExit;
}
