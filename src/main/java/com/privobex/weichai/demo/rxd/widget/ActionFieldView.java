/*
 * Builds a vertical form row from three stacked children: a name label, an editable value box, and
 * a gray right-aligned hint. The hint stays hidden until a non-empty hint is set. Callers read and
 * write the value as plain text.
 */
package com.privobex.weichai.demo.rxd.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ActionFieldView extends LinearLayout {
    private TextView fieldNameView;
    private TextView fieldHintView;
    private EditText fieldValueView;

    public ActionFieldView(Context context) {
        super(context);
        init(context);
    }

    public ActionFieldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionFieldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this setup, and the order of addView calls fixes the vertical
     * order: name, then value, then hint.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);

        fieldNameView = new TextView(context);
        fieldNameView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(fieldNameView);

        fieldValueView = new EditText(context);
        fieldValueView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(fieldValueView);

        fieldHintView = new TextView(context);
        fieldHintView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        fieldHintView.setGravity(Gravity.RIGHT);
        fieldHintView.setTextColor(Color.GRAY);
        addView(fieldHintView);

        // Hidden by default so a row without a hint takes no space.
        fieldHintView.setVisibility(GONE);
    }

    public void setFieldName(String name) {
        fieldNameView.setText(name);
    }

    public void setFieldHint(String hint) {
        // Null or empty text collapses the hint with GONE rather than leaving a blank line.
        fieldHintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        fieldHintView.setText(hint);
    }

    public String getFieldValue() {
        // Gives an empty string when nothing was typed, which obtainAction treats as "leave this
        // field unset".
        return fieldValueView.getText().toString();
    }

    public void setFieldValue(String value) {
        fieldValueView.setText(value);
    }
}
