/*
 * Turns a BaseAction subclass into an editable form by reflection and later writes the typed
 * entries back into the action. setAction must come first. It creates the action through its
 * Context constructor and adds one ActionFieldView per declared field, tagged with the field name.
 * It also lets HistoricalData pre-fill each row. obtainAction then walks the rows, saves each to
 * HistoricalData, converts non-empty text to the field's type, sets it on the action and records
 * it with addParam.
 */
package com.privobex.weichai.demo.rxd.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.privobex.ids.action.annotation.ActionRequired;
import com.privobex.ids.action.annotation.NoteRequired;
import com.privobex.weichai.demo.rxd.HistoricalData;
import com.privobex.weichai.sdk.action.BaseAction;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ActionView extends ScrollView {

    /**
     * Null until a setAction call manages to construct an instance; obtainAction returns whatever
     * is held here.
     */
    private BaseAction mAction;

    private LinearLayout contentLayout;
    private HistoricalData historicalData;

    public ActionView(Context context) {
        super(context);
        init(context);
    }

    public ActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout);

        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);

        // Each view gets its own HistoricalData built from the view's context.
        historicalData = new HistoricalData(context);
    }

    public void setAction(Class<? extends BaseAction> actionClass) {
        historicalData.setActionClass(actionClass);
        // Clears the previous action's rows so repeated calls do not stack forms.
        contentLayout.removeAllViews();

        try {
            // The action class must declare a constructor taking exactly one Context.
            // setAccessible lets a non-public one be used, and any reflective failure is only
            // printed.
            Constructor<? extends BaseAction> constructor = actionClass.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            mAction = constructor.newInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAction == null) {
            return;
        }

        Field[] declaredFields = actionClass.getDeclaredFields();
        Class<?> superclass = actionClass.getSuperclass();
        // Falls back to the superclass's fields only when the class declares none and its direct
        // parent is not BaseAction. For example, a subclass that only overrides methods of a
        // concrete action shows that parent's fields.
        if ((declaredFields == null || declaredFields.length <= 0) && superclass != BaseAction.class) {
            declaredFields = superclass.getDeclaredFields();
        }
        if (declaredFields != null) {
            for (Field field : declaredFields) {
                ActionFieldView fieldView = createFieldView(getContext(), field);

                ViewGroup.LayoutParams layoutParams = fieldView.getLayoutParams();
                // createFieldView never sets layout params, so this branch supplies
                // MarginLayoutParams and the margin step below applies. setMargins takes raw
                // pixels: 16 on three sides and 32 below.
                if (layoutParams == null) {
                    layoutParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
                }
                if (layoutParams instanceof MarginLayoutParams) {
                    ((MarginLayoutParams) layoutParams).setMargins(16, 16, 16, 32);
                }
                fieldView.setLayoutParams(layoutParams);

                // Pre-filling happens before the row is attached, so the stored value is shown as
                // soon as it appears.
                historicalData.assignActionField(fieldView);
                contentLayout.addView(fieldView);
            }
        }
    }

    private static ActionFieldView createFieldView(Context context, Field field) {
        ActionFieldView fieldView = new ActionFieldView(context);

        ActionRequired actionRequired = field.getAnnotation(ActionRequired.class);
        String fieldName = field.getName();
        if (actionRequired != null) {
            String value = actionRequired.value();
            fieldName = TextUtils.isEmpty(value) ? fieldName : value;
            fieldView.setFieldName(fieldName + " （必填）");
        } else {
            NoteRequired noteRequired = field.getAnnotation(NoteRequired.class);
            if (noteRequired != null) {
                String value = noteRequired.value();
                if (!TextUtils.isEmpty(value)) {
                    fieldName = value;
                }
            }
            fieldView.setFieldName(fieldName);
        }

        // The tag keeps the Java field name rather than the display label, because obtainAction
        // looks the field up by this tag.
        fieldView.setTag(field.getName());
        Class<?> type = field.getType();
        // The hint shows the declared type's simple name, such as int or String, so the user knows
        // what text will parse.
        fieldView.setFieldHint("字段类型为：" + type.getSimpleName());
        return fieldView;
    }

    /**
     * The rows must still be those built by the last setAction, since each tag is resolved against
     * mAction's class.
     */
    public BaseAction obtainAction() {
        int childCount = contentLayout.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View fieldView = contentLayout.getChildAt(i);
                if (fieldView instanceof ActionFieldView) {
                    // Saved before any parsing, so the typed text is remembered even when
                    // conversion of that row fails.
                    historicalData.saveActionField((ActionFieldView) fieldView);
                    try {
                        String name = fieldView.getTag().toString();
                        String value = ((ActionFieldView) fieldView).getFieldValue();
                        Object objValue = value;
                        // Empty entries are skipped entirely, which leaves the field's existing
                        // value and adds no param.
                        if (objValue != null && !value.isEmpty()) {
                            // Looks in the class that setAction took the fields from.
                            Class<?> fieldClass = mAction.getClass().getDeclaredFields().length > 0 ? mAction.getClass() : mAction.getClass().getSuperclass();
                            Field field = fieldClass.getDeclaredField(name);
                            field.setAccessible(true);
                            Class<?> type = field.getType();
                            // Conversion follows the declared type. "12" becomes Integer 12 for an
                            // int field. A boolean field is true only for "true" in any case, so
                            // "yes" gives false. Any other type, such as String, receives the raw
                            // text.
                            if (type == int.class || type == Integer.class) {
                                objValue = Integer.parseInt(value);
                            } else if (type == long.class || type == Long.class) {
                                objValue = Long.parseLong(value);
                            } else if (type == double.class || type == Double.class) {
                                objValue = Double.parseDouble(value);
                            } else if (type == float.class || type == Float.class) {
                                objValue = Float.parseFloat(value);
                            } else if (type == boolean.class || type == Boolean.class) {
                                objValue = Boolean.parseBoolean(value);
                            }
                            // For primitive fields, Field.set unboxes the wrapper produced above.
                            field.set(mAction, objValue);
                            mAction.addParam(name, objValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mAction;
    }
}
