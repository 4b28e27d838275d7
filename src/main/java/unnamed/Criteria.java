/*
 * Base query node with an optional label, flag, start and end filters and items, all null until
 * set; toString returns describe().
 */
package unnamed;

import java.util.ArrayList;

public abstract class Criteria extends QueryNode
{
	public String label = null;
	public Boolean enabled = null;
	public Filter start = null;
	public Filter end = null;
	public ArrayList items = null;
	
	@Override
	public final String toString()
	{
		return(describe());
	}
}
