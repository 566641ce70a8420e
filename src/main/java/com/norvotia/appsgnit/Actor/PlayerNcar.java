/*
 * The player's car. It holds a position, a velocity and collision bounds, and moves sideways when
 * SteerNcar sets the horizontal velocity and calls updateNcar. draw chooses the touched region and
 * its exhaust effect, the hit region after hit(), or the normal region. It then draws the crash
 * effect, which is visible once hit has started it. The regions come from Assetmanage textures,
 * and the two particle effects are created here and released by dispose.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norvotia.appsgnit.GameManage.Assetmanage;

public class PlayerNcar extends Actor {

    private int width = 80;
    private int hight = 150;
    /**
     * The limits and rates are in units per second along x, and every y component is 0, so the car
     * moves horizontally only.
     */
    public static final Vector2 MAXVELOCITX = new Vector2(480,0);
    public static final Vector2 MINVELOCITX = new Vector2(20,0);
    private Vector2 velocity= new Vector2();
    public static final Vector2 ACCELERATION = new Vector2(40,0);
    public static final Vector2 DECELERATION = new Vector2(-120,0);
    private Vector2 position = new Vector2();
    private Boolean hit = false;
    private Rectangle bounds;
    TextureRegion region;
    TextureRegion region1;
    TextureRegion hitregion;

    ParticleEffect pe;
    ParticleEffect playercrasheff;

    /**
     * Set false in the constructor and not changed here, so updateNcar takes only the acceleration
     * branch.
     */
    private Boolean decelerating;

    public PlayerNcar(Vector2 position){
        // Keeps the caller's vector rather than a copy, so moving the car also changes that
        // vector.
        this.position = position;
        bounds = new Rectangle(position.x,position.y,width,hight);
        velocity.set(0,0);

        region = new TextureRegion(Assetmanage.ncar);
        region1 = new TextureRegion(Assetmanage.ncar1);
        hitregion = new TextureRegion(Assetmanage.ncarhit);
        this.decelerating= false;

        pe = new ParticleEffect();
        pe.load(Gdx.files.internal("Data/Ncareff.txt"), Gdx.files.internal("Data/"));
        pe.start();

        playercrasheff = new ParticleEffect();
        playercrasheff.load(Gdx.files.internal("Data/Ncrasheff.txt"), Gdx.files.internal("Data/"));


    }

    public void SteerNcar(float delta, float x) {

            // x replaces velocity.x and updateNcar then adds acceleration. For example, x 100 and
            // delta 0.5 give a velocity of 120, and the car moves 60.
            velocity.x = x;
            updateNcar(delta);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {

        if(Gdx.input.isTouched()) {
            pe.setPosition(position.x + 50, position.y);
            // Particle effects advance only inside draw, so the exhaust effect runs only on frames
            // while the screen is touched.
            pe.draw(batch, Gdx.graphics.getDeltaTime());
            // The origin (width, hight) makes rotation pivot on the car's top-right corner.
            batch.draw(region1, position.x, position.y, width, hight, width, hight, 1, 1, getRotation());

        }else if (hit) {

                    batch.draw(hitregion, position.x, position.y, width, hight, width, hight, 1, 1, getRotation());

        } else {
                batch.draw(region, position.x, position.y, width, hight, width, hight, 1, 1, getRotation());
            }
        // The offsets place the crash effect near the top centre of the 80 by 150 car.
        playercrasheff.setPosition( position.x+ 40,position.y + 130);
        playercrasheff.draw(batch, Gdx.graphics.getDeltaTime());

       }




    public Rectangle getBounds(){
        return bounds;
    }

    public void hit(){
        hit = true;
        // hit stays true from here on, so the hit region shows on every frame where the screen is
        // not touched.
        playercrasheff.start();
    }

    public void dispose() {
        pe.dispose();
        playercrasheff.dispose();
    }

    public void updateNcar(float delta){
        if (!decelerating && velocity.x < MAXVELOCITX.x) velocity.add(ACCELERATION.x * delta,ACCELERATION.y * delta);
        if (decelerating && velocity.x > MINVELOCITX.x) velocity.add(DECELERATION.x * delta,DECELERATION.y * delta);
        position.add(velocity.x * delta,velocity.y*delta);
        bounds.set(position.x,position.y,width,hight);

    }


}
