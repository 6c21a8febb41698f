/*
 * Shows a bitmap fetched by URL through ImageCache, with optional center cropping and rounded
 * corners. `load` and `loadWithPlaceholders` first try a synchronous cache lookup and otherwise
 * show a placeholder and start an asynchronous load with this view as listener. `onBitmapLoaded`
 * posts the URL and bitmap as a message to the main thread, where `handleMessage` shows the bitmap
 * or falls back to error and placeholder images. The fields `url`, `result` and `hasLoadedImage`
 * are shared by these steps, and a message whose URL no longer matches `url` is dropped. `onDraw`
 * draws `result` directly when it is set and otherwise draws the drawable as ImageView would.
 */
package app.paging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import rx.flow.ErrorReporter;
import app.android.util.BitmapUtils;
import app.android.util.MainThreadHandler;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 通过 ImageCache 加载并缓存图片，支持圆角与居中裁剪。
 */
public class CachedImageView extends ImageView
    implements ImageCache.ImageLoadListener, Handler.Callback {

  public static final int MSG_IMAGE_LOADED = 1;
  public Bitmap result;
  public Bitmap placeholderBitmap;
  public Bitmap errorBitmap = null;
  public int errorResId = 0;
  public int placeholderResId;
  public String url;
  /**
   * Created only inside a load call that reaches the asynchronous step; `handleMessage` and
   * `onBitmapLoaded` do nothing while it is null or cleared.
   */
  public WeakReference<CachedImageView> selfRef = null;
  public boolean cacheEnabled = true;
  public boolean memCacheEnabled = true;
  public long loadDelay = 0;
  public int reqWidth = 0;
  public int reqHeight = 0;
  public long fileSizeHint = 0;
  public int quality = 0;
  public static final Random random = new Random();
  public boolean scaleToCrop;
  public boolean hasLoadedImage;
  public Path path;
  public float[] cornerRadii;

  public CachedImageView(Context context) {
    super(context);
    init(context);
  }

  /**
   * The path is built on first use from the view's size at that moment and is then reused for as
   * long as the field stays non-null.
   */
  private void clipToRoundRect(Canvas canvas) {
    if (cornerRadii != null) {
      if (path == null) {
        int w = getWidth();
        int h = getHeight();
        path = new Path();
        RectF bounds = new RectF(0, 0, w, h);
        path.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
      }
      canvas.clipPath(path);
    }
  }

  private ImageCache.ImageOptions getBitmapDesiredOptions() {
    ImageCache.ImageOptions opt = null;
    // Options are built only for a size with both sides over 1, a size hint of at least 10240
    // bytes, or a positive quality; for example, width 200 with height 0, hint 5000 and quality 0
    // gives null.
    if ((reqWidth > 1 && reqHeight > 1) || fileSizeHint >= 10 * 1024 || quality > 0) {
      opt = new ImageCache.ImageOptions();
      opt.reqWidth = reqWidth;
      opt.reqHeight = reqHeight;
      opt.fileSizeHint = fileSizeHint;
      opt.quality = quality;
    }
    return opt;
  }

  /**
   * Falls back from the laid-out size to the layout params, then to an unspecified measure,
   * because MATCH_PARENT and WRAP_CONTENT are negative and fail the positive check.
   */
  private int[] getSize() {
    int w = getWidth();
    int h = getHeight();
    if (w == 0 || h == 0) {
      ViewGroup.LayoutParams params = getLayoutParams();
      if (params != null) {
        w = params.width;
        h = params.height;
      }
    }
    if (w <= 0 || h <= 0) {
      measure(0, 0);
      w = getMeasuredWidth();
      h = getMeasuredHeight();
    }
    return new int[] { w, h };
  }

  private void init(Context context) {
    // In the layout editor, the view skips cache setup and only paints black.
    if (isInEditMode()) {
      setBackgroundColor(Color.BLACK);
      return;
    }
    ImageCache.prepare(context);
  }

  public void loadFromMemory(String url) {
    ImageCache.loadFromMemory(url, getBitmapDesiredOptions());
  }

  public void loadFromDisk(String url) {
    if (cacheEnabled) {
      ImageCache.loadFromDisk(url, getBitmapDesiredOptions());
    }
  }

  public void setBitmapOptions(int reqWidth, int reqHeight, int quality, long fileSize) {
    this.reqWidth = reqWidth;
    this.reqHeight = reqHeight;
    this.quality = quality;
    this.fileSizeHint = fileSize;
  }

  public void setCacheOptions(boolean disk, boolean memory, long delay) {
    this.cacheEnabled = disk;
    this.memCacheEnabled = memory;
    // The delay is kept only when memory caching is on; otherwise the earlier `loadDelay` stays in
    // force.
    if (memCacheEnabled) {
      this.loadDelay = delay;
    }
  }

  public void load(String url, int placeholderResId, int errorResId) {
    // Rebinding the same non-empty URL that is already shown is a no-op, and in that case the new
    // resource ids are not stored.
    if ((cacheEnabled || memCacheEnabled) && hasLoadedImage && !TextUtils.isEmpty(url)
        && url.equals(this.url)) {
      return;
    }
    // State is reset before loading, so a late callback for the previous URL fails the URL match.
    hasLoadedImage = false;
    this.url = url;
    this.result = null;
    this.placeholderResId = placeholderResId;
    this.errorResId = errorResId;
    if (TextUtils.isEmpty(url)) {
      // An empty URL shows the error resource if it is non-zero, else the placeholder.
      setImageResource(errorResId != 0 ? errorResId : placeholderResId);
      return;
    }
    ImageCache.ImageOptions opt = getBitmapDesiredOptions();
    // The synchronous lookup is guarded by `cacheEnabled`, not `memCacheEnabled`, and a recycled
    // bitmap counts as a miss.
    if (cacheEnabled) {
      Bitmap bitmap = ImageCache.getCachedBitmap(url, opt);
      if (bitmap != null && !bitmap.isRecycled()) {
        setBitmap(bitmap);
        hasLoadedImage = true;
        return;
      }
    }
    // With no placeholder id, the previous image stays until the load finishes.
    if (placeholderResId > 0) {
      setImageResource(placeholderResId);
    }
    if (selfRef == null || selfRef.get() == null) {
      selfRef = new WeakReference<>(this);
    }
    ImageCache.load(url, opt, cacheEnabled, memCacheEnabled, loadDelay, this);
  }

  public void execute(String url, int placeholderResId) {
    load(url, placeholderResId, 0);
  }

  /**
   * Leaves `errorResId` and `placeholderResId` untouched, so values from an earlier `load` call
   * still come first in the fallback order of `handleMessage`.
   */
  public void loadWithPlaceholders(String url, Bitmap placeholder, Bitmap error) {
    if ((cacheEnabled || memCacheEnabled) && hasLoadedImage && !TextUtils.isEmpty(url)
        && url.equals(this.url)) {
      return;
    }
    hasLoadedImage = false;
    this.url = url;
    this.result = null;
    this.placeholderBitmap = placeholder;
    this.errorBitmap = error;
    if (TextUtils.isEmpty(url)) {
      setImageBitmap(error != null ? error : placeholder);
      return;
    }
    ImageCache.ImageOptions opt = getBitmapDesiredOptions();
    if (cacheEnabled) {
      Bitmap bitmap = ImageCache.getCachedBitmap(url, opt);
      if (bitmap != null && !bitmap.isRecycled()) {
        setBitmap(bitmap);
        hasLoadedImage = true;
        return;
      }
    }
    if (placeholder != null && !placeholder.isRecycled()) {
      setImageBitmap(placeholder);
    }
    if (selfRef == null || selfRef.get() == null) {
      selfRef = new WeakReference<>(this);
    }
    ImageCache.load(url, opt, cacheEnabled, memCacheEnabled, loadDelay, this);
  }

  public void loadBitmap(String url, Bitmap placeholder) {
    loadWithPlaceholders(url, placeholder, null);
  }

  public void setCacheEnabled(boolean disk, boolean memory) {
    setCacheOptions(disk, memory, 0);
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Expects the payload `{url, bitmap}`. For a null bitmap, the fallback order is `errorResId`,
    // `errorBitmap`, `placeholderBitmap`, then `placeholderResId`. It always returns false.
    if (msg.what == MSG_IMAGE_LOADED && selfRef != null && selfRef.get() != null) {
      try {
        Object oUrl = ((Object[]) msg.obj)[0];
        Object oBitmap = ((Object[]) msg.obj)[1];
        if (oUrl == null || !oUrl.equals(url)) {
          return false;
        }
        if (oBitmap != null && oUrl != null && oUrl.equals(url)) {
          result = (Bitmap) oBitmap;
          selfRef.get().setImageBitmap(result);
          hasLoadedImage = true;
        } else if (errorResId > 0) {
          selfRef.get().setImageResource(errorResId);
        } else if (errorBitmap != null && !errorBitmap.isRecycled()) {
          selfRef.get().setImageBitmap(errorBitmap);
        } else if (placeholderBitmap != null && !placeholderBitmap.isRecycled()) {
          selfRef.get().setImageBitmap(placeholderBitmap);
        } else {
          selfRef.get().setImageResource(placeholderResId);
        }
      } catch (Throwable e) {
        ErrorReporter.getInstance().warn(e);
      }
    }
    return false;
  }

  @Override
  public void onDraw(Canvas canvas) {
    // With no drawable, or one with zero intrinsic size, nothing is drawn.
    if (getDrawable() == null) {
      return;
    }
    if (getDrawable().getIntrinsicWidth() == 0 || getDrawable().getIntrinsicHeight() == 0) {
      return; // nothing to draw
    }
    Matrix matrix = getImageMatrix();
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int saveCount = canvas.getSaveCount();
    canvas.save();
    // The loaded bitmap is drawn with the image matrix only, without padding offset, and only this
    // branch applies the rounded-corner clip.
    if (result != null) {
      clipToRoundRect(canvas);
      canvas.drawBitmap(result, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
    } else {
      if (matrix != null || paddingLeft != 0 || paddingTop != 0) {
        // Mirrors ImageView: on API 16 and later, with crop-to-padding on, content is clipped to
        // the padded area in scrolled coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && getCropToPadding()) {
          final int scrollX = getScrollX();
          final int scrollY = getScrollY();
          canvas.clipRect(scrollX + paddingLeft, scrollY + paddingTop, scrollX + getRight()
              - getLeft() - getPaddingRight(), scrollY + getBottom() - getTop() - getPaddingBottom());
        }
        canvas.translate(paddingLeft, paddingTop);
        if (matrix != null) {
          canvas.concat(matrix);
        }
      }
      getDrawable().draw(canvas);
    }
    // Undoes the clip, translate and matrix concat made above.
    canvas.restoreToCount(saveCount);
  }

  /**
   * Storing the bitmap in `result` makes `onDraw` take its direct bitmap path.
   */
  public void setBitmap(Bitmap bitmap) {
    if (scaleToCrop) {
      bitmap = cropToFit(bitmap);
    }
    setImageBitmap(bitmap);
    this.result = bitmap;
  }

  @Override public void setPadding(int left, int top, int right, int bottom) {
    // Padding is never applied through this method; each call reports a RuntimeException instead.
    ErrorReporter.getInstance().report(new RuntimeException("Not Support"));
  }

  public void setRound(float radius) {
    setCornerRadii(radius, radius, radius, radius);
  }

  public void setCornerRadii(float topLeftRadius, float topRightRadius,
      float bottomRightRadius, float bottomLeftRadius) {
    // Path.addRoundRect takes x/y radius pairs clockwise from the top-left, so each corner gets
    // equal x and y radii.
    cornerRadii = new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius };
  }

  public CachedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Runs off the main thread. A result for a URL that no longer matches this view's URL is turned
   * into null, and the handler leaves the view as it is for such a URL.
   */
  @Override
  public void onBitmapLoaded(String url, Bitmap result) {
    if (selfRef == null || selfRef.get() == null) return;
    // ignore if url is changed.
    if (url != null && url.trim().length() > 0
        && url.equals(this.url)) {
      // ignore
    } else {
      // A null, blank or stale URL nulls the bitmap. For a blank URL still stored in `url`, such
      // as "  ", `handleMessage` then shows the fallback image.
      result = null;
    }
    if (result != null && scaleToCrop) {
      // Cropping happens here, before posting, rather than on the main thread.
      result = cropToFit(result);
    }
    Message m = new Message();
    m.what = MSG_IMAGE_LOADED;
    m.obj = new Object[] { url, result };
    // Posted after a random 0 to 299 ms, so `handleMessage` re-checks the URL at that time.
    MainThreadHandler.sendDelayed(m, random.nextInt(300), this);
  }

  public CachedImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public void setScaleToCropCenter(boolean toCenter) {
    this.scaleToCrop = toCenter;
  }

  /**
   * Trims equal amounts from opposite sides to match the view's aspect. For a 400x400 bitmap in a
   * 200x100 view, v is 200, so 100 comes from the top and from the bottom. For a 400x200 bitmap in
   * a 100x100 view, v is 400, then 200, so 100 comes from the left and from the right.
   */
  private Bitmap cropToFit(Bitmap bitmap) {
    float bitmapWidth = bitmap.getWidth();
    float bitmapHeight = bitmap.getHeight();
    if (bitmapWidth == 0 || bitmapHeight == 0) return bitmap;
    int[] size = getSize();
    int viewWidth = size[0];
    int viewHeight = size[1];
    if (viewWidth == 0 || viewHeight == 0) return bitmap;
    // v is the bitmap height that would match the view's aspect at the bitmap's full width; the
    // check below uses exact float equality.
    float v = viewHeight * bitmapWidth / viewWidth;
    if (v != bitmapHeight) {
      int top = 0;
      int left = 0;
      int bottom = 0;
      int right = 0;
      if (v < bitmapHeight) {
        top = (int) ((bitmapHeight - v) / 2);
        bottom = top;
      } else {
        v = viewWidth * bitmapHeight / viewHeight;
        left = (int) ((bitmapWidth - v) / 2);
        right = left;
      }
      try {
        bitmap = BitmapUtils.crop(bitmap, left, top, right, bottom);
      } catch (Throwable e) {
        // If cropping fails, the error is reported and the uncropped bitmap is returned.
        ErrorReporter.getInstance().report(e);
      }
    }
    return bitmap;
  }
}
