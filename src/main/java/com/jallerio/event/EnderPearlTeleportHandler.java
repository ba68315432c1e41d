/*
 * Reacts to every projectile impact, but acts only when the projectile is a ThrownEnderpearl whose
 * m_19749_ is a Zombie that passes m_6084_, and only when the level's f_46443_ is false. It then
 * applies the configured damage to the zombie and may spawn an Endermite where the pearl hit.
 * Finally it repeats the m_26573_ and look-at calls the goal uses, so the zombie turns to its
 * target again.
 */
package com.jallerio.event;

import com.jallerio.config.ModConfig;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zombies_with_ender_pearls")
public class EnderPearlTeleportHandler {

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof ThrownEnderpearl pearl) {
            if (pearl.m_19749_() instanceof Zombie zombie) {
                if (!zombie.m_9236_().f_46443_ && zombie.m_6084_()) {
                    // Apply configured fall-equivalent damage
                    double damage = ModConfig.CONFIG != null && ModConfig.CONFIG.ENDER_PEARL_TELEPORT_DAMAGE != null
                            ? ModConfig.CONFIG.ENDER_PEARL_TELEPORT_DAMAGE.get()
                            : 5.0;
                    
                    // A configured damage of 0.0 or less skips the m_6469_ call entirely.
                    if (damage > 0) {
                        zombie.m_6469_(zombie.m_269291_().m_268989_(), (float) damage);
                    }

                    // 5% chance to spawn an Endermite at the landing location (matching player mechanics)
                    if (zombie.m_217043_().m_188501_() < 0.05F && zombie.m_9236_().m_46469_().m_46207_(GameRules.f_46134_)) {
                        // The Endermite needs both a random float below 0.05 and the
                        // GameRules.f_46134_ rule; the factory's result is null-checked before
                        // use.
                        Endermite endermite = EntityType.f_20567_.m_20615_(zombie.m_9236_());
                        if (endermite != null) {
                            // The Endermite is placed at the pearl's impact position and takes the
                            // zombie's two rotation values.
                            endermite.m_7678_(pearl.m_20185_(), pearl.m_20186_(), pearl.m_20189_(), zombie.m_146908_(), zombie.m_146909_());
                            zombie.m_9236_().m_7967_(endermite);
                        }
                    }
                    
                    // Normalize AI state after teleporting
                    zombie.m_21573_().m_26573_();
                    
                    // Look at the target again
                    LivingEntity target = zombie.m_5448_();
                    // Checks only for null and m_6084_, without the Player tests in the goal's
                    // isTargetValid.
                    if (target != null && target.m_6084_()) {
                        zombie.m_21563_().m_24960_(target, 30.0F, 30.0F);
                    }
                }
            }
        }
    }
}
