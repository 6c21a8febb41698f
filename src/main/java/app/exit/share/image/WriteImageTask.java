/*
 * Runs TextImageWriter.writeImage as a Runnable and reports success through an array the caller
 * supplies.
 */
package app.exit.share.image;

public final class WriteImageTask implements Runnable {

	public final String[] lines;
	public final boolean[] result;
	public final String path;


	public WriteImageTask(boolean[] result, String path, String[] lines) {
		this.result = result;
		this.path = path;
		this.lines = lines;
	}

	@Override
	public void run() {
		// Only element zero is written; the caller reads it once run has finished.
		result[0] = TextImageWriter.writeImage(path, lines);
	}
}
