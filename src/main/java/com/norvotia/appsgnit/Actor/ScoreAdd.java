/*
 * A score popup that draws the added value followed by a plus sign in green and removes itself
 * after about 0.8 s. Its own counter in act controls removal, and elapsed time controls the text
 * height.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norvotia.appsgnit.GameManage.Assetmanage;

public class ScoreAdd extends Actor {

    private BitmapFont bitmapFont;
    private int  addvalue;
    float counter,y;


    public ScoreAdd(int addvalue) {

        setWidth(200);
        setHeight(150);
        setX(150);
        setY(200);
        this.addvalue = addvalue;

        // This action moves the actor, but draw places the text at fixed coordinates, so the move
        // does not affect where the text appears.
        this.addAction(Actions.sequence(Actions.moveTo(getX(), 500f, 2.0f)));
        bitmapFont = Assetmanage.bitmapFont;
        // The font is shared with Scorebord, so each of them also sets its colour before drawing.
        bitmapFont.setColor(Color.GREEN);

    }

    private int getint() {
        return (int) Math.floor(counter);

    }
    @Override
    public void act(float delta) {
        super.act(delta);
        counter += 5*delta;
        y += delta;
        // The counter grows 5 per second, so floor(counter) first exceeds 3 at 0.8 s.
        if(getint()>3)
        {
            this.remove();

        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        bitmapFont.setColor(Color.GREEN);
        // The text y is 250 times the seconds elapsed, so it climbs from 0 to about 200 before
        // removal.
        bitmapFont.draw(batch, addvalue +"+",200, 250*y);


    }
}
