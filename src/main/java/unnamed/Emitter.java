/*
 * Receives one value with a continuation and returns a result.
 */
package unnamed;

public interface Emitter {
   Object emit(Object value, z33 continuation);
}
