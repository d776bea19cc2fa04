/*
 * Sets up a toolbar with a white-tinted overflow icon and a tab strip bound to a ViewPager whose
 * pages come from ActionSceneAdapter. The options menu holds a single toggle entry whose label
 * depends on the input-params flag kept by HistoricalData. Choosing it flips the flag, stores it
 * through setInputModel, and invalidates the menu so onCreateOptionsMenu rebuilds the entry with
 * the other label.
 */
package com.privobex.weichai.demo.rxd;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.commonrail.mft.decoder.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class RxdDemoActivity extends AppCompatActivity {
    private HistoricalData historicalData;
    /**
     * Local copy of the HistoricalData flag, refreshed every time the menu is built and flipped on
     * each selection.
     */
    private boolean isInputParams;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rxd_demo);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // The overflow drawable is tinted with SRC_ATOP so its shape stays and only its color
        // turns white.
        Drawable drawable = ContextCompat.getDrawable(toolbar.getContext(), io.rong.imkit.R.drawable.abc_ic_menu_overflow_material);
        if (drawable != null) {
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            toolbar.setOverflowIcon(drawable);
        }

        TabLayout actionTl = findViewById(R.id.action_tab);
        ViewPager viewPager = findViewById(com.privobex.weichai.sdk.R.id.view_pager);
        viewPager.setAdapter(new ActionSceneAdapter(getSupportFragmentManager()));
        actionTl.setupWithViewPager(viewPager);

        // onCreateOptionsMenu dereferences this object, so it has to exist by the end of onCreate.
        historicalData = new HistoricalData(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first because every invalidation calls this method again, and without it a
        // second label would be appended.
        menu.clear();
        // The assignment inside the condition re-syncs the cached flag with stored state before
        // choosing the label.
        if (isInputParams = historicalData.isInputParams()) {
            menu.add("关闭参数");
        } else {
            menu.add("打开参数");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item toggles the flag, which works only because the menu contains just the
        // one entry.
        isInputParams = !isInputParams;
        historicalData.setInputModel(isInputParams);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.invalidateOptionsMenu();
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

}
