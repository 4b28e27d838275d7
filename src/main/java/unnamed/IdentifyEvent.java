package unnamed;

/**
 * Event used to track an identified user.
 */
public final class IdentifyEvent extends BaseEvent {
  /**
   * Every instance reports this same name, including the leading dollar sign.
   */
  @Override
  public String getEventName() {
    return "$identify";
  }
}
