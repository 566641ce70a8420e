/*
 * Plays the race from the menu's play button and checks scrolling, spawning, scoring, steering,
 * near-pass awards, pause, crash and the screens after it. It reaches GameScreen's private fields
 * by reflection. quiet clears the road of enemy cars, place moves the last spawned car, and crash
 * puts that car onto the player's car and waits for GameOverscreen. The score is read from the
 * Scorebord actor's field, and setScore goes through its updatescore.
 */
package com.norvotia.appsgnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.norvotia.appsgnit.Actor.EnemyNcar;
import com.norvotia.appsgnit.Actor.GameLabel;
import com.norvotia.appsgnit.Actor.MotivateLable;
import com.norvotia.appsgnit.Actor.PlayerNcar;
import com.norvotia.appsgnit.Actor.Road;
import com.norvotia.appsgnit.Actor.ScoreAdd;
import com.norvotia.appsgnit.Actor.Scorebord;
import com.norvotia.appsgnit.Actor.Sideline;
import com.norvotia.appsgnit.Actor.SoundManage;
import com.norvotia.appsgnit.Actor.Speedcounter;
import com.norvotia.appsgnit.GameManage.Assetmanage;
import com.norvotia.appsgnit.GameManage.GameManager;
import com.norvotia.appsgnit.GameManage.Stategame;
import com.norvotia.appsgnit.Screen.GameOverscreen;
import com.norvotia.appsgnit.Screen.GameScreen;
import com.norvotia.appsgnit.Screen.ManuScreen;
import org.junit.Test;

/** The race and the screens after it, from the menu's play button. */
public class RaceTest extends NraceTest {

    GameScreen race() throws Exception {
        start();
        click(Assetmanage.playbtn);
        frames(2);
        return (GameScreen) screen();
    }

    /** Stops new cars and moves the ones there to the right of the road, where nothing meets them. */
    @SuppressWarnings("unchecked")
    void quiet(GameScreen race) throws Exception {
        run(() -> {
            set(race, "lastCarTime", TimeUtils.nanoTime() + 3600_000_000_000L);
            // x = 600 lies past the 480-wide screen.
            for (EnemyNcar car : (Array<EnemyNcar>) field(race, "enemyNcars")) ((Vector2) field(car, "position")).x = 600;
            return null;
        });
    }

    /** Puts the last spawned car at x, y; it moves on from there. */
    void place(GameScreen race, float x, float y) throws Exception {
        // enemyNcar is the car spawned last; its position vector is moved in place.
        run(() -> ((Vector2) field(field(race, "enemyNcar"), "position")).set(x, y));
    }

    Scorebord scorebord() throws Exception {
        return all(Scorebord.class).get(0);
    }

    float score() throws Exception {
        return get(() -> (Float) field(scorebord(), "score"));
    }

    /** The score gained each frame over half a second. */
    float scoreRate() throws Exception {
        // Score gained divided by frames actually passed. 30 frames at 1/60 s is half a second.
        long f0 = app.getGraphics().getFrameId();
        float s0 = score();
        frames(30);
        return (score() - s0) / (app.getGraphics().getFrameId() - f0);
    }

    void setScore(float value) throws Exception {
        Scorebord board = scorebord();
        // updatescore adds a delta, so adding the target minus the current score sets it. For
        // example, from 12.5 to 30 it adds 17.5.
        run(() -> { board.updatescore(value - (Float) field(board, "score")); return null; });
    }

    static Sound driveSound() throws Exception {
        return (Sound) field(SoundManage.soundmanage, "racesound");
    }

    /** Runs the last spawned car into the player's car and waits for the game-over screen. */
    void crash(GameScreen race) throws Exception {
        Rectangle player = all(PlayerNcar.class).get(0).getBounds();
        // The enemy starts 20 units above the player's car. Enemy cars move down the screen, as
        // the scrolling test shows.
        place(race, player.x, player.y + 20);
        waitFor("game over", () -> screen() instanceof GameOverscreen);
    }

    @Test
    public void raceScrollsSpawnsAndScores() throws Exception {
        // A stored best of 30 makes reaching a score of 30 bring up the high-score label.
        prefs().putInteger("maxscore", 30).flush();
        GameScreen race = race();
        TextureRegion road = (TextureRegion) field(all(Road.class).get(0), "region");
        TextureRegion grass = (TextureRegion) field(all(Sideline.class).get(0), "region");
        // Scrolling shows as a change in each region's V offset.
        float roadV = road.getV(), grassV = grass.getV();
        EnemyNcar car = all(EnemyNcar.class).get(0);
        float y = car.getBounds().y;
        frames(10);
        assertTrue(road.getV() != roadV && grass.getV() != grassV);
        // The first car appears at y 600 or more and moves down.
        assertTrue(y >= 600 && car.getBounds().y < y);
        quiet(race);

        float released = scoreRate();
        input.touched = true;
        // Holding a touch must at least double the score gained per frame.
        assertTrue(scoreRate() > 2 * released);
        set(race, "speed", 170);
        // With the touch held, speed goes from 170 to 171; after release a Speedcounter appears
        // whose speed field is 100.
        waitFor("top speed", () -> (Integer) field(race, "speed") == 171);
        input.touched = false;
        waitFor("speed badge", () -> !all(Speedcounter.class).isEmpty());
        assertEquals(100, field(all(Speedcounter.class).get(0), "speed"));
        setScore(30);
        waitFor("high-score label", () -> !all(GameLabel.class).isEmpty());
        // A score of 100 brings a MotivateLable, which later leaves the stage by itself.
        setScore(100);
        waitFor("message", () -> !all(MotivateLable.class).isEmpty());
        MotivateLable message = all(MotivateLable.class).get(0);
        waitFor("message gone", () -> message.getStage() == null);
        waitFor("car gone", () -> car.getStage() == null);
        // A disposed texture has its GL handle reset to 0, while a live one keeps the 1 the mock
        // GL hands out. So the actors that left freed their textures.
        for (Texture t : (Texture[]) field(message, "textures")) assertEquals(0, t.getTextureObjectHandle());
        for (Texture t : (Texture[]) field(car, "textures")) assertEquals(0, t.getTextureObjectHandle());
    }

    @Test
    public void tiltSteersInsideTheRoad() throws Exception {
        GameScreen race = race();
        quiet(race);
        Rectangle car = all(PlayerNcar.class).get(0).getBounds();
        // The most a car may move in one frame: a tilt of 2 times 180 units a second over 1/60 s
        // is 6 units. The car must stop within one step of the road edges at 40 and 440.
        float step = 2 * 180 / 60f;
        // A positive tilt steers left.
        input.tilt = 2;
        waitFor("left edge", () -> car.x <= 40);
        frames(10);
        assertTrue(car.x > 40 - step);
        input.tilt = -2;
        waitFor("right edge", () -> car.x + car.width >= 440);
        frames(10);
        assertTrue(car.x + car.width < 440 + step);
    }

    @Test
    public void nearPassesAddGrowingAwards() throws Exception {
        GameScreen race = race();
        quiet(race);
        // Two passes at speed 171 expect awards of 100 and then 200.
        for (int award = 100; award <= 200; award += 100) {
            set(race, "speed", 171);
            float before = score();
            // The car is put beside the player's car without touching it.
            place(race, 285, 100);
            waitFor("award", () -> !all(ScoreAdd.class).isEmpty());
            assertEquals(award, field(all(ScoreAdd.class).get(0), "addvalue"));
            frames(3);
            // Driving also adds score during the three frames, so the gain must lie in [award,
            // award + 50).
            assertTrue(score() - before >= award && score() - before < award + 50);
            place(race, 600, 700);
            Thread.sleep(2100);
        }
    }

    @Test
    public void crashStoresTheScoreAndEndsTheRace() throws Exception {
        GameScreen race = race();
        quiet(race);
        // One second of driving gives a score above zero before the crash.
        frames(60);
        PlayerNcar player = all(PlayerNcar.class).get(0);
        ParticleEffect effect = (ParticleEffect) field(player, "playercrasheff");
        waitFor("no crash effect before the crash", effect::isComplete);
        Sound hit = (Sound) field(field(race, "sm"), "hitsound");
        place(race, player.getBounds().x, player.getBounds().y + 20);
        waitFor("hit", () -> (Boolean) field(player, "hit"));
        assertFalse(effect.isComplete());
        verify(hit).play();
        Preferences stored = Gdx.app.getPreferences("preferences");
        int score = stored.getInteger("score");
        // The cleared store has no best yet, so the first crash's score becomes the best.
        assertTrue(score > 0 && stored.getInteger("maxscore") == score);
        // The hit alone does not leave the race; the game-over screen comes on a later frame.
        assertTrue(screen() instanceof GameScreen);

        waitFor("game over", () -> screen() instanceof GameOverscreen);
        verify(platform).IntetalAd();
        // score10 is the highest of the ten ascending slots, so it must be at least this score.
        // The menu's board lists it at index 2, after "SCORE" and "1".
        int listed = stored.getInteger("score10");
        assertTrue(listed >= score && texts().contains("Your Score") && texts().contains("" + listed));
        click(Assetmanage.menubtn);
        waitFor("menu", () -> screen() instanceof ManuScreen);
        click(Assetmanage.scorebtn);
        assertEquals("" + listed, texts().get(2));
    }

    @Test
    public void gameOverRestartsOrGoesToTheMenu() throws Exception {
        GameScreen race = race();
        quiet(race);
        crash(race);
        click(Assetmanage.restartbtn);
        // Restart builds a new GameScreen, distinct from the old one.
        waitFor("new race", () -> screen() instanceof GameScreen && screen() != race);
        GameScreen next = (GameScreen) screen();
        frames(2);
        quiet(next);
        crash(next);
        click(Assetmanage.menubtn);
        waitFor("menu", () -> screen() instanceof ManuScreen);
        // Going back to the menu through game over starts the menu music again.
        assertTrue(playing(MenuTest.menuMusic()));
    }

    @Test
    public void backPausesUntilResumeOrMenu() throws Exception {
        GameScreen race = race();
        quiet(race);
        press(Keys.BACK);
        // A second Back must not open a second pause dialog.
        press(Keys.BACK);
        frames(2);
        assertEquals(1, showing(Assetmanage.gamepaused).size());
        assertEquals(Stategame.PAUSE, GameManager.getInstance().getGameState());
        assertFalse(playing(driveSound()));
        EnemyNcar car = all(EnemyNcar.class).get(0);
        float score = score(), y = car.getBounds().y;
        frames(10);
        // While paused, neither the score nor the enemy car moves over 10 frames.
        assertTrue(score() == score && car.getBounds().y == y);

        click(Assetmanage.resumebtn);
        assertFalse(shows(Assetmanage.gamepaused));
        frames(10);
        assertTrue(score() > score && car.getBounds().y < y);
        assertTrue(playing(driveSound()));

        press(Keys.BACK);
        // From the pause dialog, menubtn1 leads to the menu and stops the drive sound.
        click(Assetmanage.menubtn1);
        assertFalse(playing(driveSound()));
        assertTrue(screen() instanceof ManuScreen);
    }

    @Test
    public void driveSoundFollowsTheSoundFlag() throws Exception {
        GameScreen race = race();
        assertTrue(playing(driveSound()));
        // The drive sound was started, but never through play with a volume argument.
        verify(driveSound(), never()).play(anyFloat());
        quiet(race);
        crash(race);
        assertFalse(playing(driveSound()));

        // The sound flag is turned off on the game's own preferences instance, so the next race
        // starts silent.
        Gdx.app.getPreferences("preferences").putBoolean("on", false);
        click(Assetmanage.restartbtn);
        waitFor("new race", () -> screen() instanceof GameScreen && screen() != race);
        frames(2);
        assertFalse(playing(driveSound()));
    }
}
