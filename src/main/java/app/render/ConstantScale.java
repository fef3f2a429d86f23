/*
 * A value source that always reports the same number, both raw and scaled, and ignores every
 * adjustment request; ZERO and ONE are shared instances.
 */
package app.render;

import app.value.Adjustable;

public final class ConstantScale implements Adjustable, ValueProvider {

	public static final ConstantScale ZERO = new ConstantScale(0.0);
	public static final ConstantScale ONE = new ConstantScale(1.0);
	
	private final double value;

	
	public ConstantScale(double value) {
		this.value = value;
	}

	public void adjustUp(double amount) {}

	public void adjustDown(double amount) {}

	public void adjust(double amount) {}

	public double getValue() {
		return this.value;
	}

	public double getScaledValue() {
		return this.value;
	}

}
