// Writes the game's placeholder art, bitmap font, sounds and winnable deals into src/main/assets/data.
// Run: java src/build/GameArt.java src/main/assets/data
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import javax.imageio.ImageIO;
import javax.sound.sampled.*;

public class GameArt {
    static Path out;
    static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    static final String[] SUITS = {"\u2660", "\u2665", "\u2663", "\u2666"}; // ids % 4: a b c d
    static final Color RED = new Color(200, 20, 30), BLACK = new Color(20, 20, 20);

    public static void main(String[] args) throws Exception {
        out = Paths.get(args[0]);
        Files.createDirectories(out.resolve("tex"));
        Files.createDirectories(out.resolve("sfx"));
        Files.createDirectories(out.resolve("winablegames"));
        font();
        cards();
        sheets();
        skin();
        sounds();
        deals();
    }

    static BufferedImage img(int w, int h) {
        return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    }

    static Graphics2D g(BufferedImage i) {
        Graphics2D g = i.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return g;
    }

    static void save(BufferedImage i, String name) throws IOException {
        ImageIO.write(i, "png", out.resolve(name).toFile());
    }

    static void centered(Graphics2D g, String s, int x, int y, int w, int h) {
        FontMetrics fm = g.getFontMetrics();
        g.drawString(s, x + (w - fm.stringWidth(s)) / 2, y + (h - fm.getHeight()) / 2 + fm.getAscent());
    }

    /** DejaVu Sans as a white BMFont (text .fnt + png), ASCII 32-126. */
    static void font() throws IOException {
        Font f = new Font("DejaVu Sans", Font.BOLD, 60);
        BufferedImage page = img(1024, 512);
        Graphics2D g = g(page);
        g.setFont(f);
        g.setColor(Color.WHITE);
        FontMetrics fm = g.getFontMetrics();
        int lh = fm.getHeight(), x = 0, y = 0;
        StringBuilder chars = new StringBuilder();
        for (char c = 32; c < 127; c++) {
            int w = fm.charWidth(c) + 2;
            if (x + w > 1024) {
                x = 0;
                y += lh + 2;
            }
            g.drawString(String.valueOf(c), x + 1, y + fm.getAscent());
            chars.append(String.format("char id=%d x=%d y=%d width=%d height=%d xoffset=-1 yoffset=0 xadvance=%d page=0 chnl=0%n",
                    (int) c, x, y, w, lh, fm.charWidth(c)));
            x += w + 2;
        }
        save(page, "tex/font.png");
        String fnt = "info face=\"DejaVu Sans\" size=60 bold=1 italic=0 charset=\"\" unicode=0 stretchH=100 smooth=1 aa=1 padding=0,0,0,0 spacing=2,2\n"
                + "common lineHeight=" + lh + " base=" + fm.getAscent() + " scaleW=1024 scaleH=512 pages=1 packed=0\n"
                + "page id=0 file=\"font.png\"\nchars count=95\n" + chars;
        Files.writeString(out.resolve("tex/font.fnt"), fnt);
    }

    /** 52 faces (4 columns = suits, 13 rows = ranks, so id = row * 4 + column) and 4 backs. */
    static void cards() throws IOException {
        int w = 96, h = 144;
        BufferedImage faces = img(w * 4, h * 13);
        Graphics2D g = g(faces);
        for (int id = 0; id < 52; id++) {
            int x = (id % 4) * w, y = (id / 4) * h;
            g.setColor(Color.WHITE);
            g.fillRoundRect(x + 1, y + 1, w - 2, h - 2, 14, 14);
            g.setColor(Color.GRAY);
            g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, 14, 14);
            g.setColor(id % 2 == 0 ? BLACK : RED);
            g.setFont(new Font("DejaVu Sans", Font.BOLD, 36));
            g.drawString(RANKS[id / 4], x + 6, y + 38);
            g.setFont(new Font("DejaVu Sans", Font.PLAIN, 34));
            g.drawString(SUITS[id % 4], x + w - 36, y + 38);
            g.setFont(new Font("DejaVu Sans", Font.PLAIN, 70));
            centered(g, SUITS[id % 4], x, y + 40, w, h - 40);
        }
        save(faces, "tex/faces.png");
        Color[] backs = {new Color(30, 70, 170), new Color(170, 30, 40), new Color(30, 130, 60), new Color(110, 40, 150)};
        BufferedImage b = img(w * 4, h);
        g = g(b);
        for (int i = 0; i < 4; i++) {
            g.setColor(Color.WHITE);
            g.fillRoundRect(i * w + 1, 1, w - 2, h - 2, 14, 14);
            g.setColor(backs[i]);
            g.fillRoundRect(i * w + 7, 7, w - 14, h - 14, 10, 10);
        }
        save(b, "tex/backs.png");
    }

    static BufferedImage row(int cells, int size, Color[] fills) {
        BufferedImage i = img(cells * size, size);
        Graphics2D g = g(i);
        for (int c = 0; c < fills.length; c++) {
            if (fills[c] != null) {
                g.setColor(fills[c]);
                g.fillRect(c * size, 0, size, size);
            }
        }
        return i;
    }

    static void word(Graphics2D g, String s, Color c, int size, int x, int y, int w, int h) {
        g.setColor(c);
        g.setFont(new Font("DejaVu Sans", Font.BOLD, size));
        centered(g, s, x, y, w, h);
    }

    static void sheets() throws IOException {
        save(row(3, 16, new Color[] {new Color(20, 100, 50), new Color(20, 60, 120), new Color(120, 30, 35)}), "tex/tables.png");
        BufferedImage ranks = img(13 * 48, 48);
        Graphics2D g = g(ranks);
        for (int r = 0; r < 13; r++) {
            word(g, RANKS[r], Color.WHITE, 32, r * 48, 0, 48, 48);
        }
        save(ranks, "tex/ranks.png");
        // ui cells: slot, filled slot, hud bar, highlight, fill, outline, shadow, divider, button,
        // pressed button, underline, box, banner, money, moves, time
        Color[] fills = {null, null, Color.BLACK, new Color(0, 0, 0, 110), new Color(35, 45, 60), new Color(200, 200, 200),
                new Color(0, 0, 0, 130), new Color(150, 150, 150), new Color(50, 70, 100), new Color(80, 130, 200),
                new Color(150, 150, 150), new Color(20, 25, 35), Color.BLACK, null, null, null};
        BufferedImage ui = row(16, 32, fills);
        g = g(ui);
        g.setStroke(new BasicStroke(2f));
        g.setColor(new Color(255, 255, 255, 150));
        g.drawRoundRect(1, 1, 29, 29, 6, 6);
        g.setColor(new Color(255, 255, 255, 60));
        g.fillRoundRect(33, 1, 29, 29, 6, 6);
        word(g, "$", new Color(250, 210, 60), 28, 13 * 32, 0, 32, 32);
        word(g, "#", new Color(120, 220, 250), 28, 14 * 32, 0, 32, 32);
        g.setColor(new Color(250, 250, 250));
        g.fillOval(15 * 32 + 4, 4, 24, 24);
        g.setColor(Color.BLACK);
        g.drawLine(15 * 32 + 16, 16, 15 * 32 + 16, 8);
        g.drawLine(15 * 32 + 16, 16, 15 * 32 + 22, 16);
        save(ui, "tex/ui.png");
        String[] names = {"Draw", "Undo", "Yes", "No"};
        BufferedImage buttons = img(240, 64 * 4);
        g = g(buttons);
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(235, 235, 235));
            g.fillRoundRect(2, i * 64 + 2, 236, 60, 16, 16);
            word(g, names[i], Color.BLACK, 34, 0, i * 64, 240, 64);
        }
        save(buttons, "tex/buttons.png");
        String[] menu = {"New", "Hint", "Undo", "Opts", "Rules", "Stats", "Exit"};
        Color[] menuColors = {new Color(40, 120, 60), new Color(190, 140, 20), new Color(60, 90, 170), new Color(110, 60, 150),
                new Color(30, 130, 140), new Color(160, 70, 40), new Color(150, 30, 40)};
        BufferedImage m = img(7 * 64, 64);
        g = g(m);
        for (int i = 0; i < 7; i++) {
            g.setColor(menuColors[i]);
            g.fillRoundRect(i * 64 + 3, 3, 58, 58, 12, 12);
            word(g, menu[i], Color.WHITE, 16, i * 64, 0, 64, 64);
        }
        save(m, "tex/menu.png");
        BufferedImage about = img(360, 312);
        g = g(about);
        g.setColor(new Color(20, 100, 50));
        g.fillRoundRect(0, 0, 360, 312, 30, 30);
        word(g, "Canfield", Color.WHITE, 56, 0, 60, 360, 100);
        word(g, "Solitaire", Color.WHITE, 40, 0, 150, 360, 80);
        save(about, "tex/about.png");
    }

    /** A plain scene2d skin: the font above and an atlas of flat drawables. */
    static void skin() throws IOException {
        BufferedImage i = img(128, 32);
        Graphics2D g = g(i);
        g.setColor(new Color(50, 70, 100));
        g.fillRect(0, 0, 32, 32);
        g.setColor(new Color(80, 130, 200));
        g.fillRect(32, 0, 32, 32);
        g.setColor(new Color(220, 220, 220));
        g.fillRect(66, 2, 28, 28);
        g.fillRect(98, 2, 28, 28);
        g.setColor(new Color(30, 140, 60));
        g.fillRect(102, 6, 20, 20);
        save(i, "tex/uiskin.png");
        String[] regions = {"button", "0", "button-down", "32", "check-off", "64", "check-on", "96"};
        StringBuilder atlas = new StringBuilder("\nuiskin.png\nsize: 128,32\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
        for (int r = 0; r < regions.length; r += 2) {
            atlas.append(regions[r]).append("\n  rotate: false\n  xy: ").append(regions[r + 1])
                    .append(", 0\n  size: 32, 32\n  orig: 32, 32\n  offset: 0, 0\n  index: -1\n");
        }
        Files.writeString(out.resolve("tex/uiskin.atlas"), atlas.toString());
        Files.writeString(out.resolve("tex/uiskin.json"), "{\n"
                + "com.badlogic.gdx.graphics.g2d.BitmapFont: { default-font: { file: font.fnt } },\n"
                + "com.badlogic.gdx.graphics.Color: { white: { r: 1, g: 1, b: 1, a: 1 } },\n"
                + "com.badlogic.gdx.scenes.scene2d.ui.Label$LabelStyle: { default: { font: default-font, fontColor: white } },\n"
                + "com.badlogic.gdx.scenes.scene2d.ui.TextButton$TextButtonStyle: { default: { font: default-font, fontColor: white, up: button, down: button-down } },\n"
                + "com.badlogic.gdx.scenes.scene2d.ui.CheckBox$CheckBoxStyle: { default: { font: default-font, fontColor: white, checkboxOn: check-on, checkboxOff: check-off } },\n"
                + "com.badlogic.gdx.scenes.scene2d.ui.Window$WindowStyle: { default: { titleFont: default-font, titleFontColor: white, background: button } },\n"
                + "com.badlogic.gdx.scenes.scene2d.ui.ScrollPane$ScrollPaneStyle: { default: { } }\n"
                + "}\n");
    }

    static void sounds() throws IOException {
        tone("move", 660, 0.05);
        tone("flip", 990, 0.03);
        tone("deal", 440, 0.12);
    }

    static void tone(String name, double hz, double seconds) throws IOException {
        int rate = 22050, n = (int) (rate * seconds);
        byte[] pcm = new byte[n];
        for (int i = 0; i < n; i++) {
            pcm[i] = (byte) (Math.sin(2 * Math.PI * hz * i / rate) * 60 * (1 - (double) i / n));
        }
        AudioFormat format = new AudioFormat(rate, 8, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, n), AudioFileFormat.Type.WAVE,
                out.resolve("sfx/" + name + ".wav").toFile());
    }

    /**
     * Winnable deals: the cards come out in an order in which each one goes straight onto a
     * foundation. Lines: 0-3 tableau, 4 foundation base, 5-17 reserve (17 on top), 18-51 stock
     * (51 on top).
     */
    static void deals() throws IOException {
        int[][] suitOrders = {{0, 1, 2, 3}, {1, 3, 0, 2}, {2, 0, 3, 1}, {3, 2, 1, 0}};
        for (int n = 1; n <= 23; n++) {
            int base = (n * 5) % 13;
            int[] suits = suitOrders[n % 4];
            int[] play = new int[52];
            for (int k = 0; k < 13; k++) {
                for (int s = 0; s < 4; s++) {
                    play[k * 4 + s] = ((base + k) % 13) * 4 + suits[s];
                }
            }
            int[] deal = new int[52];
            deal[4] = play[0];
            for (int i = 0; i < 4; i++) {
                deal[i] = play[1 + i];
            }
            for (int i = 0; i < 13; i++) {
                deal[17 - i] = play[5 + i];
            }
            for (int i = 0; i < 34; i++) {
                deal[51 - i] = play[18 + i];
            }
            StringBuilder text = new StringBuilder();
            for (int id : deal) {
                text.append(id).append("\r\n");
            }
            Files.writeString(out.resolve("winablegames/solitaire_canfield" + n + ".txt"), text.toString());
        }
    }
}
