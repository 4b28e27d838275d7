package unnamed;

/**
 * Declares no members of its own beyond LoaderComponent.
 */
public abstract class BaseLoader extends LoaderComponent {
}
