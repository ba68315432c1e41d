/*
 * Makes a zombie throw an ender pearl at its current target, then hold still while the pearl
 * flies. m_8036_ allows a throw only when five checks pass: the zombie holds Items.f_42584_, the
 * cooldown has run out, the target passes isTargetValid, the target is inside the distance band
 * and the m_21574_ check succeeds. m_8056_ then calls throwEnderPearl, which spawns the pearl and
 * stores it in activePearl. While m_8045_ holds, m_8037_ counts flightTicks and keeps facing the
 * target, and m_8041_ clears the pearl and the counter. Cooldown and range come from ModConfig,
 * with hard-coded fallbacks.
 */
package com.jallerio.ai;

import com.jallerio.config.ModConfig;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ZombieEnderPearlGoal extends Goal {
    private final Zombie zombie;
    /**
     * Starts far in the past so the first cooldown test passes: a counter of 0 minus -9999 gives
     * 9999, above the largest configurable cooldown of 1200.
     */
    private int lastThrowTick = -9999;
    /**
     * Set only by throwEnderPearl; it stays null when m_8056_ finds no valid target, which makes
     * m_8045_ false at once.
     */
    private ThrownEnderpearl activePearl = null;
    private int flightTicks = 0;

    public ZombieEnderPearlGoal(Zombie zombie) {
        this.zombie = zombie;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!zombie.m_6084_()) return false;
        
        // Must be holding an ender pearl
        if (!zombie.m_21055_(Items.f_42584_)) {
            return false;
        }

        // Check cooldown configuration
        int cooldown = ModConfig.CONFIG != null && ModConfig.CONFIG.ENDER_PEARL_ATTACK_COOLDOWN != null 
                ? ModConfig.CONFIG.ENDER_PEARL_ATTACK_COOLDOWN.get() 
                : 100;
                
        // Example: with lastThrowTick 200 and cooldown 100, a counter of 250 gives a gap of 50 and
        // the throw is refused, while 300 allows it.
        if (zombie.f_19797_ - lastThrowTick < cooldown) {
            return false;
        }

        LivingEntity target = zombie.m_5448_();
        if (!isTargetValid(target)) {
            return false;
        }

        // Check range constraints
        double minRange = ModConfig.CONFIG != null && ModConfig.CONFIG.ENDER_PEARL_MIN_RANGE != null 
                ? ModConfig.CONFIG.ENDER_PEARL_MIN_RANGE.get() 
                : 4.0;
        double maxRange = ModConfig.CONFIG != null && ModConfig.CONFIG.ENDER_PEARL_ATTACK_RANGE != null 
                ? ModConfig.CONFIG.ENDER_PEARL_ATTACK_RANGE.get() 
                : 16.0;

        double distSqr = zombie.m_20280_(target);
        // Compares against squared bounds, so no square root is taken; with the defaults 4 and 16,
        // only values from 16 to 256 pass.
        if (distSqr < minRange * minRange || distSqr > maxRange * maxRange) {
            return false;
        }

        // Must have line of sight
        if (!zombie.m_21574_().m_148306_(target)) {
            return false;
        }

        return true;
    }

    @Override
    public boolean m_8045_() {
        // Caps the wait at 30 m_8037_ calls after the throw even if the pearl is still flying, and
        // ends early once the target stops being valid.
        return activePearl != null && activePearl.m_6084_() && !activePearl.m_213877_() 
                && flightTicks < 30 && isTargetValid(zombie.m_5448_());
    }

    @Override
    public void m_8056_() {
        // Reset before throwing so that a pearl or count left over from an earlier run cannot
        // stretch this one.
        flightTicks = 0;
        activePearl = null;
        
        LivingEntity target = zombie.m_5448_();
        if (isTargetValid(target)) {
            throwEnderPearl(target);
        }
    }

    @Override
    public void m_8037_() {
        flightTicks++;
        
        LivingEntity target = zombie.m_5448_();
        if (isTargetValid(target)) {
            zombie.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }
        zombie.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        activePearl = null;
        flightTicks = 0;
        zombie.m_21573_().m_26573_();
        
        // Continue looking at target
        LivingEntity target = zombie.m_5448_();
        if (isTargetValid(target)) {
            zombie.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }
    }

    private boolean isTargetValid(LivingEntity target) {
        // Players must also fail both m_5833_ and m_7500_; any other living entity only needs to
        // be non-null and pass m_6084_.
        if (target == null || !target.m_6084_()) return false;
        if (target instanceof Player player) {
            return !player.m_5833_() && !player.m_7500_();
        }
        return true;
    }

    private void throwEnderPearl(LivingEntity target) {
        // Recorded first, so the cooldown counts from this attempt.
        this.lastThrowTick = zombie.f_19797_;
        
        // Stop moving and face target
        zombie.m_21573_().m_26573_();
        zombie.m_21563_().m_24960_(target, 30.0F, 30.0F);

        ThrownEnderpearl enderPearl = new ThrownEnderpearl(zombie.m_9236_(), zombie);
        enderPearl.m_37446_(new ItemStack(Items.f_42584_));

        // Calculate throw trajectory
        double dx = target.m_20185_() - zombie.m_20185_();
        double dy = target.m_20227_(1.0 / 3.0) - enderPearl.m_20186_(); // Aim for lower part of target
        double dz = target.m_20189_() - zombie.m_20189_();
        
        // Example: dx 6 and dz 8 give a horizontal distance of 10 and an arc of 1.5 added to dy,
        // so farther targets are aimed higher.
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);
        
        // Add slight arc to the shot
        double arc = horizontalDist * 0.15;
        
        enderPearl.m_6686_(dx, dy + arc, dz, 1.5F, 1.0F);
        
        // Play sound
        zombie.m_9236_().m_6263_(null, zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), 
                SoundEvents.f_11857_, SoundSource.HOSTILE, 0.5F, 0.4F / (zombie.m_217043_().m_188501_() * 0.4F + 0.8F));
        
        // The pearl enters the level only after its item and motion are set, and is then kept in
        // activePearl for m_8045_ to watch.
        zombie.m_9236_().m_7967_(enderPearl);
        activePearl = enderPearl;

        // Make zombie swing hand
        InteractionHand hand = zombie.m_21205_().m_150930_(Items.f_42584_) 
                ? InteractionHand.MAIN_HAND 
                : InteractionHand.OFF_HAND;
        // Swings the hand holding the pearl, and uses the off hand whenever the main-hand stack is
        // not the pearl.
        zombie.m_6674_(hand);
    }
}
