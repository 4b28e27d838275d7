/*
 * Implementations hand out a DataSource through getSource.
 */
package unnamed;

public interface SourceProvider {

    DataSource getSource();
}
