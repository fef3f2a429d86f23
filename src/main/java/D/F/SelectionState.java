package D.F;

import app.render.ClassCache;

/**
 * The selection state component of a profile; applied to the target that takes the profile.
 */
public interface SelectionState {

	void apply(ClassCache target);

}
