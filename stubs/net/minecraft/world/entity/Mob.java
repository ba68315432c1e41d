// Stand-in for Minecraft's Mob, with LookControl, PathNavigation and Sensing folded in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final Goal.Selector f_21345_ = new Goal.Selector();
    public final float[] dropChances = new float[2];
    public LivingEntity target;
    public double[] pathTo;
    public Entity lookAt;

    public Mob(Level level, float width, float height) { super(level, width, height); }

    public LivingEntity m_5448_() { return target; }
    public Mob m_21573_() { return this; }
    public Mob m_21563_() { return this; }
    public Mob m_21574_() { return this; }
    public void m_26573_() { pathTo = null; }
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) { lookAt = entity; }
    /**
     * Sees any entity in the same level; Minecraft's line-of-sight check also traces blocks in
     * between.
     */
    public boolean m_148306_(Entity entity) { return entity.level == level; }
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }

    @Override
    public void tick() {
        super.tick();
        if (m_6084_()) {
            f_21345_.tick();
        }
    }
}
