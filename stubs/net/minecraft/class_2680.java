/* Stand-in for Minecraft's BlockState (intermediary class_2680). */
package net.minecraft;

public record class_2680(class_2248 block) {
    /**
     * Air and water can be replaced; stone and anvils cannot.
     */
    public boolean method_45474() {
        return block.equals(class_2246.field_10124) || block.equals(class_2246.field_10382);
    }

    @Override
    public String toString() {
        return block.name();
    }
}
