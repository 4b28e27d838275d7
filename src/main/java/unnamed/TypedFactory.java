/*
 * Lazy factory whose create builds a new object of one of three classes by type byte; any other
 * byte gives FallbackInstance.
 */
package unnamed;

public final class TypedFactory
	extends LazyFactory
{
	public final byte type;
	
	public TypedFactory(byte type) {
		super((byte)0);
		this.type = type;
	}
	
	@Override
	public final Object create() {
		switch(this.type) {
			case 0:
				return new TypeZeroInstance();
			case 1:
				return new TypeOneInstance();
			case 2:
				return new TypeTwoInstance();
			default:
				return new FallbackInstance();
		}
	}
}
