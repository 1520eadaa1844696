/*
 * Lists a single student's exam results in a RecyclerView, one row per Result. Each row has a
 * header showing the test name, date and rounded percentage. Its collapsible child area holds a
 * pie chart of subject marks and, below it, one coloured progress bar per graded subject. Each
 * ViewHolder inflates both sections into its child area once and registers that area in an
 * adapter-wide list. onBindViewHolder fills header, chart and bars from the Result at that
 * position and installs a click listener that keeps at most one row's child area open.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.model.GradingSubject;
import com.prisazo.stxaviers.model.Result;
import com.prisazo.stxaviers.model.TestResult;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.StringUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleStudentReportCardListViewAdapter1 extends  RecyclerView.Adapter<SingleStudentReportCardListViewAdapter1.ViewHolder> {
    /**
     * Backing list, one Result per row; it is stored as given, not copied, and must be non-null
     * because getItemCount reads its size directly.
     */
    List<Result> result;
    List<TestResult> testresult;
    String grade =null;
    private Context mContext = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row; parent is passed so the
        // root's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_student_reportcard, parent, false);
         return new ViewHolder(view);
    }

    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<Integer,LinearLayout>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<Integer,ImageView>();
     private int row_index = -1;



    /**
     * Child areas of every ViewHolder created by this adapter; the click handler scans it to
     * collapse all rows except the tapped one.
     */
    private final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();

    /**
     * The context resolves colour resources and inflates the per-subject bar layouts during
     * binding.
     */
    public SingleStudentReportCardListViewAdapter1(Context context, List<Result> result) {

        this.result = result;
        mContext = context;

    }
    @Override
    public void onBindViewHolder(SingleStudentReportCardListViewAdapter1.ViewHolder holder, final int position ) {

        // Failures are printed and swallowed, so one malformed Result skips the rest of its own
        // row's setup instead of crashing the list.
        try {

            holder.tvDate.setText(DateUtil.FormatDateGetData(result.get(position).getExamDate()));
            holder.tv_testname.setText(StringUtil.ToTitleCase(result.get(position).getTestName()));
            // This local list shadows the field of the same name, so each row uses the subject
            // list of its own Result.
            List<TestResult> testresult = result.get(position).getTestResult();

            List<GradingSubject> gradingSubjects = result.get(position).getGradingSubjects();
            //Hide the subject layout when there are no grading subjects
            if (gradingSubjects != null) {
                if (gradingSubjects.size() <= 0) {
                    holder.linearLayoutSubjectLayout.setVisibility(View.GONE);
                } else {
                    holder.linearLayoutSubjectLayout.setVisibility(View.VISIBLE);
                }
            }


            try {
                // Min and max are read from the first TestResult only; an empty or null list
                // throws and is caught, leaving the labels as they were.
                if (testresult.get(0).getSubject() != null) {
                    holder.resultminmarks.setText("Min : " + testresult.get(0).getMinMarks().toString());
                    holder.resultmaxmarks.setText("Max : " + testresult.get(0).getMaxMarks().toString());
                }

            } catch (Exception e) {
                e.getStackTrace();
                System.out.println("error:" + e.getMessage());
            }
            // Rounded half-up to a whole percent, e.g. 82.5 becomes "83%".
            holder.textView_parentPercentage.setText(Math.round(result.get(position).getPercentage().doubleValue()) + "%");
            // Set on every bind because recycled rows keep their previous background; even
            // positions cycle through four colours and odd positions are white, e.g. position 12
            // gives 12 % 8 = 4, so list_item3.
            switch (position % 8) {
                case 0:
                   holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 2:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 1:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 3:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 5:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 7:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 4:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 6:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
            }


            try {

                ArrayList<Entry> entries = new ArrayList<Entry>();
                ArrayList<String> labels = new ArrayList<String>();
                // Null-subject entries are skipped so that labels and entries stay parallel.
                for (int i = 0; i < testresult.size(); i++) {

                    if (testresult.get(i).getSubject() != null) {

                        labels.add(testresult.get(i).getSubject());

                        // The x-index is the index of the label just added, not i, so [Math, null,
                        // Art] yields indices 0 and 1. A marks string that Float.parseFloat
                        // rejects aborts the rest of this chart's setup.
                        entries.add(new Entry(Float.parseFloat(testresult.get(i).getResultSubjectMarks()), labels.size() - 1));
                    }

                }

                PieDataSet dataset = new PieDataSet(entries, "");
                PieData data = new PieData(labels, dataset);


                // The pattern has no fraction digits, so slice values show as grouped whole
                // numbers.
                data.setValueFormatter(new DecimalRemover(new DecimalFormat("###,###,###")));


                holder.pieChart.setDescription("");
                //hide the legend
                holder.pieChart.getLegend().setEnabled(false);

                //change the color
                dataset.setColors(ColorTemplate.VORDIPLOM_COLORS);
                dataset.setSliceSpace(2);
                dataset.setValueTextSize(10f);


                holder.pieChart.setDragDecelerationFrictionCoef(1.99f);
                holder.pieChart.animateY(1000, Easing.EasingOption.EaseInOutCubic);


                // Slices keep the raw marks, formatted by DecimalRemover, rather than percentages
                // of the total.
                holder.pieChart.setUsePercentValues(false);


                //draw a hole in the middle for the grade
                holder.pieChart.setDrawHoleEnabled(true);

                // The overall grade is drawn as text inside the hole.
                holder.pieChart.setCenterText(result.get(position).getGrade());
                holder.pieChart.setCenterTextSize(25);

                // setData replaces whatever the recycled holder's chart showed for its previous
                // row; invalidate redraws it.
                holder.pieChart.setData(data);

                holder.pieChart.invalidate();
            } catch (Exception e) {
                e.getStackTrace();
                System.out.println("error:" + e.getMessage());
            }

            try {
                // Cleared first because the holder is reused; without this, bars from earlier
                // binds would pile up under the new ones.
                holder.linearLayout_subjectGrade.removeAllViews();
                for (int i = 0; i < gradingSubjects.size(); i++) {
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    // A fresh bar layout is inflated for each subject; it is added to the grade
                    // container at the end of the iteration.
                    View inflatedLayoutPart3 = inflater.inflate(R.layout.resultlayout_barchart2, null, false);
                    ProgressBar progressBar = (ProgressBar) inflatedLayoutPart3.findViewById(R.id.progress);
                    TextView tvSubject = (TextView) inflatedLayoutPart3.findViewById(R.id.tvsubject);
                    tvSubject.setText(StringUtil.ToTitleCase(gradingSubjects.get(i).getSubject()));
                    String grade = gradingSubjects.get(i).getGrade();

                    //map the grade to a bar length and colour
                    int gradeValue = 0;
                    // A null grade throws here and is caught below, hiding the whole subject
                    // section while any bars already added stay in it.
                    switch (grade) {
                        // Grades A to E map to bar lengths of 100, 80, 60, 40 and 20, each with
                        // its own colour. Any other string leaves progress at 0 and the drawable
                        // untinted.
                        case "A":
                            gradeValue = 100;
                            // SRC_IN tints the progress drawable with the grade colour while
                            // keeping the drawable's shape.
                            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeA), android.graphics.PorterDuff.Mode.SRC_IN);
                            break;
                        case "B":
                            gradeValue = 80;
                            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeB), android.graphics.PorterDuff.Mode.SRC_IN);
                            break;
                        case "C":
                            gradeValue = 60;
                            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeC), android.graphics.PorterDuff.Mode.SRC_IN);
                            break;
                        case "D":
                            gradeValue = 40;
                            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeD), android.graphics.PorterDuff.Mode.SRC_IN);
                            break;

                        case "E":
                            gradeValue = 20;
                            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeE), android.graphics.PorterDuff.Mode.SRC_IN);
                            break;
                    }

                    progressBar.setProgress(gradeValue);

                    holder.linearLayout_subjectGrade.addView(inflatedLayoutPart3);

                }
            } catch (Exception e) {
                // Any failure while building bars hides the subject section, including the case of
                // a null grading list.
                holder.linearLayoutSubjectLayout.setVisibility(View.GONE);
                e.getMessage();
            }


            // The tag records the bound position so the click handler can read it back from the
            // view.
            holder.linearLayout_parentItems .setTag(position);

            holder.linearLayout_parentItems .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                        // This reads the position stored as the view's tag.
                        row_index=Integer.parseInt(view.getTag().toString());

                        // Accordion behaviour: only the tapped row's child area toggles, and every
                        // other registered area is set GONE.
                        for(int i=0; i < myAllLinearLayout.size(); i++){

                            // Areas are matched by reference against the child area of the holder
                            // captured when this listener was made.
                            if(myAllLinearLayout.get(i)==holder.linearLayout_childItems){
                                //open or close the tapped row's linear layout

                                if(myAllLinearLayout.get(i).getVisibility()==View.VISIBLE)
                                    holder.linearLayout_childItems.setVisibility(View.GONE);
                                else
                                    holder.linearLayout_childItems.setVisibility(View.VISIBLE);

                            }else{
                                myAllLinearLayout.get(i).setVisibility(View.GONE);
                            }
                        }
                }
            });




        }catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }





    }

    @Override
    public int getItemCount() {
        // The count comes straight from the backing list.
        return result.size();
    }

    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("A");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }


    /**
     * Chart value formatter that returns only the number formatted by the given DecimalFormat,
     * ignoring entry, data set and viewport.
     */
    public class DecimalRemover extends PercentFormatter implements ValueFormatter{

        protected DecimalFormat mFormat;

        public DecimalRemover(DecimalFormat format) {
            this.mFormat = format;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // For example, with "###,###,###" the value 72.6 becomes "73" and 1500 becomes
            // "1,500", with a locale-dependent separator.
            return mFormat.format(value);
        }
    }
    /**
     * Inner, non-static class, so it can register its child area in the adapter's shared list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_testname,
                tvDate,
                textView_inTime,
                textView_OutTime,textView_Date,
                textView_subject,
                textView_subjectMarks,
                textView_parentPercentage;

        private Context context;
        private LinearLayout linearLayout_childItems,
                linearLayout_parentItems;

        private LinearLayout linearLayout_subjectGrade;
        private LinearLayout linearLayoutSubjectLayout;


        private ImageView imagExpand;

        AllStudent studentDetails;
        private PieChart pieChart;

        private TextView resultminmarks;
        private TextView resultmaxmarks;

        private HorizontalBarChart barChart;


        public ViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            tv_testname = (TextView) itemView.findViewById(R.id.tv_testname);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            textView_parentPercentage=(TextView)itemView.findViewById(R.id.tv_parentPercentage);
            linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            linearLayout_parentItems= (LinearLayout) itemView.findViewById(R.id.layout_parent);

            imagExpand= (ImageView)itemView.findViewById(R.id.imgexpand);
            // Rows start collapsed; the child area appears only after a tap on the header.
            linearLayout_childItems.setVisibility(View.GONE);

            LayoutInflater inflater =LayoutInflater.from(context);
            // Inflated with no parent and then added by hand, so the layout params of that
            // layout's root are not applied.
            View inf = inflater.inflate(R.layout.pieactivity_main, null,false);
            pieChart = (PieChart)inf.findViewById(R.id.chart);
            resultminmarks=(TextView) inf.findViewById(R.id.result_min_marks);
            resultmaxmarks=(TextView)inf.findViewById(R.id.result_max_marks);

            // The pie section is added first, so it sits above the subject-grade section added
            // next.
            linearLayout_childItems.addView(inf);

            View inflatedLayoutPart2 = inflater.inflate(R.layout.resultlayout_subjectgrade, null, false);
            // The bar container and its surrounding section both come from the same inflated
            // layout, so a bind can clear the bars and also hide the whole section.
            linearLayout_subjectGrade = (LinearLayout) inflatedLayoutPart2.findViewById(R.id.subjectGrade);
            linearLayoutSubjectLayout = (LinearLayout) inflatedLayoutPart2.findViewById(R.id.subjectLayout);

            linearLayout_childItems.addView(inflatedLayoutPart2);

            // Registered once per holder rather than per bind, because holders are reused across
            // positions.
            myAllLinearLayout.add(linearLayout_childItems);

        }
    }
}
