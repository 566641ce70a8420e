/*
 * Draws a green strip 10 pixels high at (250, 700), whose width is progress times the actor width
 * of 100.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norvotia.appsgnit.GameManage.Assetmanage;

public class HealthBar extends Actor {
    float progress = 0;
    private Texture loadingBar;

    public HealthBar() {
        setX(250);
        setY(700);
        setWidth(100f);
        loadingBar = Assetmanage.greenpo;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(Gdx.input.isTouched()){
            // progress only changes inside draw, by a very small step on each frame while the
            // screen is touched.
            progress += 0.00000000001f;
        }
        batch.draw(loadingBar,250,700,progress*getWidth(),10);
    }
}
