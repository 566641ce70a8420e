/*
 * Draws the scrolling road background. act derives a speed from elapsed time and the touch state,
 * and draw scrolls the texture region by that speed and draws it over a 400 by 800 strip starting
 * at x 40. Both the speed updates and the scrolling stop while the game state is PAUSE.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norvotia.appsgnit.GameManage.Assetmanage;
import com.norvotia.appsgnit.GameManage.GameManager;
import com.norvotia.appsgnit.GameManage.Stategame;

public class Road extends Actor {

    TextureRegion region = new TextureRegion(Assetmanage.road);
    private float speed =0;
    private int time;
    private float timer;

    public Road(){
        region.flip(true, false);
        // Repeat wrap lets the scrolled texture coordinates run past the texture edge. It is set
        // on the shared Assetmanage texture, so every region of that texture is affected.
        Assetmanage.road.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {

            // timer gains 2 per second and restarts at -1, so time ticks after 0.5 s and then once
            // per second.
            timer += delta*2;
            if (timer >= 1) {
                time++;
                timer = -1;}

            // Bands: while time is 60 or less, speed is 1, or 2.5 when touched. From 61 to 120 it
            // is 1.5 or 3, and after that 2 or 3.
            if ( time <= 60) {
                if (Gdx.input.isTouched()) {
                    speed = 2.5f;
                } else {
                    speed = 1f;
                }

            }
            else if (time >= 60 &&time<= 120) {
                if (Gdx.input.isTouched()) {
                    speed = 3f;
                } else {
                    speed = 1.5f;
                }

            }else if (Gdx.input.isTouched()) {
                speed = 3f;
            } else {
                speed = 2f;
            }

        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {
            // scroll works in texture-coordinate units, so a speed of 1 moves one full texture
            // height per second.
            region.scroll(0,-Gdx.graphics.getDeltaTime()*speed);
        }
        batch.draw(region, 40,0,400,800);

    }

}
