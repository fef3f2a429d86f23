package app.render;

/**
 * A task done in steps.
 */
interface IncrementalTask {

	/**
	 * Does the next step; true once the task is done.
	 */
	boolean advance();

}
