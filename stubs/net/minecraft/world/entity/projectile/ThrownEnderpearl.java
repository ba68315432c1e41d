// Stand-in for Minecraft's ThrownEnderpearl, with Projectile folded in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class ThrownEnderpearl extends Entity {
    private final LivingEntity owner;
    private final double[] motion = new double[3];

    public ThrownEnderpearl(Level level, LivingEntity owner) {
        super(level, 0.25F, 0.25F);
        this.owner = owner;
        m_7678_(owner.x, owner.m_20227_(0.85) - 0.1, owner.z, owner.yRot, owner.xRot);
    }

    public void m_37446_(Object item) { } // only drawn
    public Entity m_19749_() { return owner; }

    /**
     * Ignores inaccuracy; Minecraft's shoot adds a random spread scaled by it.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double scale = velocity / Math.sqrt(x * x + y * y + z * z);
        motion[0] = x * scale;
        motion[1] = y * scale;
        motion[2] = z * scale;
    }

    @Override
    public void tick() {
        super.tick();
        // In tenths of its motion, so as not to pass through a box.
        for (int step = 0; step < 10 && !removed; step++) {
            m_7678_(x + motion[0] / 10, Math.max(0, y + motion[1] / 10), z + motion[2] / 10, yRot, xRot);
            if (y == 0 || level.entities.stream().anyMatch(entity -> entity instanceof LivingEntity living
                    && living != owner && living.m_6084_() && Math.abs(x - living.x) <= living.width / 2
                    && Math.abs(z - living.z) <= living.width / 2 && y >= living.y && y <= living.y + living.height)) {
                MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this));
                // Only moves the owner; Minecraft's pearl also deals fall damage to a player owner
                // and may spawn an endermite.
                owner.m_7678_(x, y, z, owner.yRot, owner.xRot);
                removed = true;
            }
        }
        motion[0] *= 0.99;
        motion[1] = motion[1] * 0.99 - 0.03;
        motion[2] *= 0.99;
    }
}
