/*
 * Checks the stored rules directly on the game thread. Gamescorestore on the GameOverscreen
 * singleton keeps ten slots, score1 to score10, in ascending order. submitscore writes "score"
 * each time and raises "maxscore" only on a higher score. An "On" flag stored false keeps the menu
 * music silent from the start.
 */
package com.norvotia.appsgnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.norvotia.appsgnit.GameManage.GameManager;
import com.norvotia.appsgnit.Screen.GameOverscreen;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The rules that the jobs rest on: the stored scores and the menu music's flag. */
public class RulesTest extends NraceTest {

    List<Integer> store(int score) throws Exception {
        return get(() -> {
            GameOverscreen.getInstance().Gamescorestore(score);
            Preferences stored = Gdx.app.getPreferences("preferences");
            List<Integer> scores = new ArrayList<>();
            for (int i = 1; i <= 10; i++) scores.add(stored.getInteger("score" + i));
            return scores;
        });
    }

    @Test
    public void tenBestScoresAreKeptAscending() throws Exception {
        start();
        // Zero and negative scores are not stored.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0), store(0));
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0), store(-5));
        store(20);
        // 20 then 10 fill the two top slots in order, and a second 20 adds no duplicate.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 10, 20), store(10));
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 10, 20), store(20));
        for (int s = 30; s <= 100; s += 10) store(s);
        // With all ten slots full, 5 is below the lowest and is dropped, while 15 pushes out 10
        // and takes the bottom slot.
        assertEquals(Arrays.asList(10, 20, 30, 40, 50, 60, 70, 80, 90, 100), store(5));
        assertEquals(Arrays.asList(15, 20, 30, 40, 50, 60, 70, 80, 90, 100), store(15));
    }

    @Test
    public void maxScoreRisesOnlyOnAHigherScore() throws Exception {
        start();
        Preferences stored = get(() -> {
            GameManager.getInstance().submitscore(-3);
            return Gdx.app.getPreferences("preferences");
        });
        // A negative score sets no best.
        assertFalse(stored.contains("maxscore"));
        // After 30 and then 20 the last score is 20, while the best stays 30.
        run(() -> { GameManager.getInstance().submitscore(30); GameManager.getInstance().submitscore(20); return null; });
        assertEquals(20, stored.getInteger("score"));
        assertEquals(30, stored.getInteger("maxscore"));
    }

    @Test
    public void menuMusicStaysOffWhenSwitchedOff() throws Exception {
        prefs().putBoolean("On", false).flush();
        start();
        frames(5);
        assertFalse(playing(MenuTest.menuMusic()));
    }
}
