// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Random;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20;
    public RandomSource random = new Random()::nextFloat;
    public final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    public InteractionHand swingingArm;

    public LivingEntity(Level level, float width, float height) { super(level, width, height); }

    /**
     * Ignores the source and lowers health directly; Minecraft's hurt also applies invulnerability
     * time and other checks and returns whether damage was dealt.
     */
    public void m_6469_(String source, float amount) { health = Math.max(0, health - amount); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public RandomSource m_217043_() { return random; }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { hands[slot.ordinal()] = stack; }
    public ItemStack m_21205_() { return hands[0]; }
    public boolean m_21055_(String item) { return hands[0].m_150930_(item) || hands[1].m_150930_(item); }
    public void m_6674_(InteractionHand hand) { swingingArm = hand; }
}
