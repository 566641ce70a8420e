package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norvotia.appsgnit.GameManage.Assetmanage;

public class Speedcounter extends Actor {
    private Texture s40;
    private Texture s60;
    private Texture s100;
    private  int speed;
    float counter;
   private BitmapFont bitmapFont;
    private  boolean shown=true;
    /**
     * The textures come from Assetmanage, so Assetmanage.lond must have run before construction.
     */
    public Speedcounter(int speed){
        setWidth(200);setHeight(150);
        setX(200);
        setY(700);
        this.speed=speed;
        s40= Assetmanage.s40;
        s60= Assetmanage.s60;
        s100= Assetmanage.s100;
        bitmapFont= Assetmanage.bitmapFont;
    }
 private  int getint(){
     return (int) Math.floor(counter);
 }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The counter grows 2 per second. At 1/60 s frames it reaches 1 after 30 frames, about
        // 0.5 s.
        counter+=2*delta;
        // Removal happens only while floor(counter) is exactly 1, that is between 0.5 s and 1 s of
        // accumulated time.
        if (getint()==1){
         remove();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
       // Any speed other than 40, 60 or 100 draws nothing.
       if (shown){
           if (speed==40){
               batch.draw(s40,getX(),getY());
           }
           else  if (speed==60){
               batch.draw(s60,getX(),getY());
           } else if (speed==100) {
               batch.draw(s100,getX(),getY());
               // The 100 badge draws once, then stays hidden until setShown(true).
               shown=false;
           }
       }
    }
    public  void  setShown(boolean shown){
        this.shown=shown;
    }

}
