/*
 * Plain view that draws one full circle outline, inset so the whole stroke stays within the view's
 * bounds.
 */
package calrenor.io.rainbowhs.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/* The test timer's ring */
public class MyCustomProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyCustomProgressBar(Context context) {
        this(context, null);
    }

    public MyCustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so with a width of 8 an inset of 4 on each side keeps
        // it inside; the arc spans 0 to 360 degrees.
        canvas.drawArc(4, 4, getWidth() - 4, getHeight() - 4, 0, 360, false, paint);
    }
}
