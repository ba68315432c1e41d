// Stand-in for Minecraft's ItemStack: one item, or none.
package net.minecraft.world.item;

public record ItemStack(String item) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public boolean m_150930_(String other) { return other.equals(item); }
}
