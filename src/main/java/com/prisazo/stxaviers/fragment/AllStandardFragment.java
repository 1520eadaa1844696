/*
 * Shows one row per class with its attendance and assignment counts, and keeps them available
 * offline through a local cache. onCreateView maps the stored staff type preference to a number.
 * When the network is up, it posts that number to the server; when it is not, it reads the cached
 * rows. A successful reply is written to the cache through DatabaseHelper, inserting on first load
 * and updating afterwards, and the same list is then shown with AllStandardAdapter. Both paths
 * pass the category name received through newInstance on to the adapter.
 */
package com.prisazo.stxaviers.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.Adapter.AllStandardAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.AllClas;
import com.prisazo.stxaviers.model.AllClassAttendanceResponse;
import com.prisazo.stxaviers.model.StaffPost;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStandardFragment extends Fragment {
    private static final String STUDENT_CLASS = "student_standard";
    private String getStudentClass;
    public static final String STANDARDID = "standardid";
    public static final String STANDARD = "standard";
    public static final String DIVISION = "division";
    public static final String STUDENTNAME = "studentName";
    public static final String STUDENTID = "studentid";
    public static final String MESSAGEID = "messageid";
    /**
     * Argument key that newInstance writes and onCreate reads back into menuItem.
     */
    public static final String MENUITEM = "categoryname";
    private TextView tvSearchResultNotFound;

    private String menuItem;
    private AllStandardAdapter standardAdapter;
    RecyclerView recyclerView;
    /**
     * Set from the preference in onCreateView before any request; the callback and the offline
     * query both read this field to key cache rows.
     */
    int staffType = 1;
    private DatabaseHelper databaseHelper;
    public AllStandardFragment() {
    }

    /**
     * Storing the name in the arguments Bundle lets it survive the fragment being recreated by the
     * system, which a constructor parameter would not.
     */
    public static AllStandardFragment newInstance(String categoryName) {
        AllStandardFragment fragment = new AllStandardFragment();
        Bundle args = new Bundle();
        args.putString(MENUITEM, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns "Monday" when the key is missing or holds null; when the
            // fragment was built without arguments, menuItem stays null.
            menuItem = getArguments().getString(MENUITEM, "Monday");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_student_list, container, false);
        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.list);
            tvSearchResultNotFound = (TextView) view.findViewById(R.id.tvSearchResultNotFound);
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolBarHeading.setVisibility(View.VISIBLE);
            // DatabaseManager is initialised with one helper while the fragment keeps its own
            // separate DatabaseHelper for the cache queries below.
            DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
            databaseHelper = new DatabaseHelper(getActivity());
            toolbar.findViewById(R.id.toolbar_date).setVisibility(View.GONE);
            Window w = getActivity().getWindow();
            // Hides the system navigation bar for the whole activity window; the system shows it
            // again on the next user touch.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }catch(Exception ex){
            ex.getStackTrace();
        }
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        try {
            // 2 = college, 1 = school, 0 = any other staff type
            staffType = 0 ;
            // The preference defaults to "school", so an unset value gives 1; the match ignores
            // case, so "College" gives 2 and anything else, for example "staff", keeps 0.
            if(PrefUtils.getString("stafftype","school").equalsIgnoreCase("college")){
                staffType = 2 ;
            }else if(PrefUtils.getString("stafftype","school").equalsIgnoreCase("school")){
                staffType = 1 ;
            }

            // Only this check chooses between server and cache: if the request is sent but then
            // fails, onFailure just logs and the cached list is not shown.
            if(NetworkUtil.isNetworkAvailable(getActivity())) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                StaffPost staffPost = new StaffPost(staffType);
                Call<AllClassAttendanceResponse> call = apiService.allClassAttendance(staffPost);
                call.enqueue(new Callback<AllClassAttendanceResponse>() {
                    public List<AllClassAttendanceResponse> admin_all_standards;

                    @Override
                    public void onResponse(Call<AllClassAttendanceResponse> call, Response<AllClassAttendanceResponse> response) {
                        try {
                            if (response.body() != null) {
                                List<AllClas> listAllClass = response.body().getAllClass();
                                // Cache the standards: insert on first load, update afterwards
                                if(databaseHelper.selectAllStandard(staffType).getCount()==0){
                                    for(int i =0;i< listAllClass.size();i++){
                                        // Each class is saved under the current staffType, which
                                        // lets the offline branch ask for that type's rows.
                                        databaseHelper.insertAllStandardDetails(listAllClass.get(i),staffType);
                                    }
                                }else{
                                    for(int i =0;i< listAllClass.size();i++){
                                        // The update path runs once a type has any cached rows, so
                                        // for example three cached classes followed by a reply of
                                        // four sends all four through updateAllStandardDetails.
                                        databaseHelper.updateAllStandardDetails(listAllClass.get(i),staffType);
                                    }
                                }
                                // The adapter is built from the fresh server list, not from the
                                // cache just written.
                                standardAdapter = new AllStandardAdapter(recyclerView, getActivity(), listAllClass, menuItem);
                                recyclerView.setAdapter(standardAdapter);

                            }
                        } catch (Exception e) {
                            // A null class list or a database error lands here and leaves the list
                            // without an adapter.
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllClassAttendanceResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("AdminResponse", t.toString());
                    }
                });
            }else{
                // Offline: build the list from the cached standards
                try {
                    Cursor cursorAllStandard = databaseHelper.selectAllStandard(staffType);
                    if (cursorAllStandard.getCount() >= 1) {
                        List<AllClas> standardDetails = new ArrayList<>();
                        // Rows are read back by position, one AllClas per row, in the order the
                        // cursor returns them.
                        for (int i = 0; i < cursorAllStandard.getCount(); i++) {
                            AllClas standard = new AllClas();
                            cursorAllStandard.moveToPosition(i);
                            // Column names must match the cache table; getColumnIndex gives -1 for
                            // an unknown name, and the get call then throws into the catch below.
                            standard.setStandardId(cursorAllStandard.getString(cursorAllStandard.getColumnIndex("standardid")));
                            standard.setStandardName(cursorAllStandard.getString(cursorAllStandard.getColumnIndex("standardname")));
                            standard.setStandardDivisionName(cursorAllStandard.getString(cursorAllStandard.getColumnIndex("standardsection")));
                            standard.setStandardColour(cursorAllStandard.getString(cursorAllStandard.getColumnIndex("standardcolour")));
                            // Counts are read as ints, while the id, name, section and colour come
                            // back as strings.
                            standard.setStudentCount(cursorAllStandard.getInt(cursorAllStandard.getColumnIndex("standardcount")));
                            standard.setPresentCount(cursorAllStandard.getInt(cursorAllStandard.getColumnIndex("studentpresentcount")));
                            standard.setAssignmentCount(cursorAllStandard.getInt(cursorAllStandard.getColumnIndex("upcomingassignemts")));
                            standardDetails.add(standard);
                        }
                        standardAdapter = new AllStandardAdapter(recyclerView, getActivity(), standardDetails, menuItem);
                        recyclerView.setAdapter(standardAdapter);
                        cursorAllStandard.close();
                    }else{
                        // Shown when the cache returns no rows, so nothing can be listed offline.
                        Toast.makeText(getActivity(),"Please connect internet",Toast.LENGTH_SHORT).show();
                    }
                }catch(Exception ex){
                    ex.getStackTrace();
                    ex.getMessage();
                }
            }
        }catch(Exception ex){
            ex.getMessage();
        }
        return view;
    }
}
