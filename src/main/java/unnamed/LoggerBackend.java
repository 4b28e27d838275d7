/*
 * Log backend that picks a tag for each record and then publishes the record at Level.ALL with the
 * shared skip classes and context resolver. The tag is taken from the record's TAG metadata if
 * present, otherwise from this backend's own tag, otherwise from the log site's class name.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LoggerBackend extends LoggerBase {
  public final Set skipClasses = LogSupport.skipClasses;
  public final KeyHolder contextResolver = LogSupport.contextResolver;

  public LoggerBackend(String name) {
    super(name, (byte) 2);
  }

  @Override
  public final void log(LogData data) {
    String tag = (String) data.getMetadata().findValue(MetadataKey.TAG);
    if (tag == null) {
      tag = this.tag;
    }

    if (tag == null) {
      LogSite logSite = data.logSite;
      if (logSite == null) {
        // A record without a log site ends in throwIllegalState; the return only ends the method.
        ErrorHelper.throwIllegalState("cannot request log site information prior to postProcess()");
        return;
      }

      tag = logSite.getClassName();
      // Drop any inner-class suffix after '$' in the simple class name.
      int indexOf = tag.indexOf(36, tag.lastIndexOf(46));
      // For com.example.Outer$Inner the search starts after the last '.', finds '$' and cuts the
      // tag to com.example.Outer. A '$' that appears only in the package part is never reached.
      if (indexOf >= 0) {
        tag = tag.substring(0, indexOf);
      }
    }

    Logs.validateTag(tag);
    LogSupport.publish(data, Level.ALL, this.skipClasses, this.contextResolver);
  }
}
