/*
 * Starts the game in a 480 by 800 desktop window with a PhoneServices for the platform calls. The
 * createInput override puts PhoneInput in place of the backend's input, so the arrow keys give an
 * accelerometer tilt and Escape is reported as Back.
 */
package com.norvotia.appsgnit.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.norvotia.appsgnit.Nrace;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Nrace");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new Nrace(new PhoneServices()), config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new PhoneInput(window);
            }
        };
    }
}
