/*
 * Runs a screen with two looping frame animations and a bobbing imgOpenBook; tapping imgOpenBook
 * shows a FacePopup, and a photo returned through onActivityResult drives the next step. A
 * one-shot layout listener waits for imgBg to be measured, then sizes and places the animated
 * views from its height. A returned photo is stored in imageFile and passed to the popup. One
 * second later the popup hides, rlVelriLia fades out and a six-turn rotation starts while the
 * photo loads into imgFace. Every started animation is kept in a list and the delayed step goes
 * through one Handler, so onDestroyView can stop them all.
 */
package app.velrilia.ui.book

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import app.camera.AnimationHelper
import app.camera.CommonUtils
import app.camera.ImageLoader
import app.camera.PhotoSourceChooser
import app.ui.BaseFragment
import app.ui.menu.ImageAnimator
import app.ui.popup.FacePopup
import com.nn.velrilia.R
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.life_book_act.*
import java.io.File

class LifeBookFragment : BaseFragment() {

    /**
     * Built in initView. It is shown on an imgOpenBook tap, told of each accepted photo, and
     * hidden by the delayed step.
     */
    lateinit var pop: FacePopup
    /**
     * Null until a photo result arrives; startRotationAndLoadFace reads it.
     */
    private var imageFile: File? = null
    var scale: Float = 0f
        private set
    private val width = ScreenUtils.getScreenWidth()
    /**
     * Starts as the screen height and is replaced by imgBg's measured height on first layout;
     * every vertical offset below derives from it.
     */
    private var height = ScreenUtils.getScreenHeight()
    lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Each ObjectAnimator started here, kept so onDestroyView can cancel it.
     */
    private val animators = arrayListOf<Animator>()
    /**
     * The two looping frame animations, kept for cancellation because each restarts itself on end.
     */
    private val frameAnimations = arrayListOf<ImageAnimator.FrameAnimation>()
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.life_book_act
    }

    override fun initView(view: View?, bundle: Bundle?) {
        // Both start hidden; the photo flow later fades them.
        rlVelriLia.visibility = View.GONE
        llStep1.visibility = View.GONE

        pop = FacePopup(mContext, this, {})
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This is the measured height, known only after layout, so the sizing cannot run
                // earlier in initView.
                height = imgBg.height
                LogUtils.d("height" + height)
                //动画
                CommonUtils.setViewSize(imgBookAnimate1, width, width * 420 / 750)
                // Integer maths: a height of 1920 gives 1920*395/731 = 1037 px bottom margin.
                LogUtils.d("bottom" + height * 395 / 731)
                CommonUtils.setViewMargins(imgBookAnimate1, 0, 0, 0, height * 395 / 731)
                // Width 1080 gives 1080*1/2 - 60/2 = 540 - 30 = 510.
                CommonUtils.updateViewVisibility(imgOpenBook, width * 1 / 2 - 60 / 2, 0)
                // Width 1080 gives 540 and 540*372/612 = 328 after integer division.
                CommonUtils.updateViewVisibility(
                    imgOpenBookBg,
                    width * 1 / 2,
                    width * 1 / 2 * 372 / 612
                )
                // Height 1920 gives 1920*80/900 = 170, plus 20, so 190.
                CommonUtils.setViewMargins(imgOpenBook, 0, 0, 0, height * 80 / 900 + 20)
                // The listener removes itself so the sizing runs once, not on every later layout
                // pass.
                imgBg.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                // The panel is as wide as the screen and half of imgBg's measured height tall.
                CommonUtils.setViewSize(rlVelriLia, width, height / 2)
            }
        }

        Glide.with(mContext)
            .load(R.mipmap.icon_fate_book_nothing_bg)
            .into(imgBg)
        Glide.with(mContext)
            .load(R.mipmap.icon_buddhism_bg)
            .into(imgBg2)
        // Registered after the Glide calls; it fires on the first layout pass, whenever the image
        // is in place.
        imgBg.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The animations start now, before the layout listener sizes their views.
        animate()

        // The photo chosen through the popup comes back in onActivityResult, not here.
        imgOpenBook.setOnClickListener {
            pop.show()
        }
        // A listener that does nothing still makes the panel clickable, so taps on it stop there.
        rlVelriLia.setOnClickListener(NoOpClickListener)
    }

    override fun initData() {
    }

    private fun animate() {
        // With REVERSE and INFINITE, it moves 20 px down over 500 ms and back over 500 ms, one bob
        // per second, until cancelled.
        var animator = ObjectAnimator.ofFloat(imgOpenBook, "translationY", +20.0f)
        animator.duration = 500
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.start()
        animators.add(animator)

        // Thirty-one frames, indices 00000 to 00030, played on imgBookAnimate1.
        val frames = intArrayOf(
            R.drawable.home_bg_00000,
            R.drawable.home_bg_00001,
            R.drawable.home_bg_00002,
            R.drawable.home_bg_00003,
            R.drawable.home_bg_00004,
            R.drawable.home_bg_00005,
            R.drawable.home_bg_00006,
            R.drawable.home_bg_00007,

            R.drawable.home_bg_00008,
            R.drawable.home_bg_00009,
            R.drawable.home_bg_00010,
            R.drawable.home_bg_00011,
            R.drawable.home_bg_00012,
            R.drawable.home_bg_00013,
            R.drawable.home_bg_00014,
            R.drawable.home_bg_00015,

            R.drawable.home_bg_00016,
            R.drawable.home_bg_00017,
            R.drawable.home_bg_00018,
            R.drawable.home_bg_00019,
            R.drawable.home_bg_00020,
            R.drawable.home_bg_00021,
            R.drawable.home_bg_00022,
            R.drawable.home_bg_00023,

            R.drawable.home_bg_00024,
            R.drawable.home_bg_00025,
            R.drawable.home_bg_00026,
            R.drawable.home_bg_00027,
            R.drawable.home_bg_00028,
            R.drawable.home_bg_00029,
            R.drawable.home_bg_00030
        )

        val menuAnimator: ImageAnimator = ImageAnimator.getInstance()
        val animation: ImageAnimator.FrameAnimation =
            menuAnimator.createAnimation(imgBookAnimate1, frames)
        animation.setListener(object : ImageAnimator.AnimationListener {

            override fun onAnimationStart(animation: ImageAnimator.FrameAnimation?) {
            }

            override fun onAnimationStop(animation: ImageAnimator.FrameAnimation?) {
            }

            // The parameter is named anim so that animation below still means the outer
            // FrameAnimation being restarted.
            override fun onAnimationEnd(anim: ImageAnimator.FrameAnimation?) {
                // loop the frame animation
                animation.start()
            }
        })
        // All 31 frames run within 1500 ms before the end callback restarts them.
        animation.setDuration(1500)
        animation.start()
        frameAnimations.add(animation)


        val frames2 = intArrayOf(
            R.drawable.home_qg_00000,
            R.drawable.home_qg_00001,
            R.drawable.home_qg_00002,
            R.drawable.home_qg_00003,
            R.drawable.home_qg_00004,
            R.drawable.home_qg_00005,
            R.drawable.home_qg_00006,
            R.drawable.home_qg_00007,

            R.drawable.home_qg_00008,
            R.drawable.home_qg_00009,
            R.drawable.home_qg_00010,
            R.drawable.home_qg_00011,
            R.drawable.home_qg_00012,
            R.drawable.home_qg_00013,
            R.drawable.home_qg_00014,
            R.drawable.home_qg_00015,

            R.drawable.home_qg_00016,
            R.drawable.home_qg_00017,
            R.drawable.home_qg_00018,
            R.drawable.home_qg_00019,
            R.drawable.home_qg_00020,
            R.drawable.home_qg_00021,
            R.drawable.home_qg_00022,
            R.drawable.home_qg_00023,

            R.drawable.home_qg_00024,
            R.drawable.home_qg_00025,
            R.drawable.home_qg_00026,
            R.drawable.home_qg_00027,
            R.drawable.home_qg_00028,
            R.drawable.home_qg_00029,
            R.drawable.home_qg_00030
        )

        val menuAnimator2: ImageAnimator = ImageAnimator.getInstance()
        val animation2: ImageAnimator.FrameAnimation =
            menuAnimator2.createAnimation(imgBookAnimate2, frames2)
        animation2.setListener(object : ImageAnimator.AnimationListener {

            override fun onAnimationStart(animation: ImageAnimator.FrameAnimation?) {
            }

            override fun onAnimationStop(animation: ImageAnimator.FrameAnimation?) {
            }

            // Here the parameter shadows the name animation, so the restart names animation2
            // explicitly.
            override fun onAnimationEnd(animation: ImageAnimator.FrameAnimation?) {
                animation2.start()
            }
        })
        animation2.setDuration(1500)
        animation2.start()
        frameAnimations.add(animation2)
    }

    private fun showDiagramDelayed() {
        // Posted through handler so that onDestroyView's removeCallbacksAndMessages drops it if
        // the view goes first.
        handler.postDelayed({
            pop.hide()
            AnimationHelper.fadeOut(rlVelriLia)
            startRotationAndLoadFace()

        }, 1000)
    }

    private fun startRotationAndLoadFace() {
        // From 0 to 2160 degrees, six full turns over 6000 ms, one turn per second on average;
        // ObjectAnimator's default interpolator eases in and out.
        var rotationAnimator = ObjectAnimator.ofFloat(imgBaGua2, "rotation", 0f, 360f * 6)
        rotationAnimator.duration = 6000

        rotationAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Step views change when the rotation ends; a cancel, as when the screen closes, ends it
            // too.
            override fun onAnimationEnd(animation: Animator?) {
                // Both diagram images fade in as llStep1 fades out.
                AnimationHelper.fadeIn(imgBaGua1)
                AnimationHelper.fadeIn(imgBaGua2)

                AnimationHelper.fadeOut(llStep1)

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        rotationAnimator.start()
        // Tracked so onDestroyView cancels it, which also runs the end listener above.
        animators.add(rotationAnimator)

        // The face loads at once, in parallel with the spin, not after it.
        ImageLoader.load(mContext, imgFace, imageFile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; request codes go to PhotoSourceChooser
        // unchecked.
        if (resultCode == Activity.RESULT_OK) {
            // Type 0 delivers a path string and type 1 a File; any other type does nothing.
            PhotoSourceChooser.onActivityResult(mContext, this, requestCode, data, { type, path, file ->
                when (type) {
                    0 -> {
                        // path!! throws if the chooser reports type 0 with a null path.
                        imageFile = File(path!!)
                        pop.onFaceRecognized(imageFile!!)

                        // Each accepted result schedules its own step, so two results within a
                        // second would run it twice.
                        showDiagramDelayed()
                    }
                    1 -> {
                        imageFile = file!!
                        pop.onFaceRecognized(imageFile!!)

                        showDiagramDelayed()
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // imgBg is reached after the view is destroyed and may throw; the catch prints the trace
        // and destruction goes on.
        try {
            imgBg.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bobbing and the looping frame animations run until cancelled, and the delayed
        // diagram step and the rotation's end would reach views that are gone.
        handler.removeCallbacksAndMessages(null)
        // The handler is cleared first so a pending step cannot start a new rotation after this
        // loop.
        animators.forEach { it.cancel() }
        frameAnimations.forEach { it.cancel() }
    }
}
