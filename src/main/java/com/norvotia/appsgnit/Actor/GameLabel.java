/*
 * Shows the shared high-score texture at the actor's position. A scene2d action sequence moves it
 * up to y 500 over 2 s and then to (480, 400) over 1 s, and act removes it from its parent once
 * its own counter passes a limit.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norvotia.appsgnit.GameManage.Assetmanage;

public class GameLabel extends Actor {

    Vector2 position = new Vector2(200,400);
    float counter,y;
    Texture texture;

    public GameLabel() {
        setWidth(200);
        setHeight(150);
        setX(150);
        setY(200);

        // This texture belongs to Assetmanage, and this actor never disposes it.
        texture = Assetmanage.highscorelabel;
        // The two moves take 3 s in total, so they finish just before act removes the label.
        this.addAction(Actions.sequence(Actions.moveTo(getX(), 500f, 2.0f),Actions.moveTo(480f, 400f, 1.0f)));

    }

    private int getint() {
        return (int) Math.floor(counter);

    }
    @Override
    public void act(float delta) {
        super.act(delta);
        // The counter grows 5 per second, so the label removes itself after about 3.2 s.
        counter += 5*delta;
        y += delta;
        if(getint()>15 )
        {
            this.remove();

        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }
}
