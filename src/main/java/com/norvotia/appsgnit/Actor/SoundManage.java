/*
 * Plays a looping race sound and a hit sound, and toggles a stored sound-on flag. Both sounds load
 * whenever an instance is built, and a shared static instance is built at class load, so Gdx.audio
 * and Gdx.files must be ready before the class is first used. Volume is read only when playsound
 * starts the loop.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class SoundManage extends Button {
    public  static SoundManage soundmanage=new SoundManage();
    Sound  racesound= Gdx.audio.newSound(Gdx.files.internal("Data/drivesound.mp3"));
    Sound hitsound=Gdx.audio.newSound(Gdx.files.internal("Data/hitsound.mp3"));
    /**
     * Static; starts at GameScreen's released-touch volume, so the first race is heard too.
     */
    private static float Volume = 0.5f;
    private static final String SOUND_ON_PREFERENCE="on";
    Preferences preferences;
     private Preferences getpreferences(){
         return Gdx.app.getPreferences("preferences");
     }
     private void saveBoolean(String key, boolean value) {
         Preferences prefs = getpreferences();
         prefs.putBoolean(key, value);
         prefs.flush();
     }
    private void soundonpref(){
        saveBoolean(SOUND_ON_PREFERENCE,true);
    }
    private void  soundoffpref(){
         saveBoolean(SOUND_ON_PREFERENCE,false);
    }
    @Override
    public void act(float delta) {
        super.act(delta);

    }
    public SoundManage getsoundmange(){
         return soundmanage;
    }
    public void playsound() {
        // Stopping first keeps a single loop when playsound is called again; stop halts every
        // playing instance of this sound.
        racesound.stop();
        long id = racesound.loop(Volume);
        // One looping instance, played at double pitch.
        racesound.setPitch(id, 2f); // 2 times faster in pitch
    }
    public void setHitsound(){
         hitsound.play();
    }
    public void setVolume(float volume){
         // Writes the static field, so every instance sees it, and a loop already running keeps
         // its old volume until playsound runs again.
         this.Volume=volume;
    }
    public void stopsound(){
         racesound.stop();
    }
    public  void touched(){
       // A missing key reads as on, so the first call stores false.
       if (getpreferences().getBoolean(SOUND_ON_PREFERENCE,true)){
           soundoffpref();
       }else {
           soundonpref();
       }
    }
}
