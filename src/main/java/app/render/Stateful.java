package app.render;

/**
 * A state held from begin to end.
 */
public interface Stateful {

	void begin();

	void end();

}
