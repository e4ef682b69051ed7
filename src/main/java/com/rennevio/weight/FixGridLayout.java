/*
 * Lays out visible children left to right in rows, starting a new row when the next child would
 * pass the width. onMeasure measures each child, sets the shared row height in mHeight and reports
 * a total height, and onLayout places children using that same mHeight, so onLayout relies on an
 * earlier onMeasure. Children marked GONE take no space in either pass.
 */
package com.rennevio.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FixGridLayout extends ViewGroup {
	private static final int PAD_H = 20;
	private static final int PAD_V = 20;
	/**
	 * Row pitch shared by both passes: the tallest visible child's height plus PAD_V, so every row
	 * has this height whatever its own children are.
	 */
	private int mHeight;

	public FixGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public FixGridLayout(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		
		
		// The horizontal room, r - l. A child that would reach past it
		// starts a new row.
		int lineWidth = r - l;
		int mLenX = getPaddingLeft();
		int mLenY = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			final View v = getChildAt(i);
			if (v.getVisibility() == View.GONE) {
				continue;
			}
			int childw = v.getMeasuredWidth();
			int childh = v.getMeasuredHeight();

			// Example with width 300 and no left padding: 100-wide children go to x 0, 120 and
			// 240, but 240 + 100 = 340 exceeds 300, so the third child wraps.
			if ((mLenX + childw) > lineWidth) {
				mLenX = getPaddingLeft();
				mLenY += mHeight;
			}
			v.layout(mLenX, mLenY, mLenX + childw, mLenY + childh);
			mLenX += (childw + PAD_H);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec); // get empty width size
		int h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
				- getPaddingBottom();
		
		int c = getChildCount();
		
		int mLenX = getPaddingLeft();
		int mLenY = getPaddingTop();
		int childHeightSpec;
		int specMode = MeasureSpec.getMode(heightMeasureSpec);
		// Under AT_MOST children may use at most the height without padding. Otherwise they are
		// unconstrained.
		if (specMode == MeasureSpec.AT_MOST) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(h,
					MeasureSpec.AT_MOST);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		mHeight = 0;
		int rows = 0;
		for (int i = 0; i < c; i++) {
			View v = getChildAt(i);
			if (v.getVisibility() == View.GONE) {
				continue;
			}
			v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
					childHeightSpec);
			int childw = v.getMeasuredWidth();
			mHeight = Math.max(mHeight, v.getMeasuredHeight() + PAD_V);
			
			
			
			// Only counts wraps here, and it must match the test in onLayout so the reported
			// height fits the rows actually placed.
			if ((mLenX + childw) > w) {
				mLenX = getPaddingLeft();
				rows++;
			}
			mLenX += (childw + PAD_H);
		}
		// rows counts wraps, so adding mHeight later covers the last row: three rows of 60 give 2
		// * 60 + 60 = 180 plus top padding.
		mLenY += rows * mHeight;
		int measuredHeight = h;
		// UNSPECIFIED takes the content height, AT_MOST takes the smaller of content and h, and
		// EXACTLY reports the exact size given by the parent.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) 
			measuredHeight = mLenY+mHeight;
		else if(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST){
			if(mLenY+mHeight < h ){
				measuredHeight = mLenY+mHeight;
			}else{
				measuredHeight = h;
			}
		}
		
		
		
		// EXACTLY keeps the parent's size. Other modes add 5 to the computed height.
		setMeasuredDimension(w, specMode == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : measuredHeight+5);
	}
	


}
