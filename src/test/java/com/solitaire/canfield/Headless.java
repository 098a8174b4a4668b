/*
 * Runs one Game per JVM on libGDX's headless backend and lets tests drive it from their own
 * thread. start builds it once, with a proxy GL and a proxy PlatformBridge; later calls return the
 * same instance, so every test shares its screen and context. table deals through GameScreen's
 * private model field. tap and drag send screen touches to its private Board. settle renders
 * frames by hand until the table is idle.
 */
package com.solitaire.canfield;

import com.b.a.menu.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.calvenex.render.CanfieldTable;
import com.calvenex.render.GameState;
import com.solitaire.canfield.core.Board;
import com.solitaire.canfield.platform.PlatformBridge;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/** The game on libGDX's headless backend (a GL that accepts everything), driven from the test thread. */
final class Headless {
    /**
     * Names of PlatformBridge calls, in call order.
     */
    static final List<String> ads = new ArrayList<>();
    static Game game;

    static synchronized Game start() throws Exception {
        if (game == null) {
            Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
                // Compile and link status queries report success so that shaders and programs
                // load. glCreate calls return handle 1, since 0 marks failure in GL. Every other
                // call gets 0, false, an empty string or null.
                if (m.getName().equals("glGetShaderiv") || m.getName().equals("glGetProgramiv")) {
                    ((IntBuffer) a[2]).put(0, (int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS ? 1 : 0);
                }
                Class<?> r = m.getReturnType();
                return r == int.class ? (m.getName().startsWith("glCreate") ? 1 : 0) : r == boolean.class ? false : r == float.class ? 0f : r == String.class ? "" : null;
            });
            game = new Game((PlatformBridge) Proxy.newProxyInstance(PlatformBridge.class.getClassLoader(),
                    new Class<?>[] {PlatformBridge.class}, (p, m, a) -> ads.add(m.getName())));
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // A negative rate stops the backend's own loop from calling render, so frames are
            // rendered only by settle on the test thread.
            config.updatesPerSecond = -1;
            new HeadlessApplication(game, config);
            // create runs on the backend's thread; this waits up to 200 rounds of 50 ms (10 s) for
            // it to set a screen.
            for (int i = 0; i < 200 && game.getScreen() == null; i++) {
                Thread.sleep(50);
            }
            // This size fixes the 4/3 scale that tap and drag use, since 480 / 360 and 800 / 600
            // are both 4/3.
            game.resize(480, 800);
        }
        return game;
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not at its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** A fresh table dealt in the given mode, through Game and GameScreen. */
    static CanfieldTable table(String mode) throws Exception {
        Game g = start();
        g.startGame();
        CanfieldTable table = (CanfieldTable) field(g.getScreen(), "model");
        table.newGame(mode);
        settle(table);
        return table;
    }

    static Board board() throws Exception {
        return (Board) field((GameScreen) game.getScreen(), "input");
    }

    /** Renders frames until the table is idle. */
    static void settle(CanfieldTable table) {
        // At most 300 frames of 0.05 s, which is 15 s of game time; one more frame is rendered
        // after the table goes idle.
        for (int i = 0; i < 300 && (table.isDealing() || table.getState() != GameState.IDLE); i++) {
            game.getScreen().render(0.05f);
        }
        game.getScreen().render(0.05f);
    }

    /** Touches world point (x, y): the 480 x 800 screen shows a 360 x 600 world. */
    static void tap(CanfieldTable table, float x, float y) throws Exception {
        // World to screen: x 30 becomes round(40.0) = 40, and y 100 becomes round(133.3) = 133.
        int sx = Math.round(x * 4f / 3f);
        int sy = Math.round(y * 4f / 3f);
        board().touchDown(sx, sy, 0, 0);
        board().touchUp(sx, sy, 0, 0);
        settle(table);
    }

    static void drag(CanfieldTable table, float x, float y, float toX, float toY) throws Exception {
        board().touchDown(Math.round(x * 4f / 3f), Math.round(y * 4f / 3f), 0, 0);
        // The drag jumps straight to the target in a single event.
        board().touchDragged(Math.round(toX * 4f / 3f), Math.round(toY * 4f / 3f), 0);
        board().touchUp(Math.round(toX * 4f / 3f), Math.round(toY * 4f / 3f), 0, 0);
        settle(table);
    }

    /** Taps the top card of a pile (its centre, a little below its top edge). */
    static void tapTop(CanfieldTable table, ArrayList<Integer> pile) throws Exception {
        int id = pile.get(pile.size() - 1);
        tap(table, table.getCards()[id].getX() + 20f, table.getCards()[id].getY() + 60f);
    }

    private Headless() {
    }
}
