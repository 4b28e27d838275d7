/*
 * Subclass of ly0 passing -1 and two false flags to its constructor.
 */
package unnamed

class ky0 : ly0(-1, false, false) {

}
