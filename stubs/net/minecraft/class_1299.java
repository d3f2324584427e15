/* Stand-in for Minecraft's EntityType (intermediary class_1299): creates a new entity of its type. */
package net.minecraft;

import java.util.function.Function;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1621> field_6069 = new class_1299<>(class_1621::new);
    public static final class_1299<class_1551> field_6123 = new class_1299<>(class_1551::new);
    public static final class_1299<class_1493> field_6055 = new class_1299<>(class_1493::new);
    public static final class_1299<class_1428> field_6132 = new class_1299<>(class_1428::new);
    public static final class_1299<class_4466> field_20346 = new class_1299<>(class_4466::new);

    private final Function<class_3218, T> factory;

    private class_1299(Function<class_3218, T> factory) {
        this.factory = factory;
    }

    /**
     * The entity is not in the world until it is spawned.
     */
    public T method_5883(class_3218 world, class_3730 reason) {
        return factory.apply(world);
    }
}
