/*
 * Image view whose height is derived from its width at 16/9 of the width, making it taller than
 * wide. The height spec from the parent is ignored.
 */
package com.galtedex.notebook.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class Image169View extends AppCompatImageView {

    public Image169View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Multiplying before dividing limits rounding to a single truncation: width 100 gives
        // height 177, and 900 gives 1600.
        setMeasuredDimension(width, width * 16 / 9);
    }
}
