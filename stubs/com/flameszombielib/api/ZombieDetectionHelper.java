// Stand-in for the zombie library's ZombieDetectionHelper: the stand-in has no other kind of zombie.
package com.flameszombielib.api;

public class ZombieDetectionHelper {
    public static boolean isApplicableZombie(Object entity) { return entity instanceof net.minecraft.world.entity.monster.Zombie; }
}
