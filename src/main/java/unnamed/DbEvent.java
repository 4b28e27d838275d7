/*
 * Lists the database lifecycle callbacks: configure, create, upgrade, downgrade and open.
 */
package unnamed;

public enum DbEvent {
   ON_CONFIGURE,
   ON_CREATE,
   ON_UPGRADE,
   ON_DOWNGRADE,
   ON_OPEN;

   DbEvent() {
   }
}
