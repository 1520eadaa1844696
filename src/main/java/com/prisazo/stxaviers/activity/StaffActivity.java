/*
 * Hosts one fragment chosen by the categoryname Intent extra, and that extra also becomes the
 * toolbar title. Message Center, in any case, loads MesageCenterFragment, and every other name
 * loads AllStandardFragment. Each fragment is built with the category name and placed in
 * frameLayout by a fading replace transaction. Without extras, no title is set and no fragment is
 * added.
 */
package com.prisazo.stxaviers.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.fragment.AllStandardFragment;
import com.prisazo.stxaviers.fragment.MesageCenterFragment;
import com.pkmmte.view.CircularImageView;

public class StaffActivity extends AppCompatActivity {
    private TextView toolBarHeading;
    TextView toolbar_staff_photo_name;
    DatabaseHelper databaseHelper;
    private ImageView toolBarAddSibling;
    private CircularImageView tvToolBarSwitchStaff, toolbarProfile;
    TextView toolbarStudentPhotoName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        if (getIntent().getExtras()!=null)
        {
            toolBarHeading.setText(getIntent().getExtras().getString("categoryname"));
            // The extra must be non-null whenever extras exist, since isEmpty is called on it
            // directly before the name comparison.
            if(!getIntent().getExtras().getString("categoryname").isEmpty() && getIntent().getExtras().getString("categoryname").equalsIgnoreCase("Message Center")){
                MesageCenterFragment fragment=MesageCenterFragment.newInstance(getIntent().getExtras().getString("categoryname"));
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // replace removes any fragment already in frameLayout, so one recreated activity
                // still holds a single copy.
                ft.replace(R.id.frameLayout, fragment);
                ft.commit();
            }else {
                AllStandardFragment fragment = AllStandardFragment.newInstance(getIntent().getExtras().getString("categoryname"));
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.frameLayout, fragment);
                ft.commit();
            }
        }
    }

    /**
     * Takes the View parameter of a layout onClick handler; ends the activity.
     */
    public void OnBackButtonPressed(View view)
    {
        finish();
    }
}
