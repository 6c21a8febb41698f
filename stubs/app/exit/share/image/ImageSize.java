// Stands in for the share SDK's watermark image size (cn.sharesdk.framework.loopshare.watermark.g), absent from the repo.
package app.exit.share.image;

public class ImageSize {
	public static int width;
	public static int height;
}
