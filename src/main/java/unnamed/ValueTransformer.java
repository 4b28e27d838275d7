/*
 * One method maps a ListState and a ListIntent to a ListState.
 */
package unnamed;

public interface ValueTransformer {
	ListState transform(ListState state, ListIntent intent);
}
