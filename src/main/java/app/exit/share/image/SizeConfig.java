/*
 * Mutable static width and height pairs for four named image sizes, shared across the process.
 */
package app.exit.share.image;

public class SizeConfig {

	public static int largeWidth = 1280;
	public static int largeHeight = 720;
	public static int mediumWidth = 640;
	public static int mediumHeight = 360;
	/**
	 * Small uses the same 640 by 360 as medium.
	 */
	public static int smallWidth = 640;
	public static int smallHeight = 360;
	public static int thumbWidth = 300;
	public static int thumbHeight = 300;

}
