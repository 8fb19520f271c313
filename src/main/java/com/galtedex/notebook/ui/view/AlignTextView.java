/*
 * Justifies a TextView's text to the view's width by inserting no-break spaces (U+00A0) and thin
 * spaces (U+2009) between every pair of characters. setTextContent installs a pre-draw listener
 * that strips the spacers from any earlier pass, measures the bare text, and spreads the leftover
 * width evenly across the gaps. Calling setText inside the listener triggers another pass. That
 * pass stops once the leftover width is too small for another spacer step per gap.
 */
package com.galtedex.notebook.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView根据设定宽度实现左右对齐
 */

public class AlignTextView extends AppCompatTextView {
    final static String firstKG = "\u00A0";//不换行空格
    final static String secondKG = "\u2009";//窄空格
    private ViewTreeObserver.OnPreDrawListener preDrawListener;


    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextContent(){
        ViewTreeObserver vto2 = this.getViewTreeObserver();
        // the listener of an earlier call goes first, so they don't pile up
        vto2.removeOnPreDrawListener(preDrawListener);
        vto2.addOnPreDrawListener(preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {

                    // With fewer than two characters there is no gap to pad, and length - 1 would
                    // be zero in the division below.
                    if (getText().length() < 2){
                        return true;
                    }


                    int width = getWidth();
                    Paint paint = getPaint();
                    float pLong = paint.measureText(firstKG, 0, 1);
                    float sLong = paint.measureText(secondKG, 0, 1);
                    // This is the extra width, truncated to whole pixels, that one no-break space
                    // adds over one thin space. Swapping a thin space for a no-break space widens
                    // a gap by this amount.
                    int space = (int) (pLong - sLong);


                    int count = getText().length();
                    StringBuilder pSb = new StringBuilder();
                    StringBuilder sSb = new StringBuilder();
                    StringBuilder tSb = new StringBuilder();


                    // The loop separates spacer characters from the real text (tSb). This lets
                    // spacers added by an earlier pass be measured separately and then removed.
                    for (int i = 0; i < count; i++) {
                        if (getText().charAt(i) == firstKG.charAt(0)) {
                            pSb.append(getText().charAt(i));
                        } else if (getText().charAt(i) == secondKG.charAt(0)) {
                            sSb.append(getText().charAt(i));
                        }else{
                            tSb.append(getText().charAt(i));
                        }
                    }


                    //计算当前文本（含空格）的总宽度
                    float spaceWidth = pSb.length() * pLong + sSb.length() * sLong + paint.measureText(tSb.toString(), 0, tSb.length());
                    if (spaceWidth > width) {
                        // The padded text overflows the view, so the bare text is restored and the
                        // padding is recomputed from scratch below.
                        setText(tSb.toString());
                    } else if (spaceWidth == width){
                        return true;
                    } else {
                        // The text is redone only when the leftover width exceeds one more step
                        // per gap: one upgrade (space) when thin spaces already exist, or one thin
                        // space per gap when there are none. Otherwise the listener returns, which
                        // ends the cycle of repeated draws.
                        if ((width - spaceWidth) > (tSb.length() - 1) * space){
                            if (sSb.length() != 0){
                                setText(tSb.toString());
                            }else if ((width - spaceWidth) > (tSb.length() - 1) * sLong){
                                setText(tSb.toString());
                            }else {
                                return true;
                            }
                        }else {
                            return true;
                        }
                    }



                    // Every path that reaches this point has just set the text back to its bare
                    // characters.
                    int length = getText().length();
                    int d = width - (int) paint.measureText(getText().toString(), 0, getText().length());
                    // A negative value means the bare text is already wider than the view, so no
                    // padding is added.
                    if (d < 0){
                        return true;
                    }

                    // Worked example: width 300, five characters measuring 200, so d = 100 and
                    // between = 100 / 4 = 25 pixels per gap. With sLong = 3 and pLong = 5 (space =
                    // 2), n = 8 and m = 1, so _first = 0 and the result is eight thin spaces per
                    // gap (24px).
                    final int between = d / (length - 1);
                    // If a thin space measures under one pixel, this value is 0 and the next line
                    // throws; the catch below swallows the exception.
                    int jiShu = (int) sLong;
                    int n = between / jiShu;
                    int m = between % jiShu;
                    int _first = space == 0 ? 0 : m / space;
                    // The number of upgrades is capped at n. For between = 26 with the widths
                    // above: n = 8, m = 2, first = 1, second = 7, and 5 + 7×3 = 26 pixels.
                    final int first = n > _first ? _first : n;
                    final int second = n > _first ? n - _first : 0;

                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < length; i++) {
                        sb.append(getText().charAt(i));
                        if (i == length - 1) {
                            break;
                        }
                        for (int j = 0; j < first; j++) {
                            sb.append(firstKG);
                        }
                        for (int j = 0; j < second; j++) {
                            sb.append(secondKG);
                        }
                    }
                    // Setting the padded text causes another pre-draw pass, which normally ends at
                    // the threshold checks above.
                    setText(sb.toString());

                    return true;
                }catch (Exception e){

                }
                // Any exception leaves drawing to proceed without padding, and the pass still
                // returns true.
                return true;
            }
        });
    }


}
