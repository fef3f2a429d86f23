/*
 * An unchecked exception type adding no fields or behaviour to RuntimeException.
 */
package app.reflect;

public class FlowException extends RuntimeException {
}
