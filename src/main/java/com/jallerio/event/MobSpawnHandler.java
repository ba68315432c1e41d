/*
 * Hooks zombies at two points: when an entity joins a server level it gains ZombieEnderPearlGoal,
 * and when its spawn is finalized EnderPearlWeaponHandler equips the pearl. Both paths first ask
 * ZombieDetectionHelper.isApplicableZombie, so the same zombies get the goal and the item the
 * goal's first check requires.
 */
package com.jallerio.event;

import com.flameszombielib.api.ZombieDetectionHelper;
import com.jallerio.ai.ZombieEnderPearlGoal;
import com.jallerio.equipment.EnderPearlWeaponHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zombies_with_ender_pearls")
public class MobSpawnHandler {

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel() instanceof ServerLevel) {
            if (ZombieDetectionHelper.isApplicableZombie(event.getEntity())) {
                if (event.getEntity() instanceof Zombie zombie) {
                    // Add ZombieEnderPearlGoal once, with priority 1
                    boolean hasGoal = zombie.f_21345_.m_148105_().stream()
                            .anyMatch(wrappedGoal -> wrappedGoal.m_26015_() instanceof ZombieEnderPearlGoal);
                    
                    // Scanning the existing goals keeps the goal from being added twice when the
                    // same zombie joins a level again.
                    if (!hasGoal) {
                        zombie.f_21345_.m_25352_(1, new ZombieEnderPearlGoal(zombie));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Every applicable zombie spawns holding an ender pearl.
        if (ZombieDetectionHelper.isApplicableZombie(event.getEntity()) && event.getEntity() instanceof Zombie zombie) {
            // Unlike the join handler, this path has no ServerLevel check.
            EnderPearlWeaponHandler.applyEnderPearl(zombie, zombie.m_217043_());
        }
    }
}
