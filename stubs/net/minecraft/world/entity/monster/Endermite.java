// Stand-in for Minecraft's Endermite.
package net.minecraft.world.entity.monster;

public class Endermite extends net.minecraft.world.entity.Mob {
    /**
     * Has no goals, unlike Minecraft's endermite.
     */
    public Endermite(net.minecraft.world.level.Level level) { super(level, 0.4F, 0.3F); }
}
