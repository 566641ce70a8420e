/*
 * A second car body that follows the same movement rules as PlayerNcar, but with a 110 by 125 box
 * and no drawing. steerNcar sets the horizontal velocity, and updatecar adds acceleration below
 * the 480 cap, then moves position and refreshes bounds. Its state can be read through the public
 * position field and getBounds.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Playersecond extends Actor {

    private int width = 110;
    private int hight = 125;
    public static final Vector2 MAXVELOCITX = new Vector2(480,0);
    public static final Vector2 MINVELOCITX = new Vector2(20,0);
    private Vector2 velocity= new Vector2();
    public static final Vector2 ACCELERATION = new Vector2(40,0);
    public static final Vector2 DECELERATION = new Vector2(-120,0);
    public Vector2 position = new Vector2();
    private Rectangle bounds;
    TextureRegion region;

    private Boolean decelerating;

    public Playersecond(Vector2 position){
        // Keeps the caller's vector, so moving this body also changes that vector.
        this.position = position;
        bounds = new Rectangle(position.x,position.y,width,hight);
        velocity.set(0,0);
        this.decelerating= false;

    }

    /**
     * Draws nothing, so the actor is invisible even when it is on a stage.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {

    }

    public Rectangle getBounds(){
        return bounds;
    }

    public void steerNcar(float delta, float x) {

        this.velocity.x = x;
        updatecar(delta);
    }

    public void updatecar(float delta){
        // The cap only blocks further additions, so a larger steering value is kept. For example,
        // velocity 470 with delta 1 becomes 510.
        if (!decelerating && velocity.x < MAXVELOCITX.x) velocity.add(ACCELERATION.x * delta,ACCELERATION.y * delta);
        if (decelerating && velocity.x > MINVELOCITX.x) velocity.add(DECELERATION.x * delta,DECELERATION.y * delta);
        position.add(velocity.x * delta,velocity.y*delta);
        bounds.set(position.x,position.y,width,hight);

    }
}
