package unnamed;

import java.util.List;

/** Payload describing a banner. */
@alc
public final class BannerPayload implements ActionDefinition {

  /** Static companion object for [BannerPayload] definitions. */
  public static final BannerPayloadCompanion Companion = new BannerPayloadCompanion();

  /** Lazily created serializers of the fields; only [items] has one. */
  public static final ab7[] childSerializers;

  public final boolean dismissible;

  /** The title of the banner. */
  public final String title;

  /** The subtitle of the banner. */
  public final String subtitle;

  public final boolean important;

  /** The items of the banner. */
  public final List items;

  public final boolean highlighted;

  public final String message;

  static {
    ab7 itemsSerializer =
        fb7.a(
            re7.PUBLICATION, new SurveyLogicMatrixGroupSerializer((byte) 28));
    // Slots follow field order, and only slot 4 (items) has a serializer, so slots must move with
    // the fields.
    childSerializers =
        new ab7[] {
          null,
          null,
          null,
          null,
          itemsSerializer,
          null,
          null
        };
  }

  /** Creates a new instance of [BannerPayload]; fields whose bit is not set in [seen] get defaults. */
  public BannerPayload(
      final int seen,
      final boolean dismissible,
      final String title,
      final String subtitle,
      final boolean important,
      final List items,
      final boolean highlighted,
      final String message) {
    // Each bit of seen marks one field read, in declaration order: 1 dismissible, 2 title, 4
    // subtitle, 8 important, 16 items, 32 highlighted, 64 message. Unset fields get false, null or
    // gc4.a.
    if ((seen & 1) == 0) {
      this.dismissible = false;
    } else {
      this.dismissible = dismissible;
    }

    if ((seen & 2) == 0) {
      this.title = (String) null;
    } else {
      this.title = title;
    }

    if ((seen & 4) == 0) {
      this.subtitle = (String) null;
    } else {
      this.subtitle = subtitle;
    }

    if ((seen & 8) == 0) {
      this.important = false;
    } else {
      this.important = important;
    }

    if ((seen & 16) == 0) {
      this.items = gc4.a;
    } else {
      this.items = items;
    }

    if ((seen & 32) == 0) {
      this.highlighted = false;
    } else {
      this.highlighted = highlighted;
    }

    if ((seen & 64) == 0) {
      this.message = (String) null;
    } else {
      this.message = message;
    }
  }

  /** Returns the banner model, or null when there are no items. */
  @Override
  public final ActionModel getDefinition() {
    // An empty items list gives null even when every other field is set.
    if (this.items.isEmpty()) {
      return null;
    }
    return new BannerModel(
        this.dismissible,
        this.title,
        this.subtitle,
        this.important,
        this.items,
        this.highlighted,
        this.message);
  }
}
