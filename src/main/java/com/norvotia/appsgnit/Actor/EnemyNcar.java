/*
 * Moves an enemy car down the screen on every frame while the game is not paused. Its speed rises
 * with elapsed time and is higher while the screen is touched. act keeps a clock, picks a speed
 * from the clock and the touch state, and passes -delta*speed to updateNcar, which moves position
 * and refreshes bounds. draw and bounds use position rather than the actor's own x and y, so
 * collision checks go through getBounds.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norvotia.appsgnit.GameManage.GameManager;
import com.norvotia.appsgnit.GameManage.Stategame;

import java.util.Random;

public class EnemyNcar extends Actor {

    private float speed;
    private Rectangle bounds = new Rectangle();
    private int width = 80;
    private int hight = 150;
    private final Random rndvalue = new Random();
    boolean pass = false;
    private  int time;
    private float timer;
    float x;
    Vector2 position ;
    private final Texture[] textures;
    int type;
    TextureRegion region;



    public EnemyNcar(float x,float y){
        setWidth(width);
        setHeight(hight);
        this.x = x;
        this.position = new Vector2(x,y);
        textures = new Texture[7];
        // Every instance loads its own seven textures, ncar1.png to ncar7.png, and frees them in
        // dispose. nextInt(7) returns 0 to 6, which matches these array indexes.
        for (int i = 0; i < 7; i++) {
            textures[i] = new Texture(Gdx.files.internal("Ncar/ncar" + (i + 1) + ".png"));
        }
        type = rndvalue.nextInt(7);
        region = new TextureRegion(textures[type]);

    }



    /**
     * Reads the actor's x, y and size, which act does not change, unlike updateNcar, which reads
     * position.
     */
    private void updateBounds(){
        bounds.set(getX(),getY(),getWidth(),getHeight());
    }

    /**
     * act overwrites speed on every frame where the clock does not tick.
     */
    public void Ncarspeed(int speed){
        this.speed = speed;
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {

            // timer gains 2 per second and restarts at -1. The first tick comes after 0.5 s and
            // each later one after a full second, so time roughly counts seconds. On a tick frame
            // the car is not moved.
            timer += delta*2;
            if (timer >= 1) {
                time++;
                timer = -1;}
            else {
                // Bands: while time is 60 or less, speed is 2, or 6 when touched. From 61 to 120
                // it is 4 or 8, and after that 5 or 10.
                if (time <= 60) {
                    if (Gdx.input.isTouched()) {
                        speed = 6f;
                    } else {
                        speed = 2f;
                    }
                }
                else if (time >= 60 && time<= 120) {
                    if (Gdx.input.isTouched()) {
                        speed = 8f;
                    } else {
                        speed = 4f;
                    }
                }
                else if (Gdx.input.isTouched()) {
                    speed = 10f;
                } else {
                    speed = 5f;
                }
                // For example, speed 2 and delta 0.016 give -0.032, which moves the car down 0.032
                // * 150 = 4.8 units.
                updateNcar(-delta*speed);
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The rotation origin is the centre (40, 75) of the 80 by 150 box.
        batch.draw(region,position.x, position.y,width/2, hight/2,width, hight, 1, 1,getRotation());
    }


    /**
     * Returns the same Rectangle each time, so the caller sees it update after every move.
     */
    public Rectangle getBounds(){
        return bounds;
    }



    public void dispose() {
        for (Texture texture : textures) {
            texture.dispose();
        }
    }

    /**
     * The argument is already scaled by speed, and the move is that factor times the actor height
     * of 150.
     */
    public void updateNcar(float delta) {
        position.add(0,getHeight()*delta);
        bounds.set(position.x, position.y, width, hight);

    }
}
