// Stand-in for Minecraft's SoundEvents: a sound is its name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11857_ = "entity.ender_pearl.throw";
}
