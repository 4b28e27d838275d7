/*
 * Single-method interface whose provide call returns a SourceItem.
 */
package unnamed;

public interface ProviderSource
{
	SourceItem provide();
}
