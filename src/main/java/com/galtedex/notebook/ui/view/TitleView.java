/*
 * A title bar assembled in code as a RelativeLayout. Callers add a horizontally centered
 * single-line title and a left image button, each created as a new child view. init makes sure the
 * bar has an id and caches 10dp in pixels for the button padding. Each setter call adds another
 * child rather than replacing an existing one.
 */
package com.galtedex.notebook.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galtedex.notebook.R;
import com.galtedex.notebook.util.ScreenUtil;

public class TitleView extends RelativeLayout {
    private int dp10_px;

    public TitleView(Context context) {
        super(context);
        init();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // An id set in XML is kept. R.id.title_view is applied only when the view has none;
        // View.NO_ID is -1.
        if(getId()<=0){
            setId(R.id.title_view);
        }
        dp10_px = ScreenUtil.dipToPX(10);
    }


    public TextView setTitle(String title){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The 50dp margins on both sides bound the title. Combined with one line and an end
        // ellipsis, a long title is cut off with "…" inside them.
        params.setMargins(ScreenUtil.dipToPX(50),0,ScreenUtil.dipToPX(50),0);
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setLayoutParams(params);
        tvTitle.setGravity(Gravity.CENTER);
        // The single-float form of setTextSize uses sp units.
        tvTitle.setTextSize(17);
        tvTitle.setMaxLines(1);
        // This draws a synthetic bold stroke instead of switching to a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.title_color));
        addView(tvTitle);
        return tvTitle;
    }

    public void setLeftButton(final int imageId){
        setLeftButton(imageId,null);
    }

    public void setLeftButton(final int imageId, OnClickListener listener){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        ImageButton imgBtn = new ImageButton(getContext());
        imgBtn.setId(R.id.title_left_btn);
        imgBtn.setLayoutParams(params);
        imgBtn.setPadding(dp10_px,0,dp10_px,0);
        imgBtn.setImageResource(imageId);
        imgBtn.setScaleType(ImageView.ScaleType.CENTER);
        // Resource 0 clears the default button background, so only the image and the padding show.
        imgBtn.setBackgroundResource(0);
        // With a null listener, a click finishes the host activity. That cast requires the view's
        // context to be an Activity; any other context throws ClassCastException at click time.
        imgBtn.setOnClickListener(listener==null?new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        }:listener);
        addView(imgBtn);
    }
}
