/*
 * RecyclerView decoration that outlines each visible child with a rectangle in the colour given at
 * construction. The rectangle is redrawn every frame beneath the items.
 */
package com.soldalix.jcweather.view.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Colour resource id, resolved through Resources.getColor on every draw.
     */
    private int colorId;

    public HomeItemDecoration(int colorId) {
        this.colorId = colorId;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fresh Paint with the default stroke width of 0, which Canvas draws as a one-pixel
        // hairline.
        Paint rectPaint = new Paint();
        rectPaint.setColor(parent.getContext().getResources().getColor(colorId));

        //在item的四周绘制矩形.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // getX and getY include the view's translation, so the outline follows items while
            // they animate.
            float childLeft = childView.getX();
            float childTop = childView.getY();
            int childWidth = childView.getWidth();
            int childHeight = childView.getHeight();
            //用四条直线绘制出边框.
            c.drawLine(childLeft, childTop, childLeft + childWidth, childTop, rectPaint);
            c.drawLine(childLeft + childWidth, childTop, childLeft + childWidth, childTop + childHeight, rectPaint);
            c.drawLine(childLeft + childWidth, childTop + childHeight, childLeft, childTop + childHeight, rectPaint);
            c.drawLine(childLeft, childTop + childHeight, childLeft, childTop, rectPaint);
        }
        super.onDraw(c, parent, state);
    }
}
