/*
 * Checked exception that carries a connection result. The constructor checks through
 * FlowOps.checkState that this result has a resolution.
 */
package unnamed;

public final class ResolvableConnectionException
	extends Exception
{
	public final ProxyParcel connectionResult;
	
	public ResolvableConnectionException(ProxyParcel connectionResult) {
		FlowOps.checkState("ResolvableConnectionException can only be created with a connection result containing a resolution.", connectionResult.hasResolution());
		this.connectionResult = connectionResult;
	}
}
