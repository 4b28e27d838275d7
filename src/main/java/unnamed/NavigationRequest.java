/*
 * A navigation command carrying a destination route, its arguments, a transition and an optional
 * request code. The overridden getters expose the destination, transition and request code;
 * navArgs is read through its field.
 */
package unnamed;

public final class NavigationRequest extends NavigationCommand {
    public final ScreenRoute destination;
    public final RouteArguments navArgs;
    public final RouteTransition transition;
    /**
     * The constructor does not check any argument, so requestCode, an Integer, can be null.
     */
    public final Integer requestCode;

    public NavigationRequest(ScreenRoute destination, RouteArguments navArgs, RouteTransition transition, Integer requestCode) {
        this.destination = destination;
        this.navArgs = navArgs;
        this.transition = transition;
        this.requestCode = requestCode;
    }

    @Override
    public final RouteTarget getDestination() {
        return this.destination;
    }

    @Override
    public final Integer getRequestCode() {
        return this.requestCode;
    }

    @Override
    public final RouteTransition getTransition() {
        return this.transition;
    }
}
