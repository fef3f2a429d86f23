package app.render;

/**
 * Gives a value, plain and scaled.
 */
public interface ValueProvider {

	double getValue();

	double getScaledValue();

}
