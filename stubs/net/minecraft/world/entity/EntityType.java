// Stand-in for Minecraft's EntityType; spawn() is what spawn eggs and /summon do.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public record EntityType<T extends Mob>(Function<Level, T> factory) {
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new);
    public static final EntityType<Endermite> f_20567_ = new EntityType<>(Endermite::new);

    public T m_20615_(Level level) { return factory.apply(level); }

    /**
     * Takes plain coordinates and no spawn type, unlike Minecraft's spawn, which takes a block
     * position.
     */
    public T spawn(Level level, double x, double y, double z) {
        T mob = m_20615_(level);
        mob.m_7678_(x, y, z, 0, 0);
        MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob));
        level.m_7967_(mob);
        return mob;
    }
}
