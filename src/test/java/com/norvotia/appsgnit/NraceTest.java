/*
 * Runs Nrace on libGDX's headless backend, on its own thread, with mocked Audio and GL, fixed 480
 * by 800 graphics at 1/60 s per frame and a PhoneInput whose touch and tilt the tests set. start
 * blocks until the game's create has run, and stop exits and waits for dispose, so one test's game
 * is gone before the next begins. Anything that reads or touches game state goes through get,
 * which posts a task to the game thread and waits for its result. click and press feed events
 * straight to the screen's input processor, and finders such as showing and texts walk the visible
 * actors of that Stage.
 */
package com.norvotia.appsgnit;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.norvotia.appsgnit.desktop.PhoneServices;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.mockito.invocation.Invocation;

/**
 * Starts Nrace on the headless backend, with a GL stand-in, recorded sounds and an input that the
 * tests touch, tilt and press as a user would. Everything that reads the game runs on its thread.
 */
public abstract class NraceTest {
    /**
     * HeadlessPreferences places its directory under user.home, as clearPreferences rebuilds the
     * same path. Making target/prefs relative to user.home therefore puts the file in this
     * project's target folder.
     */
    static final String PREFS_DIR = Paths.get(System.getProperty("user.home"))
            .relativize(Paths.get("target/prefs").toAbsolutePath()).toString();
    /**
     * These mocks are static, so every test in the JVM shares them and the stubbing below runs
     * once.
     */
    static final Audio audio = mock(Audio.class);
    static final GL20 gl = mock(GL20.class);
    /**
     * A fixed size and a fixed delta make per-frame motion exact. For example, RaceTest takes a
     * tilt of 2 to move at most 2 * 180 / 60 = 6 units a frame.
     */
    static final MockGraphics graphics = new MockGraphics() {
        @Override public int getWidth() { return 480; }
        @Override public int getHeight() { return 800; }
        @Override public int getBackBufferWidth() { return 480; }
        @Override public int getBackBufferHeight() { return 800; }
        @Override public float getDeltaTime() { return 1 / 60f; }
    };
    static {
        // Each newMusic or newSound gets a fresh mock, whose recorded play, loop, pause and stop
        // calls playing reads back.
        when(audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
        when(audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
        // Handles of 1 rather than 0 let shader, program and texture creation look like it worked;
        // a live texture keeps handle 1.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        // Every shader query writes 1 into the result buffer, so the compile status reads as
        // success.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        // A link-status query reads 1. Any other program query, such as a count, reads 0.
        doAnswer(i -> {
            int name = i.getArgument(1);
            return ((IntBuffer) i.getArgument(2)).put(0, name == GL20.GL_LINK_STATUS ? 1 : 0);
        }).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
    }

    /** The phone: touch, tilt and the screen's input processor. */
    static class PhoneInput extends MockInput {
        /**
         * These fields are volatile because the test thread writes them and the game thread reads
         * them.
         */
        volatile boolean touched;
        volatile float tilt;
        volatile InputProcessor processor;
        @Override public boolean isTouched() { return touched; }
        @Override public float getAccelerometerX() { return tilt; }
        /**
         * The processor set by the current screen is kept so that tests can call it directly and
         * actors can cast it to the Stage.
         */
        @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
        @Override public InputProcessor getInputProcessor() { return processor; }
    }

    final PhoneInput input = new PhoneInput();
    /**
     * A spy on the real PhoneServices, so its calls both log and can be verified.
     */
    final PhoneServices platform = spy(new PhoneServices());
    HeadlessApplication app;
    private final CountDownLatch disposed = new CountDownLatch(1);

    @Before
    public void clearPreferences() {
        // Deleting before each test keeps scores from an earlier test out; a missing file is left
        // as it is.
        new File(System.getProperty("user.home"), PREFS_DIR + "/preferences").delete();
    }

    /** The stored preferences, for writing before the game starts. */
    static Preferences prefs() {
        // A fresh instance over the same file. A test writes and flushes through it before start,
        // so the game loads those values.
        return new HeadlessPreferences("preferences", PREFS_DIR);
    }

    void start() throws Exception {
        // The GL entries point at the mock before the application exists, so any GL call the game
        // makes goes to it.
        Gdx.gl = Gdx.gl20 = gl;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = PREFS_DIR;
        CountDownLatch created = new CountDownLatch(1);
        // The graphics, input and audio are assigned inside create, after the backend has
        // installed its own, so the game sees these. Counting the latch down after super.create
        // releases start only once the menu is built.
        app = new HeadlessApplication(new Nrace(platform) {
            @Override public void create() {
                Gdx.graphics = graphics;
                Gdx.input = input;
                Gdx.audio = audio;
                super.create();
                created.countDown();
            }
            @Override public void dispose() {
                super.dispose();
                disposed.countDown();
            }
        }, config);
        // Fails the test after 10 s rather than hanging if create never finishes.
        assertTrue("the game did not start", created.await(10, TimeUnit.SECONDS));
    }

    @After
    public void stop() throws Exception {
        // app is null when a test failed before start.
        if (app != null) {
            app.exit();
            // Waiting for dispose keeps the old game from freeing static assets while the next
            // test's game starts.
            disposed.await(5, TimeUnit.SECONDS);
        }
    }

    <T> T get(Callable<T> c) throws Exception {
        // On the game thread the task runs directly. Posting it and waiting would block that
        // thread before the posted task could run.
        if (Thread.currentThread().getName().equals("HeadlessApplication")) return c.call();
        CompletableFuture<T> f = new CompletableFuture<>();
        // The task runs between frames. Its failure, an assertion error included, is carried
        // through the future and rethrown on the test thread; a result not ready within 5 s ends
        // in a timeout exception.
        app.postRunnable(() -> {
            try { f.complete(c.call()); } catch (Throwable t) { f.completeExceptionally(t); }
        });
        return f.get(5, TimeUnit.SECONDS);
    }

    /**
     * The result is dropped; callers return null from their lambdas.
     */
    void run(Callable<?> c) throws Exception {
        get(c);
    }

    /** Checks the condition on the game's thread, between frames, so no frame is seen half done. */
    void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Polls the condition every 10 ms for up to 5 s, each check run on the game thread through
        // get.
        long end = System.currentTimeMillis() + 5000;
        while (!get(condition)) {
            if (System.currentTimeMillis() > end) fail("waited in vain: " + what);
            Thread.sleep(10);
        }
    }

    void frames(int n) throws Exception {
        // Counts on the application's own graphics, not on the Gdx.graphics that create replaced,
        // and returns once n more frames have passed.
        long end = app.getGraphics().getFrameId() + n;
        while (app.getGraphics().getFrameId() < end) Thread.sleep(5);
    }

    Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** Every visible actor of the screen's stage, in drawing order. */
    List<Actor> actors() throws Exception {
        // This assumes the current screen has set a Stage as its input processor.
        return get(() -> {
            List<Actor> all = new ArrayList<>();
            visit(((Stage) input.processor).getRoot(), all);
            return all;
        });
    }

    /**
     * Depth first, with a parent before its children, which is the order a Stage draws them. A
     * hidden actor is skipped together with its whole subtree.
     */
    private static void visit(Group group, List<Actor> all) {
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) continue;
            all.add(a);
            if (a instanceof Group) visit((Group) a, all);
        }
    }

    /** The visible actors that draw this picture: a button's, a table's background, an image. */
    List<Actor> showing(Texture picture) throws Exception {
        // Only a Table's background and an Image's drawable are compared, and by reference. A
        // scene2d Button is a Table whose background follows its style, so a button whose picture
        // changes is found under the new texture.
        return actors().stream().filter(a -> picture == texture(a instanceof Table ? ((Table) a).getBackground()
                : a instanceof Image ? ((Image) a).getDrawable() : null)).collect(Collectors.toList());
    }

    /**
     * Any drawable other than these two kinds gives null.
     */
    private static Texture texture(Drawable d) {
        if (d instanceof TextureRegionDrawable) return ((TextureRegionDrawable) d).getRegion().getTexture();
        return d instanceof SpriteDrawable ? ((SpriteDrawable) d).getSprite().getTexture() : null;
    }

    boolean shows(Texture picture) throws Exception {
        return !showing(picture).isEmpty();
    }

    <T> List<T> all(Class<T> type) throws Exception {
        return actors().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    List<String> texts() throws Exception {
        // Label texts in drawing order, as the score-board test expects.
        return all(Label.class).stream().map(l -> l.getText().toString()).collect(Collectors.toList());
    }

    /** Touches the middle of the button that shows this picture, once laid out. */
    void click(Texture picture) throws Exception {
        // The two frames let a view opened by the last action be laid out before its button is
        // looked up.
        frames(2);
        List<Actor> found = showing(picture);
        // Requires exactly one match, so a click never lands on an ambiguous button.
        assertTrue("not exactly one actor shows the picture to click", found.size() == 1);
        Actor a = found.get(0);
        run(() -> {
            // The centre goes from the actor's coordinates to stage and then to screen
            // coordinates, with y flipped. A down and an up at the same point, pointer 0 and
            // button 0, make a click.
            Vector2 p = a.getStage().stageToScreenCoordinates(
                    a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
            input.processor.touchDown((int) p.x, (int) p.y, 0, 0);
            return input.processor.touchUp((int) p.x, (int) p.y, 0, 0);
        });
    }

    void press(int key) throws Exception {
        // The non-short-circuit | makes keyUp run even when keyDown reports that it handled the
        // key.
        run(() -> input.processor.keyDown(key) | input.processor.keyUp(key));
    }

    /** Whether a recorded sound or music was last played, rather than paused or stopped. */
    static boolean playing(Object sound) {
        // Only the last of play, loop, pause and stop counts. For example loop followed by pause
        // gives false, and a sound never touched gives false. Any play overload counts by name.
        String last = "";
        for (Invocation i : mockingDetails(sound).getInvocations()) {
            String m = i.getMethod().getName();
            if (m.matches("play|loop|pause|stop")) last = m;
        }
        return last.equals("play") || last.equals("loop");
    }

    /** Reads a field that the game keeps to itself; a Class for a static one. */
    static Object field(Object owner, String name) throws Exception {
        // For a static field the owner is its Class, so get receives null.
        return declared(owner, name).get(owner instanceof Class ? null : owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        declared(owner, name).set(owner, value);
    }

    private static Field declared(Object owner, String name) throws NoSuchFieldException {
        // The search walks up from the owner's class to Object, so a private field declared in a
        // superclass is found too.
        for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // The name is on no class in the chain.
        throw new NoSuchFieldException(name);
    }
}
