/*
 * Builds ActionView forms from small BaseAction subclasses and checks the labels, the typed
 * read-back and the saved history. The form helper creates a view for an action class and types
 * the given texts into its fields in order. The field and text helpers walk from the content group
 * to a field view and then to a row, where row 0 is the label, row 1 the input and row 2 the type
 * hint. FormAction covers a required field with and without a label, a noted field and an
 * unannotated boolean. InheritingAction declares no fields, so its form has to come from
 * superclass fields.
 */
package com.privobex.weichai.demo.rxd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privobex.ids.action.annotation.ActionRequired;
import com.privobex.ids.action.annotation.NoteRequired;
import com.privobex.weichai.demo.rxd.HistoricalData;
import com.privobex.weichai.sdk.action.BaseAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActionViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static class FormAction extends BaseAction {
        @ActionRequired("客户端ID")
        String clientId;
        @ActionRequired
        String userName;
        @NoteRequired("忙碌状态")
        int isBusy;
        boolean enabled;

        FormAction(Context context) {
        }
    }

    static class InheritingAction extends FormAction {
        InheritingAction(Context context) {
            super(context);
        }
    }

    private ViewGroup form(Class<? extends BaseAction> actionClass, String... values) {
        ActionView actionView = new ActionView(context);
        actionView.setAction(actionClass);
        ViewGroup content = (ViewGroup) actionView.getChildAt(0);
        // Field i gets values[i] in declaration order; fields past the end of values stay empty,
        // and passing more values than fields would throw.
        for (int i = 0; i < values.length; i++) {
            ((ActionFieldView) content.getChildAt(i)).setFieldValue(values[i]);
        }
        return actionView;
    }

    private static ViewGroup field(ViewGroup actionView, int index) {
        return (ViewGroup) ((ViewGroup) actionView.getChildAt(0)).getChildAt(index);
    }

    private static String text(ViewGroup actionView, int index, int row) {
        return ((TextView) field(actionView, index).getChildAt(row)).getText().toString();
    }

    @Test
    public void setActionLabelsOneFieldPerDeclaredFieldOrSuperclassField() {
        for (Class<? extends BaseAction> actionClass : new Class[]{FormAction.class, InheritingAction.class}) {
            ViewGroup actionView = form(actionClass);
            // A required field's label is its annotation value, or the field name when that value
            // is empty, followed by " （必填）". A noted field shows its value alone, an unannotated
            // field shows its name, and the hint row shows the type name.
            assertEquals(4, ((ViewGroup) actionView.getChildAt(0)).getChildCount());
            assertEquals("客户端ID （必填）", text(actionView, 0, 0));
            assertEquals("userName （必填）", text(actionView, 1, 0));
            assertEquals("忙碌状态", text(actionView, 2, 0));
            assertEquals("enabled", text(actionView, 3, 0));
            assertEquals("字段类型为：int", text(actionView, 2, 2));
        }
    }

    @Test
    public void obtainActionSetsTypedValuesAndAddsThemAsParams() {
        // Empty text leaves userName null and out of the params, while "12" becomes int 12 and
        // "true" becomes boolean true. The params are keyed by Java field name, in declaration
        // order.
        FormAction action = (FormAction) ((ActionView) form(FormAction.class, "c1", "", "12", "true")).obtainAction();
        assertEquals("c1", action.clientId);
        assertNull(action.userName);
        assertEquals(12, action.isBusy);
        assertTrue(action.enabled);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("clientId", "c1");
        params.put("isBusy", 12);
        params.put("enabled", true);
        assertEquals(params, action.getParams());
    }

    @Test
    public void obtainActionSkipsOnlyTheFieldWhoseInputDoesNotConvert() {
        // "12a" does not convert to an int, so isBusy keeps its default of 0 and is left out of
        // the params while the other fields are still set. enabled gets no text and is absent as
        // well.
        FormAction action = (FormAction) ((ActionView) form(FormAction.class, "c1", "u1", "12a")).obtainAction();
        assertEquals(0, action.isBusy);
        assertEquals("{clientId=c1, userName=u1}", action.getParams().toString());
    }

    @Test
    public void obtainActionSetsSuperclassFieldsOfAFormBuiltFromThem() {
        // The read-back sets the fields InheritingAction inherits; the cast only gives access to
        // them.
        FormAction action = (FormAction) ((ActionView) form(InheritingAction.class, "c1", "", "12")).obtainAction();
        assertEquals("c1", action.clientId);
        assertEquals(12, action.isBusy);
        assertEquals("{clientId=c1, isBusy=12}", action.getParams().toString());
    }

    @Test
    public void valuesReadBackShowAgainForTheSameActionInInputModeOnly() {
        HistoricalData historicalData = new HistoricalData(context);
        // With input mode on, reading back saves the raw text of every field, including the
        // unconvertible "12a" and the empty userName.
        historicalData.setInputModel(true);
        ((ActionView) form(FormAction.class, "c1", "", "12a")).obtainAction();

        ViewGroup again = form(FormAction.class);
        assertEquals("c1", text(again, 0, 1));
        assertEquals("12a", text(again, 2, 1));
        // Keys begin with the action class name, for example
        // ...ActionViewTest$FormAction#clientId, so InheritingAction has no saved text.
        assertEquals("", text(form(InheritingAction.class), 0, 1));

        historicalData.setInputModel(false);
        // The saved text is still stored, but it is not applied while input mode is off.
        assertEquals("", text(form(FormAction.class), 0, 1));
    }

    @Test
    public void emptyHintHidesTheHintRow() {
        ActionFieldView fieldView = new ActionFieldView(context);
        // Child 2 of a field view is the hint row: a non-empty hint makes it VISIBLE and an empty
        // hint makes it GONE.
        View hintRow = fieldView.getChildAt(2);
        fieldView.setFieldHint("字段类型为：int");
        assertEquals(View.VISIBLE, hintRow.getVisibility());
        fieldView.setFieldHint("");
        assertEquals(View.GONE, hintRow.getVisibility());
    }
}
