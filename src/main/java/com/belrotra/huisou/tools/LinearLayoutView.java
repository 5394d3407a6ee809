/*
 * Turns touches on this layout into either a drag or a click. onInterceptTouchEvent keeps every
 * touch for the layout itself. onTouchEvent records the raw finger position and the view position
 * on down, starts a drag once the finger has moved past the touch slop, and places the view at its
 * start plus the finger offset through moveTo, which clamps it inside the parent. An up that never
 * became a drag goes to performClick, which also notifies the drag-view listener.
 */
package com.belrotra.huisou.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * LinearLayout the user can drag around inside its parent. A tap without a drag is a click:
 * it calls the onDragViewClickListener.
 */
public class LinearLayoutView extends LinearLayout {

    /**
     * Scaled touch slop in pixels: a finger movement up to this distance still counts as a tap.
     */
    private final int mTouchSlop;
    /**
     * Raw screen coordinates are used because the view itself moves while dragging, which would
     * shift any view-relative coordinates.
     */
    private float mDownRawX, mDownRawY;
    /**
     * View position at down. Each move sets the position to this plus the total finger offset,
     * rather than adding per-event deltas.
     */
    private float mStartX, mStartY;
    private boolean mDragging;
    private onDragViewClickListener mOnDragViewClickListener;

    public interface onDragViewClickListener {
        void onDragViewClick();
    }

    public LinearLayoutView(Context context) {
        this(context, null);
    }

    public LinearLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        this.mOnDragViewClickListener = listener;
    }

    /**
     * The whole view is the drag handle, so its children never get the touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Example with a slop of 24: dx 10, dy 20 gives about 22.4, still a tap; dx 20, dy
                // 20 gives about 28.3, so the drag starts and the pressed look is dropped.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging) {
                    // On the first drag event the view jumps by the full offset, including the
                    // distance moved inside the slop.
                    moveTo(mStartX + dx, mStartY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mDragging) {
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A cancelled gesture resets the state and never clicks.
                mDragging = false;
                return true;
        }
        // Other actions, such as a second finger going down, fall through to LinearLayout.
        return super.onTouchEvent(event);
    }

    /**
     * A click (a tap, or performClick) calls the drag-view listener as well as any OnClickListener.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mOnDragViewClickListener != null) {
            mOnDragViewClickListener.onDragViewClick();
            // With a drag-view listener set, the click is always reported as handled, even without
            // an OnClickListener.
            return true;
        }
        return handled;
    }

    /**
     * Moves the view, kept inside its parent.
     */
    private void moveTo(float x, float y) {
        // When the view has no View parent, the position is not clamped.
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Example: parent 1080 wide, view 200 wide gives x in [0, 880], so -50 becomes 0 and
            // 900 becomes 880. If the view is wider than its parent, the min is negative and max
            // turns it into 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
