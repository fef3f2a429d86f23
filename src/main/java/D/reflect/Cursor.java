package D.reflect;

/**
 * Walks a list: next gives the current element without moving, moveNext advances.
 */
public interface Cursor
{
	boolean hasNext();
	
	Object next();
	
	void moveNext();
}
