/*
 * When the Firebase instance ID token is refreshed, fetches the new token and stores it in shared
 * preferences under the key devicetokenid, replacing any earlier value.
 */
package com.prisazo.stxaviers.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.prisazo.stxaviers.utils.PrefUtils;

public class GettingDeviceTokenService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        PrefUtils.putString("devicetokenid", refreshedToken);
    }
}
