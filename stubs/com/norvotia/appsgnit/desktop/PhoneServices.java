/*
 * Stand-in for the phone's platform services (ads, share, rate link, more apps), which the
 * desktop does not have: each call only logs its name.
 */
package com.norvotia.appsgnit.desktop;

import com.badlogic.gdx.Gdx;
import com.norvotia.appsgnit.GameManage.Nraceinterface;

public class PhoneServices implements Nraceinterface {
    private static final String TAG = "PhoneServices";

    @Override
    public void IntetalAd() {
        Gdx.app.log(TAG, "IntetalAd");
    }

    @Override
    public void bannerad() {
        Gdx.app.log(TAG, "bannerad");
    }

    @Override
    public void hidebannerad() {
        Gdx.app.log(TAG, "hidebannerad");
    }

    @Override
    public void moreapp() {
        Gdx.app.log(TAG, "moreapp");
    }

    @Override
    public void Appshare() {
        Gdx.app.log(TAG, "Appshare");
    }

    @Override
    public void directlink() {
        Gdx.app.log(TAG, "directlink");
    }
}
