package D.layout;

import java.util.ArrayList;

/**
 * The inputs of a path search: the current point, the network, the matrix and the edge style.
 */
public class PathQuery
{
	private final ArrayList items = new ArrayList();
	
	public PathQuery()
	{
	}
	
	public void add( Object item )
	{
		items.add( item );
	}
}
