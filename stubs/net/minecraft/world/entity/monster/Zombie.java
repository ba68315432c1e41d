// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

public class Zombie extends net.minecraft.world.entity.Mob {
    /**
     * Starts with no goals, unlike Minecraft's zombie.
     */
    public Zombie(net.minecraft.world.level.Level level) { super(level, 0.6F, 1.95F); }
}
