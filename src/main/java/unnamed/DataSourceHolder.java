/*
 * Wraps a single DataSource so it can be passed where a DataSourceFactoryBase is expected.
 */
package unnamed;

public final class DataSourceHolder implements DataSourceFactoryBase {

  public final DataSource dataSource;

  public DataSourceHolder(DataSource dataSource) {
    this.dataSource = dataSource;
  }
}
