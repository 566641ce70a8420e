/*
 * Runs the game as a libGDX Game. create calls Assetmanage.lond before opening ManuScreen, whose
 * buttons show Assetmanage textures, and gives the launcher's Nraceinterface to the GameManager
 * singleton. dispose lets Game hide the current screen before the assets are freed.
 */
package com.norvotia.appsgnit;

import com.badlogic.gdx.Game;
import com.norvotia.appsgnit.GameManage.Assetmanage;
import com.norvotia.appsgnit.GameManage.GameManager;
import com.norvotia.appsgnit.GameManage.Nraceinterface;
import com.norvotia.appsgnit.Screen.ManuScreen;

/**
 * The game. Its launcher hands it the platform's services, which GameManager forwards to.
 */
public class Nrace extends Game {

    private final Nraceinterface nraceinterface;

    public Nrace(Nraceinterface nraceinterface) {
        this.nraceinterface = nraceinterface;
    }

    @Override
    public void create() {
        Assetmanage.lond();
        GameManager.getInstance().setGameEventListener(nraceinterface);
        setScreen(new ManuScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        Assetmanage.dispose();
    }
}
