/*
 * Keeps items in insertion order. Each cursor has its own read position: next() peeks at the
 * current item and only moveNext() advances it.
 */
package D.reflect;

import java.util.ArrayList;

/**
 * An ordered list of elements, read through a {@link Cursor}.
 */
public class NodeList
{
	private final ArrayList items = new ArrayList();
	
	public NodeList()
	{
	}
	
	public void add( Object item )
	{
		items.add( item );
	}
	
	public boolean isEmpty()
	{
		return items.isEmpty();
	}
	
	public Object last()
	{
		// On an empty list this throws IndexOutOfBoundsException, so check isEmpty first.
		return items.get( items.size() - 1 );
	}
	
	public Cursor cursor()
	{
		return new Cursor()
		{
			private int index;
			
			public boolean hasNext()
			{
				return index < items.size();
			}
			
			public Object next()
			{
				return items.get( index );
			}
			
			public void moveNext()
			{
				index++;
			}
		};
	}
}
