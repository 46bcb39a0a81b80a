/*
 * A ViewPager that sizes its height to the current page and can lock paging. Selecting a page
 * requests a layout, so onMeasure runs again and measures the newly current child.
 * setScrollEnabled(false) blocks both touch swipes and setCurrentItem calls.
 */
package com.zentavex.fxvideoeditor.ui.tut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public WrapContentViewPager(@NonNull Context context) {
        super(context);
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, the one used for inflation from layout attributes, registers the
        // relayout listener.
        initPageChangeListener();
    }

    private void initPageChangeListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state)
            {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                requestLayout();
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Swiping between pages is blocked while scrolling is disabled
        if (!scrollEnabled){
            return  false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled){
            // Returning false leaves the touch unhandled, so the pager never starts a drag.
            return  false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // While paging is disabled, page changes made in code are dropped, not deferred, in both
        // overloads.
        if(scrollEnabled) {
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if(scrollEnabled) {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the pager takes the height of the child at the current item's index
        View view = getChildAt(getCurrentItem());
       if (view != null) {
           // An unspecified height lets the child report its natural size. For example, a page
           // measuring 480 pixels makes the pager's height spec exactly 480.
           view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
           heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
       }
        if (getAdapter() != null) {
            // The offscreen limit is raised to the page count so every page stays attached as a
            // child for the getChildAt lookup above.
            setOffscreenPageLimit(getAdapter().getCount());
        }
        // The parent measures with the exact child height when a child was found, and with the
        // original spec otherwise.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
