package unnamed;

/** A view looked up on first access (kotlin.Lazy), read untyped: callers cast it to the view type. */
public interface LazyView extends kotlin.Lazy<Object> {
}
