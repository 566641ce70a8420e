/*
 * Shows the score in orange under the speed meter at the top left. updatescore adds delta on each
 * call, plus addvalue while it is set. addscore stores a bonus request, and the next act copies it
 * into addvalue for a single frame and then clears it. The bonus counts only if updatescore runs
 * between that act and the next one.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norvotia.appsgnit.GameManage.Assetmanage;
import com.norvotia.appsgnit.GameManage.GameManager;
import com.norvotia.appsgnit.GameManage.Stategame;

public class Scorebord extends Actor {

    private float score = 0;
    private BitmapFont bitmapFont ;
    Texture meter = Assetmanage. speedmeter;
    int addvalue;
    int value;
    boolean add = false;



    public Scorebord() {
        bitmapFont = Assetmanage.bitmapFont;
        bitmapFont.setColor(Color.ORANGE);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (add) {
            addvalue = value;
            add = false;
        }
        else {
            addvalue = 0;
        }
    }

    public void addscore(boolean add, int value){
        this.add = add;
        this.value= value;

    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw( meter, 15,750);

        bitmapFont.setColor(Color.ORANGE);
        bitmapFont.draw(batch, String.format("%d", getScore()),10, 750);


    }

    public int getScore() {
        // floor drops the fraction, so a score of 12.9 shows as 12.
        return (int) Math.floor(score);
    }

    public void updatescore(float delta){
        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {
            // For example, delta 0.016 with no bonus adds 0.016, so the score grows by about 1 per
            // second. A pending bonus of 10 adds 10.016 once.
            score += addvalue +delta;
        }

    }
}
