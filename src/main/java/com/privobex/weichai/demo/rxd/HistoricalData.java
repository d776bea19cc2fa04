package com.privobex.weichai.demo.rxd;

import android.content.Context;
import android.content.SharedPreferences;

import com.privobex.weichai.demo.rxd.widget.ActionFieldView;
import com.privobex.weichai.sdk.action.BaseAction;

/**
 * Keeps the parameter input mode and the last text typed into each field of each action in
 * SharedPreferences, so both outlive the activity.
 */
public class HistoricalData {
    private static final String INPUT_PARAMS = "input_params";
    private final SharedPreferences preferences;
    private Class<? extends BaseAction> actionClass;

    public HistoricalData(Context context) {
        preferences = context.getSharedPreferences("historical_data", Context.MODE_PRIVATE);
    }

    public boolean isInputParams() {
        return preferences.getBoolean(INPUT_PARAMS, false);
    }

    public void setInputModel(boolean inputParams) {
        preferences.edit().putBoolean(INPUT_PARAMS, inputParams).apply();
    }

    public void setActionClass(Class<? extends BaseAction> actionClass) {
        this.actionClass = actionClass;
    }

    public void saveActionField(ActionFieldView fieldView) {
        preferences.edit().putString(fieldKey(fieldView), fieldView.getFieldValue()).apply();
    }

    /**
     * Fills the field with its saved text in input mode; otherwise, or with nothing saved, the
     * field is left as it is.
     */
    public void assignActionField(ActionFieldView fieldView) {
        String value = preferences.getString(fieldKey(fieldView), null);
        if (value != null && isInputParams()) {
            fieldView.setFieldValue(value);
        }
    }

    // The tag is the Java field name that ActionView gives each field view.
    private String fieldKey(ActionFieldView fieldView) {
        return actionClass.getName() + "#" + fieldView.getTag();
    }
}
