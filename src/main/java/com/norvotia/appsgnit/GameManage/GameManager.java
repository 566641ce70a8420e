/*
 * Single shared holder of the current game state and the saved scores. It also passes each
 * Nraceinterface call on to a listener registered through setGameEventListener.
 */
package com.norvotia.appsgnit.GameManage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameManager implements Nraceinterface{
    private Stategame gameState;
    private Preferences preferences;
    private static final String SCORE_PREFERENCE="score";
    private static final String MAX_SCORE_PREFERENCE="maxscore";
    private Nraceinterface nraceinterface;
    /**
     * Built at class load, so every caller shares this one listener, state and score store.
     */
    private static GameManager ourInstance = new GameManager();

    public static GameManager getInstance() {


        return ourInstance;
    }

    private GameManager() {

    }
    /**
     * Must be set before any relay method runs; with no listener each relay throws a
     * NullPointerException.
     */
    public void setGameEventListener(Nraceinterface nraceinterface){this.nraceinterface=nraceinterface;}
    public void setGameState(Stategame stategame){this.gameState=stategame;}
    private Preferences getpreferences(){
        return Gdx.app.getPreferences("preferences");
    }
    public Stategame getGameState(){return gameState;}
    /**
     * Always records the last score, then raises maxscore only on a strict increase: with maxscore
     * 120, score 150 sets both to 150, while 120 or 100 changes only score.
     */
    public void submitscore(int score){
         Preferences prefs=getpreferences();
         prefs.putInteger(SCORE_PREFERENCE,score);
         prefs.flush();
        if (score>prefs.getInteger(MAX_SCORE_PREFERENCE,0)){
            prefs.putInteger(MAX_SCORE_PREFERENCE,score);
            prefs.flush();
        }

    }

    @Override
    public void IntetalAd() {
        nraceinterface.IntetalAd();

    }

    @Override
    public void bannerad() {
        nraceinterface.bannerad();

    }

    @Override
    public void hidebannerad() {
        nraceinterface.hidebannerad();

    }

    @Override
    public void moreapp() {
     nraceinterface.moreapp();
    }

    @Override
    public void Appshare() {

        nraceinterface.Appshare();
    }

    @Override
    public void directlink() {

        nraceinterface.directlink();
    }
}
