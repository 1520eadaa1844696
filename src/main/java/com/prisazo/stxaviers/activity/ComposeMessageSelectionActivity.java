/*
 * Lets the user choose message recipients from server-supplied categories shown as tabs, then
 * posts the composed message. getMessageCenterCategoryList fills the static tab title list and the
 * static map from category name to items, and adds a leading "All" tab with one placeholder item
 * per category. setupViewPager then builds one fragment per tab. The search box filters the
 * current tab by swapping a filtered list into the map, and it restores the saved full list when
 * the text gets short. The select, deselect and send buttons read and change the flags in that
 * map, and sending turns the selections into one recipient string. The static fields outlive a
 * single instance of the activity, which is why the tab list is cleared before each load.
 */
package com.prisazo.stxaviers.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.Adapter.MessageCategoryListAdapter1;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.fragment.ComposeMessageCategoryFragment;
import com.prisazo.stxaviers.listener.MessageSendListListener;
import com.prisazo.stxaviers.model.ComposeMessageResponse;
import com.prisazo.stxaviers.model.Item;
import com.prisazo.stxaviers.model.MessageCenter;
import com.prisazo.stxaviers.model.MessageCenterCategories;
import com.prisazo.stxaviers.model.MessageComposeCategoriesItem;
import com.prisazo.stxaviers.model.MessageComposePost;
import com.prisazo.stxaviers.model.StudentInfo;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComposeMessageSelectionActivity extends AppCompatActivity implements MessageSendListListener{
    private ViewPager viewPager;
    private static TabLayout tabLayout;
    /**
     * Keyed by tab title. The list under a key is what that tab's list shows. While a search is
     * active, the filtered list replaces the full one here.
     */
    public static HashMap<String, ArrayList<Item>> hashmapsentCategories = new HashMap<String, ArrayList<Item>>();
    public static HashMap<String, ArrayList<MessageComposeCategoriesItem>> hashmapStudentChildCategories = new HashMap<String, ArrayList<MessageComposeCategoriesItem>>();
    /**
     * Tab titles in pager order. Index 0 is always "All", and index i (i >= 1) matches item i-1 of
     * the "All" list.
     */
    private static ArrayList<String> tabItems = new ArrayList<String>();
    /**
     * Title of the tab on screen. It is the map key used by the filter, select, deselect and
     * refresh steps.
     */
    private String selectedTabItem="";
    /**
     * Request body taken from the "person" intent extra. Sending fills in its recipient field
     * before posting it.
     */
    private MessageComposePost messageComposePost=null;
    private ProgressDialog loading;
    EditText toolBarEditTextSearch;
    AppBarLayout appBarLayout;
    private CardView cardViewEditText;
    private TextView mTvsearchNotFound ;
    /**
     * The current tab's full, unfiltered list, saved on each page change so a search can be undone
     * by putting it back in the map.
     */
    ArrayList<Item> previousitems=null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message_selection);
        try {
            // A failed cast is caught here and leaves messageComposePost null.
            messageComposePost=(MessageComposePost)getIntent().getSerializableExtra("person");
        }catch(Exception e){
            e.getMessage();
            e.getStackTrace();
        }


        toolBarEditTextSearch = (EditText) findViewById(R.id.editTextSearch);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        // The search box and its card start hidden, because the first tab shown is "All", where
        // search is off.
        toolBarEditTextSearch.setVisibility(View.GONE);
        cardViewEditText = (CardView) findViewById(R.id.cardViewEditText);
        cardViewEditText.setVisibility(View.GONE);

        // initialize not found view
        mTvsearchNotFound = (TextView) findViewById( R.id.serachResult );

        toolBarEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Searching starts at three characters; shorter text restores the full list. For
                // example, typing "ab" restores everything, while "abc" filters.
                if (editable.toString().length() >= 3) {
                    filter(editable.toString()); // filter the current tab when text is changed
                } else if (editable.toString().length() <= 2) {

                    if (!previousitems.isEmpty() && previousitems.get(0).getStudentDetails() != null) {
                        System.out.println("student info size...." + previousitems.get(0).getStudentDetails().size());
                    }
                    // Puts the saved full list back under the current tab key, undoing any earlier
                    // filter.
                    hashmapsentCategories.put(selectedTabItem,previousitems);
                    // The tab's RecyclerView is found by a view tag equal to the tab title.
                    MessageCategoryListAdapter1.refreshTabItem((RecyclerView) viewPager.findViewWithTag(selectedTabItem));
                    viewPager.setVisibility( View.VISIBLE ); // show pager
                    mTvsearchNotFound.setVisibility( View.GONE ); // hide not found view

                }
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one stay
        // alive.
        viewPager.setOffscreenPageLimit(0);
        tabLayout = (TabLayout) findViewById(R.id.tabs);


        // Categories load asynchronously; the pager gets its adapter only inside the response
        // callback.
        getMessageCenterCategoryList();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Clearing the text fires afterTextChanged, which writes previousitems back under
                // selectedTabItem. This must happen before both fields switch to the new tab, so
                // the tab being left gets its own full list back.
                if (toolBarEditTextSearch.length() > 0) {
                    toolBarEditTextSearch.setText(""); // restore the tab being left
                }
                selectedTabItem=tabItems.get(position);


                // Search is offered only on tabs other than "All" and "Class".
                if (selectedTabItem.equalsIgnoreCase("All")||selectedTabItem.equalsIgnoreCase("Class")){
                    toolBarEditTextSearch.setVisibility(View.GONE);
                    cardViewEditText.setVisibility(View.GONE);
                }else{
                    toolBarEditTextSearch.setVisibility(View.VISIBLE);
                    cardViewEditText.setVisibility(View.VISIBLE);
                }

                // Saves the new tab's full list, which later filtering works from.
                previousitems =hashmapsentCategories.get(selectedTabItem);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

        });

    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Filters from previousitems rather than from the map, so each keystroke filters the full list
     * and not the last result. On the Student tab it matches student names inside each item and
     * keeps a copy of the item holding only the matching students. On other tabs it matches item
     * names and keeps the same Item objects, so selections made on the filtered view land on the
     * originals.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<Item> filterdItems = new ArrayList<>();
        boolean found = false;
        //looping through existing elements and adding the element that contains the data we
        //are searching to the new filtered list
        if (selectedTabItem.equalsIgnoreCase("Student")){
            // Example: an item with students Ann, Anna and Bob, searched with "ann", yields one
            // copy of that item listing Ann and Anna.
            ArrayList<Item> items = previousitems;
            for (int i=0;i< items.size();i++){
                ArrayList<StudentInfo> filtersInfo =new ArrayList<StudentInfo>();
                boolean flag=false;
                for (int j=0;j<items.get(i).getStudentDetails().size();j++)

                    if (items.get(i).getStudentDetails().get(j).getName().toLowerCase().contains(text.toLowerCase())) {
                        found = true;
                        flag=true;
                        filtersInfo.add(items.get(i).getStudentDetails().get(j));

                    }
                if (flag==true) {
                    // The matched students are set on a new Item rather than on the original,
                    // which is still held in previousitems.
                    Item item = new Item(items.get(i).getId(),
                            items.get(i).getName(),
                            items.get(i).getStandard(),
                            items.get(i).getStudentDetails(),
                            items.get(i).getSelected());
                    item.setStudentDetails(filtersInfo);


                    filterdItems.add(item);
                }
            }

        }else {
            ArrayList<Item> items = previousitems;
            for (int i=0;i< items.size();i++){
                // Case-insensitive substring match on the item name.
                if (items.get(i).getName().toLowerCase().contains(text.toLowerCase())) {
                    found = true;

                    filterdItems.add(items.get(i));

                }
            }
        }

        // With no match, the pager is hidden and the map keeps whatever list this tab had before.
        if (found == true) {
            viewPager.setVisibility( View.VISIBLE );
            mTvsearchNotFound.setVisibility( View.GONE );
            hashmapsentCategories.put(selectedTabItem, filterdItems);
            MessageCategoryListAdapter1.refreshTabItem((RecyclerView) viewPager.findViewWithTag(selectedTabItem));
        } else {
            mTvsearchNotFound.setVisibility( View.VISIBLE );
            viewPager.setVisibility( View.GONE );
        }
    }

    public void OnBackButtonPressed(View view){
        finish();
    }

    /**
     * Does nothing when no network is available. Any exception, either here or while parsing the
     * response, is swallowed, and a failed call is ignored; each of these leaves the pager without
     * an adapter.
     */
    private void getMessageCenterCategoryList() {

        try {
            if (NetworkUtil.isNetworkAvailable(ComposeMessageSelectionActivity.this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                // tabItems is static, so titles from an earlier load must be dropped before new
                // ones are appended.
                tabItems.clear();
                Call<MessageCenterCategories> call = apiService.getMessageCategories();

                call.enqueue(new Callback<MessageCenterCategories>() {
                    @Override
                    public void onResponse(Call<MessageCenterCategories> call, Response<MessageCenterCategories> response) {
                        try {

                            List<MessageCenter> messageCategories = response.body().getMessageCenter();
                            // "All" is added first so it sits at index 0, ahead of the server
                            // categories.
                            tabItems.add("All");
                            ArrayList<Item> arrayListAll=new ArrayList<Item>();
                            for (int i = 0; i < messageCategories.size(); i++) {
                                tabItems.add(messageCategories.get(i).getCategory());
                                hashmapsentCategories.put(messageCategories.get(i).getCategory(), messageCategories.get(i).getItem());
                                // Placeholder with only a name set. Its selected flag later means
                                // "send to the whole category".
                                Item item=new Item();
                                item.setName(messageCategories.get(i).getCategory());
                                arrayListAll.add(item);
                            }

                            hashmapsentCategories.put("All",arrayListAll);

                            // Index 0 is always "All", so the check below always takes the hide
                            // branch here.
                            selectedTabItem=tabItems.get(0);

                            if (selectedTabItem.equalsIgnoreCase("All")||selectedTabItem.equalsIgnoreCase("Class")){
                                toolBarEditTextSearch.setVisibility(View.GONE);
                                cardViewEditText.setVisibility(View.GONE);
                            }else{
                                toolBarEditTextSearch.setVisibility(View.VISIBLE);
                                cardViewEditText.setVisibility(View.GONE);
                            }
                            previousitems =hashmapsentCategories.get(selectedTabItem);

                            // Must run after the map is filled, because setupViewPager calls
                            // setModel on every tab's list.
                            setupViewPager(viewPager);
                            tabLayout.setupWithViewPager(viewPager);


                        } catch (Exception e) {


                        }
                    }

                    @Override
                    public void onFailure(Call<MessageCenterCategories> call, Throwable t) {


                    }
                });
            }


        } catch (Exception e) {

            e.getMessage();

        }

    }



    /**
     * Adds one fragment per tab title, in tabItems order, and clears the selection flags in every
     * tab's list.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i=0;i<tabItems.size();i++){
            adapter.addFrag(ComposeMessageCategoryFragment.newInstance(tabItems.get(i)), tabItems.get(i));
            setModel(false,tabItems.get(i));
        }

        viewPager.setAdapter(adapter);
    }


    @Override
    public void onTotalMessageSendList(String attendanceDetails) {

    }

    /**
     * Builds the recipient string and, only when it is non-empty, asks for confirmation before
     * sending. When nothing is selected, a toast is shown instead.
     */
    public void OnSendButtonPressed(View view){
        try {

            // Clearing the search restores the full list, so recipients are collected from the
            // whole tab.
            if (toolBarEditTextSearch.length() > 0) {
                toolBarEditTextSearch.setText(""); // send to the whole tab, not only the search results
            }
            StringBuilder sentTo=getAllSendRecipient();

            if (sentTo!=null&&!sentTo.toString().equals("")&&!sentTo.equals("0")) {
                // The recipient string is stored on the post now, but the post is sent only if the
                // user taps YES.
                messageComposePost.setMessageTo(sentTo.toString());
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Confirm Send...");
                alertDialog.setMessage("Are you sure you want send?");
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // A non-cancelable progress dialog, dismissed in every path of
                        // sentComposeMessage.
                        loading = new ProgressDialog(ComposeMessageSelectionActivity.this);
                        loading.setTitle("Sending Messages");
                        loading.setMessage("Please wait...");
                        loading.show();
                        loading.setCancelable(false);
                        loading.setCanceledOnTouchOutside(false);
                        sentComposeMessage();

                    }
                });

                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }

                });
                alertDialog.show();
            }else{
                Toast.makeText(this, "Please do select recipient.", Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){
            System.out.println("hashmapCategories error....."+e.getMessage());
        }

    }

    /**
     * On the "All" tab it also marks every item in each category list; the loop starts at 1 to
     * skip "All" itself. Exceptions are caught and logged.
     */
    public void OnSelectAllButtonPressed(View view){
        try {

            setModel(true,selectedTabItem);
            if (selectedTabItem.equalsIgnoreCase("All")) {
                for (int i=1;i<tabItems.size();i++){
                    setModel(true,tabItems.get(i));
                }
            }
            MessageCategoryListAdapter1.refreshTabItem((RecyclerView) viewPager.findViewWithTag(selectedTabItem));

        }catch (Exception e){
            System.out.println("hashmapCategories error....."+e.getMessage());
        }
    }

    /**
     * Mirrors select-all, clearing the flags instead.
     */
    public void OnDeselectAllButtonPressed(View view){

        try {
            setModel(false,selectedTabItem);

            if (selectedTabItem.equalsIgnoreCase("All")) {
                for (int i=1;i<tabItems.size();i++){
                    setModel(false,tabItems.get(i));
                }
            }
            MessageCategoryListAdapter1.refreshTabItem((RecyclerView) viewPager.findViewWithTag(selectedTabItem));

        }catch (Exception e){
            System.out.println("hashmapCategories error....."+e.getMessage());
        }
    }

    /**
     * Sets both selected and allSelected on every item of the tab's list. tabItem must be a key in
     * the map, or the get returns null and the loop throws.
     */
    private void  setModel(boolean isSelect, String tabItem){
        for (int i=0;i<hashmapsentCategories.get(tabItem).size();i++){
            Item item=hashmapsentCategories.get(tabItem).get(i);
            item.setSelected(isSelect);
            item.setAllSelected(isSelect);
        }
    }

    private void setChildItemsStudent(){
        for (int i=0;i<hashmapsentCategories.get("Student").size();i++){
            ArrayList<MessageComposeCategoriesItem> list=new ArrayList<MessageComposeCategoriesItem>();
            for (int j=1;j<=10;j++){
                MessageComposeCategoriesItem model=new MessageComposeCategoriesItem();
                model.setSelected(false);
                model.setAllSelected(false);
                model.setItem("Student "+j);
                model.setSelectedItemCount(0);
                list.add(model);
            }
        }
    }


    public static void selectedTabItem(String tabItem){

    }
    /**
     * Selects a tab on the static TabLayout. The position must be a valid tab index, since
     * getTabAt returns null otherwise.
     */
    public static void setTabPosition(int tabPosition)
    {
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        tab.select();
    }

    // Builds "Category-id,id;Category-All" from the selected items of every tab after "All"
    private StringBuilder getAllSendRecipient(){
        // The loop below runs i from 1 to the map size. The map has one entry per category plus
        // "All", so its size equals tabItems.size() when category names are distinct.
        StringBuilder sentTo=new StringBuilder("");
        try {
            for (int i=1;i<hashmapsentCategories.size();i++){
                if (tabItems .get(i).equalsIgnoreCase("student")){
                    ArrayList<Item> messageCategory = hashmapsentCategories.get(tabItems .get(i));
                    boolean flag=false;
                    String recipients="";
                    for (int j=0;j<messageCategory.size();j++){

                        // The "All" tab's placeholder for this category sits at i-1. If it is
                        // selected, the whole category is sent as "All". Because this check sits
                        // inside the item loop, a category with no items adds nothing even when it
                        // is selected on "All".
                        if ( hashmapsentCategories.get("All").get(i-1).getSelected()){
                            flag=true;
                            recipients="All";
                            break;
                        }

                        // On the Student tab, selection is per student, so ids are collected from
                        // each item's student list.
                        List<StudentInfo> mStudentInfo=messageCategory.get(j).getStudentDetails();
                        for (int k=0;k<mStudentInfo.size();k++){
                            if (mStudentInfo.get(k).getSelected()){
                                flag=true;
                                recipients+=mStudentInfo.get(k).getId()+",";
                            }
                        }
                    }
                    if (flag==true) {
                        // A ";" separates each category after the first.
                        if (sentTo != null && !sentTo.toString().equals("")) {
                            sentTo.append(";").append(tabItems.get(i)).append("-");
                        } else {
                            sentTo.append(tabItems.get(i)).append("-");
                        }
                        sentTo.append(recipients);
                        // Drops the trailing comma. For example, Staff items 4 and 7 selected,
                        // plus Student selected on "All", give "Staff-4,7;Student-All".
                        if (sentTo != null && sentTo.length() > 0 && sentTo.charAt(sentTo.length() - 1) == ',') {
                            sentTo.deleteCharAt(sentTo.length() - 1);
                        }
                    }
                }else {
                    ArrayList<Item> messageCategory = hashmapsentCategories.get(tabItems .get(i));
                    boolean flag=false;
                    String recipients="";
                    for (int j=0;j<messageCategory.size();j++){
                        if ( hashmapsentCategories.get("All").get(i-1).getSelected()){
                            flag=true;
                            recipients="All";
                            break;
                        }
                        // On other tabs, selection is per item, and the item id is used.
                        if (messageCategory.get(j).getSelected()){
                            flag=true;
                            recipients+=messageCategory.get(j).getId()+",";
                        }
                    }
                    if (flag==true) {
                        if (sentTo != null && !sentTo.toString().equals("")) {
                            sentTo.append(";").append(tabItems.get(i)).append("-");
                        } else {
                            sentTo.append(tabItems.get(i)).append("-");
                        }
                        sentTo.append(recipients);
                        if (sentTo != null && sentTo.length() > 0 && sentTo.charAt(sentTo.length() - 1) == ',') {
                            sentTo.deleteCharAt(sentTo.length() - 1);
                        }
                    }
                }
            }
        }catch (Exception e){
            // Errors are swallowed, and whatever was built so far is returned.
            e.getMessage();
        }
        return sentTo;
    }


    /**
     * Holds the fragments and their titles in parallel lists. addFrag must be called for every
     * page before the adapter is set on the pager.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private final List<String> mFragmentTitleList = new ArrayList<String>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {

            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Posts the message when a network is available; otherwise it only dismisses the progress
     * dialog and stays on this screen. A reply of "1" shows success, while "2" or "3" shows a
     * server error. Every response, exception or failure then opens StaffActivity with "Message
     * Center" and finishes this activity.
     */
    private void sentComposeMessage() {
        if (NetworkUtil.isNetworkAvailable(ComposeMessageSelectionActivity.this)) {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ComposeMessageResponse> call = apiService.sendComposedMessage(messageComposePost);

            call.enqueue(new Callback<ComposeMessageResponse>() {

                @Override
                public void onResponse(Call<ComposeMessageResponse> call, Response<ComposeMessageResponse> response) {
                    try {
                        loading.dismiss();
                        System.out.println("response....." + response.body().getMessage());
                        if (response.body().getMessage().equals("1")) {
                            Toast.makeText(ComposeMessageSelectionActivity.this, "Succuseefully sent ", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getMessage().equals("2")) {
                            Toast.makeText(ComposeMessageSelectionActivity.this, "Server error ", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getMessage().equals("3")) {
                            Toast.makeText(ComposeMessageSelectionActivity.this, "Server error ", Toast.LENGTH_SHORT).show();
                        }
                        ComposeMessageActivity.h.sendEmptyMessage(0);
                        Intent i = new Intent(ComposeMessageSelectionActivity.this, StaffActivity.class);
                        i.putExtra("categoryname", "Message Center");
                        startActivity(i);

                        finish();
                    } catch (Exception e) {
                        loading.dismiss();
                        System.out.println("response Result: " + e.getMessage());

                        Intent i = new Intent(ComposeMessageSelectionActivity.this, StaffActivity.class);
                        i.putExtra("categoryname", "Message Center");
                        startActivity(i);

                        finish();

                    }
                }

                @Override
                public void onFailure(Call<ComposeMessageResponse> call, Throwable t) {
                    System.out.println("response....." + call.toString() + " " + t.getMessage());
                    loading.dismiss();

                    Intent i = new Intent(ComposeMessageSelectionActivity.this, StaffActivity.class);
                    i.putExtra("categoryname", "Message Center");
                    startActivity(i);

                    finish();

                }
            });
        } else {
            loading.dismiss();
        }

    }



}
