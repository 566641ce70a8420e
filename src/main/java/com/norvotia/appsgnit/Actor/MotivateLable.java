/*
 * Picks one of three message textures at random and moves from y 0 to y 500 over 2 s, with an
 * easing chosen by the same pick. After that it removes itself. act keeps a counter, and when the
 * counter reaches its value it detaches the actor and disposes the textures this instance loaded.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;

public class MotivateLable extends Actor {

    private TextureRegion region;
    float counter;
    private final Random rndvalue = new Random();
    /**
     * Each instance loads its own three textures, and they are freed only on the removal path in
     * act.
     */
    private final Texture[] textures;

    public MotivateLable() {
        setWidth(200);
        setHeight(100);
        setX(150);
        setY(0);
        textures = new Texture[3];
        for (int i = 0; i < 3; i++) {
            textures[i] = new Texture(Gdx.files.internal("Platform/message" + (i + 1) + ".png"));
        }
        // The same index picks the texture and the easing: 1 uses swing, 2 uses elastic, and 0
        // falls through to bounceOut.
        int type = rndvalue.nextInt(3);
        region = new TextureRegion(textures[type]);
        if(type == 1){
            this.addAction(Actions.sequence(Actions.moveTo(getX(), 500f, 2.0f,Interpolation.swing)));}
        else if(type == 2){
            this.addAction(Actions.sequence(Actions.moveTo(getX(), 500f, 2.0f,Interpolation.elastic)));}
        else {
            this.addAction(Actions.sequence(Actions.moveTo(getX(), 500f, 2.0f, Interpolation.bounceOut)));
        }
    }

    private int getint() {
        return (int) Math.floor(counter);

    }
    @Override
    public void act(float delta) {
        super.act(delta);
        // Only act advances the counter, so the timing depends on the stage calling act on every
        // frame.
        counter += 2*delta;
        // The counter grows 2 per second, so floor(counter) equals 5 only between 2.5 s and 3.0 s.
        // Removal needs a frame to land inside that window, and frees the three textures.
        if(getint()== 5)
        {
            this.remove();
            for (Texture texture : textures) {
                texture.dispose();
            }

        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Drawn at the actor's x and y, which the move action updates.
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }
}
