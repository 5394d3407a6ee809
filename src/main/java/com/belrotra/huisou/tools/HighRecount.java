/*
 * Listens to every global layout of the content view's first child and measures the visible window
 * height. When that height has changed, it sets the child's height. The last measured height is
 * kept between calls, so unchanged layouts are skipped. assistActivity must run after the content
 * view has its child, because the constructor reads the first child at once.
 */
package com.belrotra.huisou.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's content above the soft keyboard: the first child of the content view is
 * resized to the part of the window the keyboard leaves visible.
 */
public class HighRecount {

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams frameLayoutParams;

    /**
     * @param content the activity's android.R.id.content view
     */
    public static void assistActivity(View content) {
        // No reference is returned; the new object lives on through the listener it registers,
        // which is never removed.
        new HighRecount(content);
    }

    private HighRecount(View content) {
        // A content view with no child makes getChildAt return null, and the next line then
        // throws.
        mChildOfContent = ((ViewGroup) content).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // This same LayoutParams object is changed in place later, which is why each change is
        // followed by requestLayout.
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skipping unchanged heights matters because requestLayout causes another layout pass;
        // without the check, each pass would trigger the next.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the root height counts as an open keyboard. With a
            // root of 2000 and a visible height of 1200, the gap is 800, which exceeds 500, so the
            // height becomes 1200. A visible height of 1900 leaves a gap of 100, so the height
            // goes back to MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Height of the window part that is visible (below the status bar, above the keyboard).
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The frame's top already excludes the status bar and its bottom the keyboard, so their
        // difference is the visible height.
        return r.bottom - r.top;
    }
}
