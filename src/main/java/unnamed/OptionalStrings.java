/*
 * Serializable holder of five optional strings: each bit of type, from 1 for title up to 16 for
 * action, decides whether the matching argument is kept, and an unset bit stores null.
 */
package unnamed;

@SerialModel
public final class OptionalStrings {
  public static final OptionalStringsCompanion Companion = new OptionalStringsCompanion();

  public final String title;
  public final String subtitle;
  public final String body;
  public final String footer;
  public final String action;

  /**
   * For type 5 (bits 1 and 4), only title and body are kept.
   */
  public OptionalStrings(int type, String title, String subtitle, String body, String footer, String action) {
    if ((type & 1) == 0) {
      this.title = null;
    } else {
      this.title = title;
    }

    if ((type & 2) == 0) {
      this.subtitle = null;
    } else {
      this.subtitle = subtitle;
    }

    if ((type & 4) == 0) {
      this.body = null;
    } else {
      this.body = body;
    }

    if ((type & 8) == 0) {
      this.footer = null;
    } else {
      this.footer = footer;
    }

    if ((type & 16) == 0) {
      this.action = null;
    } else {
      this.action = action;
    }
  }
}
