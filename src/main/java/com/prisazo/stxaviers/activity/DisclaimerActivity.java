/*
 * Shows a disclaimer screen: it titles the toolbar, hides the toolbar's search controls, and binds
 * a DisclaimerAdapter-backed pager to a tab strip.
 */
package com.prisazo.stxaviers.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.DisclaimerAdapter;
import com.prisazo.stxaviers.R;

public class DisclaimerActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    DisclaimerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_disclaimer);

        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The shared toolbar layout has search controls that this screen does not use.
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        toolbar.findViewById(R.id.toolbar_editTextSearch).setVisibility(View.GONE);
        toolBarHeading.setText("Disclaimer");

        viewPager = (ViewPager) findViewById(R.id.viewPager);


        viewPagerAdapter = new DisclaimerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Runs after setAdapter so the tabs can take their titles from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void OnBackButtonPressed(View view){
        finish();
    }

}
