/*
 * Stand-in for LinePinField (the library is not served by any registry): a one-line code field
 * drawn as one cell with a line under it for each character. The number of cells is the
 * field's android:maxLength, 6 when the layout gives none. When every cell is filled, the
 * listener gets the text; if it answers true, the keyboard is closed.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class LinePinField extends EditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnTextCompleteListener {
        boolean onTextComplete(String enteredText);
    }

    private final int fields;
    private OnTextCompleteListener onTextCompleteListener;

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        fields = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6) : 6;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(fields)});
        setSingleLine(true);
        setBackground(null);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextCompleteListener != null && text.length() == fields
                && onTextCompleteListener.onTextComplete(text.toString())) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Each character sits centred over its own line; the line of the next cell to fill is in
     * the accent (highlight) colour while the field has focus.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The cells stay put however far the single line is scrolled.
        canvas.translate(getScrollX(), getScrollY());
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        float density = getResources().getDisplayMetrics().density;
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) fields;
        float gap = 6 * density;
        float lineY = getHeight() - getPaddingBottom() - density;
        CharSequence text = getText();
        Paint line = new Paint(paint);
        line.setStrokeWidth(2 * density);
        for (int i = 0; i < fields; i++) {
            float left = getPaddingLeft() + i * cell;
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, left + cell / 2, lineY - gap, paint);
            }
            line.setColor(isFocused() && i == text.length() ? getHighlightColor() : getCurrentTextColor());
            canvas.drawLine(left + gap / 2, lineY, left + cell - gap / 2, lineY, line);
        }
    }
}
