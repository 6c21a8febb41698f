/*
 * One tick of a frame animation: it reads and updates the FrameAnimation's state through its
 * static accessors, reposts itself every frame duration while the animation runs, and shows the
 * next frame.
 */
package app.ui.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.ui.menu.ImageAnimator.FrameAnimation;

import static app.ui.menu.ImageAnimator.FrameAnimation.getDecodeOptions;
import static app.ui.menu.ImageAnimator.FrameAnimation.getFrameDuration;
import static app.ui.menu.ImageAnimator.FrameAnimation.getHandler;
import static app.ui.menu.ImageAnimator.FrameAnimation.getImageRef;
import static app.ui.menu.ImageAnimator.FrameAnimation.getNextFrame;
import static app.ui.menu.ImageAnimator.FrameAnimation.getReusableBitmap;
import static app.ui.menu.ImageAnimator.FrameAnimation.isRunning;
import static app.ui.menu.ImageAnimator.FrameAnimation.setReusableBitmap;
import static app.ui.menu.ImageAnimator.FrameAnimation.setScheduled;

/**
 * FrameRunnable <br/>
 * 逐帧播放任务
 */
public class FrameRunnable implements Runnable {

  public final FrameAnimation frameAnimation;

  public FrameRunnable(FrameAnimation frameAnimation) {
    this.frameAnimation = frameAnimation;
  }

  @Override
  public void run() {
    ImageView imageView = getImageRef(frameAnimation).get();

    // A stopped animation or a cleared view ends the loop without reposting; clearing scheduled
    // lets a later start post a new runnable.
    if (!isRunning(frameAnimation) || imageView == null) {
      setScheduled(frameAnimation, false);
      return;
    }

    // Rescheduled before drawing, so hidden views and missing frames keep the loop alive; the flag
    // stops start from posting a second loop.
    setScheduled(frameAnimation, true);
    getHandler(frameAnimation).postDelayed(this, getFrameDuration(frameAnimation));

    // Do not draw if View hidden
    if (!imageView.isShown()) {
      // The index is not advanced while hidden, so playback pauses rather than skipping frames.
      return;
    }

    // get the next frame id
    int nextFrameId = getNextFrame(frameAnimation);

    // -1 means the sequence ended without reset; running is already false, so the next tick stops.
    if (nextFrameId == -1) {
      return;
    }

    // Decode resource into a reusable bitmap
    if (getReusableBitmap(frameAnimation) != null) {
      Bitmap bitmap = null;
      try {
        bitmap = BitmapFactory.decodeResource(imageView.getResources(), nextFrameId,
                getDecodeOptions(frameAnimation));
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (bitmap != null) {
        imageView.setImageBitmap(bitmap);
      } else {
        // When decoding into the reused bitmap fails, the resource is shown directly and the
        // bitmap is dropped, so later frames take the branch below.
        imageView.setImageResource(nextFrameId);

        getReusableBitmap(frameAnimation).recycle();
        setReusableBitmap(frameAnimation, null);
      }
    } else {
      imageView.setImageResource(nextFrameId);
    }
  }
}
