/*
 * Draws two verge strips, each 40 wide, at the left and right edges of the 480-wide play area.
 * Both come from the shared platform texture, and the right copy is mirrored. act uses the same
 * tick clock and speed bands as Road, so the verges scroll at the road's rate. draw scrolls both
 * regions while the game is not paused.
 */
package com.norvotia.appsgnit.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norvotia.appsgnit.GameManage.Assetmanage;
import com.norvotia.appsgnit.GameManage.GameManager;
import com.norvotia.appsgnit.GameManage.Stategame;

public class Sideline extends Actor {

    private Texture line;
    TextureRegion region ;

    TextureRegion region1;
    private float speed;
    private int numup;
    private int time;
    private float timer;

    public Sideline(){
        updategrass();
    }

    private void updategrass(){

        line = Assetmanage.platform;
        region = new TextureRegion(line);
        region1 = new TextureRegion(line);
        // Flipping the second region mirrors the right strip while leaving the texture itself
        // unchanged.
        region1.flip(true, false);
        // Repeat wrap on the shared texture lets the scrolled coordinates wrap around rather than
        // clamp at the edge.
        line.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {

            timer += delta*2;
            if (timer >= 1) {
                time++;
                // Restarting at -1 means each tick after the first needs a full second, so time
                // roughly counts seconds.
                timer = -1;}

            // Bands: while time is 60 or less, speed is 1, or 2.5 when touched. From 61 to 120 it
            // is 1.5 or 3, and after that 2 or 3.
            if ( time <= 60) {
                if (Gdx.input.isTouched()) {
                    speed = 2.5f;
                } else {
                    speed = 1f;
                }

            }
            else if (time >= 60 &&time<= 120) {
                if (Gdx.input.isTouched()) {
                    speed = 3f;
                } else {
                    speed = 1.5f;
                }

            }else if (Gdx.input.isTouched()) {
                speed = 3f;
            } else {
                speed = 2f;
            }

        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {
            // Both regions scroll by the same amount, so the left and right strips stay aligned.
            region.scroll(0, -Gdx.graphics.getDeltaTime() * speed);
            region1.scroll(0, -Gdx.graphics.getDeltaTime() * speed);
        }
           // The left strip covers x 0 to 40 and the right strip x 440 to 480, framing the road
           // that Road draws from 40 to 440.
           batch.draw(region, 0, 0, 40, 800);
           batch.draw(region1, 440, 0, 40, 800);
    }

    public void speedupdate(int numup){
        // Stored here but not read by act or draw.
        this.numup = numup;
    }
}
