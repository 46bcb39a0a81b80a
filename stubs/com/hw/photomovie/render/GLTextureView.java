// Stand-in for the PhotoMovie library (not served): GLTextureView. A plain View that draws the preview frame
// its renderer hands it (fit to the view), instead of an OpenGL surface.
package com.hw.photomovie.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GLTextureView extends View {
    private GLTextureMovieRender renderer;
    private Bitmap frame;

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(GLTextureMovieRender renderer) {
        this.renderer = renderer;
    }

    public GLTextureMovieRender getRenderer() {
        return renderer;
    }

    void setFrame(Bitmap frame) {
        this.frame = frame;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, frame.getWidth(), frame.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(frame, matrix, null);
    }
}
