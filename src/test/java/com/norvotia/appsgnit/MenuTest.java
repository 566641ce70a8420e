/*
 * Drives the menu as a user would, through the NraceTest helpers: start the game, click the button
 * that shows a texture, press keys. Then it checks what is visible, the stored preferences, the
 * calls recorded on the menu music and the calls verified on the spied PhoneServices. Each test
 * begins with the preferences file deleted, so only what a test writes before start is stored.
 */
package com.norvotia.appsgnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.norvotia.appsgnit.Actor.Musicmanage;
import com.norvotia.appsgnit.GameManage.Assetmanage;
import com.norvotia.appsgnit.Screen.GameScreen;
import com.norvotia.appsgnit.Screen.ManuScreen;
import java.util.Arrays;
import org.junit.Test;

/** The menu's jobs, from the start of the game. */
public class MenuTest extends NraceTest {

    /**
     * Musicmanage keeps the menu music in a private static field, so it is read by reflection with
     * the Class as owner.
     */
    static Music menuMusic() throws Exception {
        return (Music) field(Musicmanage.class, "runmusic");
    }

    /**
     * These are the four buttons that the options and info views hide and that closing a view
     * brings back.
     */
    void assertMenuButtons(boolean shown) throws Exception {
        for (Texture t : new Texture[] {Assetmanage.optionbtn, Assetmanage.scorebtn, Assetmanage.infobtn, Assetmanage.ratebtn}) {
            assertEquals(shown, shows(t));
        }
    }

    @Test
    public void startOpensTheMenuWithMusicAndBanner() throws Exception {
        start();
        // Two frames let anything the screen starts while rendering happen before the checks.
        frames(2);
        assertTrue(screen() instanceof ManuScreen);
        assertTrue(shows(Assetmanage.playbtn) && shows(Assetmanage.sharebtn));
        assertMenuButtons(true);
        assertTrue(playing(menuMusic()));
        verify(platform).bannerad();
    }

    @Test
    public void playStopsTheMusicAndOpensTheRace() throws Exception {
        start();
        click(Assetmanage.playbtn);
        assertTrue(screen() instanceof GameScreen);
        assertFalse(playing(menuMusic()));
    }

    @Test
    public void optionsFlipMusicAndSound() throws Exception {
        // Lower-case "on" is the sound flag and "On" is the music flag, as the clicks below show.
        // With sound stored off, the sound button starts with the soundoff picture.
        prefs().putBoolean("on", false).flush();
        start();
        click(Assetmanage.optionbtn);
        assertMenuButtons(false);
        // The sound button is kept so the test can later check that this same button changes its
        // picture, rather than being replaced.
        Button sound = (Button) showing(Assetmanage.soundoff).get(0);

        click(Assetmanage.musicon);
        // Reads the store the game writes to, after each click.
        Preferences stored = Gdx.app.getPreferences("preferences");
        assertFalse(stored.getBoolean("On", true));
        // The music may change on a later frame than the click, so the check is polled on the
        // game's thread.
        waitFor("music paused", () -> !playing(menuMusic()));
        click(Assetmanage.musicoff);
        assertTrue(stored.getBoolean("On", false));
        waitFor("music playing", () -> playing(menuMusic()));
        assertTrue(shows(Assetmanage.musicon));

        click(Assetmanage.soundoff);
        assertTrue(stored.getBoolean("on", false));
        waitFor("sound shown on", () -> showing(Assetmanage.soundon).contains(sound));
        click(Assetmanage.soundon);
        assertFalse(stored.getBoolean("on", true));

        click(Assetmanage.closebtn);
        assertFalse(shows(Assetmanage.dialog));
        assertMenuButtons(true);
    }

    @Test
    public void scoreBoardListsTheBestFirstWithMedals() throws Exception {
        Preferences stored = prefs();
        // Stores ten scores in ascending slots, from score1 = 10 up to score10 = 100. The board
        // lists them best first, each after its rank and after the "SCORE" title, so 100 comes
        // right after "1".
        for (int i = 1; i <= 10; i++) stored.putInteger("score" + i, i * 10);
        stored.flush();
        start();
        click(Assetmanage.scorebtn);
        assertEquals(Arrays.asList("SCORE", "1", "100", "2", "90", "3", "80", "4", "70", "5", "60", "6", "50",
                "7", "40", "8", "30", "9", "20", "10", "10"), texts());
        // The first three places get the gold, silver and bronze pictures.
        assertTrue(shows(Assetmanage.Gold) && shows(Assetmanage.Silver) && shows(Assetmanage.Bronze));
        click(Assetmanage.closebtn);
        assertFalse(shows(Assetmanage.dialog));
        assertMenuButtons(true);
    }

    @Test
    public void infoShowsItsPicture() throws Exception {
        start();
        click(Assetmanage.infobtn);
        assertTrue(shows(Assetmanage.infoscreen));
        assertMenuButtons(false);
        click(Assetmanage.closebtn);
        assertFalse(shows(Assetmanage.infoscreen));
        assertMenuButtons(true);
    }

    @Test
    public void rateAndShareReachThePlatform() throws Exception {
        start();
        click(Assetmanage.ratebtn);
        verify(platform).directlink();
        click(Assetmanage.sharebtn);
        verify(platform).Appshare();
    }

    @Test
    public void backOpensOneExitDialog() throws Exception {
        start();
        // A second Back while the dialog is open must not stack a second exit dialog.
        press(Keys.BACK);
        press(Keys.BACK);
        frames(2);
        assertEquals(1, showing(Assetmanage.gameexit).size());
        // Yes reaches the platform's moreapp; No then closes the dialog, and a later Back opens it
        // again.
        click(Assetmanage.yesbtn);
        verify(platform).moreapp();
        click(Assetmanage.nobtn);
        assertFalse(shows(Assetmanage.gameexit));
        assertMenuButtons(true);
        press(Keys.BACK);
        frames(2);
        assertTrue(shows(Assetmanage.gameexit));
    }
}
