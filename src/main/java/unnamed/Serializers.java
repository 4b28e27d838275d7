/*
 * Shared holders for int, string and long serializers, each built through LazyFactory with
 * LazyMode.NONE from the matching Types factory.
 */
package unnamed;

public abstract class Serializers {

	public static final Lazy intSerializer = LazyFactory.lazy(LazyMode.NONE, Types.intFactory);
	public static final Lazy stringSerializer = LazyFactory.lazy(LazyMode.NONE, Types.stringFactory);
	public static final Lazy longSerializer = LazyFactory.lazy(LazyMode.NONE, Types.longFactory);
}
