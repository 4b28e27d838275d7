/*
 * Factory wrapper around a data source; the constructor rejects null by dereferencing it.
 */
package unnamed;

public final class RepositoryWrapper implements DataSourceFactory {
    public final DataSource repository;

    public RepositoryWrapper(DataSource repository) {
        repository.getClass();
        this.repository = repository;
    }
}
