/*
 * Ad, sharing and link callbacks that GameManager implements and forwards to a registered
 * listener.
 */
package com.norvotia.appsgnit.GameManage;

public interface Nraceinterface {
    public void IntetalAd();
    public void bannerad();
    public void hidebannerad();
    public void moreapp();
    public void Appshare();
    public void directlink();
}
