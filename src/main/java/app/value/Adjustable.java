package app.value;

/**
 * A value that can be moved up, down or by an amount.
 */
public interface Adjustable {

	void adjustUp(double amount);

	void adjustDown(double amount);

	void adjust(double amount);

}
