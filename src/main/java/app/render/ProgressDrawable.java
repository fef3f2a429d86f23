package app.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A drawing that changes with a progress value.
 */
public interface ProgressDrawable {

	double getProgress();

	void setProgress(double progress);

	void paint(Graphics2D g);

	Rectangle getBounds();

}
