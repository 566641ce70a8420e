/*
 * A button that shows a music on or off icon taken from a saved preference, and controls one
 * looping background track. A static instance is built when the class loads, and its constructor
 * adds the two icons to a Skin, opens the track and sets the button style. Each change event calls
 * touched, which writes the opposite flag and plays or pauses the track, and then logmusicbtn
 * rebuilds the style. On every frame, act then plays or pauses the track again according to the
 * stored flag.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.norvotia.appsgnit.GameManage.Assetmanage;

public class Musicmanage extends Button {

    /**
     * This field is static, so each new instance's constructor replaces the track opened by the
     * previous one.
     */
    private static Music runmusic;
    /**
     * This is created when the class loads, after MUSIC_ON_PREFERENCE, which its constructor reads.
     * Gdx and the Assetmanage music textures must be ready before first access.
     */
    public static String MUSIC_ON_PREFERENCE = "On";
    public static Musicmanage musicmanage = new Musicmanage();
    Skin skin = new Skin();


    public Musicmanage() {
        skin.add("on",  Assetmanage.musicon);
        skin.add("off",  Assetmanage.musicoff);

        runmusic = Gdx.audio.newMusic(Gdx.files.internal("Data/GameMenu.mp3"));
        logmusicbtn();
        this.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                touched();
                logmusicbtn();
            }
        });

    }


    private Preferences getPreferences() {
        // Each call fetches the preferences store named "preferences", and stored values persist
        // once flushed.
        return Gdx.app.getPreferences("preferences");
    }


    private void logmusicbtn() {
        ButtonStyle style = new ButtonStyle();
        // getmusic returns "on" or "off", the two names added to the skin in the constructor.
        style.up = skin.getDrawable(getmusic());
        this.setStyle(style);
    }

    private void saveBoolean(String key, boolean value) {

        Preferences preferences = getPreferences();
        preferences.putBoolean(key, value);
        // flush writes the change to storage at once.
        preferences.flush();
    }

    private void setMusicOnPreference() {

        saveBoolean(MUSIC_ON_PREFERENCE, true);
    }

    private void setMusicOffPreference() {

        saveBoolean(MUSIC_ON_PREFERENCE, false);
    }


    public void Playonmusic() {

        runmusic.setLooping(true);
        runmusic.play();

    }

    public void Stopmusic() {
        runmusic.pause();

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // A missing key counts as on. The else-if test is true whenever the first test is false,
        // so it works as a plain else.
        if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true)) {

            Playonmusic();
        } else if (!getPreferences().getBoolean(MUSIC_ON_PREFERENCE, false)) {

            Stopmusic();
        }

    }


    public Musicmanage getMusicInstance(){
        // Returns the static instance, whichever object this is called on.
        return musicmanage;
    }

    public String getmusic() {
        return getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true) ? "on" : "off";
    }

    public void touched() {

        // Reads the flag with on as the default, then stores the opposite value.
        if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true)) {

            setMusicOffPreference();
            Playonmusic();

        } else {

            setMusicOnPreference();
            Stopmusic();
        }

    }


}
