/*
 * NamedCache subclass that passes its fragment and URL unchanged to super.
 */
package unnamed;

public final class TextResource extends NamedCache {
	public TextResource(BaseFragment context, String url) {
		super(context, url);
	}
}
