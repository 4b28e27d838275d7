package unnamed;

/** A view or value looked up on first access (kotlin.Lazy), read untyped. */
public interface LazyFlag extends kotlin.Lazy<Object> {
}
