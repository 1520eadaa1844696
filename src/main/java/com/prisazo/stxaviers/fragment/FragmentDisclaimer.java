/*
 * Displays a fixed disclaimer in the shared fragment_list layout by filling its R.id.text view
 * each time the view is created.
 */
package com.prisazo.stxaviers.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.stxaviers.R;

public class FragmentDisclaimer extends Fragment {
    TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // The layout must hold a TextView with id text; any other view type fails the cast, and a
        // missing one makes setText throw.
        text = (TextView) view.findViewById(R.id.text);

        // The text is hard-coded rather than loaded from string resources, so it is the same in
        // every locale and is set anew whenever the view is recreated.
        text.setText("The official website of Greenfield Valley Academy" +
                "is “http://school.example”. All its contents are for general information and use. Greenfield Valley Academy provides no warranty, express or implied, regarding the quality, accuracy and completeness of that information.\n" +
                "Greenfield Valley Academy will not be liable for any damage arising from the use of this site. The copyright of the proprietary material that appears remains solely with Greenfield Valley Academy. For the sake of convenience, Greenfield Valley Academy may provide, links to websites operated by other entities/persons, but it does not endorse or accept any responsibility for the content, or the use of such websites.\n");

        return view;

    }
}
