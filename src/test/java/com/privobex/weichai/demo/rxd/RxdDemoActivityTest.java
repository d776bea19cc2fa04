/*
 * Drives RxdDemoActivity under Robolectric. start builds the activity through resume and then
 * idles the main looper, so posted work has run before the test asserts. The helpers reach the
 * toolbar's first menu item, and by child index the first scene page and its first form field, so
 * they depend on the view order that ActionScenePage and ActionView build. Calling start twice in
 * one test acts as a restart, because both activities read the same SharedPreferences.
 */
package com.privobex.weichai.demo.rxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.commonrail.mft.decoder.R;
import com.google.android.material.tabs.TabLayout;
import com.privobex.weichai.demo.rxd.widget.ActionFieldView;
import com.privobex.weichai.demo.widget.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxdDemoActivityTest {

    private static RxdDemoActivity start() {
        RxdDemoActivity activity = Robolectric.buildActivity(RxdDemoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MenuItem menuItem(RxdDemoActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.tool_bar)).getMenu().getItem(0);
    }

    // The page of the first scene: its button, the params it read back, and its form.
    private static ViewGroup firstPage(RxdDemoActivity activity) {
        // This assumes the first fragment the manager holds is the first scene's page.
        return (ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static ActionFieldView firstField(RxdDemoActivity activity) {
        // The page's child 2 is the ActionView, its child 0 is the content group, and that group's
        // child 0 is the first field view.
        return (ActionFieldView) ((ViewGroup) ((ViewGroup) firstPage(activity).getChildAt(2)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void startsWithToolbarAsActionBarAndOneTabPerScene() {
        RxdDemoActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        // The title is set on the support action bar but read from the toolbar, which shows the
        // toolbar is serving as the action bar.
        activity.getSupportActionBar().setTitle("RXD");
        assertEquals("RXD", toolbar.getTitle());
        assertNotNull(toolbar.getOverflowIcon().getColorFilter());

        TabLayout tabs = activity.findViewById(R.id.action_tab);
        // A new adapter gives the expected count and titles, because both come from the adapter's
        // static arrays.
        ActionSceneAdapter adapter = new ActionSceneAdapter(activity.getSupportFragmentManager());
        assertEquals(adapter.getCount(), tabs.getTabCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertEquals(adapter.getPageTitle(i), tabs.getTabAt(i).getText());
        }
    }

    @Test
    public void menuItemFlipsParameterInputModeWhichSurvivesRestart() {
        RxdDemoActivity activity = start();
        assertEquals("打开参数", menuItem(activity).getTitle());
        // The menu title flips from 打开参数 to 关闭参数, and the flag is stored in HistoricalData.
        activity.onOptionsItemSelected(menuItem(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关闭参数", menuItem(activity).getTitle());
        assertTrue(new HistoricalData(activity).isInputParams());

        // A second start reads the stored flag, so the title stays 关闭参数.
        assertEquals("关闭参数", menuItem(start()).getTitle());
    }

    @Test
    public void pageShowsParamsReadBackAndShowsThemAgainAfterRestartInInputMode() {
        RxdDemoActivity activity = start();
        firstField(activity).setFieldValue("client-1");
        firstPage(activity).getChildAt(0).performClick();
        // The field labelled 客户端ID is keyed by its Java field name, so the text shows clientId.
        assertEquals("{clientId=client-1}", ((TextView) firstPage(activity).getChildAt(1)).getText().toString());

        // The read-back above saved the typed text; with input mode on, the next start fills the
        // field from it.
        new HistoricalData(activity).setInputModel(true);
        assertEquals("client-1", firstField(start()).getFieldValue());
    }

    @Test
    public void progressDialogShowsAProgressBar() {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(start().getSupportFragmentManager(), "progress");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progressDialog.getDialog().isShowing());
        ViewGroup content = progressDialog.getDialog().findViewById(android.R.id.content);
        // The progress bar must be the first child of the dialog's content view.
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
    }
}
