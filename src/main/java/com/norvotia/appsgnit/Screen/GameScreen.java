/*
 * Runs a tilt-steered car-dodging game as a libGDX screen on a 480x800 Stage. The constructor
 * wraps the Stage so that BACK opens a pause overlay, then sets the shared GameManager state to
 * RESUME and builds the road, sidelines, both player actors, the scoreboard and the sound. Each
 * render frame acts and draws the stage, advances a clock that does not run while paused, and
 * changes speed from touch. While not paused, it also adds score, spawns enemy cars, drops
 * off-screen cars, ends the run on a collision and awards near-pass bonuses. Flags such as mocode,
 * sccode and spc are cleared by Timer tasks, and the max score and sound switch are read from the
 * "preferences" store.
 */
package com.norvotia.appsgnit.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.norvotia.appsgnit.Actor.EnemyNcar;
import com.norvotia.appsgnit.Actor.GameLabel;
import com.norvotia.appsgnit.Actor.MotivateLable;
import com.norvotia.appsgnit.Actor.PlayerNcar;
import com.norvotia.appsgnit.Actor.Playersecond;
import com.norvotia.appsgnit.Actor.Road;
import com.norvotia.appsgnit.Actor.ScoreAdd;
import com.norvotia.appsgnit.Actor.Scorebord;
import com.norvotia.appsgnit.Actor.Sideline;
import com.norvotia.appsgnit.Actor.SoundManage;
import com.norvotia.appsgnit.Actor.Speedcounter;
import com.norvotia.appsgnit.GameManage.Assetmanage;
import com.norvotia.appsgnit.GameManage.GameManager;
import com.norvotia.appsgnit.GameManage.Stategame;

import java.util.Iterator;

public class GameScreen implements Screen {
  /**
   * Virtual world size in world units. resize fits it to the window, and the spawn x values and
   * steering limits below are in these units.
   */
  public   static  final int GameWidth=480;
   public  static final int GameHight=800;
    private  PlayerNcar playerNcar;
    private Stage stage;
    private Array<EnemyNcar> enemyNcars;
    private MotivateLable ml;
    private EnemyNcar enemyNcar;
    private Sideline platform;
    /**
     * Holds the TimeUtils.nanoTime() of the last spawn. render compares it with the current
     * nanoTime to space out spawns.
     */
    private long lastCarTime = 0;
    /**
     * Game clock in seconds, set from timego in render: doubled while the screen is touched, plain
     * otherwise. time is its floor.
     */
    private float timer = 0;
    private Road roadbg;
    private Playersecond playersecond;
        private Scorebord scorebord;
    /**
     * Second car of each spawned pair. enemyNcar holds the first.
     */
    private EnemyNcar zenemyNcar;
    private SoundManage sm;

    Game game;
    private int startX;
    private int startY;

    private GameLabel gl;


    /**
     * True when a motivation label may be added, and cleared until a Timer task sets it back.
     */
    private boolean mocode = true;
    /**
     * True when a near-pass bonus may be awarded. Like mocode, it is cleared until a Timer task
     * sets it back.
     */
    private boolean sccode = true;


    private ScoreAdd sd;
    float timeron;
    private Table table;
    private Speedcounter sc;

    private boolean spc = true;
    private int minspeed = 20;
    private int speed = 20;
    /**
     * Accumulates delta*4 while touched. Each whole unit becomes one speed step.
     */
    float touchtime;
    private int bonus = 0;
    private int cl = 0;
    /**
     * nanoTime of the last frame where enemyNcar overlapped playersecond. The bonus reset after 4
     * s is measured from it.
     */
    long t0 = 0;
    /**
     * Counts collisions with playerNcar. It stays 0 until the first hit, and several code paths
     * branch on that.
     */
    private int score;

    private static final String MAX_SCORE_PREFERENCE = "maxscore";
    private static final String SOUND_ON_PREFERENCE = "on";
    OrthographicCamera camera;
    Viewport viewport;

    private int time;
    float timego;
 boolean pausable=true;

    /**
     * Read once, as the field initializer runs before the constructor body, so a new max score
     * saved during this run is not seen here.
     */
    int maxscore = getPreferences().getInteger(MAX_SCORE_PREFERENCE, 0);

    /**
     * Order matters: the wrapped Stage must exist before it becomes the input processor, and
     * resume() sets RESUME before create() starts the sound and actors.
     */
    public GameScreen() {
        stage = new Stage() {

            @Override
            public boolean keyDown(final int keyCode) {
                // pausable stops a second BACK from building another pause table. Only the resume
                // button sets it back.
                if (keyCode == Input.Keys.BACK && pausable) {

                    pausable = false;
                    // Each BACK press that passes the pausable check builds new skins, buttons and
                    // a new table for the overlay.
                    Drawable backgroundtexture = new TextureRegionDrawable(new TextureRegion(Assetmanage.gamepaused));
                    Skin skinb = new Skin();
                    skinb.add("info",Assetmanage.resumebtn );
                    skinb.add("default", Assetmanage.bitmapFont);
                    TextButtonStyle textButtonStyle = new TextButtonStyle();
                    textButtonStyle.up = skinb.newDrawable("info", Color.WHITE);
                    textButtonStyle.down = skinb.newDrawable("info", Color.DARK_GRAY);
                    textButtonStyle.font = skinb.getFont("default");
                    skinb.add("default", textButtonStyle);

                    // Empty-text button, so only the resumebtn image from the style shows.
                    TextButton buttonnoice = new TextButton("",textButtonStyle);
                    buttonnoice.addListener(new ChangeListener() {
                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                            pausable = true;
                            Drivesound(true);
                            // resume() sets the state back to RESUME so render restarts updates,
                            // and removing the table clears the overlay.
                            resume();
                            table.remove();

                        }
                    });
                    Skin skinc = new Skin();
                    skinc.add("menu",Assetmanage.menubtn1 );
                    skinc.add("default", Assetmanage.bitmapFont);
                    TextButtonStyle textButtonStylem = new TextButtonStyle();
                    textButtonStylem.up = skinc.newDrawable("menu", Color.WHITE);
                    textButtonStylem.down = skinc.newDrawable("menu", Color.DARK_GRAY);
                    textButtonStylem.font = skinc.getFont("default");
                    skinc.add("default", textButtonStylem);

                    TextButton buttonmenu = new TextButton("",textButtonStylem);
                    buttonmenu.addListener(new ChangeListener() {
                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                        // Sound is stopped before the screen switch so it does not keep playing
                        // under the menu.
                        sm.getsoundmange().stopsound();
                            ((Game) Gdx.app.getApplicationListener())
                                    .setScreen(new ManuScreen(game));
                            table.setVisible(false);
                            // After a hit, the GameOver still to come disposes the screen.
                            if (score == 0) dispose();

                        }
                    });


                    table = new Table();
                    table.setSize(350, 450);
                    table.center();
                    table.setBackground(backgroundtexture);
                    table.add(buttonnoice).width(180).padTop(20).spaceTop(10);
                    table.row();
                    table.add(buttonmenu).width(180).padTop(50);
                    table.center();
                    // Slides the table to (68, 200) over 0.5 s. stage.act keeps running while
                    // paused, so the animation still plays.
                    table.addAction(Actions.moveTo(68, 200, 0.5f));
                    Gdx.input.setInputProcessor(stage);
                    stage.addActor(table);
                    // Sets PAUSE, which in render stops the clock, scoring, spawning, collision
                    // checks and steering. Stage drawing and acting still go on.
                    pause();
                   Drivesound(false);
                }
                // Hands every key, BACK included, on to the normal Stage handling.
                return super.keyDown(keyCode);
            }
        };
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        resume();
        create();
        GameManager.getInstance().hidebannerad();
}
    /**
     * Plays only when b is true and the sound preference is on (default true). Every other case
     * stops the sound, so resuming with sound off keeps it silent.
     */
    private void Drivesound(boolean b) {
        if (b && (getPreferences().getBoolean(SOUND_ON_PREFERENCE, true))) {
            sm.getsoundmange().playsound();
        } else {
            sm.getsoundmange().stopsound();
        }
    }


    /**
     * Stores the final score in the GameOverscreen instance before the new GameOverscreen is
     * created, then sets OVER and disposes this screen after the switch.
     */
    private void GameOver() {
        GameOverscreen.getInstance().Gamescorestore(scorebord.getScore());
     sm.getsoundmange().stopsound();
        GameManager.getInstance().IntetalAd();
        GameManager.getInstance().setGameState(Stategame.OVER);
        ((Game) Gdx.app.getApplicationListener())
                .setScreen(new GameOverscreen(game));
        dispose();
    }

    /**
     * Tilt steering: the rate is the negated x acceleration times 180. Example: accelerometer x =
     * 2 gives -360, and the car moves that way only while its left edge is past x=40. The right
     * edge must stay under 440.
     */
    private void controalNcar(float delta) {
        if (-Gdx.input.getAccelerometerX() < 0) {
            if (40 < playerNcar.getBounds().x) {
                playerNcar.SteerNcar(delta, -Gdx.input.getAccelerometerX()
                        * 180);
            }
        } else if (-Gdx.input.getAccelerometerX() > 0) {
            if (playerNcar.getBounds().x + playerNcar.getBounds().getWidth() < 440) {
                playerNcar.SteerNcar(delta, -Gdx.input.getAccelerometerX()
                        * 180);
            }
        } else
            playerNcar.SteerNcar(delta, -Gdx.input.getAccelerometerX() * 50);
    }
    /**
     * Same steering for playersecond, with limits 30 and 450, ten units wider on each side than
     * playerNcar.
     */
    private void controalNcar2(float delta) {
        if (-Gdx.input.getAccelerometerX() < 0) {
            if (30 < playersecond.getBounds().x) {
                playersecond.steerNcar(delta,
                        -Gdx.input.getAccelerometerX() * 180);

            }
        } else if (-Gdx.input.getAccelerometerX() > 0) {
            if (playersecond.getBounds().x + playersecond.getBounds().getWidth() < 450) {
                playersecond.steerNcar(delta,
                        -Gdx.input.getAccelerometerX() * 180);

            }
        } else
            playersecond.steerNcar(delta, -Gdx.input.getAccelerometerX() * 50);
    }
    /**
     * render calls this on every frame where the score equals 100, 500 or 1000. A label is added
     * only while mocode is true, but each call schedules another 5 s task that sets mocode back.
     */
    private void motivaion() {
        if (mocode) {
            ml = new MotivateLable();
            stage.addActor(ml);
            mocode = false;

        }

        Timer.schedule(new Task() {
            @Override
            public void run() {
                mocode = true;
            }
        }, 5);

    }
    /**
     * Awards need speed >= 50 and at most one award per 2 s. While cl < 10000 each award grows by
     * 100, so three awards inside the reset window give 100, 200, 300.
     */
    private void scoreADDlabel() {

        if (sccode && speed >= 50) {
            if (cl < 10000) {
                bonus = bonus + 100;
            }
            // The label shows the current bonus, and the same amount is added to the scoreboard.
            sd = new ScoreAdd(bonus);
            stage.addActor(sd);
            scorebord.addscore(true, bonus);

            sccode = false;

            Timer.schedule(new Task() {
                @Override
                public void run() {
                    sccode = true;
                }
            }, 2);

        }

    }


    private void scorelabel() {
        gl = new GameLabel();
        stage.addActor(gl);
    }

    /**
     * Spawns a pair of enemy cars at a random height (800, 750 or 700, near the top of the
     * 800-high world). The first car takes one of five x values and the second one of two.
     */
    private void spawnNcar() {

        int rands = MathUtils.random(0, 2);
        int randsw;
        float y = 0;
        float w = 0;
        float z = 0;

        if (rands == 0)
            y = 800;


        if (rands == 1)
            y = 750;


        if (rands == 2)
            y = 700;


        randsw = MathUtils.random(0, 4);

        if (randsw == 4)
            w = 79;

        else if (randsw == 3)
            w = 319;

        else if (randsw == 1)
            w = 320;

        else if (randsw == 2)
            w = 200;

        else if (randsw == 0)
            w = 80;


        int randsw2 = MathUtils.random(0, 1);

        if (randsw2 == 1)
            z = 320;
        else if (randsw2 == 0)
            z = 80;



        // Both cars always go into enemyNcars, even when only one is put on the stage.
        enemyNcar = new EnemyNcar(w, y);
        zenemyNcar = new EnemyNcar(z, y);

        enemyNcars.add(enemyNcar);
        enemyNcars.add(zenemyNcar);


        // Up to time 120 only enemyNcar is staged. After that only zenemyNcar is staged when both
        // share an x (equal indices give 80/80 or 320/320) or when randsw is 3 or 4 (x 319 or 79).
        // Otherwise both cars are staged.
        if (time > 120) {

            if ((randsw == randsw2 || randsw == 3 || randsw == 4)) {

                stage.addActor(zenemyNcar);

            } else {

                stage.addActor(enemyNcar);
                stage.addActor(zenemyNcar);

            }
        } else

            stage.addActor(enemyNcar);


        // Restarts the spawn gap that render measures.
        lastCarTime = TimeUtils.nanoTime();
    }
    /**
     * spc limits speed labels to one per 2 s, since speed can sit on a trigger value for many
     * frames.
     */
    private void speedcounter(int speed) {
        if (spc) {
            sc = new Speedcounter(speed);
            stage.addActor(sc);

            spc = false;

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    spc = true;
                }
            }, 2);
        }


    }
    /**
     * Score rate depends on the time band and on touch. The bands share edges at 60 and 180, and
     * the first matching branch wins. Example: speed 20, delta 0.016, released, time <= 60 adds
     * 20*0.016/3 ≈ 0.107. minspeed sets the floor that speed decays toward.
     */
    private void updatedgame(float delta) {
        // time comes from render and doubles while touched. Example: timego 35 with touch gives
        // time 70, the second band, so holding touch also reaches the faster bands sooner.
        if (time <= 60)

        {
            if (Gdx.input.isTouched()) {
                scorebord.updatescore(speed * delta);
            } else {
                scorebord.updatescore(speed * delta / 3);

            }
        } else if (time >= 60 && time <= 180) {

            if (Gdx.input.isTouched()) {
                scorebord.updatescore(speed * delta * 2);

            } else {
                scorebord.updatescore(speed * delta / 2);

            }

            // Raises the floor, so a released speed decays to 59 instead of 19.
            minspeed = 60;

        } else if (time >= 180 && time <= 240) {

            if (Gdx.input.isTouched()) {
                scorebord.updatescore(speed * delta * 3);

            } else {
                scorebord.updatescore(speed * delta);

            }

            minspeed = 120;

            // Called on every frame spent in the two later bands.
            platform.speedupdate(1);

        } else {
            if (Gdx.input.isTouched()) {
                scorebord.updatescore(speed * delta * 4);

            } else {
                scorebord.updatescore(speed * delta * 2);

            }

            minspeed = 120;

            platform.speedupdate(1);

        }


    }



    @Override
    public void show(){


    }


    public void create() {

        // Actors are added in this order, so the road is drawn first and the sidelines, cars and
        // scoreboard are drawn on top.
        roadbg = new Road();
        stage.addActor(roadbg);
        platform = new Sideline();
        stage.addActor(platform);

        startX = 200;
        startY = 40;
        playerNcar = new PlayerNcar(new Vector2(startX, startY));
        stage.addActor(playerNcar);
        playersecond = new Playersecond(new Vector2(startX, startY));
        stage.addActor(playersecond);
        enemyNcars = new Array<EnemyNcar>();
        scorebord = new Scorebord();
        stage.addActor(scorebord);
        sm = new SoundManage();
        // Starts the engine sound at once, subject to the sound preference.
        Drivesound(true);



    }


    @Override
    public void dispose() {
        // Cars pruned or hit in render are removed from enemyNcars before being disposed, so this
        // loop frees only the cars still listed.
        stage.dispose();
        for (EnemyNcar car : enemyNcars) {
            car.dispose();
        }
        playerNcar.dispose();

    }

    /**
     * Both the max score and the sound switch are read from this one named store.
     */
    public Preferences getPreferences() {
        return Gdx.app.getPreferences("preferences");
    }

    @Override
    public void hide() {


    }

    @Override
    public void pause() {
        // The framework's pause callback can also call this, not only the BACK handler.
        GameManager.getInstance().setGameState(Stategame.PAUSE);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
        // timego counts whole elapsed seconds, not counting pauses. The remainder stays in timeron.
        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) timeron += delta;
        // An if rather than a while, so timego gains at most one second per frame.
        if (timeron >= 1) {
            timego = timego + 1;
            timeron -= 1;

        }



        // Holding touch raises speed by 1 every 0.25 s (delta*4), while speed <= 170, so it tops
        // out at 171. Released, it falls 1 per frame while it is >= minspeed, stopping at
        // minspeed-1; e.g. minspeed=20 stops at 19. Held at 171 it stays there, and falls from
        // there on release.
        if (Gdx.input.isTouched() && speed <= 170) {
            touchtime += delta * 4;
            if (touchtime >= 1) {
                speed++;
                touchtime -= 1;

            }
        } else if (!Gdx.input.isTouched() && speed >= minspeed)
            speed--;

     // Touch sets full engine volume and a doubled game clock. Release halves the volume and uses
     // the plain clock. Example: timego 40 gives time 80 while touched and 40 on release.
     if (Gdx.input.isTouched()){
         sm.getsoundmange().setVolume(1);

         timer=timego*2;

     }else {
         sm.getsoundmange().setVolume(0.5f);
        timer=timego;
     }




        time = (int)Math.floor(timer);

        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {


            if (GameManager.getInstance().getGameState() == Stategame.RESUME) {

                // Scoring runs only in RESUME. A state other than PAUSE or RESUME still spawns
                // cars and checks collisions here.
                updatedgame(Gdx.graphics.getDeltaTime());
            }
            // Speed passes through these values one step at a time while rising or falling, which
            // is what spc throttles.
            if (speed == 40 || speed == 60 || speed == 100) {
                speedcounter(speed);
            }
            // These are exact equality tests on the score, so the label fires only on frames where
            // the score is exactly one of these values.
            if (scorebord.getScore() == 100 || scorebord.getScore() == 500 || scorebord.getScore() == 1000) {
                motivaion();
            }
            if (scorebord.getScore() != 0 && scorebord.getScore() == maxscore) {
                scorelabel();


            }
            if (scorebord.getScore() != 0 && scorebord.getScore() == maxscore) {
                scorelabel();
            }
            // Spawn gaps: for time 60 and under, 1.2 s touched and 2 s released. Above 60, they
            // shrink to 1.0 s and 1.8 s.
            if (time <= 60) {
                if (Gdx.input.isTouched()) {

                    if (TimeUtils.nanoTime() - lastCarTime > 1200000000)
                        spawnNcar();
                } else {

                    if (TimeUtils.nanoTime() - lastCarTime > 2000000000)
                        spawnNcar();

                }

            } else if (Gdx.input.isTouched()) {
                if (TimeUtils.nanoTime() - lastCarTime > 1000000000)
                    spawnNcar();
            } else {
                if (TimeUtils.nanoTime() - lastCarTime > 1800000000)
                    spawnNcar();

            }

            // Iterator removal keeps enemyNcars in step with what is drawn. A car whose top edge
            // is at or below y=0 is dropped from the list and the stage, and its textures freed.
            Iterator<EnemyNcar> ncars = enemyNcars.iterator();

            while (ncars.hasNext()) {
                EnemyNcar car = ncars.next();


                if (car.getBounds().y + car.getHeight() <= 0) {
                    ncars.remove();
                    car.remove();
                    car.dispose();


                }

                // A collision removes the car from list and stage and frees it, then ends the run;
                // only the first one schedules the game-over screen. score becomes non-zero, which
                // turns off the near-pass bonus below.
                if (car.getBounds().overlaps(
                        playerNcar.getBounds())) {

                    // Removed from the list first, so the same car cannot register a second hit or
                    // be disposed again in dispose().
                    ncars.remove();

                  if( car.getX()>car.getX()){
                        if (car.getY() > car.getY()) {
                            car.remove();
                        } else {
                            car.remove();
                        }
                        score++;
                    }
                    else {
                        if (car.getY() > car.getY()) {
                            car.remove();
                        } else {
                            car.remove();
                        }
                        score++;
                    }
                    car.dispose();
                    playerNcar.hit();
                    sm.setHitsound();
                    // Submitted on every hit, not only on the first one.
                    GameManager.getInstance().submitscore(scorebord.getScore());
                    // Gives 0.8 s between the first hit and the switch to the game-over screen.
                    if (score == 1) Timer.schedule(new Task() {
                        @Override
                        public void run() {
                            GameOver();
                        }
                    }, 0.8f);


                }

            }
            // The near-pass bonus checks only enemyNcar, the first car of the last spawned pair,
            // against playersecond. t0 is refreshed on every overlapping frame.
            if (score == 0) {

                if (enemyNcar.getBounds().overlaps(playersecond.getBounds())) {
                    t0 = TimeUtils
                            .nanoTime();

                    scoreADDlabel();

                }


            }
            // After 4 s without an overlap, bonus resets, so the next award restarts at 100.
            if (TimeUtils.nanoTime() - t0 > 4000000000l) {
                bonus = 0;
            }

            // Steering runs only while not paused, so tilting during the overlay does not move
            // either car.
            this.controalNcar(delta);
            this.controalNcar2(delta);
         }

    }

    @Override
    public void resize(int width, int height) {
        // Each resize builds a new camera centred on (240, 400) and a FitViewport. The world keeps
        // its 480x800 aspect and the window is letterboxed to fit it.
        camera = new OrthographicCamera(GameWidth, GameHight);
        camera.position.set(camera.viewportWidth / 2,
                camera.viewportHeight / 2, 0);
        viewport = new FitViewport(GameWidth, GameHight, camera);
        stage.setViewport(viewport);
        stage.getViewport().update(width, height);
        camera.update();

    }

    @Override
    public void resume() {
      // Sets RESUME, which lets render restart scoring in updatedgame. The BACK overlay's resume
      // button and the constructor both call this.
      GameManager.getInstance().setGameState(Stategame.RESUME);
    }



}
