/*
 * Fills a RecyclerView of class cards, each showing a standard and its division as picture
 * letters, a coloured band and a count, and starts other screens when a card is tapped. The
 * adapter keeps a caller-supplied list of AllClas and a menuItem string fixed at construction;
 * menuItem picks which counts appear and which activity each tap opens. ViewHolder.bind does all
 * per-row work: it reads the row's model by adapter position, stores that position as a tag on the
 * two tappable layouts, and loads drawables through Picasso. The click listeners later read the
 * row back from the tag and put standard, division and id extras into a shared Intent field before
 * starting the activity.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.AddAssignamentActivity;
import com.prisazo.stxaviers.activity.AddAttendanceActivity;
import com.prisazo.stxaviers.activity.AddCollegeAttendanceActivity;
import com.prisazo.stxaviers.activity.AllStudentDetailActivity;
import com.prisazo.stxaviers.activity.AssignmentActivity;
import com.prisazo.stxaviers.activity.CircularActivity;
import com.prisazo.stxaviers.activity.ExamActivity;
import com.prisazo.stxaviers.listener.TotalListener;
import com.prisazo.stxaviers.model.AllClas;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows come straight from allStandard, and the same instance is inflated for every row, so every
 * card has the same layout whatever menuItem says; only the text, images and click targets change
 * per menu.
 */
public class AllStandardAdapter extends RecyclerView.Adapter<AllStandardAdapter.ViewHolder> {

    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    private int selectedItem = UNSELECTED;

    /**
     * Held by reference, not copied, so the caller and the adapter see the same list;
     * getItemCount, bind and both click listeners all index into it.
     */
    private List<AllClas> allStandard;
    private Context mContext;

    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<SwitchCompat>();

    final ArrayList<TextView> myAllAttendanceStatus = new ArrayList<TextView>();
    public static String ASSIGNMENTID = "assignmentid";
    private View itemView = null;
    HashMap<Integer, Integer> listAttendanceStatus = new HashMap<Integer, Integer>();
    private Cursor cursorDraftAssignments;
    private TotalListener mAttendanceListener;
    /**
     * One Intent shared by every click listener of every row; each branch assigns a fresh Intent
     * to it before adding extras, so no extras carry over from an earlier tap.
     */
    Intent i = null;
    private Matcher matcher;
    private Pattern pattern;
    /**
     * Compared as exact strings: "Attendance", "Assignments", "Circular" and "Exam Time Table" are
     * the values the click switches act on, and bind only checks for "Attendance" to choose
     * between the attendance and assignment counts.
     */
    private String menuItem;

    public AllStandardAdapter(RecyclerView recyclerView, Context context, List<AllClas> listAllClass, String menuItem) {
        this.recyclerView = recyclerView;
        this.allStandard = listAllClass;
        this.mContext = context;
        this.menuItem = menuItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the itemView field
        // is overwritten on every inflate, so it only ever refers to the most recently created
        // row.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_admin_student, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position argument is ignored; bind reads getAdapterPosition itself, which gives the
        // same index here because binding runs after the holder is tied to that row.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // A null list would make this throw, so the list passed to the constructor has to be
        // non-null.
        return allStandard.size();
    }

    /**
     * Each holder keeps references to its row's views so binding never searches the view tree
     * again; a recycled holder keeps whatever visibility and images its last bind left unless bind
     * resets them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Student informations----------------------------------
        public final TextView mAttendanceCountName,mIdstandard_count;
        public final ImageView mIdStandard_name, mIdStandard_name1, mIdStandard_name2, mIdStandard_name3, mIdStandard_name4, mIdStandard_division_name;
        public final LinearLayout mLayoutStandard,mLayoutAddUser,mLayoutViewUser, mLayoutStandardName;
        public final ImageView mIdDivision_name1, mIdDivision_name2, mIdDivision_name3;


        /**
         * The lookups run once per inflated row; the ids come from fragment_admin_student, and a
         * missing id would leave that field null and make the later calls on it throw.
         */
        public ViewHolder(View view) {
            super(view);
            mAttendanceCountName = (TextView) view.findViewById(R.id.attendanceCountName);
            mIdstandard_count = (TextView) view.findViewById(R.id.number_count);
            mIdStandard_name = (ImageView) view.findViewById(R.id.standard_name);
            mIdStandard_name1 = (ImageView) view.findViewById(R.id.standard_name1);
            mIdStandard_name2 = (ImageView) view.findViewById(R.id.standard_name2);
            mIdStandard_name3 = (ImageView) view.findViewById(R.id.standard_name3);
            mIdStandard_name4 = (ImageView) view.findViewById(R.id.standard_name4);
            mIdStandard_division_name = (ImageView) view.findViewById(R.id.section_name);
            mLayoutStandard = (LinearLayout) view.findViewById(R.id.standard_colour);
            mLayoutAddUser = (LinearLayout) view.findViewById(R.id.linearLayoutAddUser);
            mLayoutViewUser = (LinearLayout) view.findViewById(R.id.linearLayoutViewUser);
            mLayoutStandardName = (LinearLayout) view.findViewById(R.id.standardName);
            mIdDivision_name1 = (ImageView) view.findViewById(R.id.division_name1);
            mIdDivision_name2 = (ImageView) view.findViewById(R.id.division_name2);
            mIdDivision_name3 = (ImageView) view.findViewById(R.id.division_name3);
        }

        /**
         * Three independent try blocks sit inside an outer one, so a failure in the colour, the
         * standard picture or the division letters doesn't stop the other parts from being drawn.
         */
        public void bind() {
            try {
                // If the holder isn't tied to a row the value is -1, so allStandard.get throws;
                // each inner catch absorbs that, and the tags are still set to -1.
                int position = getAdapterPosition();

                try {
                    // Color.parseColor takes strings such as "#FF0000" or "#80FF0000"; an
                    // unparsable or null colour throws, is caught, and the band keeps the colour
                    // of whatever row the holder showed before.
                    mLayoutStandard.setBackgroundColor(Color.parseColor(allStandard.get(position).getStandardColour()));
                } catch (Exception e) {
                    e.getStackTrace();
                }
                // The position is stored on the view rather than captured, so the listener reads
                // the row at tap time; e.g. position 3 is boxed to Integer 3, and the listener
                // turns it back with toString and parseInt to 3.
                mLayoutAddUser.setTag(position);
                mLayoutViewUser.setTag(position);

                // A new listener replaces the old one on every bind, so a recycled holder never
                // opens a screen for its earlier row.
                mLayoutAddUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only "Attendance" and "Assignments" do anything on this layout; for any
                        // other menuItem the tap is ignored, and a null menuItem would throw when
                        // the switch tests it.
                        switch (menuItem){
                            case "Attendance":
                                try{
                                    // A stafftype of "college" in any letter case opens the
                                    // college attendance screen, and every other value opens the
                                    // school one; both get the same three extras.
                                    if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                                        i = new Intent(mContext, AddCollegeAttendanceActivity.class);
                                        i.putExtra("categoryname",menuItem);
                                        i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                        i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                        mContext.startActivity(i);
                                    } else {
                                        i = new Intent(mContext, AddAttendanceActivity.class);
                                        i.putExtra("categoryname",menuItem);
                                        i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                        i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                        mContext.startActivity(i);
                                    }

                                }catch (Exception e){
                                    e.getMessage();
                                    e.getStackTrace();
                                }
                                break;
                            // Adds standardid as well as the name extras, which neither attendance
                            // branch sends.
                            case "Assignments":
                                i = new Intent(mContext, AddAssignamentActivity.class);
                                i.putExtra("categoryname",menuItem);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                mContext.startActivity(i);
                                break;
                        }

                    }
                });
                // The first two cases describe the tapped row; the last two take standard,
                // division and student name from preferences instead and always send standardid 1,
                // so every card opens the same screen for those menus.
                mLayoutViewUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (menuItem){
                            case "Attendance":
                                i = new Intent(mContext, AllStudentDetailActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);
                                mContext.startActivity(i);
                                break;
                            case "Assignments":
                                i = new Intent(mContext, AssignmentActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);
                                mContext.startActivity(i);
                                break;
                            case "Circular":
                                i = new Intent(mContext, CircularActivity.class);
                                // The second argument to PrefUtils.getString is passed as the
                                // fallback, so the screen can receive the literal text "Null" as
                                // its standard or division.
                                i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                                i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                                i.putExtra("standardid", 1);
                                i.putExtra("studentName", (PrefUtils.getString("student_Name", "")));
                                i.putExtra("categoryname", "Circular");
                                mContext.startActivity(i);
                                break;
                            case "Exam Time Table":
                                i = new Intent(mContext, ExamActivity.class);
                                i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                                i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                                i.putExtra("standardid", 1);
                                i.putExtra("studentName", (PrefUtils.getString("student_Name", "")));
                                i.putExtra("categoryname", "Exam Time Table");
                                // Only the exam screen gets a studentid extra; it comes from the
                                // STUDENTUID preference, with a fixed fallback string given as the
                                // second argument.
                                i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                                mContext.startActivity(i);
                                break;
                        }
                    }
                });
                //Image Text---------------------
                try {
                    // The standard name is matched as text, not as a number, so "01" or " 1" match
                    // no case below.
                    String standardNameString = allStandard.get(position).getStandardName();
                    System.out.println("Standard Name......." + standardNameString);

                    // Names "1" to "12" show one whole picture and hide the letter strip; "13" to
                    // "15" hide that picture and show the strip instead. Any other name matches no
                    // case, so the views keep the visibility and images a previous bind left.
                    switch (standardNameString) {
                        case "1":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            // The same drawable is given for load and error, so even a failed load
                            // shows the picture for this standard.
                            Picasso.with(mContext)
                                    .load(R.drawable.standard1)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name);
                            break;
                        case "2":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard2)
                                    .error(R.drawable.standard2)
                                    .into(mIdStandard_name);
                            break;
                        case "3":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard3)
                                    .error(R.drawable.standard3)
                                    .into(mIdStandard_name);
                            break;
                        case "4":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard4)
                                    .error(R.drawable.standard4)
                                    .into(mIdStandard_name);
                            break;
                        case "5":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard5)
                                    .error(R.drawable.standard5)
                                    .into(mIdStandard_name);
                            break;
                        case "6":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard6)
                                    .error(R.drawable.standard6)
                                    .into(mIdStandard_name);
                            break;
                        case "7":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard7)
                                    .error(R.drawable.standard7)
                                    .into(mIdStandard_name);
                            break;
                        case "8":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard8)
                                    .error(R.drawable.standard8)
                                    .into(mIdStandard_name);
                            break;
                        case "9":

                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard9)
                                    .error(R.drawable.standard9)
                                    .into(mIdStandard_name);
                            break;

                        case "10":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard10)
                                    .error(R.drawable.standard10)
                                    .into(mIdStandard_name);
                            break;

                        case "11":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard11)
                                    .error(R.drawable.standard11)
                                    .into(mIdStandard_name);
                            break;

                        case "12":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.standard12)
                                    .error(R.drawable.standard12)
                                    .into(mIdStandard_name);

                            break;
                        case "13":
                            // Three letter pictures fill the strip and the fourth slot is hidden;
                            // the error drawable here is standard1, not the letter, so a failed
                            // load shows that picture.
                            mIdStandard_name.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            mIdStandard_name4.setVisibility(View.GONE);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_l)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name1);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_k)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name2);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_g)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name3);
                            break;
                        case "14":
                            // Hides the fourth slot just as the "13" case does, so a holder that
                            // last showed a "15" row doesn't keep its fourth letter.
                            mIdStandard_name.setVisibility(View.GONE);
                            mIdStandard_name4.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_u)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name1);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_k)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name2);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_g)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name3);
                            break;
                       case "15":
                            mIdStandard_name.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            // The only case that uses all four slots, so it has to make
                            // mIdStandard_name4 visible again after a "13" or "14" bind hid it.
                            mIdStandard_name4.setVisibility(View.VISIBLE);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_m)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name1);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_o)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name2);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_n)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name3);
                            Picasso.with(mContext)
                                    .load(R.drawable.section_t)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name4);
                            break;
                    }
                    // Sits in the same try as the picture switch, so a null standard name throws
                    // first and the count text is not updated. Attendance shows present over
                    // total, e.g. 25 present of 30 gives "25/30"; every other menu shows the
                    // assignment count.
                    if (menuItem.equals("Attendance")) {
                        mIdstandard_count.setText(allStandard.get(position).getPresentCount() + "/" + allStandard.get(position).getStudentCount());
                        mAttendanceCountName.setText("Today's Attendance");
                    } else {
                        // The count is a reference type read through toString, so a null count
                        // throws here and is caught below, leaving the old text.
                        mIdstandard_count.setText(allStandard.get(position).getAssignmentCount().toString());
                        mAttendanceCountName.setText("Assignment Count");
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    System.out.println("error: " + e.getMessage());
                }
                // Show the first three letters of the division as letter images
                try {
                    // Up to the first three characters, lowercased, become one picture each; e.g.
                    // "Alpha" gives "alp" and "B" gives "b". An empty name gives no characters and
                    // all three slots stay cleared; a null name throws and is caught below.
                    String standardDivisionNameString = allStandard.get(position).getStandardDivisionName();
                    String substrName = standardDivisionNameString.substring(0, Math.min(3, standardDivisionNameString.length())).toLowerCase();
                    char[] allcharactorsDivision = substrName.toCharArray();
                    // Loading a null path cancels any pending Picasso request for the view and
                    // clears it, so a shorter division name doesn't leave letters from the row
                    // this holder showed before.
                    Picasso.with(mContext).load((String) null).into(mIdDivision_name1);
                    Picasso.with(mContext).load((String) null).into(mIdDivision_name2);
                    Picasso.with(mContext).load((String) null).into(mIdDivision_name3);
                    ImageView image;
                    // The array never has more than three characters, so each pass finds a slot
                    // and image is never left null when into is called; e.g. "ab" fills the first
                    // two slots and the third stays clear.
                    for (int i = 0; i < allcharactorsDivision.length; i++) {
                        image = null;
                        if (i == 0) {
                            image = mIdDivision_name1;
                        } else if (i == 1) {
                            image = mIdDivision_name2;
                        } else if (i == 2) {
                            image = mIdDivision_name3;
                        }

                        // Only lowercase letters with a case below get a picture; digits, spaces
                        // or other characters leave that slot empty after the clearing above. Each
                        // letter uses its own drawable as the error image.
                        switch (allcharactorsDivision[i]) {
                            case 'a':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_a)
                                        .error(R.drawable.section_a)
                                        .into(image);
                                break;
                            case 'b':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_b)
                                        .error(R.drawable.section_b)
                                        .into(image);
                                break;
                            case 'c':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_c)
                                        .error(R.drawable.section_c)
                                        .into(image);
                                break;
                            case 'd':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_d)
                                        .error(R.drawable.section_d)
                                        .into(image);
                                break;
                            case 'e':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_e)
                                        .error(R.drawable.section_e)
                                        .into(image);
                                break;
                            case 'f':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_f)
                                        .error(R.drawable.section_f)
                                        .into(image);
                                break;
                            case 'g':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_g)
                                        .error(R.drawable.section_g)
                                        .into(image);
                                break;
                            case 'h':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_h)
                                        .error(R.drawable.section_h)
                                        .into(image);
                                break;
                            case 'i':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_i)
                                        .error(R.drawable.section_i)
                                        .into(image);
                                break;
                            case 'j':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_j)
                                        .error(R.drawable.section_j)
                                        .into(image);
                                break;
                            case 'k':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_k)
                                        .error(R.drawable.section_k)
                                        .into(image);
                                break;
                            case 'l':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_l)
                                        .error(R.drawable.section_l)
                                        .into(image);
                                break;
                            case 'm':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_m)
                                        .error(R.drawable.section_m)
                                        .into(image);
                                break;
                            case 'n':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_n)
                                        .error(R.drawable.section_n)
                                        .into(image);
                                break;
                            case 'o':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_o)
                                        .error(R.drawable.section_o)
                                        .into(image);
                                break;
                            case 'p':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_p)
                                        .error(R.drawable.section_p)
                                        .into(image);
                                break;
                            case 'q':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_q)
                                        .error(R.drawable.section_q)
                                        .into(image);
                                break;
                            case 'r':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_r)
                                        .error(R.drawable.section_r)
                                        .into(image);
                                break;
                            case 's':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_s)
                                        .error(R.drawable.section_s)
                                        .into(image);
                                break;
                            case 't':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_t)
                                        .error(R.drawable.section_t)
                                        .into(image);
                                break;
                            case 'u':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_u)
                                        .error(R.drawable.section_u)
                                        .into(image);
                                break;
                            case 'v':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_v)
                                        .error(R.drawable.section_v)
                                        .into(image);
                                break;
                            case 'x':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_x)
                                        .error(R.drawable.section_x)
                                        .into(image);
                                break;
                            case 'y':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_y)
                                        .error(R.drawable.section_y)
                                        .into(image);
                                break;
                            case 'z':
                                Picasso.with(mContext)
                                        .load(R.drawable.section_z)
                                        .error(R.drawable.section_z)
                                        .into(image);
                                break;
                        }
                    }


                } catch (Exception e) {
                    e.getStackTrace();
                    System.out.println("error: " + e.getMessage());
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public void onClick(View view) {
            try {
                int rowId = getAdapterPosition();
                recyclerView.findViewHolderForAdapterPosition(rowId);
                System.out.println("position of view holder....." + rowId);

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Clears the list the adapter held, then points the adapter at the new one; if no list is held
     * nothing changes and the argument is dropped. The adapter does not notify the RecyclerView
     * here, so the caller has to trigger the redraw.
     */
    public void resetData(List<AllClas> listCLass) {
        if(allStandard != null){
            allStandard.clear();
            allStandard = listCLass;
        }
    }
}
