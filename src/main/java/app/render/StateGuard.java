/*
 * Sets a node's flag to a held value between begin and end, then restores it. end writes back the
 * value that begin saved, so begin must come first; end also refreshes the node's graph through
 * its manager.
 */
package app.render;

/**
 * Guards a specific state flag of a {@link Node}.
 */
final class StateGuard
	implements Stateful
{
	private final Node owner;
	private final boolean heldValue;
	private boolean savedFlag;
	
	StateGuard( Node owner )
	{
		this( owner, false );
	}
	
	StateGuard( Node owner, boolean heldValue )
	{
		this.owner = owner;
		this.heldValue = heldValue;
	}
	
	public void begin()
	{
		savedFlag = owner.getFlag();
		owner.setFlag( heldValue );
	}
	
	public void end()
	{
		owner.setFlag( savedFlag );
		owner.getGraph().getManager().refresh( owner.getGraph() );
	}
}
