/*
 * Horizontal pager that keeps at most three adapter pages as children: previous, current and next.
 * Child index 0 is the left page when one exists. Pages are laid out side by side at multiples of
 * the width, and moving between them scrolls this group itself. Touches flow through
 * onInterceptTouchEvent, startDragIfMoved and moveByTouch; release calls animateToScreen, which
 * drives the Scroller. computeScroll follows the Scroller, and once it stops, picks the nearest
 * page and calls refreshPages to rotate the three views. Nothing is laid out, drawn or dragged
 * until setAdapter supplies a non-empty adapter.
 */
package app.paging;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A {@link ViewGroup} that uses {@link ViewAdapter} to display views in a pager metaphor. The main page exists in the
 * center, with the left and right pages accessible through panning.
 */
public class PagerLayout extends ViewGroup implements AdapterHost {


    /**
     * TOUCH_SCROLLING means this group owns the current gesture and scrolls by it; TOUCH_REST
     * means children receive touches.
     */
    public static final int TOUCH_REST = 0;
    public static final int TOUCH_SCROLLING = 1;
    /**
     * Compared against velocity in pixels per second, as computed by computeCurrentVelocity(1000,
     * ...).
     */
    public static final int SNAP_VELOCITY = 500;
    public static final int PAGE_SLOP_PX = 10;

    public Scroller scroller;
    /**
     * Set by animateToScreen and snapToCurrent, and read by refreshPages to decide whether a long
     * jump may rebuild all pages.
     */
    public boolean instantScroll;
    public int touchState;
    public float lastMotionX;
    public float lastMotionY;
    public int touchSlop;
    public int maximumFlingVelocity;
    public VelocityTracker velocityTracker;
    /**
     * Kept from ACTION_UP so animateToScreen can shape the duration, then reset to 0 there.
     */
    public int flingVelocity;
    /**
     * Slots rotated by refreshPages; a neighbour slot can hold a detached view kept only as a
     * recycle candidate, which is why drawing and layout check bounds rather than null.
     */
    public View currentView;
    public View rightView;
    public View leftView;
    public int currentScreen;
    public int pageCount;
    /**
     * Width seen at the previous layout; 0 until the first layout, so the first pass records it
     * without snapping.
     */
    public int lastWidth;
    public ViewAdapter adapter;

    public PagerLayout(Context context) {
        this(context, null);
    }

    public PagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Scrolls the pager to a specific screen.
     */
    public static void scrollToScreen(PagerLayout pager, int index, boolean animate) {

        // The flag is inverted because animateToScreen takes "immediate" rather than "animate".
        pager.animateToScreen(index, !animate);
    }

    /**
     * Starts a Scroller run from the current scrollX to index times the width. The move settles
     * the page later in computeScroll, not here. A duration of 0 makes the move jump.
     */
    private void animateToScreen(int index, boolean immediate) {

        instantScroll = immediate;

        // remove the focus from the current view
        if (currentView != null && getFocusedChild() == currentView) {

            currentView.clearFocus();
        }

        // base the time on the distance moving
        int distance = (index * getWidth()) - getScrollX();

        scroller.abortAnimation();

        if (distance != 0) {

            int duration = 0;

            if (!immediate) {

                // Without a fling, each 2 pixels of distance take 1 ms, so 600 px takes 300 ms.
                duration = Math.abs(distance) / 2;
                if (flingVelocity != 0) {

                    final int absVel = Math.abs(flingVelocity);
                    // Example: velocity 1000 and distance 600 give sqrt(1000000 - 12000) ≈ 993.98,
                    // and (1000 - 993.98) * 100 ≈ 602. If the square root's argument is negative,
                    // the NaN casts to 0.
                    duration = (int) ((absVel - Math.sqrt(absVel * absVel - 20 * Math.abs(distance))) * 1000.0 / 10.0);
                    // Both a result of 0 and one longer than the plain rule fall back to distance
                    // / 2; in the example, 602 exceeds 300, so 300 is used.
                    if (duration == 0 || duration > Math.abs(distance) / 2) {

                        duration = Math.abs(distance) / 2;
                    }
                }
            }

            // if immediate, continue without the animation
            scroller.startScroll(getScrollX(), 0, distance, 0, duration);
        }

        // a fling speed serves only the turn it started
        flingVelocity = 0;

        invalidate();
    }

    /**
     * Touch slop and maximum fling velocity come from ViewConfiguration, scaled for the device
     * density.
     */
    private void init(Context context) {

        scroller = new Scroller(context, new ScrollInterpolator(this));

        touchState = TOUCH_REST;

        ViewConfiguration configuration = ViewConfiguration.get(context);

        touchSlop = configuration.getScaledTouchSlop();

        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Rearranges the three page slots after currentScreen moved away from oldScreen. Existing
     * views are shifted and the view leaving the window is handed back to the adapter as
     * convertView. It finishes by reporting the range change.
     */
    private void refreshPages(int oldScreen) {

        if (adapter == null) {

            return;
        }

        // Only an instant jump of more than two pages is rebuilt from scratch; every other change
        // steps one page at a time.
        if (instantScroll && Math.abs(oldScreen - currentScreen) > 2) {

            // rebuild all three pages, skipping the neighbours that are out of bounds
            removeAllViews();

            if (currentScreen > 0) {

                leftView = adapter.getView(currentScreen - 1, leftView, this);

                addView(leftView);
            }

            currentView = adapter.getView(currentScreen, currentView, this);
            addView(currentView);

            if (currentScreen < pageCount - 1) {

                rightView = adapter.getView(currentScreen + 1, rightView, this);

                addView(rightView);
            }
        } else {

            if (currentScreen > oldScreen) {

                // Example with 5 pages going from 3 to 4: index is 4, the old left is removed, and
                // since 4 is not below 4, no right page exists. The freed view stays in rightView
                // unattached and is not drawn, because currentScreen is then the last page.
                for (int i = 0; i < currentScreen - oldScreen; i++) {

                    // right view becomes current, current becomes left, left is recycled
                    final int index = oldScreen + i + 1;

                    // prepare for the recycle
                    final View recycleView = leftView;

                    // move current view left
                    leftView = currentView;

                    // move the right view to current
                    currentView = rightView;

                    // are all three pages attached? kill the stale left
                    if (getChildCount() >= 3) {

                        // With three children, index 0 is the outgoing left page, the same view
                        // held in recycleView.
                        removeViewAt(0);
                    }

                    // does a right exist?
                    if (index < pageCount - 1) {

                        // yes, recycle
                        rightView = adapter.getView(index + 1, recycleView, this);

                        // add right at the end
                        addView(rightView);
                    } else {

                        // no, signify the recycle is stale
                        rightView = recycleView;
                    }
                }
            } else {

                // Mirror of the forward loop. index is the screen that becomes current after this
                // step, and the new left page, when one exists, is inserted at child index 0.
                for (int i = 0; i < oldScreen - currentScreen; i++) {

                    // left view becomes current, current becomes right, right is recycled
                    final int index = oldScreen - i - 1;

                    // prepare for the recycle
                    final View recycleView = rightView;

                    // move current view right
                    rightView = currentView;

                    // move the left view to current
                    currentView = leftView;

                    // are all three pages attached? kill the stale right
                    if (getChildCount() >= 3) {

                        // With three children, index 2 is the outgoing right page being recycled.
                        removeViewAt(2);
                    }

                    // does a left exist?
                    if (index > 0) {

                        // yes, recycle
                        leftView = adapter.getView(index - 1, recycleView, this);

                        // add left at the beginning
                        addView(leftView, 0);
                    } else {

                        // no, signify the recycle is stale
                        leftView = recycleView;
                    }
                }
            }
        }

        // inform the adapter that we've changed view layouts
        adapter.onRangeChanged(currentScreen, oldScreen);
    }

    /**
     * Jumps with zero duration to currentScreen times the current width; used after a width change
     * so the visible page stays the same.
     */
    private void snapToCurrent() {

        instantScroll = true;

        // remove the focus from the current view
        if (currentView != null && getFocusedChild() == currentView) {

            currentView.clearFocus();
        }

        int distance = (currentScreen * getWidth()) - getScrollX();

        scroller.abortAnimation();

        if (distance != 0) {

            scroller.startScroll(getScrollX(), 0, distance, 0, 0);
        }

        invalidate();
    }

    /**
     * A drag starts only when horizontal movement exceeds both the vertical movement and the touch
     * slop. Updating lastMotionX only at that moment makes the first scroll step measure from the
     * drag's start.
     */
    private void startDragIfMoved(MotionEvent event) {

        final float x = event.getX();
        final float y = event.getY();

        int distanceX = (int) Math.abs(x - lastMotionX);
        int distanceY = (int) Math.abs(y - lastMotionY);

        if (distanceY < distanceX && distanceX > touchSlop) {

            touchState = TOUCH_SCROLLING;
            lastMotionX = x;
        }
    }

    /**
     * deltaX is positive when the finger moves left, which scrolls content toward later pages.
     */
    private void moveByTouch(MotionEvent event) {

        if (adapter == null) {

            return;
        }

        float x = event.getX();
        int deltaX = (int) (lastMotionX - x);
        lastMotionX = x;

        if (deltaX < 0) {

            // move right
            if (getScrollX() > 0) {

                // Clamped so scrollX never goes below 0: at scrollX 30 a deltaX of -50 scrolls
                // only -30.
                scrollBy(Math.max(-getScrollX(), deltaX), 0);
            }
        } else if (deltaX > 0) {

            // move left
            if (getChildCount() == 0) {

                return;
            }

            // Space left before the last child's right edge. Example: right edge 3240, scrollX
            // 2000 and width 1080 leave 160, so a deltaX of 200 scrolls 160.
            final int availableToScroll = getChildAt(getChildCount() - 1).getRight() - getScrollX() - getWidth();

            if (availableToScroll > 0) {

                scrollBy(Math.min(availableToScroll, deltaX), 0);
            }
        }
    }

    public void scrollToPrevious(boolean animated) {

        if (currentScreen > 0) {

            // Goes through postSetCurrent, so the change runs later from the view's message queue
            // rather than immediately.
            postSetCurrent(currentScreen - 1, animated);
        }
    }

    public void scrollToNext(boolean animated) {

        if (currentScreen < pageCount - 1) {

            postSetCurrent(currentScreen + 1, animated);
        }
    }

    @Deprecated
    public void setCurrentScreen(int position, boolean animate, boolean immediate) {

        // Only position and animate are forwarded.
        postSetCurrent(position, animate);
    }

    /**
     * Called on each frame while the Scroller runs, and scrolls to its position. Once it has
     * finished, the page under the final x becomes current. The adapter is told the fractional
     * scroll position on every call.
     */
    @Override
    public void computeScroll() {

        if (adapter == null || pageCount <= 0) {

            return;
        }

        if (scroller.computeScrollOffset()) {

            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else {

            int prevScreen = currentScreen;

            // set the current screen
            final int x = scroller.getCurrX();
            final int width = getWidth();
            // Example: width 1080 and x 1700 give div 1 and remainder 620. Since 620 exceeds 540,
            // the page is 2.
            final int div = x / width;
            final int currX = x % width;
            int scrollScreen = div;

            if (currX > width / 2) {

                // snap to the right
                scrollScreen++;
            }

            // Clamped to [0, pageCount - 1] so overscroll never selects a missing page.
            scrollScreen = Math.max(0, Math.min(scrollScreen, pageCount - 1));

            currentScreen = scrollScreen;

            if (prevScreen != currentScreen) {

                refreshPages(prevScreen);
            }
        }

        if (adapter != null) {

            // Fractional page position: a scrollX of 1620 at width 1080 reports 1.5.
            adapter.onScaleChanged((float) getScrollX() / (float) getWidth());
        }
    }

    /**
     * Draws from the three slots rather than the child list, skipping neighbours outside [0,
     * pageCount - 1].
     */
    @Override
    public void dispatchDraw(Canvas canvas) {

        if (adapter == null || pageCount <= 0) {

            return;
        }

        final long drawingTime = getDrawingTime();

        if (currentScreen > 0) {

            drawChild(canvas, leftView, drawingTime);
        }

        drawChild(canvas, currentView, drawingTime);

        if (currentScreen < pageCount - 1) {

            drawChild(canvas, rightView, drawingTime);
        }
    }

    /**
     * Focus leaving the current page sideways turns to the neighbouring page, if one exists, and
     * consumes the move.
     */
    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {

        if (adapter == null) {

            return super.dispatchUnhandledMove(focused, direction);
        }

        if (direction == View.FOCUS_LEFT) {

            if (currentScreen > 0) {

                animateToScreen(currentScreen - 1, false);

                return true;
            }
        } else if (direction == View.FOCUS_RIGHT) {

            if (currentScreen < pageCount - 1) {

                animateToScreen(currentScreen + 1, false);

                return true;
            }
        }

        return super.dispatchUnhandledMove(focused, direction);
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public void postSetCurrent(int position, boolean animate) {

        // Posted to the view's message queue, so it runs after the current event or layout pass.
        post(new SetPageRunnable(this, position, animate));
    }

    /**
     * Returns true once this group owns the gesture, so later events come to onTouchEvent instead
     * of the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        final int action = event.getAction();

        if (action == MotionEvent.ACTION_MOVE && touchState != TOUCH_REST) {

            return true;
        }

        // track the latest movements for later reference
        if (velocityTracker == null) {

            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        switch (action) {

            case MotionEvent.ACTION_DOWN:

                final float x = event.getX();
                final float y = event.getY();

                lastMotionX = x;
                lastMotionY = y;

                // A touch while the Scroller is still moving grabs the page at once, without
                // waiting for the slop.
                touchState = scroller.isFinished() ? TOUCH_REST : TOUCH_SCROLLING;

                break;

            case MotionEvent.ACTION_MOVE:

                startDragIfMoved(event);

                break;

            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:

                if (velocityTracker != null) {

                    // remove the tracker
                    velocityTracker.recycle();

                    velocityTracker = null;
                }

                touchState = TOUCH_REST;

                break;
        }

        return touchState != TOUCH_REST;
    }

    /**
     * Pages sit side by side at multiples of the width, and scrollX selects which is visible.
     * Example: screen 2 at width 1080 puts the left page at 1080–2160, the current page at
     * 2160–3240 and the right page at 3240–4320.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (adapter == null || pageCount <= 0) {

            return;
        }

        final int width = right - left;
        final int height = bottom - top;
        final int offsetX = currentScreen * width;

        if (currentScreen > 0) {

            leftView.layout(offsetX - width, 0, offsetX, height);
        }

        currentView.layout(offsetX, 0, offsetX + width, height);

        if (currentScreen < pageCount - 1) {

            rightView.layout(offsetX + width, 0, offsetX + width + width, height);
        }

        // On a width change, snapToCurrent realigns scrollX with currentScreen times the new
        // width, so the same page stays in view.
        if (lastWidth != getWidth()) {

            // snap to current, using the previous layout as the marker to the last known place
            final int lastWidth = this.lastWidth;

            this.lastWidth = getWidth();

            if (lastWidth != 0) {

                snapToCurrent();
            }
        }
    }

    /**
     * Every child is given exactly this group's measured size, so each page fills the pager.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (adapter == null || pageCount <= 0) {

            return;
        }

        final int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        final int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);

        // use a constant measure for all children
        for (int i = 0; i < getChildCount(); i++) {

            getChildAt(i).measure(width, height);
        }
    }

    /**
     * Always returns true once an adapter is set, keeping the whole gesture here even if no drag
     * started.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (adapter == null) {

            return false;
        }

        if (velocityTracker == null) {

            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        final int action = event.getAction();
        final float x = event.getX();

        switch (action) {

            case MotionEvent.ACTION_DOWN:

                // A touch that landed mid-animation stops the Scroller, so the page stays under
                // the finger.
                if (touchState != TOUCH_REST) {

                    if (!scroller.isFinished()) {

                        scroller.abortAnimation();
                    }

                    lastMotionX = x;
                }

                break;

            case MotionEvent.ACTION_MOVE:

                if (touchState == TOUCH_SCROLLING) {

                    // already dragging
                    moveByTouch(event);
                } else if (onInterceptTouchEvent(event) && touchState == TOUCH_SCROLLING) {

                    // the move has just started a drag
                    moveByTouch(event);
                }

                break;

            case MotionEvent.ACTION_UP:

                if (touchState == TOUCH_SCROLLING) {

                    // settle based on the fling velocity or the scrolled distance
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);

                    // Positive velocity means the finger moved right, which leads to the previous
                    // page.
                    flingVelocity = (int) velocityTracker.getXVelocity();

                    if (flingVelocity > SNAP_VELOCITY && currentScreen > 0) {

                        // animate to the previous page
                        animateToScreen(currentScreen - 1, false);
                    } else if (flingVelocity < -SNAP_VELOCITY && currentScreen < pageCount - 1) {

                        // animate to the next page
                        animateToScreen(currentScreen + 1, false);
                    } else {

                        int pageWidth = getWidth();

                        // Nearest page by rounding: a scrollX of 1700 at width 1080 gives (1700 +
                        // 540) / 1080 = 2.
                        animateToScreen((getScrollX() + (pageWidth / 2)) / pageWidth, false);
                    }

                    if (velocityTracker != null) {

                        // remove the tracker
                        velocityTracker.recycle();

                        velocityTracker = null;
                    }
                }

                touchState = TOUCH_REST;

                break;

            case MotionEvent.ACTION_CANCEL:

                if (touchState == TOUCH_SCROLLING) {

                    // settle on the nearest page, as an up without a fling does
                    animateToScreen((getScrollX() + (getWidth() / 2)) / getWidth(), false);
                }

                touchState = TOUCH_REST;

                break;
        }

        return true;
    }

    /**
     * Detaches the old adapter and attaches the new one. It then rebuilds the page window around
     * currentScreen and passes the old slot views to the adapter for reuse. A null or empty
     * adapter clears all children and resets to screen 0.
     */
    public void setAdapter(ViewAdapter viewAdapter) {

        if (adapter != null) {

            adapter.attach(null);
        }

        adapter = viewAdapter;

        if (adapter != null) {

            adapter.attach(this);
        }

        if (viewAdapter == null) {

            // refresh it
            currentScreen = 0;
            removeAllViews();

            return;
        }

        // pull out the count from the adapter
        pageCount = viewAdapter.getCount();

        if (pageCount <= 0) {

            // refresh it
            currentScreen = 0;
            removeAllViews();

            return;
        }

        // if the current is now outside of the range, move it to the end
        if (pageCount <= currentScreen) {

            // jump to the last element
            animateToScreen(pageCount - 1, true);
            // Clamps to the last page after the count shrank; the immediate move also realigns
            // scrollX with the new screen.
            currentScreen = pageCount - 1;
        }

        // refresh it
        removeAllViews();

        // The current page is always added; a neighbour is added only when it lies within the page
        // count, matching what onLayout and dispatchDraw expect.
        if (currentScreen > 0) {

            leftView = adapter.getView(currentScreen - 1, leftView, this);

            addView(leftView);
        }

        currentView = adapter.getView(currentScreen, currentView, this);
        addView(currentView);

        if (currentScreen < pageCount - 1) {

            rightView = adapter.getView(currentScreen + 1, rightView, this);

            addView(rightView);
        }
    }
}
