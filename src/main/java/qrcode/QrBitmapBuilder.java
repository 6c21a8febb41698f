/*
 * Builds a bitmap that paints a background, then a rotated QR code with an optional centre logo.
 * Setters record content, colours, geometry and one of several image sources (resource, bitmap,
 * drawable, file path, URI or none), then raise dirty flags. All setters return without change
 * while building is true. build applies text content, decodes only the images whose flags are set,
 * sizes the output from the background, and draws. While dirty stays false, build returns the
 * cached output.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import app.push.AppEnv;
import app.android.util.BitmapUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片生成器
 *
 */
public class QrBitmapBuilder {
	
	/**
	 * Point the QR code is rotated around, set by computeLayout from pointA and pointB.
	 */
	public Point center;

	/**
	 * Floors for width and height, applied in build only when a background bitmap is present.
	 */
	public int minWidth = 400;

	public int minHeight = 400;

	/**
	 * pointA and pointB are opposite corners of the QR square; the defaults span a 400-pixel
	 * square with no rotation.
	 */
	public Point pointA = new Point();

	public Point pointB = new Point(400, 400);
	
	/**
	 * Text for content type 1; applyContent copies it into content during build.
	 */
	public String contentText = null;

	// 内容类型: 1文本 2URL
	public int contentType = 1;

	public String content;

	/**
	 * Set by both content setters and read by applyContent before content is used.
	 */
	public boolean contentChanged = true;

	public int backgroundResId;
	
	public Bitmap backgroundBitmap = null;
	
	public Drawable backgroundDrawable = null;
	
	public String backgroundPath = null;
	
	public String backgroundUri = null;
	
	// 图片来源: 1资源ID 2Bitmap 3Drawable 4文件路径 5URI 6无
	public int backgroundSourceType = 6;

	public boolean backgroundDirty = true;
	
	public int logoResId;

	public Bitmap logoBitmap = null;
	
	public Drawable logoDrawable = null;

	public String logoPath = null;
	
	public String logoUri = null;

	// 图片来源: 1资源ID 2Bitmap 3Drawable 4文件路径 5URI 6无
	public int logoSourceType = 6;

	public boolean logoDirty = true;
	
	/**
	 * True only inside build; the setters check it, so state cannot change during a draw.
	 */
	public boolean building;

	/**
	 * No setter assigns it; when non-null, set modules take their colours from this image instead
	 * of foregroundColor.
	 */
	public Bitmap foregroundImage;

	public boolean dirty = true;

	/**
	 * Side of the unrotated QR square in pixels, derived in computeLayout.
	 */
	public int size = 400;

	/**
	 * width and height size the output bitmap; build replaces them with the background's
	 * dimensions whenever a background bitmap is present.
	 */
	public int width = 400;

	public int height = 400;

	/**
	 * Quiet zone in modules, passed as the MARGIN hint to the writer.
	 */
	public int margin = 0;

	/**
	 * Logo side length, kept at 20% of size by computeLayout.
	 */
	public int logoSize = 80;

	/**
	 * Degrees, measured from the pointA-to-pointB direction minus 45.
	 */
	public float rotation;

	/**
	 * Fills the output when no background bitmap is present.
	 */
	public int backgroundColor = Color.WHITE;

	/**
	 * Used for set modules when no foregroundImage is given.
	 */
	public int foregroundColor = Color.BLACK;

	public Bitmap output;

	/**
	 * bgScale, fgScale and logoScale hold source-to-target size ratios (x, y) used for
	 * nearest-pixel sampling.
	 */
	public float[] bgScale;

	public float[] fgScale;

	public float[] logoScale;

	@SuppressWarnings("unused")
	public ShareInfo info = new ShareInfo();

	/**
	 * The default points give size 400, logoSize 80, rotation 0 and center (200, 200).
	 */
	public QrBitmapBuilder() {
		this.center = new Point();
		this.computeLayout();
	}
	
	/**
	 * 设置未旋转之前的矩阵的高宽
	 * 
	 * @param w
	 * @param h
	 */
	public void setSize(int w, int h) {
		// Has a visible effect only while no background bitmap is loaded, because build overwrites
		// width and height from the background.
		if (building) {
			return;
		}
		this.width = w;
		this.height = h;
		this.dirty = true;
	}

	/**
	 * 设置短链接或需要生成二维码的URL
	 * 
	 * @param url
	 */
	public void setContentUrl(String url) {
		if (building) {
			return;
		}
		// Repeating the same URL is a no-op only if the builder is already in URL mode; switching
		// from text mode always marks the content changed.
		if (this.contentType == 2
				&& this.content != null && this.content.equals(url)) {
			return;
		}
		this.content = url;
		this.contentType = 2;
		this.contentChanged = true;
		this.dirty = true;
	}

	/**
	 * 设置前景色
	 * 
	 * @param color
	 */
	public void setForegroundColor(int color) {
		// A colour with zero alpha is made opaque, so 0x00FF0000 becomes 0xFFFF0000; a fully
		// transparent foreground cannot be set this way.
		if (color >>> 24 == 0) {
			color |= 0xff000000;
		}
		if (building) {
			return;
		}
		if (this.foregroundColor != color) {
			this.foregroundColor = color;
			this.dirty = true;
		}
	}

	/**
	 * 设置背景图片
	 * 
	 * 
	 */
	public void setBackgroundDrawable(Drawable drawable, boolean force) {
		if (drawable == null) {
			return;
		}
		if (building) {
			return;
		}
		// Without force, a drawable does not replace a resource or bitmap source (types 1 and 2).
		if (!force && this.backgroundSourceType < 3) {
			return;
		}
		// The same object under a different source type is still re-selected, so it is reloaded.
		if (backgroundDrawable == drawable) {
			if (backgroundSourceType == 3) {
				return;
			}
		}
		backgroundDrawable = drawable;
		backgroundSourceType = 3;
		backgroundDirty = true;
		dirty = true;
	}
	
	/**
	 * 设置背景图片
	 * 
	 * 
	 */
	public void setBackgroundBitmap(Bitmap bitmap, boolean force) {
		if (bitmap == null) {
			return;
		}
		if (building) {
			return;
		}
		// Without force, only a resource source (type 1) blocks a bitmap.
		if (!force && this.backgroundSourceType < 2) {
			return;
		}
		if (backgroundBitmap == bitmap) {
			if (backgroundSourceType == 2) {
				return;
			}
		}
		backgroundBitmap = bitmap;
		backgroundSourceType = 2;
		backgroundDirty = true;
		dirty = true;
	}
	
	/**
	 * 设置背景图片的路径(绝对路径或相对路径)<br>
	 * 
	 * 
	 */
	public void setBackgroundPath(String path, boolean force) {
		if (path == null || path.length() == 0) {
			return;
		}
		if (building) {
			return;
		}
		// Without force, types 1 to 3 keep priority over a file path.
		if (!force && this.backgroundSourceType < 4) {
			return;
		}
		if (this.backgroundPath != null && this.backgroundPath.equals(path)) {
			if (backgroundSourceType == 4) {
				return;
			}
		}
		this.backgroundPath = path;
		backgroundSourceType = 4;
		backgroundDirty =true;
		dirty = true;
	}

	/**
	 * 设置背景图片的URI(http://...路径)<br>
	 * 
	 * 
	 * @param uri
	 */
	public void setBackgroundUri(String uri,boolean force) {
		if (uri == null || uri.length() == 0) {
			return;
		}
		if (building) {
			return;
		}
		// Without force, a URI replaces only a previous URI or no source at all.
		if (!force && this.backgroundSourceType < 5) {
			return;
		}
		if (this.backgroundUri != null && this.backgroundUri.equals(uri)) {
			if (backgroundSourceType == 5) {
				return;
			}
		}
		this.backgroundUri = uri;
		backgroundSourceType = 5;
		backgroundDirty = true;
		dirty = true;
	}

	/**
	 * 设置二维码LOGO
	 * @param bitmap
	 * @param force
	 */
	public void setLogoBitmap(Bitmap bitmap, boolean force) {
		if (bitmap == null) {
			return;
		}
		if (building) {
			return;
		}
		if (!force && this.logoSourceType < 2) {
			return;
		}
		if (logoBitmap == bitmap) {
			if (logoSourceType == 2) {
				return;
			}
		}
		logoBitmap = bitmap;
		logoSourceType = 2;
		logoDirty = true;
		dirty = true;
	}
	
	/**
	 * 设置二维码LOGO的路径(绝对路径或相对路径)<br>
	 * 
	 * 
	 */
	public void setLogoPath(String path, boolean force) {
		if (path == null || path.length() == 0) {
			return;
		}
		if (building) {
			return;
		}
		if (!force && this.logoSourceType < 4) {
			return;
		}
		if (this.logoPath != null && this.logoPath.equals(path)) {
			if (logoSourceType == 4) {
				return;
			}
		}
		this.logoPath = path;
		logoSourceType = 4;
		logoDirty =true;
		dirty = true;
	}

	/**
	 * 设置二维码LOGO的URI(http://...路径)<br>
	 * 
	 * 
	 * @param uri
	 */
	public void setLogoUri(String uri,boolean force) {
		if (uri == null || uri.length() == 0) {
			return;
		}
		if (building) {
			return;
		}
		if (!force && this.logoSourceType < 5) {
			return;
		}
		if (this.logoUri != null && this.logoUri.equals(uri)) {
			if (logoSourceType == 5) {
				return;
			}
		}
		this.logoUri = uri;
		logoSourceType = 5;
		logoDirty =true;
		dirty = true;
	}
	
	/**
	 * 设置二维码对角的两个点
	 */
	public void setPoints(int xA, int yA, int xB, int yB) {
		if (building) {
			return;
		}
		this.pointA.x = xA;
		this.pointA.y = yA;
		this.pointB.x = xB;
		this.pointB.y = yB;
		this.computeLayout();
		this.dirty = true;
	}

	private void applyContent() throws Throwable {
		if (contentChanged) {
			if (contentType == 1) {
				// For URL mode, content already holds the URL from setContentUrl, so only text
				// mode needs copying.
				content = contentText;
			}
		}
	}

	/**
	 * 设置文本对象
	 */
	public void setContentText(String text) {
		if (building) {
			return;
		}
		if (this.contentType == 1
				&& this.contentText != null && this.contentText.equals(text)) {
			return;
		}
		this.contentText = text;
		this.contentType = 1;
		this.contentChanged = true;
		this.dirty = true;
	}

	/**
	 * 设置背景图片的资源ID<br>
	 * 
	 * 
	 * @param resId
	 */
	public void setBackgroundResource(int resId) {
		// Non-positive IDs are ignored; there is no force flag because type 1 always takes
		// priority.
		if (resId <= 0) {
			return;
		}
		if (building) {
			return;
		}
		if (backgroundResId == resId) {
			if (backgroundSourceType == 1) {
				return;
			}
		}
		backgroundResId = resId;
		backgroundDirty = true;
		backgroundSourceType = 1;
		dirty = true;
	}

	/**
	 * 设置二维码LOGO的资源ID<br>
	 * 
	 * 
	 * @param resId
	 */
	public void setLogoResource(int resId) {
		if (resId <= 0) {
			return;
		}
		if (building) {
			return;
		}
		if (logoResId == resId && logoSourceType == 1) {
			return;
		}
		this.logoResId = resId;
		logoSourceType = 1;
		logoDirty = true;
		dirty = true;
	}
	
	/**
	 * 设置二维码LOGO的Drawable<br>
	 * 
	 * 
	 * @param drawable
	 * @param force
	 */
	public void setLogoDrawable(Drawable drawable,boolean force) {
		if (drawable == null) {
			return;
		}
		if (building) {
			return;
		}
		if (!force && this.logoSourceType < 3) {
			return;
		}
		if (logoDrawable == drawable) {
			if (logoSourceType == 3) {
				return;
			}
		}
		logoDrawable = drawable;
		logoSourceType = 3;
		logoDirty = true;
		dirty = true;
	}

	private void computeLayout() {
		int qrcodeAvailL = 0;
		int x = pointB.x - pointA.x;
		int y = pointB.y - pointA.y;
		// sqrt(2·(x²+y²))/2 equals the diagonal divided by √2, the side of a square whose diagonal
		// is the AB segment; for (0,0)-(400,400) that is 800/2 = 400.
		qrcodeAvailL = (int) (Math.sqrt((x * x + y * y) * 2) / 2D);
		int xCenterB = pointB.x
				- (int) ((pointB.x - pointA.x) * Math.sqrt(2) / 2F);
		int yCenterB = pointB.y
				- (int) ((pointB.y - pointA.y) * Math.sqrt(2) / 2F);
		int xCenterC = pointA.x
				+ (int) ((pointB.x - pointA.x) * Math.sqrt(2) / 2F);
		int yCenterC = pointA.y
				+ (int) ((pointB.y - pointA.y) * Math.sqrt(2) / 2F);
		// Averaging the two shifted points lands near the midpoint of A and B, off by at most
		// integer truncation. With the defaults, x is (118 + 282)/2 = 200.
		this.center.x = (xCenterB + xCenterC) / 2;
		this.center.y = (yCenterB + yCenterC) / 2;
		this.size = qrcodeAvailL;
		this.logoSize = (int) (size * 0.2D);
		// An unrotated square's diagonal points at 45°, so subtracting 45 gives the rotation that
		// aligns that diagonal with A→B.
		this.rotation = (float) (Math.toDegrees(Math.atan2(y, x)) - 45.0D);
	}
	
	/**
	 * 生成二维码图片
	 * @return
	 * @throws Throwable
	 */
	public synchronized Bitmap build() throws Throwable {

		// Returns the cached bitmap, which can be null if nothing was ever built.
		if (!dirty) {
			return output;
		}
		// The finally block clears this even on failure; dirty then stays true, so the next call
		// rebuilds.
		this.building = true;

		try {
			this.applyContent();

			if (this.content == null) {
				throw new Error(
						"content can not be null,please set url or uri before generate qrcode!");
			}

			// Decoding happens before sizing because width and height depend on the background
			// bitmap.
			this.loadImages();

			if (this.backgroundBitmap != null) {
				// The output is at least minWidth × minHeight; a 300×500 background yields a
				// 400×500 output.
				this.width = this.backgroundBitmap.getWidth() < minWidth ? minWidth
						: this.backgroundBitmap.getWidth();
				this.height = this.backgroundBitmap.getHeight() < minHeight ? minHeight
						: this.backgroundBitmap.getHeight();
			}
			
			// Uses the background's pixel config so its pixels can be copied over unchanged.
			this.output = Bitmap.createBitmap(width, height,
					backgroundBitmap == null ? Bitmap.Config.ARGB_8888
							: backgroundBitmap.getConfig());

			Canvas canvas = new Canvas(output);

			drawBackground(canvas);

			drawForeground(canvas);

			this.dirty = false;
		} finally {
			this.building = false;
		}

		return this.output;
	}
	
	/**
	 * 获取当前二维码Bitmap的引用
	 * @return
	 */
	public Bitmap getBitmap() {
		return this.output;
	}

	private void loadImages() throws Throwable {

		if (backgroundDirty) {
			// Type 2 needs no decoding because its bitmap is already stored. The flag is cleared
			// only after a decode returns, so a thrown failure leaves it set for a retry.
			// BitmapFactory returns null for undecodable data, which leaves no background and
			// falls back to the colour fill.
			if (backgroundSourceType != 6) {
				if (backgroundSourceType == 1) {
					backgroundBitmap = BitmapFactory.decodeResource(AppEnv
							.getContext().getResources(), backgroundResId);
				} else if (backgroundSourceType == 3) {
					backgroundBitmap = drawableToBitmap(backgroundDrawable);
				} else if (backgroundSourceType == 4) {
					try (FileInputStream in = new FileInputStream(backgroundPath)) {
						backgroundBitmap = BitmapFactory
								.decodeStream(in);
					}
				} else if (backgroundSourceType == 5) {
					// Remote images are downloaded to a cache file first and then decoded like a
					// local path.
					String filename = BitmapUtils.downloadToCache(
							AppEnv.getContext(), backgroundUri);
					try (FileInputStream in = new FileInputStream(filename)) {
						backgroundBitmap = BitmapFactory
								.decodeStream(in);
					}
				}
				backgroundDirty = false;
			}
		}

		// Logo loading mirrors the background branch; a null result simply means no logo is drawn.
		if (logoDirty) {
			if (logoSourceType != 6) {
				if (logoSourceType == 1) {
					logoBitmap = BitmapFactory.decodeResource(AppEnv
							.getContext().getResources(), logoResId);
				} else if (logoSourceType == 3) {
					logoBitmap = drawableToBitmap(logoDrawable);
				} else if (logoSourceType == 4) {
					try (FileInputStream in = new FileInputStream(logoPath)) {
						logoBitmap = BitmapFactory
								.decodeStream(in);
					}
				} else if (logoSourceType == 5) {
					String filename = BitmapUtils.downloadToCache(
							AppEnv.getContext(), logoUri);
					try (FileInputStream in = new FileInputStream(filename)) {
						logoBitmap = BitmapFactory
								.decodeStream(in);
					}
				}
				logoDirty = false;
			}
		}
	}

	private void drawBackground(Canvas canvas) {

		// Stretches the background to width × height by nearest-pixel sampling. Since width is
		// never below the bitmap width, each ratio is at most 1: a 300-wide bitmap in a 400-wide
		// output gives 0.75, and x = 399 samples column 299.
		if (backgroundBitmap != null) {
			this.bgScale = new float[] {
					backgroundBitmap.getWidth() / (float) width,
					backgroundBitmap.getHeight() / (float) height };

			int[] pixels = new int[width * height];

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					pixels[x + width * y] = sampleBackground(x, y);
				}
			}

			// setPixels replaces every output pixel, including alpha, rather than blending over
			// the canvas.
			output.setPixels(pixels, 0, width, 0, 0, width, height);
		} else {
			canvas.drawColor(this.backgroundColor);
		}
	}

	private int sampleBackground(int x, int y) {
		if (bgScale == null) {
			return backgroundColor;
		}
		int sampleX = (int) (x * bgScale[0]);
		int sampleY = (int) (y * bgScale[1]);
		return backgroundBitmap.getPixel(sampleX, sampleY);
	}

	private void drawForeground(Canvas canvas) throws Throwable {

		if (foregroundImage != null) {
			this.fgScale = new float[] {
					foregroundImage.getWidth() / (float) size,
					foregroundImage.getHeight() / (float) size };
		}

		// Level H is requested because the logo hides centre modules, and high error correction
		// lets readers recover them.
		QrCodeWriter writer = new QrCodeWriter();

		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		hints.put(EncodeHintType.MARGIN, margin);
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

		// The writer may return a larger grid when size is too small for the code; only the
		// top-left size × size part is read.
		BitMatrix qrGrid = writer.encode(content, BarcodeFormat.QR_CODE, size, size,
				hints);

		int[] pixels = new int[size * size];

		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				if (qrGrid.get(x, y)) {
					pixels[x + size * y] = sampleForeground(x, y);
				} else {
					// Unset modules stay transparent so the background shows between them.
					pixels[x + size * y] = Color.TRANSPARENT;
				}
			}
		}

		if (logoBitmap != null) {
			this.logoScale = new float[] {
					logoBitmap.getWidth() / (float) logoSize,
					logoBitmap.getHeight() / (float) logoSize };
			// The logo box is centred in the square; with size 400 and logoSize 80 it covers 160
			// to 239 on both axes.
			int lLeft = (size - logoSize) / 2;
			int lTop = (size - logoSize) / 2;
			int lRight = (size + logoSize) / 2;
			int lBottom = (size + logoSize) / 2;
			for (int y = lTop; y < lBottom; y++) {
				for (int x = lLeft; x < lRight; x++) {
					pixels[x + size * y] = sampleLogo(x - lLeft, y - lTop);
				}
			}
		}
		Bitmap qrBitmap = Bitmap.createBitmap(pixels, size, size,
				Bitmap.Config.ARGB_8888);

		// Translate to the centre, rotate, then shift back by half a side, so the square is
		// centred on center and turns around it.
		canvas.translate(center.x, center.y);
		canvas.rotate(rotation);
		canvas.translate(-size / 2, -size / 2);
		canvas.drawBitmap(qrBitmap, 0, 0, null);
	}

	private int sampleForeground(int x, int y) {
		if (fgScale == null) {
			return foregroundColor;
		}
		int sampleX = (int) (x * fgScale[0]);
		int sampleY = (int) (y * fgScale[1]);
		return foregroundImage.getPixel(sampleX, sampleY);
	}

	private int sampleLogo(int x, int y) {
		int sampleX = (int) (x * logoScale[0]);
		int sampleY = (int) (y * logoScale[1]);
		// Clamps in case the float product rounds up to the bitmap's width or height.
		if (sampleX >= logoBitmap.getWidth()) {
			sampleX = logoBitmap.getWidth() - 1;
		}
		if (sampleY >= logoBitmap.getHeight()) {
			sampleY = logoBitmap.getHeight() - 1;
		}
		return logoBitmap.getPixel(sampleX, sampleY);
	}

	/**
	 * Renders the drawable at its intrinsic size, which must be positive; an opaque drawable uses
	 * RGB_565, which stores no alpha.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		// initialize the Bitmap
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(),
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);

		// Create a Canvas and with the bitmap we just created
		Canvas canvas = new Canvas(bitmap);

		// Setup the size of the drawable to match the canvas
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

		// And finally render the drawable to canvas
		drawable.draw(canvas);

		return bitmap;
	}
}
