// Stand-in for the classroom PC program (not rebuilt): speaks its protocol on loopback for tests and the start command.
package standin;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The page images the PC sends (whiteboard pages, slides): real JPEGs, 320x240, with the page
 * number drawn in seven-segment digits (no fonts needed) on a coloured band.
 */
public final class PageImages {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 240;
    // segments a..g of each digit 0-9, bit 0 = a
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private PageImages() {
    }

    /** Page n as JPEG bytes; the band colour tells the board (blue) from the slides (orange). */
    public static byte[] jpeg(int page, boolean slide) {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(slide ? new Color(0xEF6C00) : new Color(0x1565C0));
        g.fillRect(0, 0, WIDTH, 40);
        g.setColor(Color.BLACK);
        String digits = Integer.toString(page);
        int x = (WIDTH - digits.length() * 70) / 2;
        for (char c : digits.toCharArray()) {
            drawDigit(g, c - '0', x, 70);
            x += 70;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** One digit 50 wide and 120 high at (x, y), bars 10 thick. */
    private static void drawDigit(Graphics2D g, int digit, int x, int y) {
        int s = SEGMENTS[digit];
        int[][] bars = {{x, y, 50, 10}, {x + 40, y, 10, 60}, {x + 40, y + 60, 10, 60}, {x, y + 110, 50, 10},
                {x, y + 60, 10, 60}, {x, y, 10, 60}, {x, y + 55, 50, 10}};
        for (int i = 0; i < 7; i++) {
            if ((s & (1 << i)) != 0) g.fillRect(bars[i][0], bars[i][1], bars[i][2], bars[i][3]);
        }
    }
}
