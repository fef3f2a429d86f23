package app.render;

/**
 * Follows the gesture that drags an edge end: initialize, route on each step, then release.
 */
public interface RouteListener
{
	void initialize( Update update );
	
	void route( Update update );
	
	void release( Update update );
	
	void reset();
}
