/*
 * Fetches the list of all standards for a fixed admin user name and shows it in a vertical list.
 * onCreateView inflates the layout and adjusts the host activity's toolbar. Only when the inflated
 * root is itself a RecyclerView does it build an AdminPost and queue an asynchronous request
 * through ApiClient. The reply's standard list goes straight to AdminStaffRecyclerViewAdapter. An
 * empty body, a thrown exception or a network failure only prints or logs a message and leaves the
 * list without an adapter.
 */
package com.prisazo.stxaviers.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.AdminStaffRecyclerViewAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.AdminDetails;
import com.prisazo.stxaviers.model.AdminPost;
import com.prisazo.stxaviers.model.Admin_All_Standard;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStaffFragment extends Fragment {
    TextView tvStandardId, tvStandardName, tvStandardDivisionName, tvStandardColour, tvStandardCount;
    private static final String STUDENT_CLASS = "student_standard";
    private String getStudentClass;

    public AdminStaffFragment() {
    }

    public static AdminStaffFragment newInstance(String dayOfWeek) {
        AdminStaffFragment fragment = new AdminStaffFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_staff_list, container, false);
        // The toolbar belongs to the host activity, so that activity's layout must provide
        // R.id.toolbar with toolbar_title, toolbar_todayDate and toolbar_date inside it; a missing
        // view makes these calls throw before the list is set up.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolBarHeading.setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.toolbar_todayDate).setVisibility(View.GONE);
        toolbar.findViewById(R.id.toolbar_date).setVisibility(View.GONE);
        // The list and the request are set up only when the layout root is the RecyclerView; any
        // other root is returned unfilled.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            final RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            try {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                String uname = "admin";
                AdminPost user = new AdminPost(uname);
                Call<AdminDetails> call = apiService.admin(user);
                // enqueue returns at once and runs the call in the background; Retrofit on Android
                // calls onResponse and onFailure on the main thread, which is why the adapter can
                // be set directly inside the callback.
                call.enqueue(new Callback<AdminDetails>() {
                    public List<Admin_All_Standard> admin_all_standards;

                    @Override
                    public void onResponse(Call<AdminDetails> call, Response<AdminDetails> response) {
                        try {
                            // Retrofit gives a null body for non-2xx replies, so such responses
                            // only print a message.
                            if (response.body() != null) {
                                List<Admin_All_Standard> standardDetails = response.body().getAllStandard();
                                System.out.println("standard details size....." + standardDetails.size());
                                // If getAllStandard returns null, the size() call above throws,
                                // the catch below prints the message and no adapter is set.
                                recyclerView.setAdapter(new AdminStaffRecyclerViewAdapter(standardDetails, getActivity()));
                            } else {
                                System.out.println("Response null");
                            }
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    // Called for connection errors or unreadable replies; nothing is retried and
                    // the list stays empty.
                    @Override
                    public void onFailure(Call<AdminDetails> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("AdminResponse", t.toString());
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return view;
    }
}
