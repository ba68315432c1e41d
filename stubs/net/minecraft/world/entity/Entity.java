// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public final Level level;
    public final float width, height;
    public double x, y, z;
    public float yRot, xRot;
    public int f_19797_;
    public boolean removed;

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + height * scale; }
    public double m_20280_(Entity to) { return (to.x - x) * (to.x - x) + (to.y - y) * (to.y - y) + (to.z - z) * (to.z - z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    /**
     * Only counts ticks; Minecraft's Entity.tick also runs baseTick for fire, air and similar
     * upkeep.
     */
    public void tick() { f_19797_++; }
    // damageSources() and its fall(), folded in: a source is its name.
    public Entity m_269291_() { return this; }
    public String m_268989_() { return "fall"; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
