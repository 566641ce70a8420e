/*
 * Holds the shared textures and the bitmap font in static fields for screens and actors to read.
 * lond creates them from internal files. It must run after the application starts and before any
 * reader copies a field, since each field starts null; GameOverscreen and Speedcounter copy fields
 * in their constructors. dispose frees all of them together, so no single screen frees any shared
 * object.
 */
package com.norvotia.appsgnit.GameManage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Assetmanage {

 /**
  * Fields are null until lond runs, and a reader that copied one earlier keeps null even after
  * lond fills it.
  */
 public static   Texture title,ncarbg,ncar,ncarhit,ncar1,road,dialog,gameexit;
    public static Texture gamepaused, infoscreen, musicon, musicoff;
    public static Texture resumebtn, restartbtn, menubtn, menubtn1, overlabel, highscorelabel;
    public static  Texture soundon,soundoff;
    public static Texture playbtn, optionbtn, infobtn, ratebtn, scorebtn, sharebtn;
    public static Texture yesbtn, nobtn, closebtn,speedmeter;
     public static BitmapFont bitmapFont;
    public static Texture platform;
    public static Texture greenpo;
    public static Texture greenline;
    public static Texture Gold, Silver, Bronze;
    public  static Texture s40,s60,s100;

    /**
     * Each call replaces every field with a new object; the earlier objects stay allocated unless
     * dispose ran first.
     */
    public static void lond(){
        // flip false lays glyphs out for a y-up camera, like the 480 by 800 orthographic camera
        // GameOverscreen uses.
        bitmapFont=new BitmapFont(Gdx.files.internal("Data/nracefont.fnt"),Gdx.files.internal("Data/nracefont.png"),false);
        // Paths are relative to the internal assets folder and must match file names exactly,
        // including spaces such as the one in this path.
        greenline=new Texture(Gdx.files.internal("Button/green line_1.png"));
         greenpo=new Texture(Gdx.files.internal("Button/greenpo.png"));
       //MENU//
        title=new Texture(Gdx.files.internal("title.png"));
        //GAME//
        ncar=new Texture(Gdx.files.internal("Ncar/playcar.png"));
        ncar1=new Texture(Gdx.files.internal("Ncar/playcar1.png"));
        ncarhit=new Texture(Gdx.files.internal("Ncar/playcar2.png"));
        road=new Texture(Gdx.files.internal("road.png"));
        // GameOverscreen draws this texture as both side strips, one of them mirrored.
        platform=new Texture(Gdx.files.internal("Platform/homeline.png"));
        dialog=new Texture(Gdx.files.internal("dialog.png"));
        gamepaused=new Texture(Gdx.files.internal("game_pause.png"));
        gameexit=new Texture(Gdx.files.internal("game_exit.png"));
        infoscreen=new Texture(Gdx.files.internal("infoscreen.png"));
        musicon=new Texture(Gdx.files.internal("Button/music_on.png"));
        musicoff=new Texture(Gdx.files.internal("Button/music_off.png"));
        soundon=new Texture(Gdx.files.internal("Button/sound_on.png"));
        soundoff=new Texture(Gdx.files.internal("Button/sound_off.png"));
        //BUTTON//
        playbtn=new Texture(Gdx.files.internal("Button/playbtn.png"));
        optionbtn=new Texture(Gdx.files.internal("Button/optionbtn.png"));
        infobtn=new Texture(Gdx.files.internal("Button/infobtn.png"));
        ratebtn=new Texture(Gdx.files.internal("Button/ratebtn.png"));
        scorebtn=new Texture(Gdx.files.internal("Button/scorebordbtn.png"));
        sharebtn=new Texture(Gdx.files.internal("Button/sharebtn.png"));
        closebtn=new Texture(Gdx.files.internal("Button/close.png"));
        yesbtn=new Texture(Gdx.files.internal("Button/yes.png"));
        nobtn=new Texture(Gdx.files.internal("Button/no.png"));
        restartbtn=new Texture(Gdx.files.internal("Button/restart.png"));
        resumebtn=new Texture(Gdx.files.internal("Button/resume.png"));
        menubtn=new Texture(Gdx.files.internal("Button/menu.png"));
        menubtn1=new Texture(Gdx.files.internal("Button/menu1.png"));
        //BACKGROUND//
        ncarbg=new Texture(Gdx.files.internal("bg.png"));

        //LABEL//
        overlabel=new Texture(Gdx.files.internal("game_over.png"));
        highscorelabel=new Texture(Gdx.files.internal("highscore.png"));
        Gold=new Texture(Gdx.files.internal("gold.png"));
        Silver=new Texture(Gdx.files.internal("silver.png"));
        Bronze=new Texture(Gdx.files.internal("bonzer.png"));
        speedmeter=new Texture(Gdx.files.internal("speedometer.png"));
        // Speedcounter draws these three for speeds 40, 60 and 100 respectively.
        s40=new Texture(Gdx.files.internal("Platform/speed40.png"));
        s60=new Texture(Gdx.files.internal("Platform/speed60.png"));
        s100=new Texture(Gdx.files.internal("Platform/speed100.png"));

    }
    /**
     * Disposes the font and every texture that lond loads. The static fields still point at them
     * afterwards, so nothing may draw them again unless lond runs again.
     */
    public static void dispose(){
        // Calling this before lond throws a NullPointerException at the first null field, so
        // dispose must follow lond.
        ncarbg.dispose();
        infoscreen.dispose();
        ncar.dispose();
        road.dispose();
        platform.dispose();
        dialog.dispose();
        gamepaused.dispose();
        gameexit.dispose();
        musicon.dispose();
        musicoff.dispose();
        resumebtn.dispose();
        restartbtn.dispose();
        overlabel.dispose();
        soundoff.dispose();
        soundon.dispose();
        menubtn.dispose();
        menubtn1.dispose();
        highscorelabel.dispose();
        playbtn.dispose();
        infobtn.dispose();
        bitmapFont.dispose();
        greenline.dispose();
        greenpo.dispose();
        title.dispose();
        ncar1.dispose();
        ncarhit.dispose();
        optionbtn.dispose();
        ratebtn.dispose();
        scorebtn.dispose();
        sharebtn.dispose();
        closebtn.dispose();
        yesbtn.dispose();
        nobtn.dispose();
        Gold.dispose();
        Silver.dispose();
        Bronze.dispose();
        speedmeter.dispose();
        s40.dispose();
        s60.dispose();
        s100.dispose();
    }

}
