/*
 * Stand-in for the phone itself: its tilt sensor and its Back key. While the Left or Right arrow
 * key is held, the accelerometer reads a tilt that way; Escape is reported as Back. The mouse
 * button is the touch, as the desktop backend already gives it.
 */
package com.norvotia.appsgnit.desktop;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

public class PhoneInput extends DefaultLwjgl3Input {
    /** A phone reports a tilt to the left as positive x. */
    private static final float TILT = 2;

    public PhoneInput(Lwjgl3Window window) {
        super(window);
    }

    @Override
    public float getAccelerometerX() {
        if (isKeyPressed(Input.Keys.LEFT)) return TILT;
        if (isKeyPressed(Input.Keys.RIGHT)) return -TILT;
        return 0;
    }

    @Override
    public int getGdxKeyCode(int lwjglKeyCode) {
        int key = super.getGdxKeyCode(lwjglKeyCode);
        return key == Input.Keys.ESCAPE ? Input.Keys.BACK : key;
    }
}
