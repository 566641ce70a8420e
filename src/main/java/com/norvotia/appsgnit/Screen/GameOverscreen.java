/*
 * Shows the end-of-race panel over a road backdrop and keeps a ten-entry score list in the shared
 * preferences store. The constructor builds a SpriteBatch and a Stage, lays out a table holding
 * the static score and two buttons, and gives the stage input focus. resize must create the camera
 * before render can draw, and Game.setScreen ensures this by calling resize after show. Restart
 * and menu each slide the table away for one second, then hand the application's Game a new
 * GameScreen or ManuScreen, and hide then disposes this screen.
 */
package com.norvotia.appsgnit.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.norvotia.appsgnit.GameManage.Assetmanage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameOverscreen implements Screen {
    /**
     * World size for the camera, the stretch viewport and the backdrop; render fills exactly 40 +
     * 400 + 40 = 480 units across and 800 up.
     */
    private static final int VIEWPORT_WIDTH = 480;
    private static final int VIEWPORT_HEIGHT = 800;
    SpriteBatch batch;
    OrthographicCamera camera;
    Texture road,grass;
    TextureRegion line1,line2;
    private ImageButton restart,menu,overbtn;
    Viewport viewport;
    Skin skin;
    private Table table;
    Stage stage;
    /**
     * A value set by Gamescorestore on any instance, including the one from getInstance, appears
     * in the label of the next screen constructed; a screen already built keeps its text.
     */
    private static int score;
    /**
     * Built at class load while game is still null. This construction also takes input focus and
     * builds the label from the current static score.
     */
    private  static GameOverscreen overInstance=new GameOverscreen(GameOverscreen.game);
    static Game game;
    /**
     * game is static, so each construction replaces the Game seen by every instance.
     */
    public GameOverscreen(Game game){
        batch=new SpriteBatch();
        stage=new Stage();
        create();
        GameOverscreen.game=game;

    }
    private void create(){
        road= Assetmanage.road;
        grass= Assetmanage.platform;
        line1=new TextureRegion(grass);
        line2=new TextureRegion(grass);
        // line2 is the same platform texture mirrored left to right, so the strip drawn at x = 440
        // faces the one at x = 0.
        line2.flip(true,false);
        gameover();
        // Done in the constructor rather than in show, so merely building the screen takes input
        // focus.
        Gdx.input.setInputProcessor(stage);

    }

    private void gameover() {
        TextureRegionDrawable overlabel=new TextureRegionDrawable(new TextureRegion(Assetmanage.overlabel));
        skin=new Skin();
        skin.add("restart", Assetmanage.restartbtn);
        skin.add("menu", Assetmanage.menubtn);
        skin.add("gamelabel", Assetmanage.overlabel);
        ImageButton.ImageButtonStyle labelStyle = new ImageButton.ImageButtonStyle();
        labelStyle.up=skin.newDrawable("gamelabel");
        overbtn=new ImageButton(labelStyle);

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up=skin.newDrawable("restart");
        restart= new ImageButton(buttonStyle);
        restart.setColor(Color.BLUE);

        restart.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

         // Slides the table up by the stage height, 800, over 1 s (from y = 133 to 933, fully off
         // the top), and only then swaps screens.
         table.addAction(Actions.sequence(Actions.moveBy(0,stage.getHeight(),1f), Actions.run(new Runnable() {
             @Override
             public void run() {
                 ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen());

             }
         })));


            }
        });
        ImageButton.ImageButtonStyle menuStyle = new ImageButton.ImageButtonStyle();
        menuStyle.up=skin.newDrawable("menu");
        menu= new ImageButton(menuStyle);

        menu.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // moveBy's second argument is y, so this moves the table down by the stage width,
                // 480: from y = 133 to -347, which leaves its top edge at 153 when ManuScreen is
                // set after 1 s.
                table.addAction(Actions.sequence(Actions.moveBy(0,-stage.getWidth(),1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new ManuScreen(game));
                    }
                })));

            }
        });
        BitmapFont font = Assetmanage.bitmapFont;
        Label.LabelStyle titlestyle=new Label.LabelStyle(font, Color.ORANGE);
        Label.LabelStyle scorestyle=new Label.LabelStyle(font, Color.WHITE);
        Label text=new Label("Your Score",titlestyle);
        // The text is fixed here from the static score, and later changes to score do not update
        // this label.
        Label scor=new Label(""+score,scorestyle);
        table=new Table();
        table.center();
        // In the 480 by 800 world the panel spans x 68 to 418 and y 133 to 633.
        table.setSize(350,500);
        table.setPosition(68,133);
        table.background(overlabel);
        table.row().padTop(50);
        table.add(text);
        table.row().pad(5);
        table.add(scor);
        table.row().pad(50);
        table.add(restart);
        table.row().pad(10);
        table.add(menu);
        stage.addActor(table);

    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0,0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // camera exists only after resize, so render relies on resize having run first.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(road,40,0,400,VIEWPORT_HEIGHT);
        batch.draw(line1,0,0,40,VIEWPORT_HEIGHT);
        batch.draw(line2,440,0,40,VIEWPORT_HEIGHT);
        batch.end();
        // The no-argument act uses the frame delta capped at 1/30 s, and that delta drives the 1 s
        // slide actions.
        stage.act();
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        // Each resize builds a new camera and viewport; the batch reads this same camera in
        // render, so the backdrop and the stage share world coordinates centred at (240, 400).
        camera = new OrthographicCamera(VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        viewport = new ScalingViewport(Scaling.stretch, VIEWPORT_WIDTH, VIEWPORT_HEIGHT, camera);
        stage.setViewport(viewport);
        stage.getViewport().update(width,height);
        camera.update();

    }

    /**
     * Keeps ten scores in keys score1 to score10 and relies on them being stored in ascending
     * order, so score1 holds the lowest. A new score not already present replaces that lowest
     * entry only if it is larger, and then the list is sorted and written back. Example: with 10,
     * 20, ..., 100 stored, newscore 55 gives 20, 30, 40, 50, 55, 60, 70, 80, 90, 100, while
     * newscore 30 or 5 leaves the list unchanged.
     */
    public void  Gamescorestore(int newscore){
        score=newscore;
        boolean flag=false;
        List<Integer> scorings=new ArrayList<Integer>();
        // Missing keys read as 0, so an empty store holds ten zeros and any positive score enters,
        // while 0 or a negative score never does.
        final  int score1=getPreferences().getInteger("score1",0);
        final int score2=getPreferences().getInteger("score2",0);
        final int score3=getPreferences().getInteger("score3",0);
        final int score4=getPreferences().getInteger("score4",0);
        final int score5=getPreferences().getInteger("score5",0);
        final int score6=getPreferences().getInteger("score6",0);
        final int score7=getPreferences().getInteger("score7",0);
        final int score8=getPreferences().getInteger("score8",0);
        final int score9=getPreferences().getInteger("score9",0);
        final int score10=getPreferences().getInteger("score10",0);
        scorings.add(score1);
        scorings.add(score2);
        scorings.add(score3);
        scorings.add(score4);
        scorings.add(score5);
        scorings.add(score6);
        scorings.add(score7);
        scorings.add(score8);
        scorings.add(score9);
        scorings.add(score10);
        for (int i=0;i<10;i++){
            // newscore is an int, so each Integer is unboxed and values are compared; a match
            // blocks a duplicate entry.
            if (scorings.get(i)==newscore){
                flag=true;
            }

        }
        if (scorings.get(0)<newscore&&!flag){
            scorings.set(0, newscore);
        }
        // Ascending order restores what the next call relies on to find the lowest score at index
        // 0.
        Collections.sort(scorings);

        Preferences preferences = getPreferences();
        // Each pass writes key score(i+1) from index i and flushes it, so all ten keys are
        // rewritten even when nothing changed.
        for (int i=0;i<10;i++){
            if (i==0){
                preferences.putInteger("score1",scorings.get(0));
                preferences.flush();
            }
            if (i==1){
                preferences.putInteger("score2",scorings.get(1));
                preferences.flush();
            }
            if (i==2){
                preferences.putInteger("score3",scorings.get(2));
                preferences.flush();
            }
            if (i==3){
                preferences.putInteger("score4",scorings.get(3));
                preferences.flush();
            }
            if (i==4){
                preferences.putInteger("score5",scorings.get(4));
                preferences.flush();
            }
            if (i==5){
                preferences.putInteger("score6",scorings.get(5));
                preferences.flush();
            }
            if (i==6){
                preferences.putInteger("score7",scorings.get(6));
                preferences.flush();
            }
            if (i==7){
                preferences.putInteger("score8",scorings.get(7));
                preferences.flush();
            }
            if (i==8){
                preferences.putInteger("score9",scorings.get(8));
                preferences.flush();
            }
            if (i==9){
                preferences.putInteger("score10",scorings.get(9));
                preferences.flush();
            }

        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Restart and menu always build a new screen, so this one is never shown again. Game
        // hides only its current screen, so this runs once however often they are tapped.
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        // The skin holds only the shared Assetmanage textures, which later screens draw too, so
        // it is not disposed here; Assetmanage.dispose frees them.

    }
  /**
   * Returns the instance built at class load; its label shows the score from that moment, but
   * Gamescorestore on it still sets the static score for later screens.
   */
  public static GameOverscreen getInstance(){
        return  overInstance;

  }

    /**
     * Uses the same store name as GameManager and SoundManage, so score, maxscore, on and score1
     * to score10 share one namespace.
     */
    public Preferences getPreferences(){
        return Gdx.app.getPreferences("preferences");
    }
}
