/*
 * Runs the game's main menu: it draws a background and title with its own SpriteBatch, and places
 * scene2d image buttons on a Stage that also receives all input. The constructor builds the stage
 * first, with a Back-key override that opens an exit dialog. It then reads stored preferences,
 * lays out the buttons in create() and starts music if the stored flag allows. The option, score
 * and info buttons each build a dialog table on the stage and hide the four middle buttons until
 * that dialog's close button shows them again. Play switches to a new GameScreen and disposes this
 * one. Render depends on resize having built the camera.
 */
package com.norvotia.appsgnit.Screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.norvotia.appsgnit.Actor.Musicmanage;
import com.norvotia.appsgnit.Actor.SoundManage;
import com.norvotia.appsgnit.GameManage.Assetmanage;
import com.norvotia.appsgnit.GameManage.GameManager;

public class ManuScreen implements Screen{
    /**
     * Size of the virtual world in units. resize builds the camera and viewport on 480 by 800,
     * render stretches the background over this whole area, and every button and dialog position
     * below is given in these units.
     */
    public final static int GameWidth=480;
    public final static int GameHight = 800;
    /**
     * Preference key for the sound flag. A missing key reads as true, so sound starts on.
     */
    private static final String SOUND_ON_PREFERENCE= "on";
    /**
     * Preference key for the music flag, read in Musicon with a default of true.
     */
    public static String MUSIC_ON_PREFERENCE = "On";
    /**
     * Base key for scores. On its own it names the single score read in the constructor. With a
     * number appended, as "score"+1 giving "score1", it names the ten entries read by scorebord.
     */
    private static final String SCORE_PREFERENCE = "score";
    OrthographicCamera camera;
    /**
     * Each dialog table is reassigned every time its dialog is built, so a close listener always
     * removes the most recently built table of its kind.
     */
    Table table,bordtable,scoretable,infotable,Optiontable;
    Skin skin;
    Stage stage;
    Preferences preferences;
    Game game;
    SpriteBatch batch;
    private Texture sbgimg,title;
    private ImageButton playbtn, scorebordbtn,optionbtn,ratebtn,infobtn,sharebtn;
    private Musicmanage musicmanage;
    private SoundManage soundmanage;
    /**
     * Rebuilt on every resize together with the camera.
     */
    Viewport viewport;


    /**
     * Value stored under "score", or 0 when nothing was ever saved.
     */
    int score;
    private int exitshown=0;
    /**
     * The stage is built before create() because create() adds the buttons to it and makes it the
     * input processor. The music and sound managers are built after create(), which works because
     * the listeners only use them when clicked.
     */
    public ManuScreen(Game game){

        // An anonymous Stage subclass keeps the Back handling inside the input processor itself.
        stage = new Stage(){
            // Back key opens the exit dialog
            @Override
            public boolean keyDown(int keyCode) {
                // The Android Back key only reaches this check because create() turns on back-key
                // catching.
                if(keyCode==Keys.BACK){
                    // exitshown is 1 while the exit dialog is open, so repeated Back presses build
                    // only one dialog; only the "no" button sets it back to 0.
                    if(exitshown==0){
                        exitshown=1;
                        // Closing restores the four buttons as they were, hidden if another
                        // dialog is still open under this one.
                        final boolean shown = optionbtn.isVisible();
                        Drawable dimg=new TextureRegionDrawable(new TextureRegion(Assetmanage.gameexit));
                        // This replaces the skin field built in create(), and the next assignment
                        // replaces it again; the dialogs that follow all use whichever skin the
                        // field holds at that time.
                        skin = new Skin();
                        skin.add("Yes",Assetmanage.yesbtn);
                        skin.add("default",Assetmanage.bitmapFont);
                        TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
                        tbs.up =skin.newDrawable("Yes", Color.WHITE);
                        tbs.down = skin.newDrawable("Yes",Color.DARK_GRAY);
                        tbs.font=skin.getFont("default");
                        skin.add("default",tbs);
                        final TextButton yes = new TextButton("",tbs);
                        yes.addListener(new ChangeListener() {
                            @Override
                            public void changed(ChangeEvent event, Actor actor) {
                                GameManager.getInstance().moreapp();
                            }
                        });
                        skin = new Skin();
                        skin.add("no",Assetmanage.nobtn);
                        skin.add("default",Assetmanage.bitmapFont);
                        TextButton.TextButtonStyle tb1= new TextButton.TextButtonStyle();
                        tb1.up =skin.newDrawable("no", Color.WHITE);
                        tb1.down = skin.newDrawable("no",Color.DARK_GRAY);
                        tb1.font=skin.getFont("default");
                        skin.add("default",tb1);
                        TextButton no = new TextButton("",tb1);
                        no.addListener(new ChangeListener() {
                            @Override
                            public void changed(ChangeEvent event, Actor actor) {
                                // Resetting the flag lets the next Back press build a fresh
                                // dialog. The yes listener only calls moreapp and does not reset
                                // the flag.
                                exitshown=0;
                                // At this point table holds the exit dialog, since only this key
                                // handler assigns it.
                                table.remove();
                                optionbtn.setVisible(shown);
                                ratebtn.setVisible(shown);
                                scorebordbtn.setVisible(shown);
                                infobtn.setVisible(shown);
                            }
                        });
                        table = new Table();
                        // A 300 by 400 table placed at (96,160) covers x 96 to 396 and y 160 to
                        // 560 of the 480 by 800 world.
                        table.setSize(300,400 );
                        table.center().padRight(15).padTop(10);
                        table.setBackground(dimg);
                        table.row();
                        table.add(yes).width(150).padTop(20).padRight(10);
                        table.row();
                        table.add(no).width(150).padTop(30).padLeft(10);
                        table.setX(96);
                        table.setY(160);
                        table.center();
                        // The near-instant fadeOut drops alpha to zero first, so fadeIn then
                        // animates from invisible to opaque over 0.8 seconds.
                        table.addAction(sequence(Actions.fadeOut(0.0001f),Actions.fadeIn(0.8f),delay(0.3f)));
                        optionbtn.setVisible(false);
                        ratebtn.setVisible(false);
                        scorebordbtn.setVisible(false);
                        infobtn.setVisible(false);
                        stage.addActor(table);
                    }
                }
                // Every key, Back included, still goes through the stage's normal key dispatch.
                return super.keyDown(keyCode);
            }
        };
        // Stored in a field so Musicon and Optionmenu can read the flags without reopening the
        // store.
        preferences=getPreferences();
        batch=new SpriteBatch();
        sbgimg = Assetmanage.ncarbg;
        title = Assetmanage.title;
        // getInteger returns the default 0 when the key is absent.
        score = getPreferences().getInteger(SCORE_PREFERENCE,0);
        create();
        GameManager.getInstance().bannerad();
        musicmanage = new Musicmanage();
        soundmanage = new SoundManage();
        // Must come after musicmanage is constructed, because Musicon dereferences it.
        Musicon();
    }
    private void Musicon() {
        // A missing key reads as true, so music plays when no choice has been saved.
        if(preferences.getBoolean(MUSIC_ON_PREFERENCE,true)) {
            musicmanage.getMusicInstance().Playonmusic();
        }
    }
    /**
     * Builds the options dialog: a gold title, the musicmanage actor, a sound toggle and a close
     * button in one column, then slides it into place. Each call builds a new table and replaces
     * Optiontable. The option button is hidden while the dialog is open, so it cannot be opened
     * twice from there.
     */
    private void Optionmenu() {
        Texture dialog = Assetmanage.dialog;
        Drawable dimg=new TextureRegionDrawable(new TextureRegion(dialog));
        // These regions are added right here, so the lookups work even after the exit dialog has
        // swapped in a skin without them. Adding an existing name replaces that entry.
        skin.add("close",Assetmanage.closebtn);
        skin.add("on", Assetmanage.soundon);
        skin.add("off",Assetmanage.soundoff);
        BitmapFont font=Assetmanage.bitmapFont;
        Label.LabelStyle ls=new Label.LabelStyle(font, Color.GOLD);
        Label bordlabel=new Label("OPTION",ls);


        // ImageButton toggles its checked state on every click, so the image switches between "on"
        // and "off". A new button starts checked, showing "off", when the stored "on" flag is false.
        final ImageButton.ImageButtonStyle oosound = new ImageButton.ImageButtonStyle();
        oosound.up = skin.newDrawable("on");
        oosound.checked = skin.newDrawable("off");
        ImageButton ibsound = new ImageButton(oosound);
        ibsound.setChecked(!preferences.getBoolean(SOUND_ON_PREFERENCE, true));

        // The listener is attached after setChecked, so setting the starting state from
        // preferences does not call touched(). Only later clicks do.
        ibsound.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                soundmanage.getsoundmange().touched();

            }
        });


        ImageButton.ImageButtonStyle bordscorestyle = new ImageButton.ImageButtonStyle();
        bordscorestyle.up = skin.newDrawable("close");
        ImageButton close = new ImageButton(bordscorestyle);

        close.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Sets all four buttons visible again, whatever they were before the dialog
                // opened.
                Optiontable.remove();
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });
        Optiontable = new Table();
        Optiontable.center();
        // sizeBy adds to a new table's zero size, giving 300 by 500.
        Optiontable.sizeBy(300,500);
        Optiontable.background(dimg);
        Optiontable.add(bordlabel).padTop(10);
        Optiontable.row().expand();
        // Musicmanage is placed here as a scene2d actor. Adding an actor again takes it out of its
        // previous parent, so reopening the dialog reuses the same instance.
        Optiontable.add(musicmanage).center();
        Optiontable.row().expand();
        Optiontable.add(ibsound);
        Optiontable.row().expand();
        Optiontable.add(close).bottom();
        // The table starts at (0,0) and slides to (96,133) over half a second, so its top ends at
        // 633.
        Optiontable.addAction(moveTo(96, 133, 0.5f));
        stage.addActor(Optiontable);
    }
    /**
     * Registers six button images in a fresh skin, positions and wires each button, then adds all
     * six to the stage. The layout has play at (120,450), two 170-wide columns at x 50 and 260 on
     * rows y 350 and 200, and a 50 by 50 share button at (350,550).
     */
    private void create()
    {
        skin = new Skin();
        skin.add("b1",Assetmanage.playbtn);
        skin.add("b2",Assetmanage.optionbtn);
        skin.add("b6",Assetmanage.scorebtn);
        skin.add("b3",Assetmanage.infobtn);
        skin.add("b4", Assetmanage.ratebtn);
        skin.add("b5",Assetmanage.sharebtn);

        ImageButton.ImageButtonStyle bsplay = new ImageButton.ImageButtonStyle();
        bsplay.up = skin.newDrawable("b1");
        playbtn = new ImageButton(bsplay);
        playbtn.setPosition(120,450);
        playbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                musicmanage.getMusicInstance().Stopmusic();
                // The running application listener is cast to Game so this handler can switch
                // screens.
                Game g = (Game) Gdx.app.getApplicationListener();
                g.setScreen(new GameScreen());
                dispose();
            }
        });

        ImageButton.ImageButtonStyle boptions = new ImageButton.ImageButtonStyle();
        boptions.up = skin.newDrawable("b2");
        optionbtn = new ImageButton(boptions);
        optionbtn.setPosition(50,350);
        optionbtn.setWidth(170);


        optionbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Optionmenu();
                // Hiding these four stops the same dialog from opening again or another being
                // stacked on it. Play and share stay visible.
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });



        ImageButton.ImageButtonStyle boption = new ImageButton.ImageButtonStyle();
        boption.up = skin.newDrawable("b6");
        scorebordbtn = new ImageButton(boption);
        scorebordbtn.setPosition(260,350);
        scorebordbtn.setWidth(170);

        scorebordbtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                scorebord();
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });


        ImageButton.ImageButtonStyle binfo = new ImageButton.ImageButtonStyle();
        binfo.up = skin.newDrawable("b3");
        infobtn = new ImageButton(binfo);
        infobtn.setPosition(50,200);
        infobtn.setWidth(170);
        infobtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                infodialogbox();
                optionbtn.setVisible(false);
                ratebtn.setVisible(false);
                scorebordbtn.setVisible(false);
                infobtn.setVisible(false);
            }
        });



        ImageButton.ImageButtonStyle brate = new ImageButton.ImageButtonStyle();
        brate.up = skin.newDrawable("b4");
        ratebtn = new ImageButton(brate);
        ratebtn.setPosition(260,200);
        ratebtn.setWidth(170);

        ratebtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

               GameManager.getInstance().directlink();

            }
        });

        ImageButton.ImageButtonStyle bshare = new ImageButton.ImageButtonStyle();
        bshare.up = skin.newDrawable("b5");
        sharebtn = new ImageButton(bshare);
        sharebtn.setPosition(350,550);
        sharebtn.setSize(50,50);

        sharebtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                GameManager.getInstance().Appshare();

            }
        });


        stage.addActor(playbtn);
        stage.addActor(optionbtn);
        stage.addActor(scorebordbtn);
        stage.addActor(infobtn);
        stage.addActor(ratebtn);
        stage.addActor(sharebtn);
        // The stage receives all input, which the Back override in the constructor relies on.
        Gdx.input.setInputProcessor(stage);
        // Without catching it, Android's Back key would leave the app instead of reaching keyDown.
        Gdx.input.setCatchBackKey(true);

    }
    /**
     * Shows the info image as a dialog background with only a close button at the bottom. sizeBy
     * on a new table gives 400 by 500, and sliding it to x 48 makes it span 48 to 448 of the
     * 480-wide world.
     */
    private void infodialogbox() {
        Texture dialog = Assetmanage.infoscreen;
        Drawable dimg=new TextureRegionDrawable(new TextureRegion(dialog));
        skin.add("close",Assetmanage.closebtn);
        ImageButton.ImageButtonStyle bordscorestyle = new ImageButton.ImageButtonStyle();
        bordscorestyle.up = skin.newDrawable("close");
        ImageButton close = new ImageButton(bordscorestyle);

        close.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                infotable.remove();
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });
        infotable = new Table();
        infotable.center();
        infotable.sizeBy(400,500);
        infotable.background(dimg);
        infotable.row().expand();
        infotable.add(close).padLeft(5).bottom();
        infotable.addAction(moveTo(48, 133, 0.5f));
        stage.addActor(infotable);
    }

    /**
     * Each call reads the ten stored scores and builds a table with a rank, a score and, for the
     * first three rows, a medal image. It wraps that table in a ScrollPane inside a 390 by 550
     * dialog and slides the dialog to (40,133).
     */
    private void scorebord() {
        Texture dialog = Assetmanage.dialog;
        Drawable dimg=new TextureRegionDrawable(new TextureRegion(dialog));
        skin.add("close",Assetmanage.closebtn);
        ImageButton.ImageButtonStyle bordscorestyle = new ImageButton.ImageButtonStyle();
        bordscorestyle.up = skin.newDrawable("close");
        ImageButton close = new ImageButton(bordscorestyle);

        close.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scoretable.remove();
                optionbtn.setVisible(true);
                ratebtn.setVisible(true);
                scorebordbtn.setVisible(true);
                infobtn.setVisible(true);
            }
        });


        BitmapFont font=Assetmanage.bitmapFont;
        Label.LabelStyle ls1=new Label.LabelStyle(font, Color.WHITE);
        Label.LabelStyle ls3=new Label.LabelStyle(font, Color.YELLOW);
        Label.LabelStyle ls5=new Label.LabelStyle(font, Color.GOLD);
        Label iNo1,iNo2,iNo3,iNo4,iNo5,iNo6,iNo7,iNo8,iNo9,iNo10;
        Label ino1,ino2,ino3,ino4,ino5,ino6,ino7,ino8,ino9,ino10;


        // Read fresh each time the board opens, so scores saved since the menu was built appear. A
        // missing key shows 0.
        int sc1=getPreferences().getInteger(SCORE_PREFERENCE+1,0);
        int sc2=getPreferences().getInteger(SCORE_PREFERENCE+2,0);
        int sc3=getPreferences().getInteger(SCORE_PREFERENCE+3,0);
        int sc4=getPreferences().getInteger(SCORE_PREFERENCE+4,0);
        int sc5=getPreferences().getInteger(SCORE_PREFERENCE+5,0);
        int sc6=getPreferences().getInteger(SCORE_PREFERENCE+6,0);
        int sc7=getPreferences().getInteger(SCORE_PREFERENCE+7,0);
        int sc8=getPreferences().getInteger(SCORE_PREFERENCE+8,0);
        int sc9=getPreferences().getInteger(SCORE_PREFERENCE+9,0);
        int sc10=getPreferences().getInteger(SCORE_PREFERENCE+10,0);






        // Gold, silver and bronze images go only into rows 1, 2 and 3. The other seven rows hold
        // two cells.
        skin.add("no1",Assetmanage.Gold);
        skin.add("no2",Assetmanage.Silver);
        skin.add("no3",Assetmanage.Bronze);
        Image img1 = new Image(skin.getDrawable("no1"));


        Image img2 = new Image(skin.getDrawable("no2"));


        Image img3 = new Image(skin.getDrawable("no3"));

        // Ranks are listed from the last stored score downwards
        iNo1=new Label("1",ls1);
        ino1=new Label(sc10+"",ls3);

        iNo2=new Label("2",ls1);
        ino2=new Label(sc9+"",ls3);

        iNo3=new Label("3",ls1);
        ino3=new Label(sc8+"",ls3);

        iNo4=new Label("4",ls1);
        ino4=new Label(sc7+"",ls3);

        iNo5=new Label("5",ls1);
        ino5=new Label(sc6+"",ls3);

        iNo6=new Label("6",ls1);
        ino6=new Label(sc5+"",ls3);

        iNo7=new Label("7",ls1);
        ino7=new Label(sc4+"",ls3);

        iNo8=new Label("8",ls1);
        ino8=new Label(sc3+"",ls3);

        iNo9=new Label("9",ls1);
        ino9=new Label(sc2+"",ls3);

        iNo10=new Label("10",ls1);
        ino10=new Label(sc1+"",ls3);

        bordtable = new Table();
        bordtable.add(iNo1);
        bordtable.add(ino1);
        // Each medal is drawn at 35 by 35 whatever its texture size.
        bordtable.add(img1).size(35,35);
        bordtable.row().expand();
        bordtable.add(iNo2);
        bordtable.add(ino2);
        bordtable.add(img2).size(35,35);
        bordtable.row().expand();
        bordtable.add(iNo3);
        bordtable.add(ino3);
        bordtable.add(img3).size(35,35);
        bordtable.row().expand();
        bordtable.add(iNo4);
        bordtable.add(ino4);
        bordtable.row().expand();
        bordtable.add(iNo5);
        bordtable.add(ino5);
        bordtable.row().expand();
        bordtable.add(iNo6);
        bordtable.add(ino6);
        bordtable.row().expand();

        bordtable.add(iNo7);
        bordtable.add(ino7);
        bordtable.row().expand();

        bordtable.add(iNo8);
        bordtable.add(ino8);
        bordtable.row().expand();

        bordtable.add(iNo9);
        bordtable.add(ino9);
        bordtable.row().expand();

        bordtable.add(iNo10);
        bordtable.add(ino10);

        // The ScrollPane lets the ten rows scroll if they are taller than the 300 by 350 cell
        // given to it below.
        ScrollPane sc=new ScrollPane(bordtable);
        Label title=new Label("SCORE",ls5);
        scoretable = new Table();
        scoretable.center();
        scoretable.sizeBy(390,550);
        scoretable.background(dimg);
        scoretable.add(title).padTop(45).padLeft(10);
        scoretable.row().expand();
        scoretable.add(sc).width(300).height(350).expand().fill();
        scoretable.row();
        scoretable.add(close).padLeft(10).bottom();
        scoretable.addAction(moveTo(40, 133, 0.5f));
        stage.addActor(scoretable);
    }


    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // The red clear is only seen where the background does not cover, since the background
        // fills the whole world.
        Gdx.gl.glClearColor(1f, 0f, 0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // camera is null until resize has run. libGDX's Game.setScreen calls resize after show, so
        // it is set before the first render.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(sbgimg, 0, 0, GameWidth, GameHight);
        // The title is 400 wide at x 40, which leaves 40 on each side of the 480 world. Its top
        // sits at 750.
        batch.draw(title,40,600,400,150);
        // The batch is ended before the stage draws with its own batch. Drawing the stage
        // afterwards keeps the buttons and dialogs on top.
        batch.end();
        // act() advances the slide and fade actions using the frame's delta time.
        stage.act();
        stage.draw();
    }
    @Override
    public void resize(int width, int height) {
        // A fresh camera is built on each resize and centred at (240,400), so world (0,0) is the
        // bottom-left corner.
        camera = new OrthographicCamera(GameWidth, GameHight);
        camera.position.set(camera.viewportWidth/2,camera.viewportHeight/2, 0);
        // Stretch scaling fills the whole window with no bars, which distorts the picture when the
        // window is not 3 by 5.
        viewport = new ScalingViewport(Scaling.stretch, GameWidth, GameHight,camera);
        // The stage and the batch share this camera, so the buttons line up with the background
        // drawn under them.
        stage.setViewport(viewport);
        stage.getViewport().update(width, height);
        camera.update();

    }
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Game.setScreen does not call dispose, so the play button calls it. The skins hold
        // only the shared Assetmanage textures and font, which later screens use too, so they are
        // not disposed here; Assetmanage.dispose frees them.
        stage.dispose();
        batch.dispose();

    }
    public Preferences getPreferences(){
        // Every flag and score here lives in this one named store, so values written under the
        // same keys elsewhere show up on this screen.
        return Gdx.app.getPreferences("preferences");
    }
}
