// Stand-in for MPAndroidChart v2's PieChart (not served by any registry): a plain View that keeps and draws its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A plain View that draws the slices, value texts, hole, centre text, legend and description in
 * one onDraw pass, with no touch handling. Unlike MPAndroidChart's PieChart, it cannot be rotated
 * by dragging or flung, and tapping a slice does not highlight it. The friction coefficient is
 * clamped as the library does but is never read here.
 */
public class PieChart extends View {
    private PieData mData;
    private String mDescription = "";
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /**
     * Only schedules a redraw: the duration and easing are ignored, so the chart appears at once,
     * whereas the library animates the slices in over the given time.
     */
    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void setUsePercentValues(boolean usePercentValues) {
        mUsePercentValues = usePercentValues;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setContentRect(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        RectF content = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mData == null || mData.getDataSet().getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * density);
            canvas.drawText("No chart data available.", content.centerX(), content.centerY(), mPaint);
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<Entry> entries = set.getYVals();
        List<String> labels = mData.getXVals();
        float sum = mData.getYValueSum();
        float legendHeight = mLegend.isEnabled() ? 16 * density : 0;
        float cx = content.centerX();
        float cy = content.top + (content.height() - legendHeight) / 2f;
        float radius = Math.min(content.width(), content.height() - legendHeight) / 2f;
        float holeRadius = mDrawHole ? radius * 0.5f : 0;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum == 0 ? 0 : entries.get(i).getVal() / sum * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, angle + set.getSliceSpace() / 2f, Math.max(0, sweep - set.getSliceSpace()), true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }

        ValueFormatter formatter = mData.getValueFormatter();
        DecimalFormat plain = new DecimalFormat("###,###,##0.0");
        float labelRadius = (radius + holeRadius) / 2f;
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(set.getValueTextSize() * density);
        angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = sum == 0 ? 0 : entry.getVal() / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + labelRadius * (float) Math.cos(middle);
            float y = cy + labelRadius * (float) Math.sin(middle);
            float value = mUsePercentValues && sum != 0 ? entry.getVal() / sum * 100f : entry.getVal();
            String text = formatter != null ? formatter.getFormattedValue(value, entry, 0, mViewPortHandler) : plain.format(value);
            canvas.drawText(text, x, y, mPaint);
            if (entry.getXIndex() >= 0 && entry.getXIndex() < labels.size()) {
                canvas.drawText(labels.get(entry.getXIndex()), x, y + mPaint.getTextSize(), mPaint);
            }
            angle += sweep;
        }

        if (mDrawHole && mCenterText.length() > 0) {
            mPaint.setTextSize(mCenterTextSize * density);
            canvas.drawText(mCenterText.toString(), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
        }

        if (mLegend.isEnabled()) {
            float box = 8 * density;
            float x = content.left;
            float y = content.bottom - 4 * density;
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setTextSize(11 * density);
            for (int i = 0; i < labels.size(); i++) {
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, mPaint);
                x += box + 4 * density;
                mPaint.setColor(Color.BLACK);
                canvas.drawText(labels.get(i), x, y, mPaint);
                x += mPaint.measureText(labels.get(i)) + 10 * density;
            }
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                canvas.drawText(set.getLabel(), x, y, mPaint);
            }
        }

        if (mDescription != null && mDescription.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setTextSize(9 * density);
            canvas.drawText(mDescription, content.right - 4 * density, content.bottom - 4 * density - legendHeight, mPaint);
        }
    }
}
