/*
 * Holds one Throwable as a result value; loading the class builds one instance around a
 * PlaceholderThrowable.
 */
package unnamed;

public final class ErrorResult3 {

  static {
    new ErrorResult3(new PlaceholderThrowable()); 
  }

  public final Throwable error;
  
  public ErrorResult3(Throwable error) {
    boolean debugEnabled = DebugFlags.enabled;
    this.error = error;
  }
}
