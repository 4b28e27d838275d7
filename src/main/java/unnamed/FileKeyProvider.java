/*
 * A KeyProvider that always returns the constant key "file".
 */
package unnamed;

public final class FileKeyProvider implements KeyProvider {
   @Override
   public final String getKey() {
      return "file";
   }
}
