/*
 * Checks that the mod loads only once even when loadMods is called again, that its English
 * translations resolve, and that each card texture and the card back are PNGs of exactly the size
 * CardType declares.
 */
package ru.garsaria.modnakartochki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.DataInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2561;
import net.minecraft.client.main.Main;

import ru.garsaria.modnakartochki.cards.CardType;

class StartTest {
    @Test
    void modLoadsOnceThroughFabricModJsonWithItsTranslations() throws Exception {
        Game.start();
        // The second call must be a no-op.
        Main.loadMods();
        // A second load would register the tick handler twice and send two syncs.
        assertEquals(1, Game.run("tick 20").stream().filter(line -> line.contains("timer_sync")).count());
        // The translation key must resolve to its English text, which shows that the language file
        // was loaded.
        assertEquals("Card roll", class_2561.method_43471("screen.modnakartochki.roll.title").getString());
    }

    @Test
    void everyCardTextureHasTheSizeThatCardTypeDeclares() throws Exception {
        for (CardType card : CardType.values()) {
            assertSize(card.texture().path(), card.textureWidth(), card.textureHeight());
        }
        assertSize(CardType.BACK_TEXTURE.path(), CardType.BACK_TEXTURE_WIDTH, CardType.BACK_TEXTURE_HEIGHT);
    }

    private static void assertSize(String path, int width, int height) throws Exception {
        // Textures are read from the classpath under the mod's assets folder, using the path that
        // the texture id holds.
        try (InputStream in = StartTest.class.getClassLoader().getResourceAsStream("assets/modnakartochki/" + path)) {
            assertNotNull(in, path);
            DataInputStream png = new DataInputStream(in);
            // The 16 bytes skipped are the 8-byte PNG signature and the IHDR chunk's length and
            // type. Width and height follow as big-endian ints, which is the byte order that
            // readInt uses.
            png.skipNBytes(16);
            assertEquals(width, png.readInt(), path);
            assertEquals(height, png.readInt(), path);
        }
    }
}
