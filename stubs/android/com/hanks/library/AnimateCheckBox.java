// Stand-in for com.hanks.library.AnimateCheckBox, a library no registry serves: a plain check box view.
package com.hanks.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimateCheckBox extends View {
    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws at once without animation, unlike the library's animated setChecked.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setUncheckStatus() {
        setChecked(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(checked ? Color.rgb(0xE5, 0x39, 0x35) : Color.GRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - 3, paint);
    }
}
