// Stand-in for ArcLayout (not served): a FrameLayout whose content is clipped to a rounded top arc.
package com.github.florent37.arclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ArcLayout extends FrameLayout {
    private final Path clip = new Path();

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clip.reset();
        // The arc is always one quarter of the view's height here, because the library's arc
        // attributes in attrs are never read.
        float h = getHeight() / 4f;
        clip.addArc(new RectF(0, 0, getWidth(), 2 * h), 180, 180);
        clip.lineTo(getWidth(), getHeight());
        clip.lineTo(0, getHeight());
        clip.close();
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
