package unnamed;

/** A value computed on first access (kotlin.Lazy), read untyped: callers cast what getValue returns. */
public interface LazyHolder extends kotlin.Lazy<Object> {
}
