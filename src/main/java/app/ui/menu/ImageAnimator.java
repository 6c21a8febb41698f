/*
 * Plays drawable resources frame by frame on an ImageView. A FrameAnimation keeps the frames,
 * index, running and scheduled flags and repeat settings; start posts a FrameRunnable that reposts
 * itself on the animation's handler and asks advanceFrame for each resource id. stop, cancel and
 * the end of the sequence only clear running, and the runnable stops on its next tick. The handler
 * is created with the FrameAnimation, so it must be built on a thread with a Looper, where frames
 * then run.
 */
package app.ui.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * ImageAnimator <br/>
 * 图片逐帧动画
 */
public class ImageAnimator{

  /**
   * Created eagerly; getInstance returns this same object.
   */
  public static final ImageAnimator instance = new ImageAnimator();

  /** 获取ImageAnimator实例对象
   * @return ImageAnimator 实例对象
   */
  public static ImageAnimator getInstance() {
    return instance;
  }

  /** 创建FrameAnimation
   * @param imageView ImageView
   * @param frames 图片源
   * @return FrameAnimation对象
   */
  public FrameAnimation createAnimation(ImageView imageView, int frames[]) {
    // frames must hold at least one bitmap resource, because the constructor shows frames[0] and
    // casts its drawable.
    return new FrameAnimation(imageView, frames);
  }

  /**
   * FrameAnimation 动画对象
   */
  public static class FrameAnimation {

    /**
     * True while a FrameRunnable is posted; start checks it so one animation never runs two loops.
     */
    public boolean scheduled;
    public AnimationListener listener;
    public boolean running, resetWhenDone = true;
    /**
     * Integer division: 1000 / 17 = 58 ms, about 17 frames per second.
     */
    public long frameDuration = 1000 / 17;
    /**
     * Starts at -1 so the first advanceFrame lands on index 0.
     */
    public int frameIndex = -1;

    public int frames[];
    public boolean repeat = false;
    /**
     * Soft reference, so the animation does not keep the view alive; the runnable stops once it is
     * cleared.
     */
    public SoftReference<ImageView> imageRef;
    public BitmapFactory.Options decodeOptions;
    public Bitmap reusableBitmap = null;

    // handler to run frames on
    public Handler mHandler = new Handler();

    public FrameAnimation(ImageView imageView, int frames[]) {
      this.frames = frames;
      frameIndex = -1;
      this.imageRef = new SoftReference<>(imageView);
      this.running = false;
      this.scheduled = false;

      imageView.setImageResource(frames[0]);

      // Use BitmapFactory to decode each frame into a reusable Bitmap,
      // it is only available in Android 3.0 and above.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        BitmapDrawable firstFrame = (BitmapDrawable) imageView.getDrawable();
        // Later frames are decoded into this bitmap through inBitmap, so they are expected to
        // match the first frame's size and config.
        reusableBitmap = Bitmap.createBitmap(firstFrame.getBitmap().getWidth(), firstFrame.getBitmap().getHeight(),
                firstFrame.getBitmap().getConfig());
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inBitmap = reusableBitmap;
        decodeOptions.inMutable = true;
        decodeOptions.inSampleSize = 1;
      }
    }

    /**
     * 获取Bitmap Options
     */
    public static BitmapFactory.Options getDecodeOptions(FrameAnimation animation) {
      return animation.decodeOptions;
    }

    /**
     * 获取下一帧的资源id，播放结束时返回第一帧或-1
     */
    private int advanceFrame() {
      // With 3 frames, indices 0, 1, 2 return in turn; at index 3 repeat wraps to frames[0],
      // otherwise end() runs and either frames[0] is returned with index 0 or -1 with index -1, so
      // a restart begins at frames[1] or frames[0].
      frameIndex ++;
      if ((frameIndex < frames.length)) {
        return frames[frameIndex];
      } else if ((frameIndex >= frames.length) && (repeat)) {
        frameIndex = 0;
        return frames[0];
      } else {
        if (resetWhenDone) {
          end();
          frameIndex = 0;
          return frames[0];
        }else{
          end();
          frameIndex = -1;
          return -1;
        }
      }
    }

    /**
     * 设置帧间隔播放时间,运行时也可以设置
     */
    public FrameAnimation setFrameDuration(long duration) {
      // Zero is allowed and makes the runnable repost without delay.
      if(duration < 0){
        throw new IllegalArgumentException("Animators cannot have negative duration: " +
                duration);
      }
      this.frameDuration = duration;
      return this;
    }

    /**
     * 设置动画总播放时间
     */
    public FrameAnimation setDuration(long duration) {
      if(frames.length == 0){
        throw new IllegalArgumentException("Animation frame length == 0");
      }
      if(duration < 0){
        throw new IllegalArgumentException("Animators cannot have negative duration: " +
                duration);
      }
      // Integer division, e.g. 1000 ms over 12 frames gives 83 ms each, 996 ms in all.
      this.frameDuration = duration/frames.length;
      return this;
    }

    /**
     * 重置动画
     */
    synchronized public void reset() {
      if(frames.length == 0){
        throw new IllegalArgumentException("Animation frame length == 0");
      }
      // Shows frames[0] now, so the next tick shows frames[1]; running is not changed.
      this.frameIndex = 0;
      imageRef.get().setImageResource(frames[frameIndex]);
    }

    /**
     * 设置动画循环播放
     */
    synchronized public FrameAnimation setRepeat(boolean repeat) {
      this.repeat = repeat;
      return this;
    }

    /**
     * 设置动画播放完成后不重置到初始第一帧状态，默认重置
     */
    synchronized public FrameAnimation setResetWhenDone(boolean reset) {
      this.resetWhenDone = reset;
      return this;
    }

    /**
     * Start the animation
     */
    synchronized public void start() {
      // Set even while a tick is still posted, for example right after stop; then the existing
      // loop continues and no start callback fires.
      running = true;

      if (scheduled) {
        return;
      }

      FrameRunnable frameRunnable = new FrameRunnable(this);
      mHandler.post(frameRunnable);
      if (listener != null) {
        listener.onAnimationStart(this);
      }
    }

    /**
     * Stop the animation
     */
    synchronized public void stop() {
      if (!running) {
        return;
      }
      // Index and shown frame stay, so start resumes where it stopped.
      this.running = false;
      if (listener != null) {
        listener.onAnimationStop(this);
      }
    }

    synchronized public void cancel() {
      if (!running) {
        return;
      }
      running = false;
      // Unlike stop, the index returns to 0, so a later start continues from frames[1]; the shown
      // image is unchanged.
      frameIndex = 0;
      if (listener != null) {
        listener.onAnimationStop(this);
      }
    }

    /**
     * End the animation
     */
    synchronized private void end() {
      // Reached only from advanceFrame at the end of a non-repeating sequence, firing
      // onAnimationEnd rather than onAnimationStop.
      if (!running) {
        return;
      }
      this.running = false;
      if (listener != null) {
        listener.onAnimationEnd(this);
      }
    }

    /**
     * 设置动画开始结束监听
     */
    public FrameAnimation setListener(AnimationListener listener) {
      this.listener = listener;
      return this;
    }

    // 供FrameRunnable读写动画状态
    public static boolean setScheduled(FrameAnimation animation, boolean scheduled) {
      // Static pass-throughs for FrameRunnable; each setter returns the value it stored.
      animation.scheduled = scheduled;
      return scheduled;
    }

    public static SoftReference<ImageView> getImageRef(FrameAnimation animation) {
      return animation.imageRef;
    }

    public static boolean isRunning(FrameAnimation animation) {
      return animation.running;
    }

    public static long getFrameDuration(FrameAnimation animation) {
      return animation.frameDuration;
    }

    public static Handler getHandler(FrameAnimation animation) {
      return animation.mHandler;
    }

    public static int getNextFrame(FrameAnimation animation) {
      return animation.advanceFrame();
    }

    public static Bitmap getReusableBitmap(FrameAnimation animation) {
      return animation.reusableBitmap;
    }

    public static Bitmap setReusableBitmap(FrameAnimation animation, Bitmap bitmap) {
      animation.reusableBitmap = bitmap;
      return bitmap;
    }

  }

  /**
   * 动画开始,停止,结束监听
   */
  public interface AnimationListener {

    /**
     * 动画播放完成
     */
    void onAnimationEnd(FrameAnimation animation);

    /**
     * 动画开始
     */
    void onAnimationStart(FrameAnimation animation);

    /**
     * 动画停止
     */
    void onAnimationStop(FrameAnimation animation);
  }

}
