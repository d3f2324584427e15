/*
 * Lists the collectible cards and the shared card back. Each card has a caption, a face texture,
 * that texture's pixel size and a weight. A constant's position is its numeric id, and byId turns
 * an id back into a card. Texture names become paths under the mod's textures/cards folder.
 */
package ru.garsaria.modnakartochki.cards;

import net.minecraft.class_2960;

import ru.garsaria.modnakartochki.GarsaRiaMod;

/* Описывает карточку: подпись, текстуру, её размеры и вес. */
public enum CardType {
    /**
     * Order matters: CRAB is id 0 and EAGLE is id 23. Inserting or reordering constants changes
     * which card any stored or sent id names.
     */
    CRAB("Краб", "crabreading", 98, 123, 8),
    GIRAFFE("Жираф", "giraffeblowing", 106, 122, 6),
    DOG("Собака", "doggolfing", 107, 123, 6),
    SHEEP("Овца", "sheepsleeping", 98, 120, 7),
    BEAR("Медведь", "bearskating", 97, 122, 5),
    HORSE("Лошадь", "horsefishing", 107, 122, 8),
    SQUIRREL("Белка", "squirrelswimming", 108, 122, 7),
    PIG("Свинья", "ballerinapig", 110, 137, 6),
    OWL("Сова", "owlonjumpingrope", 97, 120, 1),
    KANGAROO("Кангуру", "kangaroocooking", 105, 121, 7),
    RACCOON("Енот", "raccoonracing", 106, 121, 5),
    BEE("Пчела", "beerunning", 96, 120, 7),
    CAT("Кот", "catinvisible", 110, 120, 6),
    DUCK("Утка", "duckflying", 110, 120, 5),
    LIZARD("Ящерица", "lizardrunning", 110, 120, 5),
    FROG("Лягушка", "frogslimes", 110, 120, 6),
    SHARK("Акула", "sharkpond", 110, 120, 4),
    WOLF("Волк", "wolfpack", 110, 120, 5),
    CHICKEN("Курица", "chickeneggs", 110, 120, 7),
    SQUID("Кальмар", "squidink", 110, 120, 5),
    DEER("Олень", "deerrunning", 110, 120, 5),
    TURTLE("Черепаха", "turtleshell", 110, 120, 6),
    SNAKE("Змея", "snakepoison", 110, 120, 5),
    EAGLE("Орёл", "eaglemountain", 110, 120, 3);

    public static final class_2960 BACK_TEXTURE = texture("nonrevealed");
    /**
     * Used instead of a card's own size while the card is face down.
     */
    public static final int BACK_TEXTURE_WIDTH = 96;
    public static final int BACK_TEXTURE_HEIGHT = 120;

    private final String displayName;
    private final String textureName;
    /**
     * This is the real pixel size of the face image, so drawing code can sample the whole texture
     * even though sizes differ per card, for example 98 by 123 for CRAB.
     */
    private final int textureWidth;
    private final int textureHeight;
    private final int weight;

    CardType(String displayName, String textureName, int textureWidth, int textureHeight, int weight) {
        this.displayName = displayName;
        this.textureName = textureName;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.weight = weight;
    }

    public String displayName() {
        return displayName;
    }

    public class_2960 texture() {
        return texture(textureName);
    }

    public int textureWidth() {
        return textureWidth;
    }

    public int textureHeight() {
        return textureHeight;
    }

    public int weight() {
        return weight;
    }

    /**
     * Any id outside 0..23, such as -1 or 24, falls back to CRAB instead of throwing.
     */
    public static CardType byId(int id) {
        CardType[] values = values();
        return id >= 0 && id < values.length ? values[id] : CRAB;
    }

    private static class_2960 texture(String name) {
        // For example, crabreading resolves to modnakartochki:textures/cards/crabreading.png.
        return class_2960.method_60655(GarsaRiaMod.MOD_ID, "textures/cards/" + name + ".png");
    }
}
