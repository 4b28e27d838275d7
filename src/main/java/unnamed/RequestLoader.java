/*
 * A loader that takes load parameters and returns a handle to the result.
 */
package unnamed;

public interface RequestLoader extends Loader {
   ResultHandle load(LoadParams params);
}
