// Stand-in for the colour picker library's view, which no registry here serves: it draws the hues
// from left to right, from full colour at the top to paler below, and a swatch of the
// current colour; a touch picks the colour under the finger and tells every observer.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    private static final int COLUMNAS = 36;
    private static final int FILAS = 8;

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint();
    private int color = Color.WHITE;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        this.color = color;
        invalidate();
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    private int colorOf(int columna, int fila) {
        return Color.HSVToColor(new float[]{360f * columna / COLUMNAS, 1f - fila / (float) FILAS, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ancho = getWidth() / (float) COLUMNAS;
        float alto = getHeight() * 0.8f / FILAS;
        for (int i = 0; i < COLUMNAS; i++) {
            for (int j = 0; j < FILAS; j++) {
                paint.setColor(colorOf(i, j));
                canvas.drawRect(i * ancho, j * alto, (i + 1) * ancho, (j + 1) * alto, paint);
            }
        }
        paint.setColor(color);
        canvas.drawRect(0, getHeight() * 0.8f, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getY() < getHeight() * 0.8f) {
            int columna = (int) (event.getX() * COLUMNAS / getWidth());
            int fila = (int) (event.getY() * FILAS / (getHeight() * 0.8f));
            color = colorOf(Math.min(Math.max(columna, 0), COLUMNAS - 1), Math.max(fila, 0));
            invalidate();
            for (ColorObserver observer : observers) {
                observer.onColor(color, true);
            }
        }
        return true;
    }
}
