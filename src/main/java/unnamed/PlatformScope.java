/*
 * Enumeration of five platform scope constants with no fields or behaviour.
 */
package unnamed;

public enum PlatformScope
{
    APP,
    WEB,
    APP_TO_WEB,
    B2B,
    B2B_TEAM_MEMBER;
}
