/*
 * Displays a fixed privacy policy in the shared fragment_list layout by writing one long string
 * into its R.id.text view each time the view is created.
 */
package com.prisazo.stxaviers.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.stxaviers.R;

/**
 * Holds no state beyond the text view and takes no arguments, so the default constructor Java
 * supplies is what the framework uses to recreate it.
 */
public class FragmentPrivacyPolicy extends Fragment {
    /**
     * Assigned in onCreateView and replaced each time the view is inflated again.
     */
    TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // This is the same layout FragmentDisclaimer uses, so changing fragment_list affects both
        // screens; it must keep a TextView with id text.
        text = (TextView) view.findViewById(R.id.text);

        // The policy is plain text with no styling. Section headings such as Cookies and Security
        // are just separate lines ended by \n, and the two bare \n pieces before Online Forms add
        // blank lines. Because the text is hard-coded rather than taken from string resources, it
        // is not translated, and any wording change means editing this string. The school name is
        // joined in as separate pieces at several places, so each one must be edited if it
        // changes.
        text.setText("We at Greenfield Valley Academy"+"value your privacy and understand how important it is for you. To that effect, we have the following privacy policy in place with regard to the collection, use and dissemination of personal information submitted to this website. This document will help you understand the terms and conditions under which personal information is provided to this website. Please note that this policy is effective only within Greenfield Valley Academy"+"domain, and does not apply to websites that may be accessible from external links suggested at various pages of this website. Please note that due to the very nature of internet technology and evolving threats, this policy may be updated from time to time. All such updates will be posted in the privacy policy page. By using this website, you indicate your acceptance of the terms and policies mentioned here.\n" +
                "Information Collection and Use\n" +
                "While you can use parts of this website without providing any personal information, certain sections will only be accessible after you have registered with the website by providing specific data. These sections include, but are not limited to Donations, Registration for academic courses, Books, Journals and Alumni Profiles. The information collected by Greenfield Valley Academy"+"will be used strictly for the purpose stated at the time of collection. Such information will not be sold, traded, rented or in any way transferred to a third party, including direct marketing companies and similar organizations for commercial purposes. However, Greenfield Valley Academy"+"may reveal the collected information to its selected employees, agents, consultants and others who the Greenfield Valley Academy"+"believes should know. The Institute may also divulge the information to law enforcement authorities, courts and such others if need arises.\n" +
                "System Information Including IP Addresses\n" +
                "Information that is not personal in nature, i.e., IP addresses, web browsers and operating system details, browsing habits, demo-graphical and geographic data and other similar information may be logged and used to analyse and extrapolate information about general user behaviour within the Greenfield Valley Academy"+"website. Such extrapolations and statistics may be made public. However, they cannot be tracked to individual users. IP addresses are not linked to anything that can help identify the user. Neither are IP addresses, except in rare occasions, handed out to a third party.\n" +
                "Cookies\n" +
                "This website uses “cookies” to track usage and manage services on the website. Cookies are small bits of data that may be transferred to the user’s hard drive when they log in or access a particular part of the website. These are used for a variety of purposes including authentication and can be blocked by reconfiguring the appropriate settings in user’s web browser. Doing so, however, may restrict access to certain parts of the website. Through their browser options the user can remove the cookies from their hard disk. Information collected through cookies cannot be traced back to the user as it contains no personally identifiable data like name, address or phone number.\n" +
                "\n" +
                "\n" +
                "Online Forms\n" +
                "The Greenfield Valley Academy"+"website uses online forms where you may be asked to provide certain bits of personal information. This is necessary to access certain services in the website (e.g. academic courses, donations, registrations, books and Journals) or to take part in surveys. By filling out and submitting the form you are understood to have consented to Greenfield Valley Academy"+"storing and using the information for the purposes for which it has been collected.\n" +
                "Security\n" +
                "At ,Greenfield Valley Academy"+"we take every possible precaution to ensure that your data is safe and secure barring circumstances beyond our control. Unfortunately, we cannot guarantee control over the medium of transmission i.e., internet. Though you have to supply the necessary information at your own risk, Greenfield Valley Academy"+"will always try to ensure the security and safety of the same. Once we receive the data, we will strive to keep it secure using the latest technology, constant upgrades to our digital security infrastructure and restricted access. \n" +
                "\n");

        // Returning the inflated view hands it to the fragment manager, and the text set above
        // shows as soon as the view is attached.
        return view;

    }
}
