/*
 * Groups HTTP status codes into named inclusive ranges. A single-code group such as TIMEOUT uses
 * the range 408..408.
 */
package unnamed;

import kotlin.ranges.IntRange;

public enum HttpStatusGroup {
   SUCCESS(new IntRange(200, 299)),
   BAD_REQUEST(400),
   TIMEOUT(408),
   PAYLOAD_TOO_LARGE(413),
   TOO_MANY_REQUESTS(429),
   FAILED(new IntRange(500, 599));

   public final IntRange codeRange;

   HttpStatusGroup(IntRange intRange) {
      this.codeRange = intRange;
   }

   HttpStatusGroup(int code) {
      this((new IntRange(code, code)));
   }

}
