/*
 * List adapter that shows one recipient name per row, taking each row's text from the string list
 * given to the constructor.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisazo.stxaviers.R;

import java.util.ArrayList;

public class MessageCenterSentToListAdapter extends BaseAdapter{
    
    private Context context;
    ArrayList<String> studentName,rollNumber;
    public TextView txtTitle,txtRollNumber;
	private int isMainCategory;
   
    /**
     * Keeps the caller's list reference, so getCount and getView read its size and contents each
     * time they run.
     */
    public MessageCenterSentToListAdapter(Context context, ArrayList<String> studentName, int isMainCategory) {
		super();
		this.context = context;
		this.studentName = studentName;
		this.isMainCategory = isMainCategory;
	}
   

	@Override
    public int getCount() {
        return studentName.size();
    }

    @Override
    public Object getItem(int position) {
        return studentName.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 
           
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            // A recycled row view is reused. A new one is inflated without a parent.
            if(convertView == null){
            	convertView = mInflater.inflate(R.layout.layout_message_center_sentto_list_item, null);
            }
            // txtTitle is overwritten on every call, so it always refers to the row bound last.
            txtTitle = (TextView) convertView.findViewById(R.id.tvMessageTo);
			
			txtTitle.setText(studentName.get(position).toString());
           return convertView;
    }
}
