package unnamed;

/**
 * The base type of the navigation destinations; it declares no members.
 */
public interface BaseNavigation {
}
