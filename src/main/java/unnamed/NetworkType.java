/*
 * Six network-requirement constants; their declaration order fixes their ordinals.
 */
package unnamed;

public enum NetworkType {
   NOT_REQUIRED,
   CONNECTED,
   UNMETERED,
   NOT_ROAMING,
   METERED,
   TEMPORARILY_UNMETERED;
}
