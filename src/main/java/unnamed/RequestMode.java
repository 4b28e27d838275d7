/*
 * Lists four request styles: fetch, XML HTTP, form and HTML.
 */
package unnamed;

public enum RequestMode {
  FETCH,
  XML_HTTP,
  FORM,
  HTML
}
