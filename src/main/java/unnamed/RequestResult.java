/*
 * Outcome of a request: success or one of three error kinds.
 */
package unnamed;

public enum RequestResult
{
	SUCCESS,
	
	SERVER_ERROR,
	
	NO_CONNECTIVITY,
	
	UNKNOWN_ERROR,
}
