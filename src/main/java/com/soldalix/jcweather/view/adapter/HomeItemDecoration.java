package com.soldalix.jcweather.view.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    private int colorId;

    public HomeItemDecoration(int colorId) {
        this.colorId = colorId;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint rectPaint = new Paint();
        rectPaint.setColor(parent.getContext().getResources().getColor(colorId));

        //在item的四周绘制矩形.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            float pavedingLeft = childView.getX();
            float pavedingTop = childView.getY();
            int paddingW = childView.getWidth();
            int paddingH = childView.getHeight();
            //用四条直线绘制出边框.
            c.drawLine(pavedingLeft, pavedingTop, pavedingLeft + paddingW, pavedingTop, rectPaint);
            c.drawLine(pavedingLeft + paddingW, pavedingTop, pavedingLeft + paddingW, pavedingTop + paddingH, rectPaint);
            c.drawLine(pavedingLeft + paddingW, pavedingTop + paddingH, pavedingLeft, pavedingTop + paddingH, rectPaint);
            c.drawLine(pavedingLeft, pavedingTop + paddingH, pavedingLeft, pavedingTop, rectPaint);
        }
        super.onDraw(c, parent, state);
    }
}
