// Stand-in for MPAndroidChart v2's HorizontalBarChart (not served by any registry): a plain View; the app gives it no data, so it draws the no-data message.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalBarChart extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always draws the no-data text; the library's chart draws bars once given data.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.rgb(247, 189, 51));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
    }
}
